/*
 * Mixed payment screen of a retail receipt, part cash and part card. The banknote keys feed the
 * cash field, and observePaymentFlow opens the fiscalize and print questions by destination id.
 * When the terminal id it receives is -1, the card part goes on through the activity's
 * resumeRetailPaymentProcess instead of the card payment screen.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.mixed

import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentPaymentRetailMixedBinding
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.base.BaseRetailPaymentFragment
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.base.observePaymentFlow
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.base.questionDirections
import dagger.hilt.android.AndroidEntryPoint

/**
 * Mixed payment of a retail receipt, part cash and part card; paying runs the view model's payment
 * flow.
 */
@AndroidEntryPoint(BaseRetailPaymentFragment::class)
class MixedRetailPaymentFragment :
    Hilt_MixedRetailPaymentFragment<FragmentPaymentRetailMixedBinding>(FragmentPaymentRetailMixedBinding::inflate) {

    override val viewModel: MixedRetailPaymentViewModel by viewModels()

    override fun setupViews() {
        // The banknote keys write into the cash part's field only; nothing is wired while binding
        // is null.
        binding?.let { it.cashInputView.setEditText(it.cashEditText) }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        observePaymentFlow(
            viewModel,
            fiscalizeQuestion = {
                questionDirections(R.id.fiscalizeReceiptDialog, viewModel.receiptType)
            },
            printQuestion = {
                questionDirections(R.id.printReceiptDialog, viewModel.receiptType)
            }
        )
    }
}
