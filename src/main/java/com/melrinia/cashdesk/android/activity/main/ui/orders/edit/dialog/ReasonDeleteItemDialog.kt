/*
 * Lets the user pick one of three reasons with radio buttons; the checked button is copied into
 * the view model's selectedReason each time it changes. On the confirm event, the reason's code is
 * returned under REASON_CODE with the key REASON_DELETE_KEY. On cancel, the dialog just closes and
 * sends nothing.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.DialogReasonDeleteBinding
import com.melrinia.cashdesk.android.core.enums.OnlineOrderItemReason
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Asks for the reason to delete or reduce an order item; the chosen reason goes to the edit screen.
 */
@AndroidEntryPoint(DialogFragment::class)
class ReasonDeleteItemDialog : Hilt_ReasonDeleteItemDialog() {

    private val viewModel: ReasonDeleteItemViewModel by lazy { ViewModelProvider(this)[ReasonDeleteItemViewModel::class.java] }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<DialogReasonDeleteBinding>(inflater, R.layout.dialog_reason_delete, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // Maps each radio id to a reason. Any other id, such as the -1 RadioGroup reports when the
        // check is cleared, sets null.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            viewModel.selectedReason.value = when (checkedId) {
                binding.radioButton1.id -> OnlineOrderItemReason.DEFECTS
                binding.radioButton2.id -> OnlineOrderItemReason.REFUSAL
                binding.radioButton3.id -> OnlineOrderItemReason.SHORTAGE
                else -> null
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.confirmEvent.observe(viewLifecycleOwner, EventObserver {
            // With no reason picked, the bundle holds a null code, so the listener must handle a
            // missing reason.
            setFragmentResult(REASON_DELETE_KEY, bundleOf(REASON_CODE to viewModel.selectedReason.value?.code))
            dismiss()
        })
        viewModel.cancelEvent.observe(viewLifecycleOwner, EventObserver {
            dismiss()
        })
    }

    companion object {
        /**
         * These are the result key and the bundle key the edit screen must use to read the reason.
         */
        const val REASON_DELETE_KEY = "REASON_DELETE_KEY"
        const val REASON_CODE = "REASON_CODE"
    }
}
