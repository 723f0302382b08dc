/*
 * Loads at most one NomenclatureEntity. call runs the supplied RoomSQLiteQuery against the
 * database held by dao and finds each calretec column by name. It then builds an entity from the
 * first row only. Nullable columns go through isNull checks, integer flags become booleans, and
 * decimal, template and status text go through converters. Four enum columns are decoded by the
 * dao's stringTo methods. The cursor is closed and the query released in a finally block whether
 * mapping succeeds or throws, so the query object is given up after the first call.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import com.melrinia.cashdesk.android.core.beans.Template
import com.melrinia.cashdesk.android.core.enums.ContractorActivityType
import com.melrinia.cashdesk.android.core.enums.GoodsType
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.enums.NomenclatureStatus
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.android.db.converters.BigDecimalConverter
import com.melrinia.cashdesk.android.db.converters.NomenclatureStatusConverter
import com.melrinia.cashdesk.android.db.converters.TemplateConverter
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import java.math.BigDecimal
import java.util.concurrent.Callable

/**
 * Holds the dao, which supplies the database and the enum decoders, and the query, whose ownership
 * passes to this callable because call releases it.
 */
internal class NomenclatureFindByIdCallable(
  private val dao: CalretecDao_Impl,
  private val query: RoomSQLiteQuery
) : Callable<NomenclatureEntity?> {
  /**
   * Returns the entity built from the first result row, or null when the query yields no rows. Any
   * further rows are ignored. An exception from column lookup or conversion propagates after the
   * finally block has cleaned up.
   */
  public override fun call(): NomenclatureEntity? {
    val _db = dao.__db
    // Runs the query through Room's query helper with no cancellation signal; the returned cursor
    // has to be closed, which the finally block does.
    val _cursor = androidx.room.util.query(_db, query, false, null)
    try {
      // Indices are looked up by name, so column order in the SELECT does not matter.
      // getColumnIndexOrThrow throws if any of these 35 names is missing from the result, even
      // when the query returns no rows.
      val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfOrganizationId = getColumnIndexOrThrow(_cursor, "organization_id")
      val _cursorIndexOfBarcode = getColumnIndexOrThrow(_cursor, "barcode")
      val _cursorIndexOfVendorCode = getColumnIndexOrThrow(_cursor, "vendor_code")
      val _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfParentId = getColumnIndexOrThrow(_cursor, "parent_id")
      val _cursorIndexOfVatValue = getColumnIndexOrThrow(_cursor, "vat_value")
      val _cursorIndexOfUnitCode = getColumnIndexOrThrow(_cursor, "unit_code")
      val _cursorIndexOfPurchasePrice = getColumnIndexOrThrow(_cursor, "purchase_price")
      val _cursorIndexOfSellingPrice = getColumnIndexOrThrow(_cursor, "selling_price")
      val _cursorIndexOfPicture = getColumnIndexOrThrow(_cursor, "picture")
      val _cursorIndexOfWeighted = getColumnIndexOrThrow(_cursor, "weighted")
      val _cursorIndexOfGrouped = getColumnIndexOrThrow(_cursor, "grouped")
      val _cursorIndexOfPaymentSubject = getColumnIndexOrThrow(_cursor, "payment_subject")
      val _cursorIndexOfAdultsOnly = getColumnIndexOrThrow(_cursor, "adults_only")
      val _cursorIndexOfCode = getColumnIndexOrThrow(_cursor, "code")
      val _cursorIndexOfMarkType = getColumnIndexOrThrow(_cursor, "mark_type")
      val _cursorIndexOfGtin = getColumnIndexOrThrow(_cursor, "gtin")
      val _cursorIndexOfPluCode = getColumnIndexOrThrow(_cursor, "plu_code")
      val _cursorIndexOfContractorActivityType = getColumnIndexOrThrow(_cursor, "contractor_activity_type")
      val _cursorIndexOfContractorId = getColumnIndexOrThrow(_cursor, "contractor_id")
      val _cursorIndexOfCustom = getColumnIndexOrThrow(_cursor, "custom")
      val _cursorIndexOfUsage = getColumnIndexOrThrow(_cursor, "usage")
      val _cursorIndexOfType = getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfCountryCode = getColumnIndexOrThrow(_cursor, "country_code")
      val _cursorIndexOfCustomsDeclaration = getColumnIndexOrThrow(_cursor, "customs_declaration")
      val _cursorIndexOfTemplate = getColumnIndexOrThrow(_cursor, "template")
      val _cursorIndexOfDescription = getColumnIndexOrThrow(_cursor, "description")
      val _cursorIndexOfContainer = getColumnIndexOrThrow(_cursor, "container")
      val _cursorIndexOfVisible = getColumnIndexOrThrow(_cursor, "visible")
      val _cursorIndexOfOrgMemberPoints = getColumnIndexOrThrow(_cursor, "orgMemberPoints")
      val _cursorIndexOfFocused = getColumnIndexOrThrow(_cursor, "focused")
      val _cursorIndexOfStatus = getColumnIndexOrThrow(_cursor, "status")
      val _cursorIndexOfExpiration = getColumnIndexOrThrow(_cursor, "expiration")
      val _cursorIndexOfExpirationDate = getColumnIndexOrThrow(_cursor, "expirationDate")
      // Assigned exactly once on each branch below, which lets it stay a val.
      val _result: NomenclatureEntity?
      if (_cursor.moveToFirst()) {
        // Runs only when the cursor has at least one row. id is read without a null check because
        // the entity takes a non-null Long here.
        val _tmpId: Long
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        // Nullable text columns follow one pattern: SQL NULL becomes Kotlin null, and anything
        // else is read as a string.
        val _tmpOrganizationId: String?
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null
        } else {
          _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId)
        }
        val _tmpBarcode: String?
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _tmpBarcode = null
        } else {
          _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode)
        }
        val _tmpVendorCode: String?
        if (_cursor.isNull(_cursorIndexOfVendorCode)) {
          _tmpVendorCode = null
        } else {
          _tmpVendorCode = _cursor.getString(_cursorIndexOfVendorCode)
        }
        val _tmpName: String?
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName)
        }
        val _tmpParentId: Long?
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null
        } else {
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId)
        }
        // vat_value is stored as text. The raw string, or null, is handed unchanged to
        // BigDecimalConverter, so the decimal's value comes from that converter's parsing.
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfVatValue)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfVatValue)
        }
        val _tmpVatValue: BigDecimal? = BigDecimalConverter.toBigDecimal(_tmp)
        val _tmpUnitCode: Long?
        if (_cursor.isNull(_cursorIndexOfUnitCode)) {
          _tmpUnitCode = null
        } else {
          _tmpUnitCode = _cursor.getLong(_cursorIndexOfUnitCode)
        }
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfPurchasePrice)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPurchasePrice)
        }
        val _tmpPurchasePrice: BigDecimal? = BigDecimalConverter.toBigDecimal(_tmp_1)
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfSellingPrice)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSellingPrice)
        }
        val _tmpSellingPrice: BigDecimal? = BigDecimalConverter.toBigDecimal(_tmp_2)
        val _tmpPicture: Long?
        if (_cursor.isNull(_cursorIndexOfPicture)) {
          _tmpPicture = null
        } else {
          _tmpPicture = _cursor.getLong(_cursorIndexOfPicture)
        }
        // Flags are stored as integers and any nonzero value maps to true. For example, 1 and 2
        // both give true and only 0 gives false.
        val _tmpWeighted: Boolean
        val _tmp_3: Int
        _tmp_3 = _cursor.getInt(_cursorIndexOfWeighted)
        _tmpWeighted = _tmp_3 != 0
        val _tmpGrouped: Boolean
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfGrouped)
        _tmpGrouped = _tmp_4 != 0
        // Enum columns such as payment_subject are read with no isNull check. The raw value goes
        // straight to dao.stringToPaymentSubject, whose result is used as is.
        val _tmpPaymentSubject: PaymentSubject?
        val _tmp_5: String?
        _tmp_5 = _cursor.getString(_cursorIndexOfPaymentSubject)
        _tmpPaymentSubject = dao.stringToPaymentSubject(_tmp_5)
        val _tmpAdultsOnly: Boolean
        val _tmp_6: Int
        _tmp_6 = _cursor.getInt(_cursorIndexOfAdultsOnly)
        _tmpAdultsOnly = _tmp_6 != 0
        val _tmpCode: String?
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode)
        }
        // Same direct decoding as payment subject, here through dao.stringToMarkType.
        val _tmpMarkType: MarkType?
        val _tmp_7: String?
        _tmp_7 = _cursor.getString(_cursorIndexOfMarkType)
        _tmpMarkType = dao.stringToMarkType(_tmp_7)
        val _tmpGtin: String?
        if (_cursor.isNull(_cursorIndexOfGtin)) {
          _tmpGtin = null
        } else {
          _tmpGtin = _cursor.getString(_cursorIndexOfGtin)
        }
        val _tmpPluCode: String?
        if (_cursor.isNull(_cursorIndexOfPluCode)) {
          _tmpPluCode = null
        } else {
          _tmpPluCode = _cursor.getString(_cursorIndexOfPluCode)
        }
        // Same direct decoding, here through dao.stringToContractorActivityType.
        val _tmpContractorActivityType: ContractorActivityType?
        val _tmp_8: String?
        _tmp_8 = _cursor.getString(_cursorIndexOfContractorActivityType)
        _tmpContractorActivityType = dao.stringToContractorActivityType(_tmp_8)
        val _tmpContractorId: Long?
        if (_cursor.isNull(_cursorIndexOfContractorId)) {
          _tmpContractorId = null
        } else {
          _tmpContractorId = _cursor.getLong(_cursorIndexOfContractorId)
        }
        val _tmpCustom: Boolean
        val _tmp_9: Int
        _tmp_9 = _cursor.getInt(_cursorIndexOfCustom)
        _tmpCustom = _tmp_9 != 0
        // usage is read as a non-null Int with no isNull check.
        val _tmpUsage: Int
        _tmpUsage = _cursor.getInt(_cursorIndexOfUsage)
        // Goods type is decoded by the dao instance, whereas the insertion adapter encodes it with
        // the static CalretecDao_Impl.goodsTypeToString, so the two must stay inverse.
        val _tmpType: GoodsType?
        val _tmp_10: String?
        _tmp_10 = _cursor.getString(_cursorIndexOfType)
        _tmpType = dao.stringToGoodsType(_tmp_10)
        val _tmpCountryCode: String?
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode)
        }
        val _tmpCustomsDeclaration: String?
        if (_cursor.isNull(_cursorIndexOfCustomsDeclaration)) {
          _tmpCustomsDeclaration = null
        } else {
          _tmpCustomsDeclaration = _cursor.getString(_cursorIndexOfCustomsDeclaration)
        }
        // template text is decoded by TemplateConverter, but the insertion adapter writes this
        // column with toJson, so both sides must agree on the stored format.
        val _tmp_11: String?
        if (_cursor.isNull(_cursorIndexOfTemplate)) {
          _tmp_11 = null
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfTemplate)
        }
        val _tmpTemplate: Template? = TemplateConverter.toTemplate(_tmp_11)
        val _tmpDescription: String?
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
        }
        val _tmpContainer: Boolean
        val _tmp_12: Int
        _tmp_12 = _cursor.getInt(_cursorIndexOfContainer)
        _tmpContainer = _tmp_12 != 0
        val _tmpVisible: Boolean
        val _tmp_13: Int
        _tmp_13 = _cursor.getInt(_cursorIndexOfVisible)
        _tmpVisible = _tmp_13 != 0
        // orgMemberPoints takes the same text-to-BigDecimal path as the prices.
        val _tmp_14: String?
        if (_cursor.isNull(_cursorIndexOfOrgMemberPoints)) {
          _tmp_14 = null
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfOrgMemberPoints)
        }
        val _tmpOrgMemberPoints: BigDecimal? = BigDecimalConverter.toBigDecimal(_tmp_14)
        val _tmpFocused: Boolean
        val _tmp_15: Int
        _tmp_15 = _cursor.getInt(_cursorIndexOfFocused)
        _tmpFocused = _tmp_15 != 0
        // status gets an isNull check, unlike the enum columns above, before
        // NomenclatureStatusConverter decodes it.
        val _tmpStatus: NomenclatureStatus?
        val _tmp_16: String?
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_16 = null
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfStatus)
        }
        _tmpStatus = NomenclatureStatusConverter.toNomenclatureStatus(_tmp_16)
        // expiration is kept as raw text and expirationDate as a separate nullable Long; both are
        // copied with no conversion.
        val _tmpExpiration: String?
        if (_cursor.isNull(_cursorIndexOfExpiration)) {
          _tmpExpiration = null
        } else {
          _tmpExpiration = _cursor.getString(_cursorIndexOfExpiration)
        }
        val _tmpExpirationDate: Long?
        if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
          _tmpExpirationDate = null
        } else {
          _tmpExpirationDate = _cursor.getLong(_cursorIndexOfExpirationDate)
        }
        // Arguments are positional and must follow the NomenclatureEntity constructor order
        // exactly. Swapping two values of the same type, such as the Boolean flags, would still
        // compile but would silently mix up fields.
        _result = NomenclatureEntity(_tmpId, _tmpOrganizationId, _tmpBarcode, _tmpVendorCode,
            _tmpName, _tmpParentId, _tmpVatValue, _tmpUnitCode, _tmpPurchasePrice, _tmpSellingPrice,
            _tmpPicture, _tmpWeighted, _tmpGrouped, _tmpPaymentSubject, _tmpAdultsOnly, _tmpCode,
            _tmpMarkType, _tmpGtin, _tmpPluCode, _tmpContractorActivityType, _tmpContractorId,
            _tmpCustom, _tmpUsage, _tmpType, _tmpCountryCode, _tmpCustomsDeclaration, _tmpTemplate,
            _tmpDescription, _tmpContainer, _tmpVisible, _tmpOrgMemberPoints, _tmpFocused, _tmpStatus,
            _tmpExpiration, _tmpExpirationDate)
      } else {
        // An empty result, for example an id that matches nothing, yields null rather than an
        // exception.
        _result = null
      }
      return _result
    } finally {
      // Runs on both the return path and the exception path. The cursor is closed first, then
      // release hands the query back to Room's shared pool, after which it must not be executed
      // again.
      _cursor.close()
      query.release()
    }
  }
}
