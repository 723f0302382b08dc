/*
 * Maps CompositeGood items to CompositeGoodEntity rows in the same order, copying fields one to
 * one. Items whose compositeType is null are skipped.
 */
@file:JvmName("GoodsUtilKt")

package com.melrinia.cashdesk.android.utils

import com.melrinia.cashdesk.android.core.beans.CompositeGood
import com.melrinia.cashdesk.android.db.entity.CompositeGoodEntity

fun List<CompositeGood>.toCompositeGoodEntities(): ArrayList<CompositeGoodEntity> {
    val rv = ArrayList<CompositeGoodEntity>(this.size)
    for (item in this)
        // The continue inside the constructor arguments skips the item before any entity is built.
        // So 3 items with one null type give 2 entities.
        rv.add(
            CompositeGoodEntity(
                nomenclatureId = item.nomenclatureId,
                parentId = item.parentId,
                type = item.compositeType ?: continue,
                quantity = item.quantity,
                linkId = item.linkId,
                price = item.price
            )
        )
    return rv
}
