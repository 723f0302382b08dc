/*
 * Room DAO for units: writes them with replace-on-conflict inside one transaction and reads them
 * all or by code.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.melrinia.cashdesk.android.db.entity.UnitEntity

@Dao
interface UnitDao {

    @Transaction
    suspend fun insertAll(units: List<UnitEntity>) = units.forEach { insert(it) }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(unit: UnitEntity)

    @Query("SELECT * FROM units")
    suspend fun getAll(): List<UnitEntity>

    /**
     * Returns null when no unit has that code.
     */
    @Query("SELECT * FROM units WHERE code = :code")
    suspend fun getByCode(code: Long): UnitEntity?
}
