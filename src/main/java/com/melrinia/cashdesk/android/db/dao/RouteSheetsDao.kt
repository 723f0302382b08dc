/*
 * Declares Room access to route_sheets: upsert or update single sheets, fetch one by id (null when
 * absent), and list the sheets a user reaches in an organization through trade-object membership,
 * optionally filtered by document number.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.melrinia.cashdesk.android.db.entity.RouteSheetEntity

@Dao
interface RouteSheetsDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insertRouteSheet(entity: RouteSheetEntity)

  @Update
  suspend fun updateRouteSheet(entity: RouteSheetEntity)

  /**
   * Joins each sheet to trade-object membership and then to organization membership. With no
   * DISTINCT, a sheet appears once per matching membership row, so it can repeat.
   */
  @Query("SELECT rs.* FROM route_sheets rs\n" +
    "                      JOIN trade_objects_members tom ON rs.trade_object_id = tom.trade_object_id\n" +
    "                      JOIN organizations_members om ON tom.organization_member_id = om.id\n" +
    "                    WHERE om.user_id = :userId AND om.organization_id = :orgId")
  suspend fun getByUserAndOrganization(userId: Long, orgId: String): List<RouteSheetEntity>

  /**
   * The search text goes to LIKE unchanged, so the caller must add wildcards: "%12%" matches any
   * document number containing 12, while "12" matches only a number equal to 12.
   */
  @Query(
    "SELECT rs.* FROM route_sheets rs\n" +
        "                      JOIN trade_objects_members tom ON rs.trade_object_id = tom.trade_object_id\n" +
        "                      JOIN organizations_members om ON tom.organization_member_id = om.id\n" +
        "                    WHERE om.user_id = :userId AND om.organization_id = :orgId AND document_number LIKE :search",
  )
  suspend fun searchByDocumentNumber(
    userId: Long,
    orgId: String,
    search: String,
  ): List<RouteSheetEntity>

  @Query("SELECT * FROM route_sheets WHERE id = :id")
  suspend fun getById(id: Long): RouteSheetEntity?

  @Query("DELETE FROM route_sheets WHERE id = :id")
  suspend fun deleteById(id: Long)

  /**
   * An exception from any deleteById rolls back the deletes already done, and an empty list does
   * nothing.
   */
  @Transaction
  suspend fun delete(ids: List<Long>) {
    for (id in ids) {
      deleteById(id)
    }
  }

  /** Deletes the route sheets with these ids, all in one transaction (see delete). */
  suspend fun deleteByIds(ids: List<Long>) = delete(ids)
}
