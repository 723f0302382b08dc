/*
 * Each order belongs to an organization: the foreign key deletes the order with its organization,
 * and the organization_id index serves per-organization queries. Only status and refundAmount are
 * var, so a loaded order can take a new status or refund amount in place. When not given,
 * refundDate defaults to null and refundAmount to zero.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.beans.valvotra.ValvotraOrderStatus
import java.math.BigDecimal

/** A payment order of the Valvotra service (`valvotra_orders`): ids, terminal, status, amount and refund. */
@Entity(
    tableName = "valvotra_orders",
    foreignKeys = [ForeignKey(entity = OrganizationEntity::class, parentColumns = ["id"], childColumns = ["organization_id"], onDelete = ForeignKey.CASCADE)],
    indices = [Index(value = ["organization_id"])]
)
/**
 * Columns keep the camelCase property names, unlike the snake_case used elsewhere, so SQL must say
 * refundAmount, not refund_amount.
 */
data class ValvotraOrderEntity(
    @PrimaryKey @ColumnInfo(name = "id")
    val id: String?,
    @ColumnInfo(name = "organization_id")
    val organizationId: String?,
    @ColumnInfo(name = "uuid")
    val uuid: String?,
    @ColumnInfo(name = "terminalId")
    val terminalId: String?,
    @ColumnInfo(name = "subPartnerLogin")
    val subPartnerLogin: String?,
    @ColumnInfo(name = "redirectUrl")
    val redirectUrl: String?,
    @ColumnInfo(name = "status")
    var status: ValvotraOrderStatus?,
    @ColumnInfo(name = "date")
    val date: Long,
    @ColumnInfo(name = "refundDate")
    val refundDate: Long? = null,
    @ColumnInfo(name = "amount")
    val amount: BigDecimal?,
    @ColumnInfo(name = "refundAmount")
    var refundAmount: BigDecimal? = BigDecimal.ZERO
)
