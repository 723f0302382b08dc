/*
 * Lets the operator change the loyalty on an online order, then hands the updated order back to
 * the screen that opened it. Three inputs reach the view model. The scan screen's result carries
 * an AppliedLoyalty as JSON under ScanLoyaltyFragment.APPLIED_LOYALTY, decoded with getGson.
 * Points typed into the scores field are the second input, and the save dialog's answer is the
 * third. Typed points come back as discountUpdateEvent, which calls updateOrder just as the save
 * answer does. orderUpdateEvent then sends a refresh result and closes the screen.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.ViewModelProvider
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentLoyaltyOnlineOrderBinding
import com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.save.LoyaltySaveDialog
import com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.scan.ScanLoyaltyFragment
import com.melrinia.cashdesk.android.core.getGson
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * The loyalty card, points and discounts applied to an online order.
 */
@AndroidEntryPoint(Fragment::class)
class LoyaltyOnlineOrderFragment : Hilt_LoyaltyOnlineOrderFragment() {

    /**
     * Scoped to this fragment and created lazily on first use in onCreateView, so it outlives view
     * recreation but not the fragment.
     */
    private val viewModel: LoyaltyOnlineOrderViewModel by lazy { ViewModelProvider(this)[LoyaltyOnlineOrderViewModel::class.java] }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentLoyaltyOnlineOrderBinding>(inflater, R.layout.fragment_loyalty_online_order, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // The points typed are written off the order on the keyboard's done.
        binding.scoresLayout.editText!!.setOnEditorActionListener { field, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_DONE) return@setOnEditorActionListener false
            // A blank or non-numeric entry gives null from toBigDecimalOrNull and nothing is
            // recalculated; "12.5" becomes 12.5 and is passed on.
            field.text.toString().toBigDecimalOrNull()?.let { viewModel.calculateLoyaltiesWithPoints(it) }
            // Returning true marks the done action handled even when nothing was parsed, so the
            // default done handling of the field does not run.
            true
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle; activity is null-checked because the fragment may already
        // be detached when an error arrives.
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            activity?.showErrorSnackbar(it)
        })
        // The loyalty the scanned card gives is shown on the order's positions; saving stores the
        // order and the order card reloads it.
        setFragmentResultListener(ScanLoyaltyFragment.LOYALTY_SCAN_KEY) { _, bundle ->
            viewModel.updateDiscount(getGson().fromJson(bundle.getString(ScanLoyaltyFragment.APPLIED_LOYALTY), AppliedLoyalty::class.java))
        }
        // The save dialog's bundle is empty; its arrival alone triggers storing the order.
        setFragmentResultListener(LoyaltySaveDialog.LOYALTY_SAVE_KEY) { _, _ ->
            viewModel.updateOrder()
        }
        // The order priced with the points written off is stored, as saving does.
        viewModel.discountUpdateEvent.observe(viewLifecycleOwner, EventObserver {
            viewModel.updateOrder()
        })
        // The result is set before popping so the screen below finds refresh = true under
        // "RefreshResult" when it returns to the foreground.
        viewModel.orderUpdateEvent.observe(viewLifecycleOwner, EventObserver {
            setFragmentResult("RefreshResult", bundleOf("refresh" to true))
            findNavController().popBackStack()
        })
    }
}
