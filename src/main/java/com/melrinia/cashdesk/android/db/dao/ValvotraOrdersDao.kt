/*
 * Declares Room access to valvotra_orders: single-order writes and lookups by id, plus
 * per-organization reads over a start and end time window that the caller supplies.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.melrinia.cashdesk.android.core.beans.valvotra.ValvotraShortReport
import com.melrinia.cashdesk.android.db.entity.ValvotraOrderEntity

@Dao
public interface ValvotraOrdersDao {
  /**
   * REPLACE overwrites an existing order with a conflicting key instead of failing.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public suspend fun insert(order: ValvotraOrderEntity): Unit

  @Update
  public suspend fun update(order: ValvotraOrderEntity): Unit

  @Query("SELECT * FROM valvotra_orders WHERE id = :id")
  public suspend fun findById(id: String): ValvotraOrderEntity?

  @Query("SELECT * FROM valvotra_orders WHERE id = :id")
  public suspend fun findOrderById(id: String): ValvotraOrderEntity?

  @Query("\n        SELECT * FROM valvotra_orders\n        WHERE organization_id = :organizationId\n        AND ((status = 'COMPLETED' AND date BETWEEN :startOfDay AND :endOfDay)\n        OR (status = 'REFUNDED' AND refundDate BETWEEN :startOfDay AND :endOfDay))\n    ")
  public suspend fun findByOrganizationAndPeriod(
    startOfDay: Long,
    endOfDay: Long,
    organizationId: String,
  ): List<ValvotraOrderEntity>

  @Query("DELETE FROM valvotra_orders WHERE  id = :id")
  public suspend fun deleteById(id: String): Unit

  /**
   * Aggregates one organization's window into a single row, with both BETWEEN bounds inclusive.
   * The WHERE keeps completed orders dated in the window and refunded orders refunded in it. A
   * refunded order whose date and refundDate both fall in the window counts toward the completed
   * figures as well as the refunded ones. For example, an order of amount 100 sold and refunded
   * for 100 within the window gives completedOrdersCount 1, completedOrdersSum 100,
   * refundedOrdersCount 1 and refundedOrdersSum 100. COALESCE turns an empty window into 0 instead
   * of NULL.
   */
  @Query("\n        SELECT\n            COUNT(DISTINCT CASE WHEN status = 'COMPLETED' AND date BETWEEN :startOfDay AND :endOfDay THEN id END) +\n            COUNT(DISTINCT CASE WHEN status = 'REFUNDED' AND date BETWEEN :startOfDay AND :endOfDay AND refundDate BETWEEN :startOfDay AND :endOfDay THEN id END) AS completedOrdersCount,\n            COALESCE(SUM(CASE WHEN status = 'COMPLETED' AND date BETWEEN :startOfDay AND :endOfDay THEN amount ELSE 0 END), 0) +\n            COALESCE(SUM(CASE WHEN status = 'REFUNDED' AND date BETWEEN :startOfDay AND :endOfDay AND refundDate BETWEEN :startOfDay AND :endOfDay THEN amount ELSE 0 END), 0) AS completedOrdersSum,\n            COUNT(DISTINCT CASE WHEN status = 'REFUNDED' AND refundDate BETWEEN :startOfDay AND :endOfDay THEN id END) AS refundedOrdersCount,\n            COALESCE(SUM(CASE WHEN status = 'REFUNDED' AND refundDate BETWEEN :startOfDay AND :endOfDay THEN refundAmount ELSE 0 END), 0) AS refundedOrdersSum\n        FROM valvotra_orders\n        WHERE organization_id = :organizationId \n        AND ((status = 'COMPLETED' AND date BETWEEN :startOfDay AND :endOfDay)\n        OR (status = 'REFUNDED' AND refundDate BETWEEN :startOfDay AND :endOfDay))\n    ")
  public suspend fun getSalesSummary(
    startOfDay: Long,
    endOfDay: Long,
    organizationId: String,
  ): ValvotraShortReport
}
