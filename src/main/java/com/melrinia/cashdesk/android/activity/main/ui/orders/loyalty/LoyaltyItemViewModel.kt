/*
 * Row model for one loyalty card in a list, holding the card string, its loyalty program, optional
 * score-card data and a delete callback, drawn with the loyalty item layout.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyV2
import com.melrinia.cashdesk.android.core.loyalty.ScoreCardLoyalty
import com.melrinia.cashdesk.android.models.ItemViewModel

data class LoyaltyItemViewModel(val card: String,
                                val loyalty: LoyaltyV2,
                                val scoreCardLoyalty: ScoreCardLoyalty?,
                                val delete: (String) -> Unit): ItemViewModel {
    override val layoutId = R.layout.item_layout_loyalty_item
    /**
     * Always 0.
     */
    override val label: Int
        get() = 0
}
