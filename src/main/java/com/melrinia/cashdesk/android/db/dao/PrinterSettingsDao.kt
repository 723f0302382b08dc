/*
 * Declares Room queries for printer settings scoped to an organization, including switching which
 * printer is the default.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melrinia.cashdesk.android.db.entity.PrinterSettingEntity

@Dao
public interface PrinterSettingsDao {
  @Query("SELECT * FROM printer_settings \n         WHERE organization_id = :orgId")
  public suspend fun findByOrganization(orgId: String): List<PrinterSettingEntity>

  /**
   * Sets is_default to 1 for the row with this id and to 0 for every other row of the
   * organization. For example, rows 3 and 5 with id 5 become 0 and 1, and an id outside the
   * organization clears them all.
   */
  @Query("UPDATE printer_settings SET is_default = (id == :id) \n         WHERE organization_id = :orgId")
  public suspend fun setDefaultForOrganization(id: Long, orgId: String): Unit

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public suspend fun insert(printer: PrinterSettingEntity): Unit

  @Query("DELETE FROM printer_settings WHERE id = :id")
  public suspend fun deleteById(id: Long): Unit

  @Query("UPDATE printer_settings SET is_default = 0\n         WHERE id = :id")
  public suspend fun clearDefault(id: Long): Unit

  @Query("SELECT * FROM printer_settings WHERE id = :id")
  public suspend fun findById(id: Long): PrinterSettingEntity?
}
