/*
 * Room access to terminal settings rows, read by id, organization or workplace and pruned by
 * artifact id or webserver mode. upsertByWorkplace runs in one transaction, updating the row
 * already tied to a workplace id and inserting otherwise.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity

@Dao
interface TerminalSettingsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: TerminalSettingEntity)

    @Query("SELECT * FROM terminal_settings")
    suspend fun getAll(): List<TerminalSettingEntity>

    @Query("SELECT * FROM terminal_settings WHERE id = :id")
    suspend fun getById(id: Long): TerminalSettingEntity?

    @Query("""SELECT * FROM terminal_settings 
         WHERE organization_id = :orgId""")
    suspend fun getByOrganization(orgId: String): List<TerminalSettingEntity>

    /**
     * SQLite turns id == :id into 1 or 0, so for rows 3, 5 and 7 with id 5 only row 5 stays
     * default; an id outside the organization clears them all.
     */
    @Query("""UPDATE terminal_settings SET is_default = (id == :id) 
         WHERE organization_id = :orgId""")
    suspend fun updateDefaultById(id: Long, orgId: String)

    @Query("""UPDATE terminal_settings SET is_default = 0
         WHERE id = :id""")
    suspend fun clearDefaultById(id: Long)

    @Query("DELETE FROM terminal_settings WHERE id = :id")
    suspend fun deleteById(id: Long)

    /**
     * Rows with a workplace are kept, and so are rows with a NULL artifact_id, since != with NULL
     * is never true.
     */
    @Query("DELETE FROM terminal_settings WHERE artifact_id != :artifactId AND workplaceId IS NULL")
    suspend fun deleteOtherArtifacts(artifactId: String = "com.melrinia.cashdesk.desktop.plugin.terminal.external")

    @Query("SELECT * FROM terminal_settings WHERE artifact_id != :artifactId")
    suspend fun getByOtherArtifact(artifactId: String = "com.melrinia.cashdesk.desktop.plugin.terminal.external"): List<TerminalSettingEntity>

    @Query("SELECT * FROM terminal_settings WHERE workplaceId = :workplaceId")
    suspend fun findByWorkplaceId(workplaceId: Long): TerminalSettingEntity?

    @Query("DELETE FROM terminal_settings WHERE no_webserver_terminal_mode = 1 AND workplaceId IS NULL")
    suspend fun deleteNoWebserverMode()

    @Update
    suspend fun update(entity: TerminalSettingEntity)

    @Transaction
    suspend fun upsertByWorkplace(entity: TerminalSettingEntity) {

        // Without a workplace id there is nothing to match on, so the entity is inserted as given.
        val workplaceId = entity.workplaceId ?: run {
            insert(entity)
            return
        }

        val existing = findByWorkplaceId(workplaceId)
        if (existing != null) {
            // Copying the found id makes update target the stored row instead of adding a second
            // row for the workplace.
            val newEntity: TerminalSettingEntity = entity.copy(id = existing.id)
            update(newEntity)
        } else {
            insert(entity)
        }
    }

}
