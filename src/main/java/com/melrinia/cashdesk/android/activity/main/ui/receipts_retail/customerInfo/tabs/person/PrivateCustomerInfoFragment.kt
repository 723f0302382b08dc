/*
 * Shows the private-customer form, inflating it with the theme picked from the view model's
 * receipt type and data-binding it to that view model. When the view model's save event fires,
 * navigation pops back to the receipts retail destination.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.tabs.person

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentAddPrivateCustomerInfoBinding
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.UiUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PrivateCustomerInfoFragment : Hilt_PrivateCustomerInfoFragment() {

    private val viewModel: PrivateCustomerInfoViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val themeId =
            UiUtils.getThemeResId(viewModel.receiptType)
        // Cloning the inflater with a ContextThemeWrapper applies the chosen theme only to views
        // inflated here, leaving the activity's theme unchanged.
        val themedInflater =
            inflater.cloneInContext(ContextThemeWrapper(requireContext(), themeId))
        val binding = FragmentAddPrivateCustomerInfoBinding
            .inflate(themedInflater, container, false)
            .apply {
                this.viewModel = this@PrivateCustomerInfoFragment.viewModel
                // Tying bindings to the view's lifecycle, not the fragment's, stops updates once
                // the view is destroyed.
                lifecycleOwner = viewLifecycleOwner
            }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner removes the observer together with the view, so a
        // recreated view doesn't stack duplicate observers.
        viewModel.saveEventObservable.observe(viewLifecycleOwner, EventObserver {
            // Passing false keeps receiptsRetailFragment on the back stack and removes only the
            // destinations above it.
            findNavController().popBackStack(R.id.receiptsRetailFragment, false)
        })
    }
}
