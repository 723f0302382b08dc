/*
 * Filters the loaded receipt history on the device by the typed text. A receipt matches when the
 * text parses as an amount equal to its total, or when the text equals its fd or its
 * receiptNumber. The first-of-day flags are computed again over the matches before the list is
 * posted.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts

import androidx.lifecycle.viewModelScope
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.launch

internal fun ReceiptsViewModel.search(searchText: String, onComplete: () -> Unit) {
    viewModelScope.launch {
        val id = userContext.requiredOrgId()

        val searchReceipts = receiptsRepository.loadReceiptsHistory(
            id,
            statusFilter.map { it.name },
            typeFilter.map { it.name },
            syncStatusFilter.map { it.name }
        )

        searchReceipts
            .let { receipts ->
                val earliest = earliestReceiptsPerDay(receipts)
                receiptItems.postValue(
                    receipts.map { container ->
                        ReceiptItemModel(
                            container,
                            earliest.contains(container)
                        )
                    }
                        .filter { model ->
                            val total = model.container.receipt.total ?: BigDecimal.ZERO
                            // Without a decimal separator only the whole part of the total is compared
                            val sumFound = try {
                                // A comma is accepted as the decimal separator, so "12,50" becomes
                                // "12.50".
                                val text = searchText.replace(",", ".")
                                val sum = BigDecimal(text)

                                if (text.contains(".")) {
                                    // compareTo ignores scale, so "12.5" matches a total of 12.50.
                                    total.compareTo(sum) == 0
                                } else {
                                    // The total is truncated toward zero, so a total of 12.99
                                    // becomes 12 and matches the text "12".
                                    total.setScale(
                                        0,
                                        RoundingMode.DOWN
                                    ).compareTo(sum) == 0
                                }
                            } catch (e: NumberFormatException) {
                                // Text that is not a number can still match through the
                                // fiscal-field checks.
                                false
                            }

                            sumFound || (model.container.fiscalizationInfo != null && (model.container.fiscalizationInfo!!.fiscalInfo?.fd == searchText || model.container.fiscalizationInfo!!.receiptNumber.toString() == searchText))
                        }
                        .let { models ->
                            val firstOfDay = earliestReceiptsPerDay(models.map { it.container })
                            // The flags set before filtering are dropped, and the earliest receipt
                            // of each day is chosen among the matches only.
                            models.map { ReceiptItemModel(it.container, firstOfDay.contains(it.container)) }
                        }
                )
            }

        // This runs after postValue is queued, so the list may not be shown yet.
        onComplete.invoke()
    }
}
