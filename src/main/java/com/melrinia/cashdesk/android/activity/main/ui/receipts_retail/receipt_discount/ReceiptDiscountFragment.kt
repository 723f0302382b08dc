package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_discount

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.databinding.FragmentReceiptDiscountBinding
import com.melrinia.cashdesk.android.activity.main.MainViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.EventReceipt
import com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.scan.ScanLoyaltyFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.update.LoyaltyUpdateDialog
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptEventActionType
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty
import com.melrinia.cashdesk.android.core.getGson
import com.melrinia.cashdesk.android.models.BaseFragment
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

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
        // The cards button scans one more card; the loyalty the cards give (from the scan, or
        // asked again after a card is dropped) is spread over the receipt's positions.
        viewModel.loyaltyCardsEvent.observe(viewLifecycleOwner, EventObserver { cards ->
            findNavController().navigate(
                ReceiptDiscountFragmentDirections.actionReceiptDiscountFragmentToScanLoyaltyFragment(
                    viewModel.container.id, cards.toTypedArray()
                ).apply { arguments["isOnlineOrder"] = false }
            )
        })
        setFragmentResultListener(ScanLoyaltyFragment.LOYALTY_SCAN_KEY) { _, bundle ->
            applyLoyalty(bundle.getString(ScanLoyaltyFragment.APPLIED_LOYALTY))
        }
        setFragmentResultListener(LoyaltyUpdateDialog.LOYALTY_UPDATE_KEY) { _, bundle ->
            applyLoyalty(bundle.getString(LoyaltyUpdateDialog.APPLIED_LOYALTY))
        }
        // Points written off: the points field empties, so the next apply stores the receipt.
        viewModel.clearEvent.observe(viewLifecycleOwner, EventObserver {
            binding?.layoutScoreCard?.editText?.setText("")
        })
    }

    private fun applyLoyalty(json: String?) {
        val loyalty = getGson().fromJson(json, AppliedLoyalty::class.java) ?: return
        lifecycleScope.launch { viewModel.updateDiscount(loyalty) }
    }
}
