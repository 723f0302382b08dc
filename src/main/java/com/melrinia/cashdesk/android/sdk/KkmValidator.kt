package com.melrinia.cashdesk.android.sdk

import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.kkm.beans.KkmInfo

/** Decides whether the register that KkmService has just connected is the one its setting was saved for. */
fun interface KkmValidator {
    fun isValid(setting: DeviceSetting, info: KkmInfo): Boolean
}
