package com.melrinia.cashdesk.android.core.kkm.beans

/** A connected register's own data, whether its shift is open, and its id in the settings. */
data class KkmData(
    val kkmInfo: KkmInfo,
    val shiftOpen: Boolean,
    val kkmId: Long?
)
