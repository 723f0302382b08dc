/*
 * Wraps a trade object entity as a list item for a fixed layout with label 1; equality, hash code
 * and text form all come from the wrapped entity alone.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.tradeobject

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.db.entity.TradeObjectEntity
import com.melrinia.cashdesk.android.models.ItemViewModel

class TradeObjectItemModel(to: TradeObjectEntity) : ItemViewModel {

    val entity: TradeObjectEntity = to

    override val layoutId = R.layout.item_layout_trade_object
    override val label = 1

    /**
     * Two models are equal only when their entities are equal, whatever instance holds them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is TradeObjectItemModel)
            return false
        if (entity != other.entity)
            return false
        return true
    }

    override fun hashCode() : Int = entity.hashCode()

    override fun toString(): String {
        return "TradeObjectItemModel(to=$entity)"
    }

}
