/*
 * Maps one NomenclatureEntity onto the 35 placeholders of an INSERT OR REPLACE into calretec.
 * EntityInsertionAdapter takes the SQL from createQuery and calls bind for each entity before
 * executing. Parameter numbers are 1-based and follow the column list in createQuery. Nullable
 * fields become SQL NULL, booleans become 1 or 0, and decimals become text. Template and status
 * are stored as JSON, which the read callables decode with their own converters.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.converters.BigDecimalConverter
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity

/**
 * Writes NomenclatureEntity rows into the calretec table. The dao supplies the enum-to-string
 * conversions used in bind.
 */
class NomenclatureInsertionAdapter(
  private val dao: CalretecDao_Impl,
  database: AppDatabase
) : EntityInsertionAdapter<NomenclatureEntity>(database) {
  /**
   * OR REPLACE means a new row that clashes with an existing one on a primary-key or unique
   * constraint deletes the old row and inserts this one. Every column is overwritten, including
   * those bound to NULL.
   */
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `calretec` (`id`,`organization_id`,`barcode`,`vendor_code`,`name`,`parent_id`,`vat_value`,`unit_code`,`purchase_price`,`selling_price`,`picture`,`weighted`,`grouped`,`payment_subject`,`adults_only`,`code`,`mark_type`,`gtin`,`plu_code`,`contractor_activity_type`,`contractor_id`,`custom`,`usage`,`type`,`country_code`,`customs_declaration`,`template`,`description`,`container`,`visible`,`orgMemberPoints`,`focused`,`status`,`expiration`,`expirationDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Each index must match its column's position in createQuery, so adding a column means
   * renumbering every later bind. For example, expirationDate is the 35th column, so it binds at
   * 35.
   */
  override fun `bind`(statement: SupportSQLiteStatement, entity: NomenclatureEntity) {
    statement.bindLong(1, entity.id)
    if (entity.organizationId == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, entity.organizationId!!)
    }
    if (entity.barcode == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, entity.barcode!!)
    }
    if (entity.vendorCode == null) {
      statement.bindNull(4)
    } else {
      statement.bindString(4, entity.vendorCode!!)
    }
    if (entity.name == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, entity.name!!)
    }
    if (entity.parentId == null) {
      statement.bindNull(6)
    } else {
      statement.bindLong(6, entity.parentId!!)
    }
    // BigDecimal fields pass through BigDecimalConverter first, and NULL is bound whenever the
    // converter returns null.
    val _tmp: String? = BigDecimalConverter.fromBigDecimal(entity.vatValue)
    if (_tmp == null) {
      statement.bindNull(7)
    } else {
      statement.bindString(7, _tmp)
    }
    if (entity.unitCode == null) {
      statement.bindNull(8)
    } else {
      statement.bindLong(8, entity.unitCode!!)
    }
    val _tmp_1: String? = BigDecimalConverter.fromBigDecimal(entity.purchasePrice)
    if (_tmp_1 == null) {
      statement.bindNull(9)
    } else {
      statement.bindString(9, _tmp_1)
    }
    val _tmp_2: String? = BigDecimalConverter.fromBigDecimal(entity.sellingPrice)
    if (_tmp_2 == null) {
      statement.bindNull(10)
    } else {
      statement.bindString(10, _tmp_2)
    }
    if (entity.picture == null) {
      statement.bindNull(11)
    } else {
      statement.bindLong(11, entity.picture!!)
    }
    // Booleans are stored as 1 or 0, which fits the readers' rule that any nonzero value is true.
    val _tmp_3: Int = if (entity.weighted) 1 else 0
    statement.bindLong(12, _tmp_3.toLong())
    val _tmp_4: Int = if (entity.grouped) 1 else 0
    statement.bindLong(13, _tmp_4.toLong())
    // A null enum becomes SQL NULL. Otherwise paymentSubjectToString produces the text that
    // stringToPaymentSubject reads back.
    if (entity.paymentSubject == null) {
      statement.bindNull(14)
    } else {
      statement.bindString(14, dao.paymentSubjectToString(entity.paymentSubject))
    }
    val _tmp_5: Int = if (entity.adultsOnly) 1 else 0
    statement.bindLong(15, _tmp_5.toLong())
    if (entity.code == null) {
      statement.bindNull(16)
    } else {
      statement.bindString(16, entity.code!!)
    }
    if (entity.markType == null) {
      statement.bindNull(17)
    } else {
      statement.bindString(17, dao.markTypeToString(entity.markType))
    }
    if (entity.gtin == null) {
      statement.bindNull(18)
    } else {
      statement.bindString(18, entity.gtin!!)
    }
    if (entity.pluCode == null) {
      statement.bindNull(19)
    } else {
      statement.bindString(19, entity.pluCode!!)
    }
    if (entity.contractorActivityType == null) {
      statement.bindNull(20)
    } else {
      statement.bindString(20, dao.contractorActivityTypeToString(entity.contractorActivityType))
    }
    if (entity.contractorId == null) {
      statement.bindNull(21)
    } else {
      statement.bindLong(21, entity.contractorId!!)
    }
    val _tmp_6: Int = if (entity.custom) 1 else 0
    statement.bindLong(22, _tmp_6.toLong())
    // usage is a non-null Int widened to Long, so it has no null branch.
    statement.bindLong(23, entity.usage.toLong())
    if (entity.type == null) {
      statement.bindNull(24)
    } else {
      // Unlike the other enum columns, goods type goes through a static converter on
      // CalretecDao_Impl.
      statement.bindString(24, CalretecDao_Impl.goodsTypeToString(entity.type))
    }
    if (entity.countryCode == null) {
      statement.bindNull(25)
    } else {
      statement.bindString(25, entity.countryCode)
    }
    if (entity.customsDeclaration == null) {
      statement.bindNull(26)
    } else {
      statement.bindString(26, entity.customsDeclaration)
    }
    // template is serialized with toJson, while the readers use TemplateConverter.toTemplate, so
    // both must agree on the stored form. A null JSON result stores NULL.
    val _tmpTemplate: String? = toJson(entity.template)
    if (_tmpTemplate == null) {
      statement.bindNull(27)
    } else {
      statement.bindString(27, _tmpTemplate)
    }
    if (entity.description == null) {
      statement.bindNull(28)
    } else {
      statement.bindString(28, entity.description)
    }
    val _tmp_7: Int = if (entity.container) 1 else 0
    statement.bindLong(29, _tmp_7.toLong())
    val _tmp_8: Int = if (entity.visible) 1 else 0
    statement.bindLong(30, _tmp_8.toLong())
    val _tmp_9: String? = BigDecimalConverter.fromBigDecimal(entity.orgMemberPoints)
    if (_tmp_9 == null) {
      statement.bindNull(31)
    } else {
      statement.bindString(31, _tmp_9)
    }
    val _tmp_10: Int = if (entity.focused) 1 else 0
    statement.bindLong(32, _tmp_10.toLong())
    // status follows the same toJson path and is decoded on read by NomenclatureStatusConverter.
    val _tmpStatus: String? = toJson(entity.status)
    if (_tmpStatus == null) {
      statement.bindNull(33)
    } else {
      statement.bindString(33, _tmpStatus)
    }
    if (entity.expiration == null) {
      statement.bindNull(34)
    } else {
      statement.bindString(34, entity.expiration)
    }
    // Last placeholder, 35. The number of question marks in createQuery must equal the highest
    // index bound here.
    if (entity.expirationDate == null) {
      statement.bindNull(35)
    } else {
      statement.bindLong(35, entity.expirationDate)
    }
  }
}
