/*
 * Room access to receipt templates: REPLACE upserts, one at a time or as a list, and a lookup by
 * id that returns null when no row matches.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.melrinia.cashdesk.android.db.entity.ReceiptTemplateEntity

@Dao
interface ReceiptTemplatesDao {
    /**
     * The list insert loops over single upserts inside one transaction.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<ReceiptTemplateEntity>) {
        for (entity in entities) {
            insert(entity)
        }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: ReceiptTemplateEntity)

    @Query("SELECT * FROM receipt_templates WHERE id = :id")
    suspend fun getById(id: Long): ReceiptTemplateEntity?
}
