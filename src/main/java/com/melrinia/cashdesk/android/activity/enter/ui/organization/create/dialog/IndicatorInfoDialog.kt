/*
 * Binds the help dialog's layout to IndicatorInfoViewModel and listens for that model's two
 * events, infoEvent and closeEvent. The fragment closes on each of them and does nothing else.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization.create.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.databinding.DialogIndicatorInfoBinding
import com.melrinia.cashdesk.android.models.BaseDialog
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Help on the INN indicator of the organization form; either button closes it.
 */
@AndroidEntryPoint(BaseDialog::class)
class IndicatorInfoDialog : Hilt_IndicatorInfoDialog() {

    private val viewModel: IndicatorInfoViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogIndicatorInfoBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        // The lifecycle owner lets the layout's LiveData expressions update while the dialog's
        // view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.infoEvent.observe(viewLifecycleOwner, EventObserver { dismiss() })
        viewModel.closeEvent.observe(viewLifecycleOwner, EventObserver { dismiss() })
    }
}
