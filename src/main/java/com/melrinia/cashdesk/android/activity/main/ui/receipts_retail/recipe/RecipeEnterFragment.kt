package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.recipe

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.databinding.FragmentRecipeEnterBinding
import com.melrinia.cashdesk.android.models.BaseFragment
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Prescription data of a receipt item; the layout binds the fields and the confirm button to the
 * view model, which stores them on the item.
 */
@AndroidEntryPoint(BaseFragment::class)
class RecipeEnterFragment :
    Hilt_RecipeEnterFragment<FragmentRecipeEnterBinding>(FragmentRecipeEnterBinding::inflate, false) {

    override val viewModel: RecipeEnterViewModel by viewModels()

    override fun observeViewModel() {
        super.observeViewModel()
        // The prescription is saved on the receipt item: back to the receipt.
        viewModel.events.observe(viewLifecycleOwner, EventObserver { findNavController().popBackStack() })
    }
}
