/*
 * Room row of workplace_trade_object, linking a workplace to a trade object under its own auto id.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Only workplace_id has a foreign key: deleting a workplace deletes its links, but deleting a
 * trade object does not.
 */
@Entity(
    tableName = "workplace_trade_object",
    indices = [Index(value = ["trade_object_id"]), Index(value = ["workplace_id"])],
    foreignKeys = [
        ForeignKey(
            entity = WorkplaceEntity::class,
            parentColumns = ["id"],
            childColumns = ["workplace_id"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
/**
 * Pass id 0 and Room assigns the next id on insert.
 */
data class WorkplaceTradeObjectEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id")
    val id: Int = 0,
    @ColumnInfo(name = "workplace_id")
    val workplaceId: Int,
    @ColumnInfo(name = "trade_object_id")
    val tradeObjectId: String
)
