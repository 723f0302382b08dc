/*
 * Stores one line of a purchase invoice: quantity, remaining quantity, VAT, prices, amount and the
 * features chosen for it, alongside the catalogue item's id and codes.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.beans.NomenclatureFeature
import java.math.BigDecimal

/**
 * There are no foreign keys or indexes, so rows stay when the invoice or item they name by id is
 * deleted, and reading one invoice's lines scans the table.
 */
@Entity(
    tableName = "purchase_invoice_item"
)
/**
 * The features column is named nomeclatures_features while the property is nomenclatureFeatures;
 * the ColumnInfo string is what the schema and any raw SQL use, so changing it needs a migration,
 * while renaming the property does not. id is autoGenerate, so 0 lets Room assign it.
 */
data class PurchaseInvoiceItemEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "uuid")
    val uuid: String?,
    @ColumnInfo(name = "quantity")
    var quantity: BigDecimal,
    @ColumnInfo(name = "vat_id")
    val vatId: String?,
    @ColumnInfo(name = "vat_amount")
    val vatAmount: BigDecimal,
    @ColumnInfo(name = "remain_quantity")
    val remainQuantity: BigDecimal,
    @ColumnInfo(name = "name")
    val name: String?,
    @ColumnInfo(name = "vat_value")
    val vatValue: Long?,
    @ColumnInfo(name = "valid_end_time")
    val validEndTime: Long?,
    @ColumnInfo(name = "document_id")
    val documentId: Long,
    @ColumnInfo(name = "nomenclature_id")
    val nomenclatureId: Long,
    @ColumnInfo(name = "vendor_code")
    val vendorCode: String?,
    @ColumnInfo(name = "barcode")
    val barcode: String?,
    @ColumnInfo(name = "unit_code")
    val unitCode: String?,
    @ColumnInfo(name = "purchase_price")
    val purchasePrice: BigDecimal,
    @ColumnInfo(name = "selling_price")
    val sellingPrice: BigDecimal,
    @ColumnInfo(name = "amount")
    var amount: BigDecimal,
    @ColumnInfo(name = "currency_code")
    val currencyCode: String?,
    @ColumnInfo(name = "nomeclatures_features")
    val nomenclatureFeatures: List<NomenclatureFeature>
)
