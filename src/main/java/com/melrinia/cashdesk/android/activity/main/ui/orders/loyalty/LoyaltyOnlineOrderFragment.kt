package com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentLoyaltyOnlineOrderBinding
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * The loyalty card, points and discounts applied to an online order.
 */
@AndroidEntryPoint(Fragment::class)
class LoyaltyOnlineOrderFragment : Hilt_LoyaltyOnlineOrderFragment() {

    private val viewModel: LoyaltyOnlineOrderViewModel by lazy { ViewModelProvider(this)[LoyaltyOnlineOrderViewModel::class.java] }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentLoyaltyOnlineOrderBinding>(inflater, R.layout.fragment_loyalty_online_order, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            activity?.showErrorSnackbar(it)
        })
    }
}
