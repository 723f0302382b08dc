package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_discount

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.databinding.FragmentReceiptDiscountBinding
import com.melrinia.cashdesk.android.activity.main.MainViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.EventReceipt
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptEventActionType
import com.melrinia.cashdesk.android.models.BaseFragment
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Discount and loyalty card of a retail receipt. The receipt saved with its discount goes back to
 * the receipt screen through the main view model.
 */
@AndroidEntryPoint(BaseFragment::class)
class ReceiptDiscountFragment : Hilt_ReceiptDiscountFragment<FragmentReceiptDiscountBinding>(
    FragmentReceiptDiscountBinding::inflate, false
) {

    override val viewModel: ReceiptDiscountViewModel by viewModels()

    private val mainViewModel: MainViewModel by activityViewModels()

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.receiptEvent.observe(viewLifecycleOwner, EventObserver { container ->
            mainViewModel.eventReceiptLive.postValue(
                EventReceipt(container, ReceiptEventActionType.UPDATED, null)
            )
            findNavController().popBackStack()
        })
        viewModel.discountClearedEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
        })
    }
}
