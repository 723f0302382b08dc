/*
 * Restores the promotions screen's data from the saved-state handle as a JSON string, which is
 * parsed once when the view model is created.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization_promotions

import androidx.lifecycle.SavedStateHandle
import com.melrinia.cashdesk.android.activity.enter.ui.tradeobject.SelectTradeObjectViewModel
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.utils.gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class OrganizationPromotionsViewModel @Inject constructor(
        state: SavedStateHandle
) : BaseViewModel() {

    val promotionsData: SelectTradeObjectViewModel.PromotionsData

    init {
        // The "!!" makes construction throw if the "organizationPromotions" entry is missing. The
        // screen cannot be opened without it.
        val data = state.get<String>("organizationPromotions")!!
        promotionsData = gson.fromJson(data, SelectTradeObjectViewModel.PromotionsData::class.java)
    }
}
