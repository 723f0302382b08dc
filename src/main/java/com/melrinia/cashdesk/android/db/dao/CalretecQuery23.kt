/*
 * Reads the rows of one prepared Room query into a list of NomenclatureEntity, one entity per
 * cursor row, in cursor order. The DAO provides the database, the decimal, template and status
 * converters, and the static enum mappers. The RoomSQLiteQuery holds the SQL text and its
 * arguments. Every column is read by a fixed position, so the query must project columns exactly
 * where this code expects them. The finally block closes the cursor and releases the query, which
 * limits each instance to a single call.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.RoomSQLiteQuery
import com.melrinia.cashdesk.android.core.beans.Template
import com.melrinia.cashdesk.android.core.enums.ContractorActivityType
import com.melrinia.cashdesk.android.core.enums.GoodsType
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.enums.NomenclatureStatus
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import java.math.BigDecimal
import java.util.concurrent.Callable

/**
 * Stores the DAO and query only; the work happens when call() is invoked.
 */
internal class CalretecQuery23(
  private val dao: CalretecDao_Impl,
  private val query: RoomSQLiteQuery,
) : Callable<List<NomenclatureEntity>> {
  /**
   * Builds the full list before returning; an empty result gives an empty list.
   */
  override fun call(): List<NomenclatureEntity> {
    val _db = dao.__db
    val _bigDecimalConverter = dao.__bigDecimalConverter
    // false skips copying the cursor into memory and null supplies no cancellation signal.
    val _cursor =
        androidx.room.util.query(_db, query, false, null)
    try {
      // Column positions follow the projection of the query.
      val _cursorIndexOfId = 0
      val _cursorIndexOfOrganizationId = 1
      val _cursorIndexOfBarcode = 2
      val _cursorIndexOfVendorCode = 3
      val _cursorIndexOfName = 4
      val _cursorIndexOfParentId = 5
      val _cursorIndexOfVatValue = 6
      val _cursorIndexOfUnitCode = 7
      val _cursorIndexOfPurchasePrice = 8
      val _cursorIndexOfSellingPrice = 9
      val _cursorIndexOfPicture = 10
      val _cursorIndexOfWeighted = 11
      val _cursorIndexOfGrouped = 12
      val _cursorIndexOfPaymentSubject = 13
      val _cursorIndexOfAdultsOnly = 14
      val _cursorIndexOfCode = 15
      val _cursorIndexOfMarkType = 16
      val _cursorIndexOfGtin = 17
      val _cursorIndexOfPluCode = 18
      val _cursorIndexOfContractorActivityType = 19
      val _cursorIndexOfContractorId = 20
      val _cursorIndexOfCustom = 21
      // Position 30 for usage breaks the running sequence, so the projection places usage near the
      // end, after orgMemberPoints. Changing the SQL column order requires editing these numbers
      // in step.
      val _cursorIndexOfUsage = 30
      val _cursorIndexOfType = 22
      val _cursorIndexOfCountryCode = 23
      val _cursorIndexOfCustomsDeclaration = 24
      val _cursorIndexOfTemplate = 25
      // Container is read from 27 and visible from 26, so swapping them in the query would
      // silently exchange the two flags.
      val _cursorIndexOfContainer = 27
      val _cursorIndexOfVisible = 26
      val _cursorIndexOfFocused = 28
      val _cursorIndexOfOrgMemberPoints = 29
      val _cursorIndexOfStatus = 31
      // Capacity equals the row count, so the list never regrows while rows are appended.
      val _result = ArrayList<NomenclatureEntity>(_cursor.count)
      while (_cursor.moveToNext()) {
        val _item: NomenclatureEntity
        val _tmpId: Long
        // No null check on id: every row is expected to carry one.
        _tmpId = _cursor.getLong(_cursorIndexOfId)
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
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfVatValue)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfVatValue)
        }
        val _tmpVatValue: BigDecimal?
        _tmpVatValue = _bigDecimalConverter.toBigDecimal(_tmp)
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
        val _tmpPurchasePrice: BigDecimal?
        _tmpPurchasePrice = _bigDecimalConverter.toBigDecimal(_tmp_1)
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfSellingPrice)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSellingPrice)
        }
        val _tmpSellingPrice: BigDecimal?
        _tmpSellingPrice = _bigDecimalConverter.toBigDecimal(_tmp_2)
        val _tmpPicture: Long?
        if (_cursor.isNull(_cursorIndexOfPicture)) {
          _tmpPicture = null
        } else {
          _tmpPicture = _cursor.getLong(_cursorIndexOfPicture)
        }
        val _tmpWeighted: Boolean
        val _tmp_3: Int
        // Integer flag to Boolean: 0 maps to false, and any other value such as 1 or 5 maps to
        // true.
        _tmp_3 = _cursor.getInt(_cursorIndexOfWeighted)
        _tmpWeighted = _tmp_3 != 0
        val _tmpGrouped: Boolean
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfGrouped)
        _tmpGrouped = _tmp_4 != 0
        val _tmpPaymentSubject: PaymentSubject?
        val _tmp_5 = _cursor.getString(_cursorIndexOfPaymentSubject)
        _tmpPaymentSubject = CalretecDao_Impl.__PaymentSubject_stringToPaymentSubject(dao,
            _tmp_5)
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
        val _tmpMarkType: MarkType?
        val _tmp_7 = _cursor.getString(_cursorIndexOfMarkType)
        _tmpMarkType = CalretecDao_Impl.__MarkType_stringToMarkType(dao, _tmp_7)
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
        val _tmpContractorActivityType: ContractorActivityType?
        val _tmp_8 = _cursor.getString(_cursorIndexOfContractorActivityType)
        _tmpContractorActivityType =
            CalretecDao_Impl.__ContractorActivityType_stringToContractorActivityType(dao,
            _tmp_8)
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
        val _tmpUsage: Int
        // Usage has no null case and is read with getInt.
        _tmpUsage = _cursor.getInt(_cursorIndexOfUsage)
        val _tmpType: GoodsType?
        val _tmp_10 = _cursor.getString(_cursorIndexOfType)
        _tmpType = CalretecDao_Impl.__GoodsType_stringToGoodsType(dao, _tmp_10)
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
        val _tmpTemplate: Template?
        val _tmp_11: String?
        if (_cursor.isNull(_cursorIndexOfTemplate)) {
          _tmp_11 = null
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfTemplate)
        }
        // The template converter gets the raw text, or null for a NULL column.
        _tmpTemplate = dao.__templateConverter.toTemplate(_tmp_11)
        val _tmpDescription: String?
        _tmpDescription = null
        val _tmpContainer: Boolean
        val _tmp_12: Int
        _tmp_12 = _cursor.getInt(_cursorIndexOfContainer)
        _tmpContainer = _tmp_12 != 0
        val _tmpVisible: Boolean
        val _tmp_13: Int
        _tmp_13 = _cursor.getInt(_cursorIndexOfVisible)
        _tmpVisible = _tmp_13 != 0
        val _tmpFocused: Boolean
        val _tmp_14: Int
        _tmp_14 = _cursor.getInt(_cursorIndexOfFocused)
        _tmpFocused = _tmp_14 != 0
        val _tmpOrgMemberPoints: BigDecimal?
        val _tmp_15: String?
        if (_cursor.isNull(_cursorIndexOfOrgMemberPoints)) {
          _tmp_15 = null
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfOrgMemberPoints)
        }
        _tmpOrgMemberPoints = _bigDecimalConverter.toBigDecimal(_tmp_15)
        val _tmpStatus: NomenclatureStatus?
        val _tmp_16: String?
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_16 = null
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfStatus)
        }
        // The status converter gets the raw text, or null for a NULL column.
        _tmpStatus = dao.__nomenclatureStatusConverter.toNomenclatureStatus(_tmp_16)
        val _tmpExpiration: String?
        _tmpExpiration = null
        val _tmpExpirationDate: Long?
        _tmpExpirationDate = null
        // The constructor is positional: container, visible, orgMemberPoints, focused are passed
        // in that order, not in cursor-index order.
        _item = NomenclatureEntity(_tmpId,_tmpOrganizationId,_tmpBarcode,_tmpVendorCode,_tmpName,_tmpParentId,_tmpVatValue,_tmpUnitCode,_tmpPurchasePrice,_tmpSellingPrice,_tmpPicture,_tmpWeighted,_tmpGrouped,_tmpPaymentSubject,_tmpAdultsOnly,_tmpCode,_tmpMarkType,_tmpGtin,_tmpPluCode,_tmpContractorActivityType,_tmpContractorId,_tmpCustom,_tmpUsage,_tmpType,_tmpCountryCode,_tmpCustomsDeclaration,_tmpTemplate,_tmpDescription,_tmpContainer,_tmpVisible,_tmpOrgMemberPoints,_tmpFocused,_tmpStatus,_tmpExpiration,_tmpExpirationDate)
        _result.add(_item)
      }
      return _result
    } finally {
      // Executed even when mapping throws, so the cursor is always closed.
      _cursor.close()
      // After release the query object must not be reused.
      query.release()
    }
  }
}
