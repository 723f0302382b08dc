/*
 * Reads and writes rows of the composite_goods table in SQLite through Room. Each suspend query
 * binds its arguments into a pooled RoomSQLiteQuery and runs it through CoroutinesRoom.execute. It
 * then rebuilds every cursor row as a CompositeGoodEntity, or as a CompositeGoodContainer carrying
 * name, unit code and picture from calretec, and finally closes the cursor and releases the query.
 * Writes go through an insertion adapter or shared DELETE statements built once in init and
 * reused, each inside a transaction. The type column holds the enum constant's exact name via the
 * two private mappers at the end, and quantity and price are stored as text through
 * BigDecimalConverter.
 */
package com.melrinia.cashdesk.android.db.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.createCancellationSignal
import androidx.room.withTransaction
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import com.melrinia.cashdesk.android.core.enums.CompositeType
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.converters.BigDecimalConverter
import com.melrinia.cashdesk.android.db.entity.CompositeGoodEntity
import com.melrinia.cashdesk.android.db.entity.goods.CompositeGoodAdditionalData
import com.melrinia.cashdesk.android.db.entity.goods.CompositeGoodContainer
import java.math.BigDecimal
import java.util.concurrent.Callable

/**
 * Takes the app database once and keeps it for every method; all statement objects built in init
 * are tied to that instance.
 */
