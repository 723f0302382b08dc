/*
 * Builds a list of NomenclatureEntity objects from a prepared Room query. call() runs the query on
 * the DAO's database and reads each row's 32 columns by index. Nullable values become nulls,
 * integer flags become booleans, and text becomes BigDecimal, Template, status or enum values via
 * the converters and the DAO's helpers. One entity is added per row, and the finally block closes
 * the cursor and releases the query, so an instance is meant for one call.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.RoomSQLiteQuery
import androidx.room.util.query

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
 * Pairs the DAO, whose database and enum helpers the read relies on, with the query to execute;
 * the caller decides which thread runs call().
 */
@Suppress("unchecked_cast")
class CalretecDao_Impl20(val impl: CalretecDao_Impl, val __query: RoomSQLiteQuery) : Callable<List<NomenclatureEntity>> {
  override fun call(): List<NomenclatureEntity> {
    // maybeCopy false tells Room to hand back the cursor as is rather than copying it into memory,
    // and the null argument means no cancellation signal.
    val _cursor = query(impl.__db, __query, false, null)
    try {
      // The list is created with room for every row. An empty result leaves it empty and it is
      // still returned.
      val _result = ArrayList<NomenclatureEntity>(_cursor.count)
      while(_cursor.moveToNext()) {
        val _item: NomenclatureEntity
        val _tmpId: Long
        // Indices 0 to 31 are tied to the query's column order. Reordering the selected columns
        // without changing these numbers would silently mix up fields.
        _tmpId = _cursor.getLong(0)
        val _tmpDivision: String?
        if (_cursor.isNull(1)) {
          _tmpDivision = null
        } else {
          _tmpDivision = _cursor.getString(1)
        }
        val _tmpCode: String?
        if (_cursor.isNull(2)) {
          _tmpCode = null
        } else {
          _tmpCode = _cursor.getString(2)
        }
        val _tmpBarCode: String?
        if (_cursor.isNull(3)) {
          _tmpBarCode = null
        } else {
          _tmpBarCode = _cursor.getString(3)
        }
        val _tmpArticle: String?
        if (_cursor.isNull(4)) {
          _tmpArticle = null
        } else {
          _tmpArticle = _cursor.getString(4)
        }
        // Checking isNull before getLong keeps a NULL from arriving as 0, which is what the cursor
        // would otherwise report.
        val _tmpCategoryId: Long?
        if (_cursor.isNull(5)) {
          _tmpCategoryId = null
        } else {
          _tmpCategoryId = _cursor.getLong(5)
        }
        // The current price comes out of the cursor as text, NULL included, and
        // BigDecimalConverter turns it into a BigDecimal after the read.
        val _tmp: String?
        if (_cursor.isNull(6)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(6)
        }
        val _tmpCurPrice: BigDecimal?
        _tmpCurPrice = BigDecimalConverter.toBigDecimal(_tmp)
        val _tmpTaxationId: Long?
        if (_cursor.isNull(7)) {
          _tmpTaxationId = null
        } else {
          _tmpTaxationId = _cursor.getLong(7)
        }
        val _tmp_1: String?
        if (_cursor.isNull(8)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(8)
        }
        val _tmpQty: BigDecimal?
        _tmpQty = BigDecimalConverter.toBigDecimal(_tmp_1)
        val _tmp_2: String?
        if (_cursor.isNull(9)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(9)
        }
        val _tmpMinQty: BigDecimal?
        _tmpMinQty = BigDecimalConverter.toBigDecimal(_tmp_2)
        val _tmpUomId: Long?
        if (_cursor.isNull(10)) {
          _tmpUomId = null
        } else {
          _tmpUomId = _cursor.getLong(10)
        }
        // Boolean columns hold integers and the test is only against zero. For example, 0 gives
        // false and 1 gives true.
        val _tmpAlcoMark: Boolean
        val _tmp_3: Int
        _tmp_3 = _cursor.getInt(11)
        _tmpAlcoMark = _tmp_3 != 0
        val _tmpIsAlco: Boolean
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(12)
        _tmpIsAlco = _tmp_4 != 0
        val _tmpPaymentSubjectType: PaymentSubject?
        val _tmp_5: String?
        _tmp_5 = _cursor.getString(13)
        _tmpPaymentSubjectType = CalretecDao_Impl.__paymentSubjectType_stringToEnum(impl, _tmp_5)
        val _tmpTracking: Boolean
        val _tmp_6: Int
        _tmp_6 = _cursor.getInt(14)
        _tmpTracking = _tmp_6 != 0
        val _tmpImageUrl: String?
        if (_cursor.isNull(15)) {
          _tmpImageUrl = null
        } else {
          _tmpImageUrl = _cursor.getString(15)
        }
        val _tmpMarkType: MarkType?
        val _tmp_7: String?
        _tmp_7 = _cursor.getString(16)
        _tmpMarkType = CalretecDao_Impl.__markType_stringToEnum(impl, _tmp_7)
        val _tmpEgais: String?
        if (_cursor.isNull(17)) {
          _tmpEgais = null
        } else {
          _tmpEgais = _cursor.getString(17)
        }
        val _tmpShortName: String?
        if (_cursor.isNull(18)) {
          _tmpShortName = null
        } else {
          _tmpShortName = _cursor.getString(18)
        }
        val _tmpContractorActivityType: ContractorActivityType?
        val _tmp_8: String?
        _tmp_8 = _cursor.getString(19)
        _tmpContractorActivityType = CalretecDao_Impl.__contractorActivityType_stringToEnum(impl, _tmp_8)
        val _tmpExciseRateId: Long?
        if (_cursor.isNull(20)) {
          _tmpExciseRateId = null
        } else {
          _tmpExciseRateId = _cursor.getLong(20)
        }
        val _tmpExcise: Boolean
        val _tmp_9: Int
        _tmp_9 = _cursor.getInt(21)
        _tmpExcise = _tmp_9 != 0
        val _tmpGoodsType: GoodsType?
        val _tmp_10: String?
        _tmp_10 = _cursor.getString(22)
        _tmpGoodsType = CalretecDao_Impl.__goodsType_stringToEnum(impl, _tmp_10)
        val _tmpKkt: String?
        if (_cursor.isNull(23)) {
          _tmpKkt = null
        } else {
          _tmpKkt = _cursor.getString(23)
        }
        val _tmpParentCode: String?
        if (_cursor.isNull(24)) {
          _tmpParentCode = null
        } else {
          _tmpParentCode = _cursor.getString(24)
        }
        val _tmpTemplate: Template?
        val _tmp_11: String?
        if (_cursor.isNull(25)) {
          _tmp_11 = null
        } else {
          _tmp_11 = _cursor.getString(25)
        }
        _tmpTemplate = TemplateConverter.toTemplate(_tmp_11)
        val _tmpFs: Boolean
        val _tmp_12: Int
        _tmp_12 = _cursor.getInt(26)
        _tmpFs = _tmp_12 != 0
        val _tmpPartialFs: Boolean
        val _tmp_13: Int
        _tmp_13 = _cursor.getInt(27)
        _tmpPartialFs = _tmp_13 != 0
        val _tmpActionRestriction: Boolean
        val _tmp_14: Int
        _tmp_14 = _cursor.getInt(28)
        _tmpActionRestriction = _tmp_14 != 0
        val _tmpRestrictionQty: BigDecimal?
        val _tmp_15: String?
        if (_cursor.isNull(29)) {
          _tmp_15 = null
        } else {
          _tmp_15 = _cursor.getString(29)
        }
        _tmpRestrictionQty = BigDecimalConverter.toBigDecimal(_tmp_15)
        val _tmpRestrictionDepth: Int
        // Read as a non-null Int directly, with no isNull branch.
        _tmpRestrictionDepth = _cursor.getInt(30)
        val _tmpNomenclatureStatus: NomenclatureStatus?
        val _tmp_16: String?
        if (_cursor.isNull(31)) {
          _tmp_16 = null
        } else {
          _tmp_16 = _cursor.getString(31)
        }
        _tmpNomenclatureStatus = NomenclatureStatusConverter.toNomenclatureStatus(_tmp_16)
        // Values go in constructor order, which differs from column order. Restriction depth
        // (column 30) precedes goods type (column 22), partial fs (27) precedes fs (26), and three
        // positions are filled with null, so this query leaves those fields unset.
        _item = NomenclatureEntity(_tmpId,_tmpDivision,_tmpCode,_tmpBarCode,_tmpArticle,_tmpCategoryId,_tmpCurPrice,_tmpTaxationId,_tmpQty,_tmpMinQty,_tmpUomId,_tmpAlcoMark,_tmpIsAlco,_tmpPaymentSubjectType,_tmpTracking,_tmpImageUrl,_tmpMarkType,_tmpEgais,_tmpShortName,_tmpContractorActivityType,_tmpExciseRateId,_tmpExcise,_tmpRestrictionDepth,_tmpGoodsType,_tmpKkt,_tmpParentCode,_tmpTemplate,null,_tmpPartialFs,_tmpFs,_tmpRestrictionQty,_tmpActionRestriction,_tmpNomenclatureStatus,null,null)
        // Cursor order is preserved, so the list follows the SQL's sorting.
        _result.add(_item)
      }
      return _result
    } finally {
      // The finally block ensures the cursor is closed even if a conversion throws partway through
      // the rows.
      _cursor.close()
      // Releasing gives the RoomSQLiteQuery back to Room, so this object is not meant to run
      // call() again.
      __query.release()
    }
  }
}
