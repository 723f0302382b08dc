/*
 * Finds a strong alcohol bottle from either of two inputs and reports the outcome. The editor
 * action of the text field and a barcode result from the scan screen both call findStrongAlcohol.
 * The view model's error and info events come back as snackbars on the activity. The found bottle
 * and the open button are bound in the layout.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.strong_alcohol_opening

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentStrongAlcoholOpeningFragmentBinding
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import com.melrinia.cashdesk.android.utils.showLongSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * Opens a bottle of strong alcohol: a scanned or typed mark finds the bottle, the open button
 * (bound in the layout) records its opening in EGAIS.
 */
@AndroidEntryPoint(Fragment::class)
class StrongAlcoholOpeningFragment : Hilt_StrongAlcoholOpeningFragment() {

    private val viewModel: StrongAlcoholOpeningViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentStrongAlcoholOpeningFragmentBinding>(inflater, R.layout.fragment_strong_alcohol_opening_fragment, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // Any editor action runs the search with the field's current text; the action id and the
        // key event are ignored. Returning true consumes the action, so the system does not apply
        // its own handling of it.
        binding.inputText.setOnEditorActionListener { textView, _, _ ->
            viewModel.findStrongAlcohol(textView.text?.toString())
            true
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showLongSnackbar(message)
        })
        // Listens under the same key and "barcode" entry as the list screen. A missing entry
        // reaches findStrongAlcohol as null, so the search must accept a null query.
        setFragmentResultListener("ScanBarcodeFragmentResult") { _, bundle ->
            viewModel.findStrongAlcohol(bundle.getString("barcode"))
        }
    }
}
