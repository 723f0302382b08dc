/*
 * A plain DialogFragment bound to the view model, which ends it in one of two ways: emailEvent
 * returns the entered address and closes, and closeEvent closes with no result.
 */
package com.melrinia.cashdesk.android.dialog.emailEditDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.databinding.DialogEmailEditBinding
import androidx.fragment.app.DialogFragment
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * E-mail the receipt goes to; the order screen gets it as "EMAIL" / "EMAIL_BUNDLE".
 */
@AndroidEntryPoint(DialogFragment::class)
class EmailEditDialog : Hilt_EmailEditDialog() {

    private val viewModel: EmailEditDialogViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogEmailEditBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.emailEvent.observe(viewLifecycleOwner, EventObserver { email ->
            setFragmentResult("EMAIL", Bundle().apply { putString("EMAIL_BUNDLE", email) })
            dismiss()
        })
        // Closing this way posts no EMAIL result.
        viewModel.closeEvent.observe(viewLifecycleOwner, EventObserver { dismiss() })
    }
}
