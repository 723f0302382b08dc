/*
 * Inserts one purchase order item through the DAO's insertion adapter inside an explicit
 * transaction, which commits only if insert returns without throwing and otherwise rolls back in
 * endTransaction.
 */
package com.melrinia.cashdesk.android.db.dao

import com.melrinia.cashdesk.android.db.entity.PurchaseOrderItemEntity

import java.util.concurrent.Callable

internal class InsertCallable(
    private val dao: PurchaseOrderItemsDao_Impl,
    private val item: PurchaseOrderItemEntity
) : Callable<Unit> {
    override fun call() {
        dao.__db.beginTransaction()
        try {
            dao.__insertAdapterOfPurchaseOrderItemEntity.insert(item)
            dao.__db.setTransactionSuccessful()
        } finally {
            dao.__db.endTransaction()
        }
    }
}
