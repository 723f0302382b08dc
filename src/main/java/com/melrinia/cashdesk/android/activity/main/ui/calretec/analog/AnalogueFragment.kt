/*
 * Lets the user pick analogue components and returns them to the caller as JSON. The view model
 * supplies groups whose analogue items carry a selected flag. On the add button, the fragment
 * collects the containers of the flagged items and wraps them with the parent nomenclature id in
 * CalretecRepository.AnalogueResultWrapper. It then serializes the wrapper with Gson under
 * RESULT_KEY and DATA_KEY and pops back. Error events become snackbars.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.analog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentAnalogueBinding
import com.melrinia.cashdesk.android.core.getGson
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.repository.CalretecRepository
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * Выбор аналогов комплектующих составного товара. Выбранные аналоги уходят вызвавшему экрану
 * результатом "AnalogueResult" (CalretecRepository.AnalogueResultWrapper).
 */
@AndroidEntryPoint(Fragment::class)
class AnalogueFragment : Hilt_AnalogueFragment() {

    /**
     * Kept as a lateinit field because the click listener in onViewCreated uses it; it is valid
     * only after onCreateView.
     */
    private lateinit var binding: FragmentAnalogueBinding

    private val viewModel: AnalogueViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<FragmentAnalogueBinding>(inflater, R.layout.fragment_analogue, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            activity?.showErrorSnackbar(message)
        })
        // The selection is read from the LiveData values at click time. A null group list, or a
        // group with null analogue items, counts as empty, so an empty list is still sent when
        // nothing is loaded. Example: groups [a selected, b] and [c selected] give
        // [a.compositeGoodContainer, c.compositeGoodContainer], in that order.
        binding.addButton.setOnClickListener {
            val selected = viewModel.itemsLiveData.value.orEmpty()
                .flatMap { it.analogueItems.value.orEmpty() }
                .filter { it.selected }
                .map { it.compositeGoodContainer }
            // The wrapper's third argument is passed as null from this screen.
            val result = CalretecRepository.AnalogueResultWrapper(viewModel.analogueData.nomenclatureParentId, selected, null)
            // The wrapper travels as a JSON string, so the receiver must parse DATA_KEY with the
            // same Gson setup and class.
            setFragmentResult(RESULT_KEY, bundleOf(DATA_KEY to getGson().toJson(result)))
            findNavController().popBackStack()
        }
    }

    companion object {
        const val RESULT_KEY = "AnalogueResult"
        const val DATA_KEY = "data"
    }
}
