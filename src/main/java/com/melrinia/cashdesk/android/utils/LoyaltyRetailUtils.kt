/*
 * Undoes loyalty processing on a stored receipt: it clears the loyalty info and folds lines
 * sharing a uid back into one line at the original price and discount.
 */
package com.melrinia.cashdesk.android.utils

import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import java.math.BigDecimal

object LoyaltyRetailUtils {

    fun mergeReceiptItems(receiptContainerEntity: ReceiptContainerEntity): MutableList<ReceiptItem> {
        val origItems = receiptContainerEntity.receipt.items
        receiptContainerEntity.loyaltyInfo = null
        val itemsMap = mutableMapOf<String?, MutableList<ReceiptItem>>()
        origItems.forEach { item ->
            if (!itemsMap.containsKey(item.uid)) {
                itemsMap[item.uid] = mutableListOf()
            }
            itemsMap[item.uid]!!.add(item)
        }
        // Groups keep first-seen order. A split line keeps the first part with positive
        // origQuantity and sums the quantities of all parts, so parts of 1 and 2 become one item
        // of 3.
        val processedItems = itemsMap.map { (_, items) ->
            if (items.size == 1) items.first()
            else {
                val item = items.firstOrNull { it.origQuantity > BigDecimal.ZERO }!!
                var sum = BigDecimal.valueOf(0L)
                items.forEach { sum += it.quantity }
                item.quantity = sum
                item
            }
        }.toMutableList()
        processedItems.forEach {
            it.discount = it.origDiscount
            it.price = it.origPrice
            // Totals are rebuilt from the original price, so price 50 and quantity 3 give 150. The
            // returned items are the receipt's own objects, changed in place.
            it.total = it.origPrice * it.quantity
        }
        return processedItems
    }

}
