/*
 * Updates one purchase order item, matched by its id, through the DAO's update adapter inside a
 * transaction; the count of changed rows is dropped, so a missing id passes silently.
 */
package com.melrinia.cashdesk.android.db.dao

import com.melrinia.cashdesk.android.db.entity.PurchaseOrderItemEntity

import java.util.concurrent.Callable

internal class UpdateCallable(
    private val dao: PurchaseOrderItemsDao_Impl,
    private val item: PurchaseOrderItemEntity
) : Callable<Unit> {
    override fun call() {
        dao.__db.beginTransaction()
        try {
            dao.__updateAdapterOfPurchaseOrderItemEntity.handle(item)
            dao.__db.setTransactionSuccessful()
        } finally {
            dao.__db.endTransaction()
        }
    }
}
