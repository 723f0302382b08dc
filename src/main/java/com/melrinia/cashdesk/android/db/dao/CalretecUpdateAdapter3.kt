/*
 * Binds a NomenclatureEntity to an UPDATE that rewrites every column of the calretec row whose id
 * matches. createQuery gives SQL with 36 placeholders, and bind fills them in that exact order: 35
 * SET values, then the id again for the WHERE clause. Nullable values are bound as NULL, booleans
 * as 1 or 0, decimals as text through the DAO's BigDecimal converter, enums through
 * CalretecDao_Impl helpers, and template and status through toJson. The
 * EntityDeletionOrUpdateAdapter base compiles this SQL and calls bind once per entity being
 * updated.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.melrinia.cashdesk.android.core.enums.ContractorActivityType
import com.melrinia.cashdesk.android.core.enums.GoodsType
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity

internal class CalretecUpdateAdapter3(
  private val dao: CalretecDao_Impl,
  database: AppDatabase,
) : EntityDeletionOrUpdateAdapter<NomenclatureEntity>(database) {
  /**
   * OR ABORT makes a constraint conflict stop this statement, undo its own changes and raise an
   * error to the caller. An entity whose id matches no row updates nothing and raises no error.
   */
  override fun createQuery(): String =
      "UPDATE OR ABORT `calretec` SET `id` = ?,`organization_id` = ?,`barcode` = ?,`vendor_code` = ?,`name` = ?,`parent_id` = ?,`vat_value` = ?,`unit_code` = ?,`purchase_price` = ?,`selling_price` = ?,`picture` = ?,`weighted` = ?,`grouped` = ?,`payment_subject` = ?,`adults_only` = ?,`code` = ?,`mark_type` = ?,`gtin` = ?,`plu_code` = ?,`contractor_activity_type` = ?,`contractor_id` = ?,`custom` = ?,`usage` = ?,`type` = ?,`country_code` = ?,`customs_declaration` = ?,`template` = ?,`description` = ?,`container` = ?,`visible` = ?,`orgMemberPoints` = ?,`focused` = ?,`status` = ?,`expiration` = ?,`expirationDate` = ? WHERE `id` = ?"

  override fun bind(statement: SupportSQLiteStatement, entity: NomenclatureEntity) {
    // Placeholder 1 sets id to the entity's own id, so the key is rewritten with the same value;
    // the WHERE clause gets it again at 36.
    statement.bindLong(1, entity.id)
    val _tmpOrganizationId: String? = entity.organizationId
    if (_tmpOrganizationId == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, _tmpOrganizationId)
    }
    val _tmpBarcode: String? = entity.barcode
    if (_tmpBarcode == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, _tmpBarcode)
    }
    val _tmpVendorCode: String? = entity.vendorCode
    if (_tmpVendorCode == null) {
      statement.bindNull(4)
    } else {
      statement.bindString(4, _tmpVendorCode)
    }
    val _tmpName: String? = entity.name
    if (_tmpName == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, _tmpName)
    }
    val _tmpParentId: Long? = entity.parentId
    if (_tmpParentId == null) {
      statement.bindNull(6)
    } else {
      statement.bindLong(6, _tmpParentId)
    }
    // The converter's text form of the VAT is stored; a null from the converter binds NULL.
    val _tmp: String? = dao.__bigDecimalConverter.fromBigDecimal(entity.vatValue)
    if (_tmp == null) {
      statement.bindNull(7)
    } else {
      statement.bindString(7, _tmp)
    }
    val _tmpUnitCode: Long? = entity.unitCode
    if (_tmpUnitCode == null) {
      statement.bindNull(8)
    } else {
      statement.bindLong(8, _tmpUnitCode)
    }
    val _tmp_1: String? = dao.__bigDecimalConverter.fromBigDecimal(entity.purchasePrice)
    if (_tmp_1 == null) {
      statement.bindNull(9)
    } else {
      statement.bindString(9, _tmp_1)
    }
    val _tmp_2: String? = dao.__bigDecimalConverter.fromBigDecimal(entity.sellingPrice)
    if (_tmp_2 == null) {
      statement.bindNull(10)
    } else {
      statement.bindString(10, _tmp_2)
    }
    val _tmpPicture: Long? = entity.picture
    if (_tmpPicture == null) {
      statement.bindNull(11)
    } else {
      statement.bindLong(11, _tmpPicture)
    }
    // true is written as 1 and false as 0, which the list readers map back through their nonzero
    // test.
    val _tmp_3: Int = if (entity.weighted) 1 else 0
    statement.bindLong(12, _tmp_3.toLong())
    val _tmp_4: Int = if (entity.grouped) 1 else 0
    statement.bindLong(13, _tmp_4.toLong())
    val _tmpPaymentSubject: PaymentSubject? = entity.paymentSubject
    if (_tmpPaymentSubject == null) {
      statement.bindNull(14)
    } else {
      // The enum is stored as the text returned by the CalretecDao_Impl helper; a null enum binds
      // NULL instead.
      statement.bindString(14,
          CalretecDao_Impl.__PaymentSubject_paymentSubjectToString(dao, _tmpPaymentSubject))
    }
    val _tmp_5: Int = if (entity.adultsOnly) 1 else 0
    statement.bindLong(15, _tmp_5.toLong())
    val _tmpCode: String? = entity.code
    if (_tmpCode == null) {
      statement.bindNull(16)
    } else {
      statement.bindString(16, _tmpCode)
    }
    val _tmpMarkType: MarkType? = entity.markType
    if (_tmpMarkType == null) {
      statement.bindNull(17)
    } else {
      statement.bindString(17, CalretecDao_Impl.__MarkType_markTypeToString(dao, _tmpMarkType))
    }
    val _tmpGtin: String? = entity.gtin
    if (_tmpGtin == null) {
      statement.bindNull(18)
    } else {
      statement.bindString(18, _tmpGtin)
    }
    val _tmpPluCode: String? = entity.pluCode
    if (_tmpPluCode == null) {
      statement.bindNull(19)
    } else {
      statement.bindString(19, _tmpPluCode)
    }
    val _tmpContractorActivityType: ContractorActivityType? = entity.contractorActivityType
    if (_tmpContractorActivityType == null) {
      statement.bindNull(20)
    } else {
      statement.bindString(20,
          CalretecDao_Impl.__ContractorActivityType_contractorActivityTypeToString(dao,
          _tmpContractorActivityType))
    }
    val _tmpContractorId: Long? = entity.contractorId
    if (_tmpContractorId == null) {
      statement.bindNull(21)
    } else {
      statement.bindLong(21, _tmpContractorId)
    }
    val _tmp_6: Int = if (entity.custom) 1 else 0
    statement.bindLong(22, _tmp_6.toLong())
    // Usage has no null case; it is widened from Int to Long because the statement binds integers
    // as longs.
    statement.bindLong(23, entity.usage.toLong())
    val _tmpType: GoodsType? = entity.type
    if (_tmpType == null) {
      statement.bindNull(24)
    } else {
      // This helper is called without the dao argument, unlike the other enum helpers here.
      statement.bindString(24, CalretecDao_Impl.__GoodsType_goodsTypeToString(_tmpType))
    }
    val _tmpCountryCode: String? = entity.countryCode
    if (_tmpCountryCode == null) {
      statement.bindNull(25)
    } else {
      statement.bindString(25, _tmpCountryCode)
    }
    val _tmpCustomsDeclaration: String? = entity.customsDeclaration
    if (_tmpCustomsDeclaration == null) {
      statement.bindNull(26)
    } else {
      statement.bindString(26, _tmpCustomsDeclaration)
    }
    // The template is serialised with toJson, and a null result binds NULL.
    val _tmp_7: String? = toJson(entity.template)
    if (_tmp_7 == null) {
      statement.bindNull(27)
    } else {
      statement.bindString(27, _tmp_7)
    }
    // Description and both expiration columns are written here, while CalretecQuery22, 23 and 27
    // build their entities with these fields null.
    val _tmpDescription: String? = entity.description
    if (_tmpDescription == null) {
      statement.bindNull(28)
    } else {
      statement.bindString(28, _tmpDescription)
    }
    val _tmp_8: Int = if (entity.container) 1 else 0
    statement.bindLong(29, _tmp_8.toLong())
    val _tmp_9: Int = if (entity.visible) 1 else 0
    statement.bindLong(30, _tmp_9.toLong())
    val _tmp_10: String? = dao.__bigDecimalConverter.fromBigDecimal(entity.orgMemberPoints)
    if (_tmp_10 == null) {
      statement.bindNull(31)
    } else {
      statement.bindString(31, _tmp_10)
    }
    val _tmp_11: Int = if (entity.focused) 1 else 0
    statement.bindLong(32, _tmp_11.toLong())
    // Status is also serialised with toJson, and a null result binds NULL.
    val _tmp_12: String? = toJson(entity.status)
    if (_tmp_12 == null) {
      statement.bindNull(33)
    } else {
      statement.bindString(33, _tmp_12)
    }
    val _tmpExpiration: String? = entity.expiration
    if (_tmpExpiration == null) {
      statement.bindNull(34)
    } else {
      statement.bindString(34, _tmpExpiration)
    }
    val _tmpExpirationDate: Long? = entity.expirationDate
    if (_tmpExpirationDate == null) {
      statement.bindNull(35)
    } else {
      statement.bindLong(35, _tmpExpirationDate)
    }
    // The WHERE placeholder must stay last, at index 36, matching the count of ? in createQuery;
    // shifting any earlier binding would misplace every value after it.
    statement.bindLong(36, entity.id)
  }
}
