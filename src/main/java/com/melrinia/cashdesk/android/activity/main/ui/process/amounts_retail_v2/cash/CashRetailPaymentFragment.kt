/*
 * Cash payment screen of a retail receipt. The banknote keys are tied to the amount field. After
 * the base class's observers, observePaymentFlow gets the view model and generated directions to
 * the fiscalize and print question dialogs. Both are built with the receipt type current when each
 * question event arrives.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.cash

import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.databinding.FragmentPaymentRetailCashBinding
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.base.BaseRetailPaymentFragment
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.base.observePaymentFlow
import dagger.hilt.android.AndroidEntryPoint

/**
 * Cash payment of a retail receipt: the amount given and the change; paying runs the view model's
 * payment flow.
 */
@AndroidEntryPoint(BaseRetailPaymentFragment::class)
class CashRetailPaymentFragment :
    Hilt_CashRetailPaymentFragment<FragmentPaymentRetailCashBinding>(FragmentPaymentRetailCashBinding::inflate) {

    override val viewModel: CashRetailPaymentViewModel by viewModels()

    override fun setupViews() {
        // The banknote keys write into the amount field; nothing is wired while binding is null.
        binding?.let { it.cashInputView.setEditText(it.amountEditText) }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // These lambdas run only when a question event comes, so the receipt type they read is the
        // one at that moment, not at registration.
        observePaymentFlow(
            viewModel,
            fiscalizeQuestion = {
                CashRetailPaymentFragmentDirections.ActionCashRetailPaymentFragmentToFiscalizeReceiptDialog(viewModel.receiptType)
            },
            printQuestion = {
                CashRetailPaymentFragmentDirections.ActionCashRetailPaymentFragmentToPrintReceiptDialog(viewModel.receiptType)
            }
        )
    }
}
