/*
 * Lets the user pick product modifiers. On the add button it hands the view model's serialized
 * state back to the calling screen as a fragment result, then pops itself off the back stack.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.modifier

import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentModifiersBinding
import com.melrinia.cashdesk.android.models.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Выбор модификаторов товара. Выбор уходит вызвавшему экрану результатом "MODIFIER_RESULT".
 */
@AndroidEntryPoint(BaseFragment::class)
class ModifiersFragment : Hilt_ModifiersFragment<FragmentModifiersBinding>(
    { inflater, container, attach -> DataBindingUtil.inflate(inflater, R.layout.fragment_modifiers, container, attach) },
    false
) {

    override val viewModel: ModifiersViewModel by viewModels()

    override fun setupListeners() {
        binding?.addButton?.setOnClickListener {
            // The result is set before popping, so the caller's listener for RESULT_KEY receives
            // it once that listener is started again. A later result under the same key replaces
            // one not yet delivered.
            setFragmentResult(RESULT_KEY, bundleOf(DATA_KEY to viewModel.serializeState()))
            findNavController().popBackStack()
        }
    }

    companion object {
        const val RESULT_KEY = "MODIFIER_RESULT"
        const val DATA_KEY = "MODIFIER_BUNDLE"
    }
}
