/*
 * Pairs one beer opening record with the current user context, so the list view model can emit it
 * as a row drawn with item_layout_beer_opening.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_opening.list_beer_opening

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.models.ItemViewModel

data class BeerOpeningItemModel(
    val egaisBeerOpeningInfo: EgaisBeerOpeningInfo,
    val userContext: UserContext
): ItemViewModel {

    override val label = 0

    override val layoutId = R.layout.item_layout_beer_opening
}
