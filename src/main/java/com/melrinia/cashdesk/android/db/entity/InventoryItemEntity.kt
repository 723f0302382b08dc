package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.math.BigDecimal

@Entity(
    tableName = "inventory_items",
    indices = [Index(value = ["document_id"])]
)
data class InventoryItemEntity(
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
    var purchasePrice: BigDecimal?,
    @ColumnInfo(name = "quantity")
    var quantity: BigDecimal?,
    @ColumnInfo(name = "amount")
    var amount: BigDecimal?,
    @ColumnInfo(name = "is_weight")
    var isWeight: Boolean
)
