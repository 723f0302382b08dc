/*
 * Builds a suspend lambda that, when invoked, sends the given items for the online order with the
 * entity's id and awaits the reply.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem
import com.melrinia.cashdesk.android.db.entity.OnlineOrderEntity

fun ReceiptsRepository.updateOnlineOrderItemsLambda(
    entity: OnlineOrderEntity,
    onlineOrderItems: List<OnlineOrderItem>
) = suspend {
    // The entity's id is the only value this call reads from the entity.
    onlineOrdersApi.updateOnlineOrderItems(
        entity.id,
        onlineOrderItems
    ).await()
}
