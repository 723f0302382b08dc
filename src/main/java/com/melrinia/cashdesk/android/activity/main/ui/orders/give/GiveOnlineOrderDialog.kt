package com.melrinia.cashdesk.android.activity.main.ui.orders.give

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.DialogOnlineOrderGiveBinding
import com.melrinia.cashdesk.android.models.BaseDialog
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hands an online order over to the client; the dialog shows the progress the view model reports.
 */
@AndroidEntryPoint(BaseDialog::class)
class GiveOnlineOrderDialog : Hilt_GiveOnlineOrderDialog() {

    private val viewModel: GiveOnlineOrderViewModel by lazy { ViewModelProvider(this)[GiveOnlineOrderViewModel::class.java] }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<DialogOnlineOrderGiveBinding>(inflater, R.layout.dialog_online_order_give, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.progress.observe(viewLifecycleOwner, EventObserver {
            // the dialog cannot be closed while the hand-over runs
            isCancelable = !it
        })
    }
}
