package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail.beans

/**
 * Which of the three extra payment fields of the extended payment screen a payment type fills.
 */
enum class GenerateFieldPosition {
    FIRST,
    SECOND,
    THIRD
}
