package com.melrinia.cashdesk.android.core.kkm.beans

/**
 * Shift state read from a KKM: whether a shift is open, whether it has run over its 24 hours,
 * when the open shift began (epoch ms) and the number of the current shift, if the device knows.
 */
data class KkmCurrentState(
    val shiftOpen: Boolean,
    val shiftExpired: Boolean,
    val lastOpenShift: Long?,
    val shiftNumber: Long? = null
)
