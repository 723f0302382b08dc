/*
 * Routes the revert or cancel of an online-order payment. A receipt with a non-refund card
 * transaction that is not a sale return goes to card payment with revert or cancel set. A sale
 * return goes to fiscalization. Anything else returns to the online orders list and posts
 * navigateBackEvent. Errors are printed and posted to errorMessage.
 */
package com.melrinia.cashdesk.android.activity.main

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.models.Event

suspend fun MainViewModel.revertOrCancelPaymentProcess(
    orderId: Long,
    navController: NavController,
    revert: Boolean
) {
    try {
        val receiptContainerEntity = receiptsRepository.loadReceiptOrCreate(
            orderId,
            userContext,
            prefs = prefs
        )

        // Only a card transaction that is not itself a refund is undone at the terminal. The
        // SALE_RETURN test sends return receipts to the fiscalization branch even if they carry
        // such a transaction.
        if (receiptContainerEntity.transactionInfo != null
            && !receiptContainerEntity.transactionInfo!!.refund && receiptContainerEntity.receipt.type != ReceiptType.SALE_RETURN
        ) {
            // Unlike the retail flow, terminals are looked up by currentOrganization. The !!
            // throws into the catch when no organization is set.
            if (devicesRepository.loadTerminals(
                    userContext.currentOrganization!!
                ).isNullOrEmpty()
            ) {
                errorMessage.postValue(
                    Event(
                        context.getString(
                            R.string.error_no_terminal
                        )
                    )
                )
                return
            }

            navController.popBackStack(R.id.onlineOrderFragment, false)
            // cancel is the inverse of revert, so exactly one of the two flags is true.
            navController.navigate(
                R.id.action_global_to_cardPaymentFragment,
                bundleOf(
                    "id" to receiptContainerEntity.id.toString(),
                    "orderId" to orderId.toString(),
                    "revert" to revert,
                    "cancel" to !revert,
                    "receiptType" to receiptContainerEntity.receipt.type
                )
            )
        } else if (receiptContainerEntity.receipt.type == ReceiptType.SALE_RETURN) {
            navController.popBackStack(R.id.onlineOrderFragment, false)
            navController.navigate(
                R.id.action_global_to_fiscalizationFragment,
                bundleOf(
                    "id" to receiptContainerEntity.id,
                    "orderId" to orderId.toString(),
                    "receiptType" to receiptContainerEntity.receipt.type
                )
            )
        } else {
            // With no card transaction to undo and no return to fiscalize, no device is involved.
            // The stack goes back to onlineOrdersFragment, and navigateBackEvent signals observers
            // to go back.
            navController.popBackStack(R.id.onlineOrdersFragment, false)
            navigateBackEvent.postValue(Event(Any()))
        }
    } catch (e: Exception) {
        e.printStackTrace()
        errorMessage.postValue(Event(e.message ?: e.toString()))
    }
}
