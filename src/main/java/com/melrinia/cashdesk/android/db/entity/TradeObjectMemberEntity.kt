/*
 * Room row of trade_objects_members, linking an organization member and a user to a trade object.
 * The key spans all three columns, so one member and trade object pair can hold one row per user
 * id.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * Both foreign keys cascade: deleting a trade object or an organization member also deletes its
 * rows here.
 */
@Entity(
    tableName = "trade_objects_members",
    primaryKeys = ["organization_member_id", "trade_object_id", "user_id"],
    indices = [Index(value = ["trade_object_id"]), Index(value = ["organization_member_id"])],
    foreignKeys = [
        ForeignKey(
            entity = TradeObjectEntity::class,
            parentColumns = ["id"],
            childColumns = ["trade_object_id"],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = OrganizationsMemberEntity::class,
            parentColumns = ["id"],
            childColumns = ["organization_member_id"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
/**
 * user_id has the SQL default 0, so a raw SQL insert that leaves it out stores 0.
 */
data class TradeObjectMemberEntity(
    @ColumnInfo(name = "user_id", defaultValue = "0")
    val userId: Long,
    @ColumnInfo(name = "organization_member_id")
    val organizationMemberId: Long,
    @ColumnInfo(name = "trade_object_id")
    val tradeObjectId: String
)
