/*
 * Edits a phone number through a data-bound view model and closes on either of its two event
 * streams. A string event carries the entered phone, which is posted as a fragment result before
 * the dialog is dismissed. A boolean event dismisses without posting anything, so in that case the
 * caller receives no result.
 */
package com.melrinia.cashdesk.android.dialog.phoneEditDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.databinding.DialogPhoneEditBinding
import com.melrinia.cashdesk.android.models.BaseDialog
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Phone the receipt goes to; the order screen gets it as "PHONE" / "PHONE_BUNDLE".
 */
@AndroidEntryPoint(BaseDialog::class)
class PhoneEditDialog : Hilt_PhoneEditDialog() {

    private val viewModel: PhoneEditViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogPhoneEditBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The result is posted before dismiss() is called, while the dialog is still attached to
        // its parent fragment manager.
        viewModel.stringEvents.observe(viewLifecycleOwner, EventObserver { phone ->
            setFragmentResult("PHONE", Bundle().apply { putString("PHONE_BUNDLE", phone) })
            dismiss()
        })
        // The boolean value is ignored: any boolean event just closes the dialog without a result.
        viewModel.booleanEvents.observe(viewLifecycleOwner, EventObserver { dismiss() })
    }
}
