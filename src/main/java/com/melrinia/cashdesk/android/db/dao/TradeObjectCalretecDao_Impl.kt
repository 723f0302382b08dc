/*
 * Implements TradeObjectCalretecDao with Room on the trade_object_nomenclature table. Rows are
 * inserted through an insertion adapter, deleted through a shared prepared statement, and read
 * through pooled RoomSQLiteQuery objects. Every method is a suspend function that hands its work
 * to CoroutinesRoom.execute. Both writes run inside begin/setTransactionSuccessful/end, so a
 * thrown error rolls the change back. Selling prices pass through BigDecimalConverter as text in
 * both directions, and blocked is stored as 1 or 0.
 */
package com.melrinia.cashdesk.android.db.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.converters.BigDecimalConverter
import com.melrinia.cashdesk.android.db.entity.TradeObjectNomenclatureEntity
import java.math.BigDecimal
import java.util.ArrayList
import java.util.concurrent.Callable

@Suppress("ArrayInDataClass", "BooleanMethodIsAlwaysInverted", "FunctionName",
    "LocalVariableName", "NestedLambdaShadowedImplicitParameter", "RedundantUnitReturnType",
    "RemoveRedundantQualifierName", "SimpleRedundantLet", "UNCHECKED_CAST",
    "UnnecessaryOptInAnnotation")
/**
 * Takes an AppDatabase but keeps it as a RoomDatabase. The insert adapter and the delete statement
 * are built once in init and reused for the life of the instance.
 */
