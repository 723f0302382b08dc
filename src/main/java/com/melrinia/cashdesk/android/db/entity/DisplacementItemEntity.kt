package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "displacement_items",
    indices = [Index(value = ["document_id"])]
)
data class DisplacementItemEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id")
    var id: Long,
    @ColumnInfo(name = "document_id")
    var documentId: Long,
    @ColumnInfo(name = "nomenclature_id")
    var nomenclatureId: Long,
    @ColumnInfo(name = "name")
    var name: String?,
    @ColumnInfo(name = "vendor_code")
    var vendorCode: String?,
    @ColumnInfo(name = "barcode")
    var barcode: String?,
    @ColumnInfo(name = "unit_code")
    var unitCode: Long?,
    @ColumnInfo(name = "purchase_price")
    var purchasePrice: String?,
    @ColumnInfo(name = "quantity")
    var quantity: String?,
    @ColumnInfo(name = "amount")
    var amount: String?,
    @ColumnInfo(name = "nomenclature_features")
    var nomenclatureFeatures: String?,
    @ColumnInfo(name = "accepted_quantity")
    var acceptedQuantity: String?,
    @ColumnInfo(name = "remain_quantity")
    var remainQuantity: String?
)
