/*
 * Shows the boxes passed in the navigation arguments as a checkable drop-down on the box input and
 * returns the ticked ones to whoever listens for "CHOOSE_BOX". onCreateView builds the
 * CheckboxAdapter, whose checkedStates the CheckboxClickListener updates on each click.
 * onViewCreated reads those states when the view model signals a confirmation. The adapter is
 * lateinit, so the observers depend on onCreateView having run first.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.choose_box

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.DialogChooseBoxBinding
import com.melrinia.cashdesk.android.models.BaseDialog
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Lets the user tick the boxes to work with. Confirming hands the ticked names, comma
 * separated, back as the "CHOOSE_BOX" result (under "selected_boxes"); the other button closes.
 */
@AndroidEntryPoint(BaseDialog::class)
class ChooseBoxDialog : Hilt_ChooseBoxDialog() {

    private val viewModel: ChooseBoxViewModel by viewModels()

    private lateinit var adapter: CheckboxAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<DialogChooseBoxBinding>(inflater, R.layout.dialog_choose_box, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        val boxes = ChooseBoxDialogArgs.fromBundle(requireArguments()).chooseBoxWrapper.boxes
        // boxInput is handed to the adapter, and the click listener writes the ticked names into
        // the adapter's autoCompleteTextView as boxes are ticked.
        adapter = CheckboxAdapter(requireContext(), boxes, binding.boxInput)
        binding.boxInput.setAdapter(adapter)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.booleanEvents.observe(viewLifecycleOwner, EventObserver {
            // Names and checkedStates are matched by index, so both must keep the same length and
            // order. For boxes A, B and C with A and C ticked, the result is "A,C", joined without
            // the space used in the input field. With nothing ticked, the result is an empty
            // string.
            val selected = adapter.items.filterIndexed { index, _ -> adapter.checkedStates[index] }
            setFragmentResult("CHOOSE_BOX", bundleOf("selected_boxes" to selected.joinToString(",")))
            dismiss()
        })
        // This path sets no result, so a listener for "CHOOSE_BOX" hears nothing.
        viewModel.objectEvents.observe(viewLifecycleOwner, EventObserver { dismiss() })
    }
}
