package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.recipe

import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.databinding.FragmentRecipeEnterBinding
import com.melrinia.cashdesk.android.models.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Prescription data of a receipt item; the layout binds the fields and the confirm button to the
 * view model, which stores them on the item.
 */
@AndroidEntryPoint(BaseFragment::class)
class RecipeEnterFragment :
    Hilt_RecipeEnterFragment<FragmentRecipeEnterBinding>(FragmentRecipeEnterBinding::inflate, false) {

    override val viewModel: RecipeEnterViewModel by viewModels()
}
