package com.melrinia.cashdesk.android.activity.main

import com.melrinia.cashdesk.android.sdk.KkmService

/** The host that has the KKM service bound and hands it to its screens. */
interface KkmProvider {
    /** The bound service; check [isKkmBound] first. */
    fun getKkmService(): KkmService

    fun isKkmBound(): Boolean
}
