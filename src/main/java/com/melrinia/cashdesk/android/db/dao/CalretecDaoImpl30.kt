/*
 * Runs a prepared Room query and turns every result row into a NomenclatureEntity, returning them
 * all as a list. The Callable takes the database and the shared converters from the DAO it is
 * built with. It reads each column by fixed position and passes decimals, enums, the template and
 * the status, all stored as text, through those converters. It then builds one entity per row. The
 * cursor is closed and the query released when call finishes, whether it returns or throws.
 */
package com.melrinia.cashdesk.android.db.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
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
 * Wraps one query whose arguments are already bound. The columns it selects must come in positions
 * 0 to 31 as read below, because nothing here looks a column up by name.
 */
internal class CalretecDaoImpl30(
  private val dao: CalretecDao_Impl,
  private val _statement: RoomSQLiteQuery,
) : Callable<List<NomenclatureEntity>> {
  public override fun call(): List<NomenclatureEntity> {
    val _db: RoomDatabase = dao.__db
    val _bigDecimalConverter = dao.__bigDecimalConverter
    // false tells Room not to copy the cursor into memory first, and null passes no cancellation
    // signal.
    val _cursor: Cursor = query(_db, _statement, false, null)
    try {
      // Presizing to the row count avoids regrowth; an empty result gives an empty list, never
      // null.
      val _result: MutableList<NomenclatureEntity> = ArrayList<NomenclatureEntity>(_cursor.count)
      while (_cursor.moveToNext()) {
        val _item: NomenclatureEntity
        val _tmpId: Long
        // The id column is treated as non-null, so no isNull check comes before it.
        _tmpId = _cursor.getLong(0)
        val _tmpBarcode: String?
        if (_cursor.isNull(1)) {
          _tmpBarcode = null
        } else {
          _tmpBarcode = _cursor.getString(1)
        }
        val _tmpCode: String?
        if (_cursor.isNull(2)) {
          _tmpCode = null
        } else {
          _tmpCode = _cursor.getString(2)
        }
        val _tmpName: String?
        if (_cursor.isNull(3)) {
          _tmpName = null
        } else {
          _tmpName = _cursor.getString(3)
        }
        val _tmpVatName: String?
        if (_cursor.isNull(4)) {
          _tmpVatName = null
        } else {
          _tmpVatName = _cursor.getString(4)
        }
        val _tmpVatRateId: Long?
        if (_cursor.isNull(5)) {
          _tmpVatRateId = null
        } else {
          _tmpVatRateId = _cursor.getLong(5)
        }
        val _tmpPrice: String?
        if (_cursor.isNull(6)) {
          _tmpPrice = null
        } else {
          _tmpPrice = _cursor.getString(6)
        }
        val _tmpPrice_1: BigDecimal?
        _tmpPrice_1 = _bigDecimalConverter.toBigDecimal(_tmpPrice)
        val _tmpUnitId: Long?
        if (_cursor.isNull(7)) {
          _tmpUnitId = null
        } else {
          _tmpUnitId = _cursor.getLong(7)
        }
        val _tmpVatSum: String?
        if (_cursor.isNull(8)) {
          _tmpVatSum = null
        } else {
          _tmpVatSum = _cursor.getString(8)
        }
        val _tmpVatSum_1: BigDecimal?
        _tmpVatSum_1 = _bigDecimalConverter.toBigDecimal(_tmpVatSum)
        val _tmpCounterAgentDiscount: String?
        if (_cursor.isNull(9)) {
          _tmpCounterAgentDiscount = null
        } else {
          _tmpCounterAgentDiscount = _cursor.getString(9)
        }
        val _tmpCounterAgentDiscount_1: BigDecimal?
        _tmpCounterAgentDiscount_1 = _bigDecimalConverter.toBigDecimal(_tmpCounterAgentDiscount)
        val _tmpUsage: Long?
        if (_cursor.isNull(10)) {
          _tmpUsage = null
        } else {
          _tmpUsage = _cursor.getLong(10)
        }
        val _tmpVisible: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(11)
        // Flags are stored as integers: 0 gives false and any other value gives true, so 1 and 2
        // both read as true.
        _tmpVisible = _tmp != 0
        val _tmpExcisable: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(12)
        _tmpExcisable = _tmp_1 != 0
        val _tmpPaymentSubject: PaymentSubject
        val _tmpStringToPaymentSubjectResult: String
        // Columns 13, 16, 19 and 22 fill non-null String locals with no isNull check, so the query
        // must return a value there before the DAO's enum conversion runs.
        _tmpStringToPaymentSubjectResult = _cursor.getString(13)
        _tmpPaymentSubject = dao.stringToPaymentSubject(_tmpStringToPaymentSubjectResult)
        val _tmpAlcoholic: Boolean
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(14)
        _tmpAlcoholic = _tmp_2 != 0
        val _tmpAlcoholCode: String?
        if (_cursor.isNull(15)) {
          _tmpAlcoholCode = null
        } else {
          _tmpAlcoholCode = _cursor.getString(15)
        }
        val _tmpMarkType: MarkType
        val _tmpStringToMarkTypeResult: String
        _tmpStringToMarkTypeResult = _cursor.getString(16)
        _tmpMarkType = dao.stringToMarkType(_tmpStringToMarkTypeResult)
        val _tmpMarkServiceToken: String?
        if (_cursor.isNull(17)) {
          _tmpMarkServiceToken = null
        } else {
          _tmpMarkServiceToken = _cursor.getString(17)
        }
        val _tmpCountryCode: String?
        if (_cursor.isNull(18)) {
          _tmpCountryCode = null
        } else {
          _tmpCountryCode = _cursor.getString(18)
        }
        val _tmpActivityType: ContractorActivityType
        val _tmpStringToContractorActivityTypeResult: String
        _tmpStringToContractorActivityTypeResult = _cursor.getString(19)
        _tmpActivityType =
            dao.stringToContractorActivityType(_tmpStringToContractorActivityTypeResult)
        val _tmpNetWeightInGrams: Long?
        if (_cursor.isNull(20)) {
          _tmpNetWeightInGrams = null
        } else {
          _tmpNetWeightInGrams = _cursor.getLong(20)
        }
        val _tmpMercury: Boolean
        val _tmp_3: Int
        _tmp_3 = _cursor.getInt(21)
        _tmpMercury = _tmp_3 != 0
        val _tmpTypeOfGoods: GoodsType
        val _tmpStringToGoodsTypeResult: String
        _tmpStringToGoodsTypeResult = _cursor.getString(22)
        _tmpTypeOfGoods = dao.stringToGoodsType(_tmpStringToGoodsTypeResult)
        val _tmpExciseStampValue: String?
        if (_cursor.isNull(23)) {
          _tmpExciseStampValue = null
        } else {
          _tmpExciseStampValue = _cursor.getString(23)
        }
        val _tmpExciseStampMode: String?
        if (_cursor.isNull(24)) {
          _tmpExciseStampMode = null
        } else {
          _tmpExciseStampMode = _cursor.getString(24)
        }
        val _tmpExciseTemplate: Template?
        val _tmpStringToTemplateResult: String?
        if (_cursor.isNull(25)) {
          _tmpStringToTemplateResult = null
        } else {
          _tmpStringToTemplateResult = _cursor.getString(25)
        }
        // Unlike the enum columns, the template column may be NULL, and the converter receives
        // that null unchanged.
        _tmpExciseTemplate =
            dao.__templateConverter.toTemplate(_tmpStringToTemplateResult)
        val _tmpTareIncluded: Boolean
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(26)
        _tmpTareIncluded = _tmp_4 != 0
        val _tmpEditable: Boolean
        val _tmp_5: Int
        _tmp_5 = _cursor.getInt(27)
        _tmpEditable = _tmp_5 != 0
        val _tmpFlag: Boolean
        val _tmp_7: Int
        // Column 28 is read before column 29 even though its temporary has the higher suffix; only
        // the column index decides which value lands where.
        _tmp_7 = _cursor.getInt(28)
        _tmpFlag = _tmp_7 != 0
        val _tmpTareWeightInGrams: BigDecimal?
        val _tmp_6: String?
        if (_cursor.isNull(29)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _cursor.getString(29)
        }
        _tmpTareWeightInGrams = _bigDecimalConverter.toBigDecimal(_tmp_6)
        val _tmpWarnings: Int
        _tmpWarnings = _cursor.getInt(30)
        val _tmpStatus: NomenclatureStatus?
        val _tmpStringToNomenclatureStatusResult: String?
        if (_cursor.isNull(31)) {
          _tmpStringToNomenclatureStatusResult = null
        } else {
          _tmpStringToNomenclatureStatusResult = _cursor.getString(31)
        }
        // Column 31 is the last one read here; a NULL status column reaches the converter as null.
        _tmpStatus =
            dao.__statusConverter.toNomenclatureStatus(_tmpStringToNomenclatureStatusResult)
        // Arguments follow the constructor's order, not the read order: warnings comes before the
        // goods type. The slot after the template and the last two slots get null, since no column
        // is read for them.
        _item = NomenclatureEntity(_tmpId,_tmpBarcode,_tmpCode,_tmpName,_tmpVatName,_tmpVatRateId,_tmpPrice_1,_tmpUnitId,_tmpVatSum_1,_tmpCounterAgentDiscount_1,_tmpUsage,_tmpVisible,_tmpExcisable,_tmpPaymentSubject,_tmpAlcoholic,_tmpAlcoholCode,_tmpMarkType,_tmpMarkServiceToken,_tmpCountryCode,_tmpActivityType,_tmpNetWeightInGrams,_tmpMercury,_tmpWarnings,_tmpTypeOfGoods,_tmpExciseStampValue,_tmpExciseStampMode,_tmpExciseTemplate,null,_tmpEditable,_tmpTareIncluded,_tmpTareWeightInGrams,_tmpFlag,_tmpStatus,null,null)
        _result.add(_item)
      }
      return _result
    } finally {
      // Closing in finally frees the cursor even when a converter throws partway through a row.
      _cursor.close()
      // release returns the query object to Room's shared pool, so it must not be run again
      // through this callable afterwards.
      _statement.release()
    }
  }
}
