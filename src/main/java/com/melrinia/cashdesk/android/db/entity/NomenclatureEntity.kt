/*
 * Maps a catalogue item to one Room row with its codes, prices, VAT, marking, contractor link and
 * display flags, and works out its marking status from the stored fields through two small
 * helpers. An item points at another row of the same table through parentId, and the composite
 * index serves reads of one organization's children under a given parent. BigDecimal, enum and
 * Template columns can only be stored through type converters registered on the database.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.beans.Template
import com.melrinia.cashdesk.android.core.enums.ContractorActivityType
import com.melrinia.cashdesk.android.core.enums.GoodsType
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.enums.NomenclatureStatus
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import java.math.BigDecimal

/**
 * The defaultValue on usage (1) and focused (0) only shapes the schema, so it fills rows written
 * by SQL that leaves those columns out; code that builds the entity still has to pass both.
 */
@Entity(
    tableName = "calretec",
    indices = [Index(value = ["organization_id"]), Index(value = ["organization_id", "parent_id"])]
)
/**
 * id has no autoGenerate, so the caller supplies it, and inserting an existing id falls to the
 * DAO's conflict strategy. isMarkType is false for a null markType as well as for UNKNOWN, and
 * isWeightMark needs that and weighted together: weighted = true with markType = null gives false.
 */
data class NomenclatureEntity(
    @PrimaryKey @ColumnInfo(name = "id")
    var id: Long,
    @ColumnInfo(name = "organization_id")
    var organizationId: String?,
    @ColumnInfo(name = "barcode")
    var barcode: String?,
    @ColumnInfo(name = "vendor_code")
    var vendorCode: String?,
    @ColumnInfo(name = "name")
    var name: String?,
    @ColumnInfo(name = "parent_id")
    var parentId: Long?,
    @ColumnInfo(name = "vat_value")
    var vatValue: BigDecimal?,
    @ColumnInfo(name = "unit_code")
    var unitCode: Long?,
    @ColumnInfo(name = "purchase_price")
    var purchasePrice: BigDecimal?,
    @ColumnInfo(name = "selling_price")
    var sellingPrice: BigDecimal?,
    @ColumnInfo(name = "picture")
    var picture: Long?,
    @ColumnInfo(name = "weighted")
    var weighted: Boolean,
    @ColumnInfo(name = "grouped")
    val grouped: Boolean,
    @ColumnInfo(name = "payment_subject")
    var paymentSubject: PaymentSubject?,
    @ColumnInfo(name = "adults_only")
    var adultsOnly: Boolean,
    @ColumnInfo(name = "code")
    var code: String?,
    @ColumnInfo(name = "mark_type")
    var markType: MarkType?,
    @ColumnInfo(name = "gtin")
    var gtin: String?,
    @ColumnInfo(name = "plu_code")
    var pluCode: String?,
    @ColumnInfo(name = "contractor_activity_type")
    var contractorActivityType: ContractorActivityType?,
    @ColumnInfo(name = "contractor_id")
    var contractorId: Long?,
    @ColumnInfo(name = "custom")
    var custom: Boolean,
    @ColumnInfo(name = "usage", defaultValue = "1")
    val usage: Int,
    @ColumnInfo(name = "type")
    var type: GoodsType?,
    @ColumnInfo(name = "country_code")
    val countryCode: String?,
    @ColumnInfo(name = "customs_declaration")
    val customsDeclaration: String?,
    @ColumnInfo(name = "template")
    val template: Template?,
    @ColumnInfo(name = "description")
    val description: String?,
    @ColumnInfo(name = "container")
    val container: Boolean,
    @ColumnInfo(name = "visible")
    val visible: Boolean,
    @ColumnInfo(name = "orgMemberPoints")
    var orgMemberPoints: BigDecimal?,
    @ColumnInfo(name = "focused", defaultValue = "0")
    var focused: Boolean,
    @ColumnInfo(name = "status")
    val status: NomenclatureStatus?,
    @ColumnInfo(name = "expiration")
    val expiration: String?,
    @ColumnInfo(name = "expirationDate")
    val expirationDate: Long?
) {
    /** The item carries a marking type (anything but UNKNOWN). */
    fun isMarkType(): Boolean = markType != null && markType != MarkType.UNKNOWN

    /** A marked item sold by weight. */
    fun isWeightMark(): Boolean = weighted && isMarkType()
}
