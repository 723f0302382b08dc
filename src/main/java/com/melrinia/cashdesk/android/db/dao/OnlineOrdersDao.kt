/*
 * Declares Room's suspend access to the online_orders table: inserts that replace conflicting
 * rows, update and delete of whole entities, and lookups and deletes by id or organization.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.melrinia.cashdesk.android.db.entity.OnlineOrderEntity

@Dao
interface OnlineOrdersDao {
  /**
   * REPLACE removes any row that clashes on a unique key before inserting, so sending the same
   * order again overwrites it.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insertAll(list: List<OnlineOrderEntity>)
  
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insertOne(entity: OnlineOrderEntity)
  
  @Update
  suspend fun update(entity: OnlineOrderEntity)
  
  @Delete
  suspend fun delete(entity: OnlineOrderEntity)
  
  /**
   * Returns null when no row has that id.
   */
  @Query("SELECT * FROM online_orders WHERE id = :id")
  suspend fun getById(id: Long): OnlineOrderEntity?
  
  @Query("DELETE FROM online_orders WHERE  id = :id")
  suspend fun deleteById(id: Long)
  
  /**
   * Deletes the organization's orders not edited here (edited is stored as 0 or 1).
   */
  @Query("DELETE FROM online_orders WHERE organization_id = :orgId AND edited = 0")
  suspend fun deleteEditedNot(orgId: String)
  
  /**
   * Returns an empty list when the organization has no orders.
   */
  @Query("SELECT * FROM online_orders WHERE organization_id = :orgId")
  suspend fun getByOrganizationId(orgId: String): List<OnlineOrderEntity>
}