@Suppress("UNCHECKED_CAST")
class CompositeGoodsDao_Impl(
  __db: AppDatabase
) : CompositeGoodsDao {
  /**
   * Held as the RoomDatabase base type; every query, transaction and shared statement in this
   * class runs against it.
   */
  private val __db: RoomDatabase = __db

  /**
   * Insert helper that binds one entity per insert call into a statement it reuses.
   */
  private val __insertionAdapterOfCompositeGoodEntity: EntityInsertionAdapter<CompositeGoodEntity>

  // Delete-by-parent statement; no query method of this class uses it.
  private val __deleteAdapterOfCompositeGoodEntity: SharedSQLiteStatement

  /**
   * Shared converter object; the text that fromBigDecimal writes for quantity and price is what
   * toBigDecimal later parses back in the query methods.
   */
  private val __converters: BigDecimalConverter = BigDecimalConverter

  /**
   * Reused statement that clears the whole table; each acquire must be paired with a release, as
   * deleteAll does.
   */
  private val __deleteAllStatement: SharedSQLiteStatement

  /**
   * Builds the three statement objects against __db; they must exist before any insert or delete
   * method runs.
   */
  init {
    this.__insertionAdapterOfCompositeGoodEntity = object : EntityInsertionAdapter<CompositeGoodEntity>(__db) {
      // OR IGNORE means a row that breaks a uniqueness or primary-key constraint is skipped
      // without an error, so inserting a duplicate leaves the stored row unchanged.
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `composite_goods` (`nomenclature_id`,`parent_id`,`type`,`quantity`,`link_id`,`price`) VALUES (?,?,?,?,?,?)"

      // Binds the six values in the order of the INSERT column list; positions 1 to 6 must stay in
      // step with that list.
      protected override fun bind(statement: SupportSQLiteStatement, entity: CompositeGoodEntity) {
        statement.bindLong(1, entity.nomenclatureId)
        statement.bindLong(2, entity.parentId)
        // A null type becomes SQL NULL; a non-null constant always maps to non-null text, so the
        // assertion below cannot fail for the four listed constants.
        if (entity.type == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, __CompositeType_enumToString(entity.type)!!)
        }
        // Quantity is bound at slot 4 as whatever text fromBigDecimal produces for it; a null from
        // the converter becomes SQL NULL.
        val _tmp: String? = __converters.fromBigDecimal(entity.quantity)
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmp)
        }
        // linkId is the only optional number; when it is stored as NULL, a later link_id = ?
        // lookup never matches that row.
        if (entity.linkId == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, entity.linkId)
        }
        val _tmp_1: String? = __converters.fromBigDecimal(entity.price)
        if (_tmp_1 == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmp_1)
        }
      }
    }
    this.__deleteAdapterOfCompositeGoodEntity = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM composite_goods WHERE parent_id = ?"
    }
    this.__deleteAllStatement = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM composite_goods"
    }
  }

  /**
   * Returns the number of rows in the table. count(*) without GROUP BY yields exactly one row, so
   * the null branches and the ?: 0 fallback only turn an absent or NULL value into 0.
   */
  public override suspend fun countAll(): Int {
    val _sql: String = "SELECT count(*) FROM composite_goods "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The signal lets a cancelled coroutine abort the query while it is running.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // false: the read is not wrapped in a transaction of its own.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<Int?> {
      val _cursor: Cursor = androidx.room.util.query(__db, _statement, false, null)
      try {
        val _result: Int?
        if (_cursor.moveToFirst()) {
          if (_cursor.isNull(0)) {
            _result = null
          } else {
            _result = _cursor.getInt(0)
          }
        } else {
          _result = null
        }
        return@Callable _result
      } finally {
        _cursor.close()
        // Returns the pooled query object for reuse; it must not be touched after this point.
        _statement.release()
      }
    }) ?: 0
  }

  /**
   * Runs a query built by the caller and reads column 0 of the first row as an Int. Later rows and
   * columns are ignored, and no row or a NULL value gives 0. A SELECT count(*) therefore returns
   * the count, while a SELECT of ids matching nothing returns 0.
   */
  public override suspend fun executeRawQuery(query: SimpleSQLiteQuery): Int {
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<Int?> {
      val _cursor: Cursor = androidx.room.util.query(__db, query, false, null)
      try {
        val _result: Int?
        if (_cursor.moveToFirst()) {
          if (_cursor.isNull(0)) {
            _result = null
          } else {
            _result = _cursor.getInt(0)
          }
        } else {
          _result = null
        }
        return@Callable _result
      } finally {
        // The query belongs to the caller and is not taken from the pool, so only the cursor is
        // closed here.
        _cursor.close()
      }
    }) ?: 0
  }

  /**
   * Returns the composite rows of one parent and type that are visible for the trade object, each
   * rebuilt field by field from the cursor.
   */
  public override suspend fun findCompositeGoodsByTradeObject(tradeObjectId: Long, parentId: String, compositeType: String): List<CompositeGoodEntity> {
    // Placeholders are bound as trade object, then parent, then compositeType, because the trade object
    // placeholder sits in the JOIN clause ahead of the WHERE. A null tradeObjectId never matches
    // in the join, so only rows passing custom = 0 remain. A null compositeType never equals cg.type, so
    // the list comes back empty. DISTINCT folds together copies of a composite row when the joins
    // match it more than once.
    val _sql: String = "\n" +
            "        SELECT DISTINCT cg.*\n" +
            "        FROM composite_goods cg\n" +
            "        LEFT JOIN calretec ON calretec.id = cg.nomenclature_id\n" +
            "        LEFT JOIN trade_object_nomenclature ton ON calretec.id = ton.nomenclature_id AND ton.trade_object_id = ?\n" +
            "        WHERE (custom = 0 OR ton.nomenclature_id IS NOT NULL)\n" +
            "        AND cg.parent_id = ? AND cg.type = ?\n" +
            "    "
    // Pooled query with three placeholders; it is released in the finally block after the cursor
    // is closed.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    if (tradeObjectId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindLong(_argIndex, tradeObjectId)
    }
    _argIndex = 2
    // parentId arrives as a String and is bound as text for comparison with cg.parent_id.
    _statement.bindString(_argIndex, parentId)
    _argIndex = 3
    if (compositeType == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, compositeType)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<CompositeGoodEntity>> {
      val _cursor: Cursor = androidx.room.util.query(__db, _statement, false, null)
      try {
        // Column indices are looked up by name once, before the loop; a missing column throws
        // IllegalArgumentException, so the SELECT must keep returning all six composite_goods
        // columns.
        val _cursorIndexOfNomenclatureId: Int = getColumnIndexOrThrow(_cursor, "nomenclature_id")
        val _cursorIndexOfParentId: Int = getColumnIndexOrThrow(_cursor, "parent_id")
        val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
        val _cursorIndexOfQuantity: Int = getColumnIndexOrThrow(_cursor, "quantity")
        val _cursorIndexOfLinkId: Int = getColumnIndexOrThrow(_cursor, "link_id")
        val _cursorIndexOfPrice: Int = getColumnIndexOrThrow(_cursor, "price")
        // Sized to the cursor's row count so the list does not need to grow while it fills.
        val _result: MutableList<CompositeGoodEntity> = ArrayList<CompositeGoodEntity>(_cursor.getCount())
        // The cursor starts before the first row, so an empty result yields an empty list, never
        // null.
        while (_cursor.moveToNext()) {
          val _item: CompositeGoodEntity
          val _tmpNomenclatureId: Long
          _tmpNomenclatureId = _cursor.getLong(_cursorIndexOfNomenclatureId)
          val _tmpParentId: Long
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId)
          val _tmpType: CompositeType?
          val _tmp: String?
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmp = null
          } else {
            _tmp = _cursor.getString(_cursorIndexOfType)
          }
          // NULL in the column stays a null compositeType; any other text goes through the strict mapping
          // below.
          _tmpType = __CompositeType_stringToEnum(_tmp)
          val _tmpQuantity: BigDecimal?
          val _tmp_1: String?
          if (_cursor.isNull(_cursorIndexOfQuantity)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfQuantity)
          }
          // toBigDecimal parses the text written at insert time; a NULL column gives null here,
          // which the constructor call below then rejects.
          _tmpQuantity = __converters.toBigDecimal(_tmp_1)
          val _tmpLinkId: Long?
          if (_cursor.isNull(_cursorIndexOfLinkId)) {
            _tmpLinkId = null
          } else {
            _tmpLinkId = _cursor.getLong(_cursorIndexOfLinkId)
          }
          val _tmpPrice: BigDecimal?
          val _tmp_2: String?
          if (_cursor.isNull(_cursorIndexOfPrice)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfPrice)
          }
          _tmpPrice = __converters.toBigDecimal(_tmp_2)
          // Type, quantity and price are asserted non-null. A row with NULL in any of them throws
          // NullPointerException out of the Callable, so the whole call fails instead of skipping
          // that row; only link_id may stay null.
          _item = CompositeGoodEntity(_tmpNomenclatureId,_tmpParentId,_tmpType!!,_tmpQuantity!!,_tmpLinkId,_tmpPrice!!)
          _result.add(_item)
        }
        return@Callable _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * Runs the same SQL with the same binding order as findCompositeGoodsByTradeObject, so both
   * return the same list for the same arguments; an edit to one query text does not reach the
   * other.
   */
  public override suspend fun findCompositeGoodsByTradeObjectCont(tradeObjectId: Long, parentId: String, compositeType: String): List<CompositeGoodEntity> {
    val _sql: String = "\n" +
            "        SELECT DISTINCT cg.*\n" +
            "        FROM composite_goods cg\n" +
            "        LEFT JOIN calretec ON calretec.id = cg.nomenclature_id\n" +
            "        LEFT JOIN trade_object_nomenclature ton ON calretec.id = ton.nomenclature_id AND ton.trade_object_id = ?\n" +
            "        WHERE (custom = 0 OR ton.nomenclature_id IS NOT NULL)\n" +
            "        AND cg.parent_id = ? AND cg.type = ?\n" +
            "    "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    if (tradeObjectId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindLong(_argIndex, tradeObjectId)
    }
    _argIndex = 2
    _statement.bindString(_argIndex, parentId)
    _argIndex = 3
    if (compositeType == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, compositeType)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<CompositeGoodEntity>> {
      val _cursor: Cursor = androidx.room.util.query(__db, _statement, false, null)
      try {
        val _cursorIndexOfNomenclatureId: Int = getColumnIndexOrThrow(_cursor, "nomenclature_id")
        val _cursorIndexOfParentId: Int = getColumnIndexOrThrow(_cursor, "parent_id")
        val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
        val _cursorIndexOfQuantity: Int = getColumnIndexOrThrow(_cursor, "quantity")
        val _cursorIndexOfLinkId: Int = getColumnIndexOrThrow(_cursor, "link_id")
        val _cursorIndexOfPrice: Int = getColumnIndexOrThrow(_cursor, "price")
        val _result: MutableList<CompositeGoodEntity> = ArrayList<CompositeGoodEntity>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          val _item: CompositeGoodEntity
          val _tmpNomenclatureId: Long
          _tmpNomenclatureId = _cursor.getLong(_cursorIndexOfNomenclatureId)
          val _tmpParentId: Long
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId)
          val _tmpType: CompositeType?
          val _tmp: String?
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmp = null
          } else {
            _tmp = _cursor.getString(_cursorIndexOfType)
          }
          _tmpType = __CompositeType_stringToEnum(_tmp)
          val _tmpQuantity: BigDecimal?
          val _tmp_1: String?
          if (_cursor.isNull(_cursorIndexOfQuantity)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfQuantity)
          }
          _tmpQuantity = __converters.toBigDecimal(_tmp_1)
          val _tmpLinkId: Long?
          if (_cursor.isNull(_cursorIndexOfLinkId)) {
            _tmpLinkId = null
          } else {
            _tmpLinkId = _cursor.getLong(_cursorIndexOfLinkId)
          }
          val _tmpPrice: BigDecimal?
          val _tmp_2: String?
          if (_cursor.isNull(_cursorIndexOfPrice)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfPrice)
          }
          _tmpPrice = __converters.toBigDecimal(_tmp_2)
          _item = CompositeGoodEntity(_tmpNomenclatureId,_tmpParentId,_tmpType!!,_tmpQuantity!!,_tmpLinkId,_tmpPrice!!)
          _result.add(_item)
        }
        return@Callable _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * Same filter as the two methods above, written on one line, but the parameter order differs.
   * tradeObjectId still fills the first placeholder and is bound as text, parentId fills the
   * second as a Long, and type fills the third. A null tradeObjectId leaves only rows that pass
   * custom = 0, and a null type gives an empty list.
   */
  public override suspend fun findCompositeGoodsByTradeObjectRaw(parentId: Long, tradeObjectId: String?, type: String?): List<CompositeGoodEntity> {
    val _sql: String = "SELECT DISTINCT cg.* FROM composite_goods cg LEFT JOIN calretec ON calretec.id = cg.nomenclature_id LEFT JOIN trade_object_nomenclature ton ON calretec.id = ton.nomenclature_id AND ton.trade_object_id = ? WHERE (custom = 0 OR ton.nomenclature_id IS NOT NULL) AND cg.parent_id = ? AND cg.type = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    if (tradeObjectId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, tradeObjectId)
    }
    _argIndex = 2
    _statement.bindLong(_argIndex, parentId)
    _argIndex = 3
    if (type == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, type)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<CompositeGoodEntity>> {
      val _cursor: Cursor = androidx.room.util.query(__db, _statement, false, null)
      try {
        val _cursorIndexOfNomenclatureId: Int = getColumnIndexOrThrow(_cursor, "nomenclature_id")
        val _cursorIndexOfParentId: Int = getColumnIndexOrThrow(_cursor, "parent_id")
        val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
        val _cursorIndexOfQuantity: Int = getColumnIndexOrThrow(_cursor, "quantity")
        val _cursorIndexOfLinkId: Int = getColumnIndexOrThrow(_cursor, "link_id")
        val _cursorIndexOfPrice: Int = getColumnIndexOrThrow(_cursor, "price")
        val _result: MutableList<CompositeGoodEntity> = ArrayList<CompositeGoodEntity>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          val _item: CompositeGoodEntity
          val _tmpNomenclatureId: Long
          _tmpNomenclatureId = _cursor.getLong(_cursorIndexOfNomenclatureId)
          val _tmpParentId: Long
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId)
          val _tmpType: CompositeType?
          val _tmp: String?
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmp = null
          } else {
            _tmp = _cursor.getString(_cursorIndexOfType)
          }
          // Unknown type text throws here, aborting the whole list rather than dropping one row.
          _tmpType = __CompositeType_stringToEnum(_tmp)
          val _tmpQuantity: BigDecimal?
          val _tmp_1: String?
          if (_cursor.isNull(_cursorIndexOfQuantity)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfQuantity)
          }
          _tmpQuantity = __converters.toBigDecimal(_tmp_1)
          val _tmpLinkId: Long?
          if (_cursor.isNull(_cursorIndexOfLinkId)) {
            _tmpLinkId = null
          } else {
            _tmpLinkId = _cursor.getLong(_cursorIndexOfLinkId)
          }
          val _tmpPrice: BigDecimal?
          val _tmp_2: String?
          if (_cursor.isNull(_cursorIndexOfPrice)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfPrice)
          }
          _tmpPrice = __converters.toBigDecimal(_tmp_2)
          _item = CompositeGoodEntity(_tmpNomenclatureId,_tmpParentId,_tmpType!!,_tmpQuantity!!,_tmpLinkId,_tmpPrice!!)
          _result.add(_item)
        }
        return@Callable _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * Returns the row for this parent and nomenclature pair, or null when none matches; if several
   * rows match, only the one the cursor yields first is used.
   */
  public override suspend fun findByParentAndNomenclature(parentId: Long, nomenclatureId: Long):
      CompositeGoodEntity? {
    val _sql: String = "SELECT * FROM composite_goods WHERE parent_id = ? AND nomenclature_id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, parentId)
    _argIndex = 2
    _statement.bindLong(_argIndex, nomenclatureId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<CompositeGoodEntity?> {
      val _cursor: Cursor = androidx.room.util.query(__db, _statement, false, null)
      try {
        val _cursorIndexOfNomenclatureId: Int = getColumnIndexOrThrow(_cursor, "nomenclature_id")
        val _cursorIndexOfParentId: Int = getColumnIndexOrThrow(_cursor, "parent_id")
        val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
        val _cursorIndexOfQuantity: Int = getColumnIndexOrThrow(_cursor, "quantity")
        val _cursorIndexOfLinkId: Int = getColumnIndexOrThrow(_cursor, "link_id")
        val _cursorIndexOfPrice: Int = getColumnIndexOrThrow(_cursor, "price")
        val _result: CompositeGoodEntity?
        if (_cursor.moveToFirst()) {
          val _tmpNomenclatureId: Long
          _tmpNomenclatureId = _cursor.getLong(_cursorIndexOfNomenclatureId)
          val _tmpParentId: Long
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId)
          val _tmpType: CompositeType?
          val _tmp: String?
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmp = null
          } else {
            _tmp = _cursor.getString(_cursorIndexOfType)
          }
          _tmpType = __CompositeType_stringToEnum(_tmp)
          val _tmpQuantity: BigDecimal?
          val _tmp_1: String?
          if (_cursor.isNull(_cursorIndexOfQuantity)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfQuantity)
          }
          _tmpQuantity = __converters.toBigDecimal(_tmp_1)
          val _tmpLinkId: Long?
          if (_cursor.isNull(_cursorIndexOfLinkId)) {
            _tmpLinkId = null
          } else {
            _tmpLinkId = _cursor.getLong(_cursorIndexOfLinkId)
          }
          val _tmpPrice: BigDecimal?
          val _tmp_2: String?
          if (_cursor.isNull(_cursorIndexOfPrice)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfPrice)
          }
          _tmpPrice = __converters.toBigDecimal(_tmp_2)
          // A matching row with NULL type, quantity or price throws instead of returning null.
          _result = CompositeGoodEntity(_tmpNomenclatureId,_tmpParentId,_tmpType!!,_tmpQuantity!!,_tmpLinkId,_tmpPrice!!)
        } else {
          _result = null
        }
        return@Callable _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * Lists rows whose link_id and parent_id both match, each paired with the name, unit code and
   * picture of its calretec row. The LEFT JOIN keeps composite rows that have no calretec match,
   * and their name then comes back null. DISTINCT works over all selected columns, composite and
   * calretec together.
   */
  public override suspend fun findContainersByNomenclature(linkId: Long, parentId: Long):
      List<CompositeGoodContainer> {
    val _sql: String = "\n" +
            "        SELECT DISTINCT CG.*, N.NAME AS nomenclatureName, N.UNIT_CODE AS nomenclatureUnitCode, N.PICTURE AS picture\n" +
            "        FROM composite_goods CG\n" +
            "        LEFT JOIN calretec N on CG.nomenclature_id = N.id\n" +
            "        WHERE CG.link_id = ? AND CG.parent_id = ?\n" +
            "    "
    // A row with NULL link_id never equals the bound value, so rows without a link are never
    // returned here.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, linkId)
    _argIndex = 2
    _statement.bindLong(_argIndex, parentId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        Callable<List<CompositeGoodContainer>> {
      val _cursor: Cursor = androidx.room.util.query(__db, _statement, false, null)
      try {
        val _cursorIndexOfNomenclatureId: Int = getColumnIndexOrThrow(_cursor, "nomenclature_id")
        val _cursorIndexOfParentId: Int = getColumnIndexOrThrow(_cursor, "parent_id")
        val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
        val _cursorIndexOfQuantity: Int = getColumnIndexOrThrow(_cursor, "quantity")
        val _cursorIndexOfLinkId: Int = getColumnIndexOrThrow(_cursor, "link_id")
        val _cursorIndexOfPrice: Int = getColumnIndexOrThrow(_cursor, "price")
        // These names must match the AS aliases in the SELECT, or getColumnIndexOrThrow fails
        // before any row is read.
        val _cursorIndexOfNomenclatureName: Int = getColumnIndexOrThrow(_cursor,
            "nomenclatureName")
        val _cursorIndexOfNomenclatureUnitCode: Int = getColumnIndexOrThrow(_cursor,
            "nomenclatureUnitCode")
        val _cursorIndexOfPicture: Int = getColumnIndexOrThrow(_cursor, "picture")
        val _result: MutableList<CompositeGoodContainer> = ArrayList<CompositeGoodContainer>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          val _item: CompositeGoodContainer
          val _tmpCompositeGood: CompositeGoodEntity
          val _tmpNomenclatureId: Long
          _tmpNomenclatureId = _cursor.getLong(_cursorIndexOfNomenclatureId)
          val _tmpParentId: Long
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId)
          val _tmpType: CompositeType?
          val _tmp: String?
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmp = null
          } else {
            _tmp = _cursor.getString(_cursorIndexOfType)
          }
          _tmpType = __CompositeType_stringToEnum(_tmp)
          val _tmpQuantity: BigDecimal?
          val _tmp_1: String?
          if (_cursor.isNull(_cursorIndexOfQuantity)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfQuantity)
          }
          _tmpQuantity = __converters.toBigDecimal(_tmp_1)
          val _tmpLinkId: Long?
          if (_cursor.isNull(_cursorIndexOfLinkId)) {
            _tmpLinkId = null
          } else {
            _tmpLinkId = _cursor.getLong(_cursorIndexOfLinkId)
          }
          val _tmpPrice: BigDecimal?
          val _tmp_2: String?
          if (_cursor.isNull(_cursorIndexOfPrice)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfPrice)
          }
          _tmpPrice = __converters.toBigDecimal(_tmp_2)
          // The composite part is rebuilt with the same non-null assertions as in the other
          // queries.
          _tmpCompositeGood = CompositeGoodEntity(_tmpNomenclatureId,_tmpParentId,_tmpType!!,_tmpQuantity!!,_tmpLinkId,_tmpPrice!!)
          val _tmpNomenclatureAdditionalData: CompositeGoodAdditionalData
          val _tmpNomenclatureName: String?
          if (_cursor.isNull(_cursorIndexOfNomenclatureName)) {
            _tmpNomenclatureName = null
          } else {
            _tmpNomenclatureName = _cursor.getString(_cursorIndexOfNomenclatureName)
          }
          val _tmpNomenclatureUnitCode: Long
          _tmpNomenclatureUnitCode = _cursor.getLong(_cursorIndexOfNomenclatureUnitCode)
          val _tmpPicture: Long
          _tmpPicture = _cursor.getLong(_cursorIndexOfPicture)
          // Bundles the three calretec values; the container then pairs them with the composite
          // row built above.
          _tmpNomenclatureAdditionalData = CompositeGoodAdditionalData(_tmpNomenclatureName,_tmpNomenclatureUnitCode,_tmpPicture)
          _item = CompositeGoodContainer(_tmpCompositeGood,_tmpNomenclatureAdditionalData)
          _result.add(_item)
        }
        return@Callable _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * Runs the interface's default insertAll body inside one Room transaction, so all writes it
   * makes commit together, or roll back together if it throws.
   */
  public override suspend fun insertAll(list: List<CompositeGoodEntity>): Unit = __db.withTransaction {
        super@CompositeGoodsDao_Impl.insertAll(list)
      }

  /**
   * true marks this as a write. The statement is acquired before the transaction and released only
   * after endTransaction, so it goes back to the shared slot whether the delete succeeded or
   * threw.
   */
  public override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(__db, true, Callable<Unit> {
    val _stmt: SupportSQLiteStatement = __deleteAllStatement.acquire()
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      // Without this mark, endTransaction rolls the delete back.
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __deleteAllStatement.release(_stmt)
    }
  })

  /**
   * Delegates to the interface's default body; this class adds no transaction around it.
   */
  public override suspend fun deleteByParentIds(ids: List<Long>) {
    super.deleteByParentIds(ids)
  }

  /**
   * Inserts one entity in its own transaction; a row that conflicts is skipped by OR IGNORE, and
   * the call still completes normally.
   */
  public override suspend fun insert(entity: CompositeGoodEntity): Unit = CoroutinesRoom.execute(__db, true, Callable<Unit> {
    __db.beginTransaction()
    try {
      // The adapter acquires its shared statement, binds this one entity into it and releases it
      // again.
      __insertionAdapterOfCompositeGoodEntity.insert(entity)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  })

  /**
   * Writes each constant as its exact name; a constant not listed here throws
   * IllegalArgumentException, so a new CompositeType constant needs a branch here and in
   * __CompositeType_stringToEnum.
   */
  private fun __CompositeType_enumToString(_value: CompositeType?): String? {
    when (_value) {
      null -> return null
      CompositeType.INGREDIENT -> return "INGREDIENT"
      CompositeType.MODIFIER -> return "MODIFIER"
      CompositeType.RELATED -> return "RELATED"
      CompositeType.ANALOG -> return "ANALOG"
      else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value)
    }
  }

  /**
   * Matching is exact and case-sensitive: "INGREDIENT" maps back, while "ingredient" or any
   * unknown text throws IllegalArgumentException and aborts the query that read it.
   */
  private fun __CompositeType_stringToEnum(_value: String?): CompositeType? {
    when (_value) {
      null -> return null
      "MODIFIER" -> return CompositeType.MODIFIER
      "INGREDIENT" -> return CompositeType.INGREDIENT
      "RELATED" -> return CompositeType.RELATED
      "ANALOG" -> return CompositeType.ANALOG
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }
}
