/*
 * Records a keg opening: the tap, workplace, nomenclature item, user, volume, expiry and mark,
 * when it was opened, its status, and whether the opening and the closing reached the server.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.documents.keg_openings.KegOpeningStatus
import java.math.BigDecimal

@Entity(
    tableName = "keg_opening"
)
/**
 * Rows are keyed by localId, not id. id is a plain nullable var, and status and the two server
 * flags are mutable, so the same row can be updated in place.
 */
data class KegOpeningEntity(
    @ColumnInfo(name = "id")
    var id: Long?,
    @ColumnInfo(name = "organization_id")
    val organizationId: String?,
    @ColumnInfo(name = "trade_object_id")
    val tradeObjectId: String?,
    @ColumnInfo(name = "workplace_id")
    val workplaceId: Long,
    @ColumnInfo(name = "nomenclature_id")
    val nomenclatureId: Long,
    @ColumnInfo(name = "user_id")
    val userId: Long,
    @ColumnInfo(name = "tap_name")
    val tapName: String?,
    @ColumnInfo(name = "volume")
    val volume: BigDecimal,
    @ColumnInfo(name = "expiration_date")
    val expirationDate: String?,
    @ColumnInfo(name = "mark")
    val mark: String?,
    @ColumnInfo(name = "opened")
    val opened: Long,
    @ColumnInfo(name = "status")
    var status: KegOpeningStatus,
    @ColumnInfo(name = "cz_connect_tap_id")
    val czConnectTapId: String?,
    @PrimaryKey @ColumnInfo(name = "localId")
    val localId: String?,
    @ColumnInfo(name = "opened_on_server")
    var openedOnServer: Boolean,
    @ColumnInfo(name = "closed_on_server")
    var closedOnServer: Boolean
)
