/*
 * Payment choice screen of a retail receipt, driven by the view model's events. The cash and mixed
 * events open their own screens with the receipt id and type. The valvotra event opens the scan
 * screen with the receipt id, type and total. Other payments go through observePaymentFlow: the
 * fiscalize and print questions open by destination id, then the card terminal or fiscalization
 * follows.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.main

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentPaymentRetailV2Binding
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.base.BaseRetailPaymentFragment
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.base.observePaymentFlow
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.base.questionDirections
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Choice of payment for a retail receipt: card, cash, mixed, without change or installment. Cash
 * and mixed open their own screens; the rest run the payment flow from here.
 */
@AndroidEntryPoint(BaseRetailPaymentFragment::class)
class RetailPaymentV2Fragment :
    Hilt_RetailPaymentV2Fragment<FragmentPaymentRetailV2Binding>(FragmentPaymentRetailV2Binding::inflate) {

    override val viewModel: RetailPaymentV2ViewModel by viewModels()

    override fun observeViewModel() {
        super.observeViewModel()
        // A lambda, so each navigation reads the id and receipt type as they are when the event is
        // handled; cash and mixed screens get the same two arguments.
        val receiptArgs = { bundleOf("id" to viewModel.id, "receiptType" to viewModel.receiptType) }
        viewModel.cashPaymentEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(R.id.cashRetailPaymentFragment, receiptArgs())
        })
        viewModel.mixedPaymentEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(R.id.mixedRetailPaymentFragment, receiptArgs())
        })
        viewModel.valvotraPaymentEvent.observe(viewLifecycleOwner, EventObserver {
            // The total is parsed by MathUtils.parseOrZero from the text the screen shows, not
            // taken from the receipt.
            findNavController().navigate(
                R.id.valvotraScanFragment,
                bundleOf(
                    "receiptId" to viewModel.id,
                    "receiptType" to viewModel.receiptType,
                    "total" to MathUtils.parseOrZero(viewModel.viewData.totalText)
                )
            )
        })
        // The question dialogs take the receipt type; their results come back to the base class.
        observePaymentFlow(
            viewModel,
            fiscalizeQuestion = { questionDirections(R.id.fiscalizeReceiptDialog, viewModel.receiptType) },
            printQuestion = { questionDirections(R.id.printReceiptDialog, viewModel.receiptType) }
        )
    }

}
