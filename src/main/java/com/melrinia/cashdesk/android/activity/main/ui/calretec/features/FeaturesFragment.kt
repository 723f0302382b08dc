/*
 * Lets the user pick a product feature and returns the chosen nomenclature id. It builds on
 * BaseFragment, passing a data-binding inflater and a false flag, and fills in its hooks.
 * setupListeners wires the floating button to the view model's onDoneClick. observeViewModel adds
 * an events observer that sets "FeaturesResult" and pops back.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.features

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentFeaturesBinding
import com.melrinia.cashdesk.android.models.BaseFragment
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Выбор характеристики товара. Выбранная номенклатура уходит вызвавшему экрану результатом
 * "FeaturesResult".
 */
@AndroidEntryPoint(BaseFragment::class)
class FeaturesFragment : Hilt_FeaturesFragment<FragmentFeaturesBinding>(
    { inflater, container, attach -> DataBindingUtil.inflate(inflater, R.layout.fragment_features, container, attach) },
    false
) {

    override val viewModel: FeaturesViewModel by viewModels()

    override fun setupListeners() {
        // binding is nullable here, so if it is missing the button is left unwired without an
        // error.
        binding?.floatingActionButton?.setOnClickListener { viewModel.onDoneClick(it) }
    }

    override fun observeViewModel() {
        // Calling super first keeps whatever the base class observes.
        super.observeViewModel()
        viewModel.events.observe(viewLifecycleOwner, EventObserver {
            // The id is read from selectedNomenclature when the event arrives, not from the event
            // itself. With nothing selected, the bundle carries a null id under ID_KEY.
            setFragmentResult(RESULT_KEY, bundleOf(ID_KEY to viewModel.selectedNomenclature?.id))
            findNavController().popBackStack()
        })
    }

    companion object {
        const val RESULT_KEY = "FeaturesResult"
        const val ID_KEY = "nomenclatureId"
    }
}
