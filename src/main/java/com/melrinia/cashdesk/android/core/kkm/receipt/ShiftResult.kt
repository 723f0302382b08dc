package com.melrinia.cashdesk.android.core.kkm.receipt

/** What a fiscal register answers on opening or closing a shift. */
data class ShiftResult(
    val docNumber: Long?,
    val fiscalCode: Long?,
    val dt: Long?
)
