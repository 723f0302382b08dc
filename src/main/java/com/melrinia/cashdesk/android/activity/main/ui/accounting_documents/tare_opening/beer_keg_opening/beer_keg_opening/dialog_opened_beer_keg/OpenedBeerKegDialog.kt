package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.beer_keg_opening.dialog_opened_beer_keg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.DialogOpenedBeerKegBinding
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Asked when a keg of the same nomenclature is already open: open one more keg, or retire the open
 * one and open the new one. Once the keg is opened the keg screen is told through [RESULT_KEY].
 */
@AndroidEntryPoint(DialogFragment::class)
class OpenedBeerKegDialog : Hilt_OpenedBeerKegDialog() {

    private val viewModel: OpenedBeerKegDialogViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<DialogOpenedBeerKegBinding>(inflater, R.layout.dialog_opened_beer_keg, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.kegOpenedLive.observe(viewLifecycleOwner, EventObserver { opened ->
            if (opened) setFragmentResult(RESULT_KEY, bundleOf())
            dismiss()
        })
    }

    companion object {
        const val RESULT_KEY = "OPENED_BEER_KEG"
    }
}
