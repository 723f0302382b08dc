/*
 * Shows a data-bound list from its view model and waits for the view model to report a chosen
 * nomenclature. When it does, the choice is sent as a JSON string to whoever listens on
 * SELECTED_KEY, and the dialog closes. The list and the pick itself run through the binding; the
 * fragment only forwards the result.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.dialoglist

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
import com.melrinia.cashdesk.android.activity.databinding.DialogCalretecListBinding
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Lists the goods found for one code so the user picks one; the choice goes back to the catalogue.
 */
@AndroidEntryPoint(DialogFragment::class)
class CalretecListDialog : Hilt_CalretecListDialog() {

    /**
     * Scoped to this dialog and created on first use, so the binding and the observer below share
     * one instance.
     */
    private val viewModel: CalretecListDialogViewModel by lazy { ViewModelProvider(this)[CalretecListDialogViewModel::class.java] }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<DialogCalretecListBinding>(inflater, R.layout.dialog_calretec_list, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.selectedNomenclatureData.observe(viewLifecycleOwner, EventObserver {
            // The choice travels as JSON text under SELECTED, so the listener must parse it back.
            // The result is set before dismiss so the listener still gets it although this dialog
            // then goes away.
            setFragmentResult(SELECTED_KEY, bundleOf(SELECTED to it.toJson()))
            dismiss()
        })
    }

    companion object {
        const val SELECTED_KEY = "CALRETEC_LIST_SELECTED"
        const val SELECTED = "SELECTED"
    }
}
