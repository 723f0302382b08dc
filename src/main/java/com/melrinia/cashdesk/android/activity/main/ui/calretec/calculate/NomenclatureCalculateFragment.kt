/*
 * Works out a product quantity from an amount through its view model and hands the result straight
 * back. Each value of nomenclatureLiveData is put in a bundle under DATA_KEY and set as the
 * "NomenclatureCalculateResult" fragment result, and then the screen is popped. Input and
 * calculation are bound in the layout.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.calculate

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
import com.melrinia.cashdesk.android.activity.databinding.FragmentNomenclatureCalculateBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Расчет количества товара по сумме. Рассчитанная позиция уходит вызвавшему экрану результатом
 * "NomenclatureCalculateResult".
 */
@AndroidEntryPoint(Fragment::class)
class NomenclatureCalculateFragment : Hilt_NomenclatureCalculateFragment() {

    private val viewModel: NomenclatureCalculateViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentNomenclatureCalculateBinding>(inflater, R.layout.fragment_nomenclature_calculate, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is a plain LiveData observer, not an EventObserver. A value already held when
        // observing starts, and every later value, sets the result and pops. bundleOf throws if
        // data is of a type a Bundle cannot hold.
        viewModel.nomenclatureLiveData.observe(viewLifecycleOwner) { data ->
            setFragmentResult(RESULT_KEY, bundleOf(DATA_KEY to data))
            findNavController().popBackStack()
        }
    }

    companion object {
        const val RESULT_KEY = "NomenclatureCalculateResult"
        const val DATA_KEY = "nomenclatureData"
    }
}
