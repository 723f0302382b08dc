/*
 * Writes action nomenclature entities to the database, either one at a time or as a whole list,
 * with any conflicting row replaced by the new one.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import com.melrinia.cashdesk.android.db.entity.ActionNomenclatureEntity

@Dao
interface ActionNomenclatureDao {

    /**
     * On a key or unique conflict the existing row is deleted and this one is written in its
     * place, so inserting the same entity twice leaves one row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: ActionNomenclatureEntity)

    /**
     * Runs all the single inserts in one transaction, so if one fails none of the list is kept; a
     * null or empty list writes nothing.
     */
    @Transaction
    suspend fun insert(entities: List<ActionNomenclatureEntity>?) {
        // Duplicates within the list are not rejected: a later entity with the same key replaces
        // the earlier one.
        entities?.forEach {
            insert(it)
        }
    }
}
