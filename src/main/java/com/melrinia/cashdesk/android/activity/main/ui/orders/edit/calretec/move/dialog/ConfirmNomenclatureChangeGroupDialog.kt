/*
 * Confirms or cancels a group move through two view model events. A confirmation sets an empty
 * result under CHANGE_GROUP_KEY and closes the dialog, while a message event only closes it. The
 * answer carries no data; the group change screen works out the target group itself when it hears
 * the key.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.move.dialog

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
import com.melrinia.cashdesk.android.activity.databinding.DialogConfirmNomChangeGroupBinding
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Asks to confirm moving a catalogue entry to another group; the group change screen hears the answer.
 */
@AndroidEntryPoint(DialogFragment::class)
class ConfirmNomenclatureChangeGroupDialog : Hilt_ConfirmNomenclatureChangeGroupDialog() {

    private val viewModel: ConfirmNomenclatureChangeGroupViewModel by lazy { ViewModelProvider(this)[ConfirmNomenclatureChangeGroupViewModel::class.java] }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<DialogConfirmNomChangeGroupBinding>(inflater, R.layout.dialog_confirm_nom_change_group, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.resultEvent.observe(viewLifecycleOwner, EventObserver {
            // Set before dismiss so the listener still receives it. Nothing is sent when the
            // dialog is closed through the message event, so the move is dropped.
            setFragmentResult(CHANGE_GROUP_KEY, bundleOf())
            dismiss()
        })
        viewModel.messageEvent.observe(viewLifecycleOwner, EventObserver {
            dismiss()
        })
    }

    companion object {
        /**
         * Must match the key CalretecGroupChangeFragment listens on.
         */
        const val CHANGE_GROUP_KEY = "CONFIRM_CHANGE_GROUP_KEY"
    }
}
