/*
 * Lets the user pick related goods. On the add button it returns the view model's serialized
 * selection to the calling screen as a fragment result, then leaves the screen.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.related

import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentRelatedGoodsBinding
import com.melrinia.cashdesk.android.models.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Выбор сопутствующих товаров. Выбранные товары уходят вызвавшему экрану результатом
 * "RelatedGoodsResult" (CalretecRepository.RelatedGoodsResultWrapper: выбранные количества по
 * номенклатурам).
 */
@AndroidEntryPoint(BaseFragment::class)
class RelatedGoodsFragment : Hilt_RelatedGoodsFragment<FragmentRelatedGoodsBinding>(
    { inflater, container, attach -> DataBindingUtil.inflate(inflater, R.layout.fragment_related_goods, container, attach) },
    false
) {

    override val viewModel: RelatedGoodsViewModel by viewModels()

    override fun setupListeners() {
        binding?.addButton?.setOnClickListener {
            // The state is serialized at the moment of the click, so changes made in the view
            // model afterwards are not sent. The caller must read the bundle under DATA_KEY.
            setFragmentResult(RESULT_KEY, bundleOf(DATA_KEY to viewModel.serializeState()))
            findNavController().popBackStack()
        }
    }

    // These keys are shared with the caller, which registers its listener under RESULT_KEY and
    // reads the data under DATA_KEY.
    companion object {
        const val RESULT_KEY = "RelatedGoodsResult"
        const val DATA_KEY = "data"
    }
}
