/*
 * Contract for handing out a KkmService and reporting whether it is available.
 */
package com.melrinia.cashdesk.android.activity.main

import com.melrinia.cashdesk.android.sdk.KkmService

interface KkmServiceInterface {
    fun getKkmService(): KkmService
    fun isAvailable(): Boolean
}
