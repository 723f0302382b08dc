/*
 * Stores a route sheet with its document and the orders it covers, both converted to column
 * values, plus the state of box checking, under a caller-supplied id.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.documents.route_sheets.BoxStatus
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetDocument
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetOrder

/**
 * Deleting the trade object removes its route sheets through the cascade; organization_id is
 * indexed but has no foreign key.
 */
@Entity(
    tableName = "route_sheets",
    indices = [Index(value = ["organization_id"])],
    foreignKeys = [
        ForeignKey(
            entity = TradeObjectEntity::class,
            parentColumns = ["id"],
            childColumns = ["trade_object_id"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
/**
 * checkedBoxes starts at BoxStatus.NEW in Kotlin, and the schema default is the text NEW for rows
 * inserted by SQL without it.
 */
data class RouteSheetEntity(
    @PrimaryKey @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "organization_id")
    val organizationId: String?,
    @ColumnInfo(name = "trade_object_id")
    val tradeObjectId: String?,
    @ColumnInfo(name = "document_number")
    val documentNumber: String?,
    @ColumnInfo(name = "document")
    val document: RouteSheetDocument,
    @ColumnInfo(name = "items")
    val items: List<RouteSheetOrder>,
    @ColumnInfo(name = "checked_boxes", defaultValue = "NEW")
    var checkedBoxes: BoxStatus = BoxStatus.NEW
)
