/*
 * Drops all payments from the current receipt, then saves the receipt.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.kkm

import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import java.util.EnumMap

internal suspend fun cancelPayment(viewModel: FiscalizationViewModel) {
    // The old map is replaced with a new empty EnumMap, not cleared in place.
    viewModel.receiptContainer.receipt.payments = EnumMap(PaymentType::class.java)
    viewModel.receiptsRepository.saveReceipt(viewModel.receiptContainer)
}
