package com.melrinia.cashdesk.android.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.melrinia.cashdesk.android.db.entity.ReceiptSessionEntity

@Dao
interface ReceiptSessionsDao {

    /**
     * REPLACE deletes any row with a clashing key and inserts this one in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertReceiptSession(session: ReceiptSessionEntity)

    @Query("SELECT * FROM receipt_sessions WHERE sync_status != 0")
    suspend fun getUnsynced(): List<ReceiptSessionEntity>

    @Update
    suspend fun updateReceiptSession(session: ReceiptSessionEntity)

    /**
     * A null deviceIdentifier compares as NULL under "=", which matches no row, so the result is
     * null.
     */
    @Query("SELECT * FROM receipt_sessions WHERE organization_id = :organizationId AND device_identifier = :deviceIdentifier ORDER BY open DESC LIMIT 1")
    suspend fun findLatestByOrganizationAndDevice(organizationId: String?, deviceIdentifier: String?): ReceiptSessionEntity?

    @Query("SELECT * FROM receipt_sessions WHERE trade_object_id = :tradeObjectId AND device_identifier = :deviceIdentifier ORDER BY open DESC LIMIT 1")
    suspend fun findLatestByTradeObjectAndDevice(tradeObjectId: String?, deviceIdentifier: String?): ReceiptSessionEntity?

    /** The session of this trade object on this device: the one opened last. */
    suspend fun findSession(tradeObjectId: String, deviceId: String): ReceiptSessionEntity? =
        findLatestByTradeObjectAndDevice(tradeObjectId, deviceId)

    /**
     * The session whose server code (external_session) is [code] on this device; the text code is
     * compared as a number against the integer column.
     */
    @Query("SELECT * FROM receipt_sessions WHERE external_session = :code AND device_identifier = :deviceIdentifier ORDER BY open DESC LIMIT 1")
    suspend fun findSessionByCode(code: String?, deviceIdentifier: String?): ReceiptSessionEntity?
}
