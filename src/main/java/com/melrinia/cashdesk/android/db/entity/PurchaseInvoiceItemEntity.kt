package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "purchase_invoice_item"
)
data class PurchaseInvoiceItemEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id")
    var id: Long,
    @ColumnInfo(name = "uuid")
    var uuid: String?,
    @ColumnInfo(name = "quantity")
    var quantity: String?,
    @ColumnInfo(name = "vat_id")
    var vatId: String?,
    @ColumnInfo(name = "vat_amount")
    var vatAmount: String?,
    @ColumnInfo(name = "remain_quantity")
    var remainQuantity: String?,
    @ColumnInfo(name = "name")
    var name: String?,
    @ColumnInfo(name = "vat_value")
    var vatValue: Long?,
    @ColumnInfo(name = "valid_end_time")
    var validEndTime: Long?,
    @ColumnInfo(name = "document_id")
    var documentId: Long,
    @ColumnInfo(name = "nomenclature_id")
    var nomenclatureId: Long,
    @ColumnInfo(name = "vendor_code")
    var vendorCode: String?,
    @ColumnInfo(name = "barcode")
    var barcode: String?,
    @ColumnInfo(name = "unit_code")
    var unitCode: String?,
    @ColumnInfo(name = "purchase_price")
    var purchasePrice: String?,
    @ColumnInfo(name = "selling_price")
    var sellingPrice: String?,
    @ColumnInfo(name = "amount")
    var amount: String?,
    @ColumnInfo(name = "currency_code")
    var currencyCode: String?,
    @ColumnInfo(name = "nomeclatures_features")
    var nomenclatureFeatures: String?
)
