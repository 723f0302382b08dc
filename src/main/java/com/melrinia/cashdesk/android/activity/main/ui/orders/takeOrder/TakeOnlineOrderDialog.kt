package com.melrinia.cashdesk.android.activity.main.ui.orders.takeOrder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.DialogOnlineOrderTakeBinding
import com.melrinia.cashdesk.android.models.BaseDialog
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Asks to take an unassigned order; confirming moves it to DISTRIBUTED through the view model.
 */
@AndroidEntryPoint(BaseDialog::class)
class TakeOnlineOrderDialog : Hilt_TakeOnlineOrderDialog() {

    private val viewModel: TakeOnlineOrderViewModel by lazy { ViewModelProvider(this)[TakeOnlineOrderViewModel::class.java] }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<DialogOnlineOrderTakeBinding>(inflater, R.layout.dialog_online_order_take, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.takeResults.observe(viewLifecycleOwner, EventObserver { changed ->
            // true: the order changed status and the screen below reloads it; false: the user
            // cancelled. Either way the dialog closes.
            setFragmentResult("RefreshResult", if (changed) bundleOf("refresh" to true) else bundleOf())
            dismiss()
        })
    }
}