public class TradeObjectCalretecDao_Impl(
  __db: AppDatabase,
) : TradeObjectCalretecDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfTradeObjectNomenclatureEntity:
      EntityInsertionAdapter<TradeObjectNomenclatureEntity>

  /**
   * BigDecimalConverter is used as an object, so every instance shares it. It maps prices to and
   * from the text stored in selling_price.
   */
  private val __converter: BigDecimalConverter = BigDecimalConverter

  private val __preparedStmtOfDeleteByNomenclatureId: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertAdapterOfTradeObjectNomenclatureEntity = object :
        EntityInsertionAdapter<TradeObjectNomenclatureEntity>(__db) {
      protected
          // OR ABORT makes a constraint conflict abort the statement and throw, so insert fails
          // instead of replacing an existing row.
          override fun createQuery(): String = "INSERT OR ABORT INTO `trade_object_nomenclature` (`nomenclature_id`,`trade_object_id`,`selling_price`,`blocked`) VALUES (?,?,?,?)"

      // Placeholders are numbered from 1 in the column order of createQuery. A null must go
      // through bindNull because bindString takes a non-null String.
      protected override fun bind(statement: SupportSQLiteStatement, entity: TradeObjectNomenclatureEntity) {
        statement.bindLong(1, entity.nomenclatureId)
        val _tmpTradeObjectId: String? = entity.tradeObjectId
        if (_tmpTradeObjectId == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpTradeObjectId)
        }
        val _tmp: String? = __converter.fromBigDecimal(entity.sellingPrice)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmp)
        }
        // true binds 1 and false binds 0. Reads map any non-zero value back to true.
        val _tmp_1: Int = if (entity.blocked) 1 else 0
        statement.bindLong(4, _tmp_1.toLong())
      }
    }
    // acquire hands out one compiled statement. It must be released after use so that later calls
    // can reuse it.
    this.__preparedStmtOfDeleteByNomenclatureId = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM trade_object_nomenclature WHERE nomenclature_id = ?"
        return _query
      }
    }
  }

  /**
   * count(*) without GROUP BY yields exactly one row, so a table with 5 rows returns 5 and an
   * empty table returns 0, not null.
   */
  public override suspend fun count(): Int? {
    val _sql: String = "SELECT count(*) FROM trade_object_nomenclature"
    // The query comes from a pool with 0 bind arguments and goes back to the pool through release
    // in the finally block.
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // false means no transaction is opened for this read. The signal lets coroutine cancellation
    // stop the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<Int?> {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _result: Int?
        if (_cursor.moveToFirst()) {
          val _tmp: Int?
          if (_cursor.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _cursor.getInt(0)
          }
          _result = _tmp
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
   * Returns one entity per row with this nomenclature id. An unknown id gives an empty list, never
   * null.
   */
  public override suspend fun getByNomenclatureId(nomenclatureId: Long):
      List<TradeObjectNomenclatureEntity> {
    val _sql: String = "SELECT * FROM trade_object_nomenclature WHERE nomenclature_id = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, nomenclatureId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<TradeObjectNomenclatureEntity>> {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        // Columns are looked up by name because SELECT * fixes no order. If a column is missing,
        // the lookup throws.
        val _cursorIndexOfNomenclatureId: Int = getColumnIndexOrThrow(_cursor, "nomenclature_id")
        val _cursorIndexOfTradeObjectId: Int = getColumnIndexOrThrow(_cursor, "trade_object_id")
        val _cursorIndexOfSellingPrice: Int = getColumnIndexOrThrow(_cursor, "selling_price")
        val _cursorIndexOfBlocked: Int = getColumnIndexOrThrow(_cursor, "blocked")
        val _result: MutableList<TradeObjectNomenclatureEntity> = ArrayList<TradeObjectNomenclatureEntity>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          val _item: TradeObjectNomenclatureEntity
          val _tmpNomenclatureId: Long
          _tmpNomenclatureId = _cursor.getLong(_cursorIndexOfNomenclatureId)
          val _tmpTradeObjectId: String?
          if (_cursor.isNull(_cursorIndexOfTradeObjectId)) {
            _tmpTradeObjectId = null
          } else {
            _tmpTradeObjectId = _cursor.getString(_cursorIndexOfTradeObjectId)
          }
          val _tmpSellingPrice: BigDecimal?
          val _tmp: String?
          if (_cursor.isNull(_cursorIndexOfSellingPrice)) {
            _tmp = null
          } else {
            _tmp = _cursor.getString(_cursorIndexOfSellingPrice)
          }
          // A NULL price column reaches the converter as null. What BigDecimal, if any, comes back
          // is decided by the converter.
          _tmpSellingPrice = __converter.toBigDecimal(_tmp)
          val _tmpBlocked: Boolean
          val _tmp_1: Int
          _tmp_1 = _cursor.getInt(_cursorIndexOfBlocked)
          _tmpBlocked = _tmp_1 != 0
          _item = TradeObjectNomenclatureEntity(_tmpNomenclatureId,_tmpTradeObjectId,_tmpSellingPrice,_tmpBlocked)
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
   * Runs SQL supplied by the caller and reads the first column of the first row as an Int. It
   * returns null when there are no rows or the value is SQL NULL, so SELECT max(x) over an empty
   * table gives null. Only the cursor is closed, because the query object belongs to the caller.
   */
  public override suspend fun executeRawQuery(query: SimpleSQLiteQuery): Int? {
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<Int?> {
      val _cursor: Cursor = androidx.room.util.query(__db, query, false, null)
      try {
        val _result: Int?
        if (_cursor.moveToFirst()) {
          val _tmp: Int?
          if (_cursor.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _cursor.getInt(0)
          }
          _result = _tmp
        } else {
          _result = null
        }
        return@Callable _result
      } finally {
        _cursor.close()
      }
    })
  }

  /**
   * Removes the rows for this nomenclature id across all trade objects. An id with no rows deletes
   * nothing and does not throw.
   */
  public override suspend fun deleteByNomenclatureId(nomenclatureId: Long): Unit {
    return CoroutinesRoom.execute(__db, true, Callable<Unit> {
      // The argument is bound before the transaction starts. The statement is released in finally
      // even if executing it throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByNomenclatureId.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, nomenclatureId)
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        // Without this call, endTransaction rolls the delete back.
        __db.setTransactionSuccessful()
        return@Callable Unit
      } finally {
        __db.endTransaction()
        __preparedStmtOfDeleteByNomenclatureId.release(_stmt)
      }
    })
  }

  /**
   * Runs in a write transaction. If the adapter throws, for example on a key conflict,
   * endTransaction rolls back and the exception propagates.
   */
  public override suspend fun insert(entity: TradeObjectNomenclatureEntity): Unit {
    return CoroutinesRoom.execute(__db, true, Callable<Unit> {
      __db.beginTransaction()
      try {
        __insertAdapterOfTradeObjectNomenclatureEntity.insert(entity)
        __db.setTransactionSuccessful()
        return@Callable Unit
      } finally {
        __db.endTransaction()
      }
    })
  }
}
