package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.base

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.models.EventObserver
import androidx.lifecycle.lifecycleScope
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.activity.main.resumeRetailPaymentProcess
import com.melrinia.cashdesk.android.core.beans.OrderAction
import kotlinx.coroutines.launch

/**
 * Follows a retail payment screen's flow: the fiscalize and print questions open their dialogs,
 * and once the terminal setting is known the receipt goes to the card terminal (when it has a card
 * part) or straight to fiscalization.
 */
internal fun BaseRetailPaymentFragment<*>.observePaymentFlow(
    viewModel: BaseRetailPaymentViewModel,
    fiscalizeQuestion: () -> NavDirections,
    printQuestion: () -> NavDirections
) {
    viewModel.fiscalizeQuestion.observe(viewLifecycleOwner, EventObserver {
        findNavController().navigate(fiscalizeQuestion())
    })
    viewModel.printQuestion.observe(viewLifecycleOwner, EventObserver {
        findNavController().navigate(printQuestion())
    })
    viewModel.terminalSettingIdLive.observe(viewLifecycleOwner, EventObserver { terminalId ->
        navigateAfterPayment(this, viewModel, terminalId)
    })
}

/**
 * Opens a fiscalize or print question dialog by its destination id, with the receipt type.
 */
internal fun questionDirections(destination: Int, receiptType: ReceiptType): NavDirections =
    object : NavDirections {
        override val actionId: Int = destination
        override val arguments: Bundle = bundleOf("receiptType" to receiptType)
    }

private fun navigateAfterPayment(
    fragment: Fragment,
    viewModel: BaseRetailPaymentViewModel,
    terminalId: Long
) {
    val container = viewModel.receiptContainer
    val navController = fragment.findNavController()
    val receiptType = container.receipt.type
    if (container.receipt.payments.containsKey(PaymentType.CARD)) {
        if (terminalId == -1L) {
            // No terminal chosen (the mixed payment): the card step goes on as a resumed payment
            // does, on the organization's terminal, or with its error when it has none.
            val activity = fragment.requireActivity() as MainActivity
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                activity.viewModel.resumeRetailPaymentProcess(null, OrderAction.FULL_PAYMENT, container.id, false, navController,
                    activity.requireKkmService(), skipOism = true, toPaymentScreen = false, terminalId = -1L)
            }
            return
        }
        navController.popBackStack(R.id.receiptsRetailFragment, false)
        // The card payment screen takes the receipt id as a String.
        navController.navigate(
            R.id.action_global_to_cardPaymentFragment,
            bundleOf(
                "id" to container.id.toString(),
                "revert" to false,
                "cancel" to false,
                "receiptType" to receiptType,
                "terminalId" to terminalId
            )
        )
    } else {
        navController.popBackStack(R.id.receiptsRetailFragment, false)
        navController.navigate(
            R.id.action_global_to_fiscalizationFragment,
            bundleOf(
                "id" to container.id,
                "isRetailProcess" to true,
                "receiptType" to receiptType
            )
        )
    }
}
