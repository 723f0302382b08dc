/*
 * Searches receipts in a date range through the repository and keeps those whose fn, fd or
 * receiptNumber contains the keyword. It then keeps only CLOSED receipts and posts them with
 * first-of-day flags. The loading flag is set for the length of the work. Repository errors are
 * posted to errorMessage as one-shot events.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts

import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.main.ui.receipts.dialog.FoundReceipts
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.models.Event
import java.util.ArrayList
import kotlinx.coroutines.launch

internal fun ReceiptsViewModel.updateSearch(searchParams: FoundReceipts) {
    viewModelScope.launch {
        loading.set(true)

        val keyWord = ArrayList<ReceiptContainerEntity>()
        val status = ArrayList<ReceiptContainerEntity>()

        val org = userContext.requiredOrgId()
        val beginDate = searchParams.beginDate
        val endDate = searchParams.endDate
        val receipts = receiptsRepository.getReceiptsSearch(beginDate, endDate, org) {
            errorMessage.postValue(Event(it))
        }

        receipts.forEach { container ->
            if ((container.fiscalizationInfo?.fiscalInfo?.fn != null && container.fiscalizationInfo?.fiscalInfo?.fn.toString()
                    .contains(searchParams.keyWord))
                || (container.fiscalizationInfo?.fiscalInfo?.fd != null && container.fiscalizationInfo?.fiscalInfo?.fd.toString()
                    .contains(searchParams.keyWord))
                || (container.fiscalizationInfo?.receiptNumber != null && container.fiscalizationInfo?.receiptNumber.toString()
                    .contains(searchParams.keyWord))
            ) {
                keyWord.add(container)
            }
        }
        keyWord.forEach { container ->
            if (container.status == ReceiptStatus.CLOSED)
                status.add(container)
        }

        // When no CLOSED receipt matches, receiptItems is left as it was, so the previous list
        // stays visible.
        if (status.isNotEmpty()) {
            // The flags are computed over the CLOSED matches only.
            val earliest = earliestReceiptsPerDay(status)
            receiptItems.postValue(
                status.map { container ->
                    ReceiptItemModel(
                        container,
                        earliest.contains(container)
                    )
                }
            )
        }

        loading.set(false)
    }
}
