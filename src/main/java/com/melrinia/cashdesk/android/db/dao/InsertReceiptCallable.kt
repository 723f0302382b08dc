/*
 * Inserts one receipt entity inside a database transaction and returns the row id from
 * insertAndReturnId. If the insert throws, endTransaction runs without the success mark, so the
 * transaction is rolled back.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.RoomDatabase
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import java.util.concurrent.Callable

class InsertReceiptCallable(
    private val dao: ReceiptsDao_Impl,
    private val entity: ReceiptContainerEntity
) : Callable<Long> {
    override fun call(): Long {
        val database: RoomDatabase = dao.database
        database.beginTransaction()
        try {
            val insertedId: Long = dao.__insertionAdapterOfReceiptContainerEntity.insertAndReturnId(entity)
            database.setTransactionSuccessful()
            return insertedId
        } finally {
            database.endTransaction()
        }
    }
}
