/*
 * Describes a dialog that BaseFragment passes to showDialog: texts, button actions, cancelability
 * and an optional receipt type.
 */
package com.melrinia.cashdesk.android.models

import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType

data class DialogData(
    val textTitle: String? = null,
    val textMessage: String,
    val textPositiveButton: String? = null,
    val textNegativeButton: String? = null,
    val doPositive: () -> Unit,
    val doNegative: () -> Unit = {},
    val isCancelable: Boolean = true,
    val receiptType: ReceiptType? = null,
)
