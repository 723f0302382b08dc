/*
 * Stores the lines of a displacement document, one row per nomenclature item. Each line keeps its
 * own copy of the item's name, codes, unit and purchase price, along with quantity, amount and
 * accepted and remaining quantities.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.beans.NomenclatureFeature
import java.math.BigDecimal

/**
 * Each line points to displacement_documents by document_id, so deleting the document deletes its
 * lines; the document_id index serves both that cascade and loading a document's lines.
 */
@Entity(
    tableName = "displacement_items",
    indices = [Index(value = ["document_id"])],
    foreignKeys = [
        ForeignKey(
            entity = DisplacementDocumentEntity::class,
            parentColumns = ["id"],
            childColumns = ["document_id"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
/**
 * nomenclature_id has no foreign key here, so a line is not removed with its nomenclature item.
 */
data class DisplacementItemEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "document_id")
    val documentId: Long,
    @ColumnInfo(name = "nomenclature_id")
    val nomenclatureId: Long,
    @ColumnInfo(name = "name")
    val name: String?,
    @ColumnInfo(name = "vendor_code")
    val vendorCode: String?,
    @ColumnInfo(name = "barcode")
    val barcode: String?,
    @ColumnInfo(name = "unit_code")
    val unitCode: Long?,
    @ColumnInfo(name = "purchase_price")
    val purchasePrice: BigDecimal?,
    @ColumnInfo(name = "quantity")
    var quantity: BigDecimal?,
    @ColumnInfo(name = "amount")
    var amount: BigDecimal?,
    @ColumnInfo(name = "nomenclature_features")
    val nomenclatureFeatures: List<NomenclatureFeature>?,
    @ColumnInfo(name = "accepted_quantity")
    val acceptedQuantity: BigDecimal?,
    @ColumnInfo(name = "remain_quantity")
    val remainQuantity: BigDecimal?
)
