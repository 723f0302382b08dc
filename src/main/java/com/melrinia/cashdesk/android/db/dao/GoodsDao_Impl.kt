/*
 * Reads and writes stock rows of the `good` table per trade object, and joins composite_goods with
 * good or calretec to list the parts of a composite. Every suspend method hands its work to
 * CoroutinesRoom.execute. Reads pass false for the transaction flag and give a cancellation
 * signal. Writes pass true and wrap their statement in beginTransaction, setTransactionSuccessful
 * and endTransaction. Quantities and prices go through BigDecimalConverter as text both ways. The
 * insert adapter and the two shared statements are built once in init and reused; each shared
 * statement is acquired per call and released in a finally block.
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
import androidx.room.util.query
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import com.melrinia.cashdesk.android.core.enums.CompositeType
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.converters.BigDecimalConverter
import com.melrinia.cashdesk.android.db.entity.CompositeGoodEntity
import com.melrinia.cashdesk.android.db.entity.goods.CompositeGoodAdditionalData
import com.melrinia.cashdesk.android.db.entity.goods.CompositeGoodContainer
import com.melrinia.cashdesk.android.db.entity.goods.GoodEntity
import java.math.BigDecimal
import java.util.concurrent.Callable

/**
 * Room DAO over the `good` table, with reads that join composite_goods and calretec.
 * Quantities and prices are stored as text through BigDecimalConverter and turned back into
 * BigDecimal on read.
 */
class GoodsDao_Impl(
    __db: AppDatabase
) : GoodsDao {
    /**
     * Turns BigDecimal into the text stored in the quantity and price columns and back again; the
     * insert adapter, the quantity update and every read go through it.
     */
    val __converter: BigDecimalConverter = BigDecimalConverter
    val __db: RoomDatabase = __db
    /**
     * Binds a GoodEntity into an INSERT OR REPLACE, so inserting a row that collides on a key or
     * unique column deletes the old row and leaves only the new values.
     */
    val __insertionAdapterOfGoodEntity: EntityInsertionAdapter<GoodEntity>
    /**
     * Subtracts an amount from the stored quantity; decreaseQuantity acquires it for each call and
     * releases it when done.
     */
    val __preparedStmtOfUpdateQuantity: SharedSQLiteStatement
    val __preparedStmtOfDeleteAll: SharedSQLiteStatement

    init {
        __insertionAdapterOfGoodEntity = object : EntityInsertionAdapter<GoodEntity>(__db) {
          override fun createQuery(): String =
              "INSERT OR REPLACE INTO `good` (`nomenclature_id`,`trade_object_id`,`quantity`,`changed`) VALUES (?,?,?,?)"

          // Binds in the column order of the INSERT: nomenclature_id, trade_object_id, quantity,
          // changed. Nullable values bind SQL NULL rather than being skipped, so every placeholder
          // is always filled.
          override fun bind(statement: SupportSQLiteStatement, entity: GoodEntity) {
            statement.bindLong(1, entity.nomenclatureId)
            val _tmpTradeObjectId: String? = entity.tradeObjectId
            if (_tmpTradeObjectId == null) {
              statement.bindNull(2)
            } else {
              statement.bindString(2, _tmpTradeObjectId)
            }
            // Quantity is written as converter text, the same form the reads below turn back into
            // BigDecimal.
            val _tmp: String? = __converter.fromBigDecimal(entity.quantity)
            if (_tmp == null) {
              statement.bindNull(3)
            } else {
              statement.bindString(3, _tmp)
            }
            val _tmpChanged: Long? = entity.changed
            if (_tmpChanged == null) {
              statement.bindNull(4)
            } else {
              statement.bindLong(4, _tmpChanged)
            }
          }
        }
        __preparedStmtOfUpdateQuantity = object : SharedSQLiteStatement(__db) {
          // SQLite turns the stored text and the bound text into numbers for the subtraction. For
          // example, stored 10 minus bound 3 gives 7. The result can fall below zero, as in 2
          // minus 3 giving -1, which is the case findZeroQuantityComposites selects with `<= 0`.
          override fun createQuery(): String =
              "\n        UPDATE good\n        SET quantity = quantity - ?\n        WHERE nomenclature_id = ? \n        AND trade_object_id = ?\n    "
        }
        __preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
          override fun createQuery(): String = "DELETE FROM good"
        }
    }

    /**
     * Returns the row for one good at one trade object, or null when none matches. If several rows
     * match, only the first is mapped. The cancellation signal lets a cancelled coroutine stop the
     * running query.
     */
    public override suspend fun findByNomenclatureAndTradeObject(nomenclatureId: String, tradeObjectId: String): GoodEntity? {
        // The column names are in upper case here, but SQLite identifiers are case-insensitive, so
        // they match the lower-case columns.
        val _sql: String = "\n        SELECT * FROM good\n        WHERE NOMENCLATURE_ID = ? AND TRADE_OBJECT_ID = ?\n    "
        // Takes a pooled query with two parameters. It must be released once the cursor is done,
        // which the finally block below does.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
        var _argIndex: Int = 1
        if (nomenclatureId == null) {
          _statement.bindNull(_argIndex)
        } else {
          _statement.bindString(_argIndex, nomenclatureId)
        }
        _argIndex = 2
        if (tradeObjectId == null) {
          _statement.bindNull(_argIndex)
        } else {
          _statement.bindString(_argIndex, tradeObjectId)
        }
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<GoodEntity?> {
          val _cursor: Cursor = query(__db, _statement, false, null)
          try {
            // Indexes are looked up by name once before any row is read; a column missing from
            // SELECT * throws here.
            val _cursorIndexOfNomenclatureId: Int = getColumnIndexOrThrow(_cursor, "nomenclature_id")
            val _cursorIndexOfTradeObjectId: Int = getColumnIndexOrThrow(_cursor, "trade_object_id")
            val _cursorIndexOfQuantity: Int = getColumnIndexOrThrow(_cursor, "quantity")
            val _cursorIndexOfChanged: Int = getColumnIndexOrThrow(_cursor, "changed")
            val _result: GoodEntity?
            if (_cursor.moveToFirst()) {
              val _tmpNomenclatureId: Long
              _tmpNomenclatureId = _cursor.getLong(_cursorIndexOfNomenclatureId)
              val _tmpTradeObjectId: String?
              if (_cursor.isNull(_cursorIndexOfTradeObjectId)) {
                _tmpTradeObjectId = null
              } else {
                _tmpTradeObjectId = _cursor.getString(_cursorIndexOfTradeObjectId)
              }
              val _tmpQuantity: String?
              if (_cursor.isNull(_cursorIndexOfQuantity)) {
                _tmpQuantity = null
              } else {
                _tmpQuantity = _cursor.getString(_cursorIndexOfQuantity)
              }
              val _tmpQuantity_1: BigDecimal? = __converter.toBigDecimal(_tmpQuantity)
              val _tmpChanged: Long?
              if (_cursor.isNull(_cursorIndexOfChanged)) {
                _tmpChanged = null
              } else {
                _tmpChanged = _cursor.getLong(_cursorIndexOfChanged)
              }
              // The `!!` makes a row with NULL quantity throw a NullPointerException instead of
              // producing a GoodEntity.
              _result = GoodEntity(_tmpNomenclatureId,_tmpTradeObjectId,_tmpQuantity_1!!,_tmpChanged)
            } else {
              _result = null
            }
            return@Callable _result
          } finally {
            // Closes the cursor and then returns the statement to the pool, whether the mapping
            // succeeded or threw.
            _cursor.close()
            _statement.release()
          }
        })
    }

    /**
     * Lists the good rows at tradeObjectId whose quantity is zero or below, limited to the parts
     * of parentId with the given composite type. It returns an empty list, not null, when nothing
     * matches.
     */
    public override suspend fun findZeroQuantityComposites(
        parentId: Long,
        tradeObjectId: String,
        type: String,
    ): MutableList<GoodEntity>? {
        // Quantity is stored as text, so it is cast to a number before comparing; otherwise the
        // comparison would be textual. `<= 0` also catches negatives such as -1. The WHERE filters
        // on G columns, so a composite with no matching good row is dropped despite the LEFT JOIN.
        val _sql: String = "SELECT G.* FROM composite_goods CG LEFT JOIN good G on CG.NOMENCLATURE_ID = G.NOMENCLATURE_ID WHERE CG.PARENT_ID = ? AND G.TRADE_OBJECT_ID = ? AND CAST(G.quantity as decimal) <= 0  AND CG.TYPE = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, parentId)
        _argIndex = 2
        if (tradeObjectId == null) {
          _statement.bindNull(_argIndex)
        } else {
          _statement.bindString(_argIndex, tradeObjectId)
        }
        _argIndex = 3
        if (type == null) {
          _statement.bindNull(_argIndex)
        } else {
          _statement.bindString(_argIndex, type)
        }
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<MutableList<GoodEntity>?> {
          val _cursor: Cursor = query(__db, _statement, false, null)
          try {
            val _cursorIndexOfNomenclatureId: Int = getColumnIndexOrThrow(_cursor, "nomenclature_id")
            val _cursorIndexOfTradeObjectId: Int = getColumnIndexOrThrow(_cursor, "trade_object_id")
            val _cursorIndexOfQuantity: Int = getColumnIndexOrThrow(_cursor, "quantity")
            val _cursorIndexOfChanged: Int = getColumnIndexOrThrow(_cursor, "changed")
            // Presized to the row count so that adding rows does not grow the list.
            val _result: MutableList<GoodEntity> = ArrayList<GoodEntity>(_cursor.count)
            while (_cursor.moveToNext()) {
              val _tmpNomenclatureId: Long
              _tmpNomenclatureId = _cursor.getLong(_cursorIndexOfNomenclatureId)
              val _tmpTradeObjectId: String?
              if (_cursor.isNull(_cursorIndexOfTradeObjectId)) {
                _tmpTradeObjectId = null
              } else {
                _tmpTradeObjectId = _cursor.getString(_cursorIndexOfTradeObjectId)
              }
              val _tmpQuantity: String?
              if (_cursor.isNull(_cursorIndexOfQuantity)) {
                _tmpQuantity = null
              } else {
                _tmpQuantity = _cursor.getString(_cursorIndexOfQuantity)
              }
              val _tmpQuantity_1: BigDecimal? = __converter.toBigDecimal(_tmpQuantity)
              val _tmpChanged: Long?
              if (_cursor.isNull(_cursorIndexOfChanged)) {
                _tmpChanged = null
              } else {
                _tmpChanged = _cursor.getLong(_cursorIndexOfChanged)
              }
              // As in findByNomenclatureAndTradeObject, a NULL quantity throws here and aborts the
              // whole list.
              _result += GoodEntity(_tmpNomenclatureId,_tmpTradeObjectId,_tmpQuantity_1!!,_tmpChanged)
            }
            return@Callable _result
          } finally {
            _cursor.close()
            _statement.release()
          }
        })
    }

    /**
     * Maps each composite row of parentId and compositeType into a CompositeGoodContainer. The
     * container pairs the composite entity with the name, unit code and picture taken from
     * calretec.
     */
    public override suspend fun findCompositeGoodContainers(parentId: Long, compositeType: String): List<CompositeGoodContainer>? {
        // The LEFT JOIN keeps composites whose nomenclature row is missing; their name, unit code
        // and picture columns are NULL. A null compositeType binds NULL and yields an empty list.
        val _sql: String = "\n        SELECT CG.*, \n        N.NAME AS nomenclatureName, \n        N.UNIT_CODE AS nomenclatureUnitCode, \n        N.PICTURE AS picture \n        FROM composite_goods CG\n        LEFT JOIN calretec N on CG.NOMENCLATURE_ID = N.id\n        WHERE CG.PARENT_ID = ? AND CG.type = ?\n    "
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, parentId)
        _argIndex = 2
        if (compositeType == null) {
          _statement.bindNull(_argIndex)
        } else {
          _statement.bindString(_argIndex, compositeType)
        }
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal,
            Callable<List<CompositeGoodContainer>> {
          val _cursor: Cursor = query(__db, _statement, false, null)
          try {
            val _cursorIndexOfNomenclatureId: Int = getColumnIndexOrThrow(_cursor,
                "nomenclature_id")
            val _cursorIndexOfParentId: Int = getColumnIndexOrThrow(_cursor, "parent_id")
            val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
            val _cursorIndexOfQuantity: Int = getColumnIndexOrThrow(_cursor, "quantity")
            val _cursorIndexOfLinkId: Int = getColumnIndexOrThrow(_cursor, "link_id")
            val _cursorIndexOfPrice: Int = getColumnIndexOrThrow(_cursor, "price")
            // The joined columns are found by their SQL aliases, so renaming an alias in the query
            // needs the same change here.
            val _cursorIndexOfNomenclatureName: Int = getColumnIndexOrThrow(_cursor,
                "nomenclatureName")
            val _cursor_nomenclatureUnitCodeColumnIndex: Int = getColumnIndexOrThrow(_cursor,
                "nomenclatureUnitCode")
            val _cursor_pictureColumnIndex: Int = getColumnIndexOrThrow(_cursor, "picture")
            val _result: MutableList<CompositeGoodContainer> = ArrayList<CompositeGoodContainer>(_cursor.getCount())
            while (_cursor.moveToNext()) {
              val _item: CompositeGoodContainer
              val _compositeGoodEntity: CompositeGoodEntity
              val _tmpNomenclatureId: Long
              _tmpNomenclatureId = _cursor.getLong(_cursorIndexOfNomenclatureId)
              val _tmpParentId: Long
              _tmpParentId = _cursor.getLong(_cursorIndexOfParentId)
              val _tmpType: CompositeType?
              val _tmp: String?
              _tmp = _cursor.getString(_cursorIndexOfType)
              // The WHERE requires CG.type = ?, so a row whose type is NULL never reaches this
              // point. That is why the `!!` on the type below holds for every result row.
              _tmpType = if (_tmp == null) {
                null
              } else {
                // The stored compositeType text must match an enum name exactly. Any other value throws and
                // aborts the whole read, not just that row.
                when (_tmp) {
                  "MODIFIER" -> CompositeType.MODIFIER
                  "INGREDIENT" -> CompositeType.INGREDIENT
                  "RELATED" -> CompositeType.RELATED
                  "ANALOG" -> CompositeType.ANALOG
                  else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp)
                }
              }
              val _tmpQuantity: String?
              if (_cursor.isNull(_cursorIndexOfQuantity)) {
                _tmpQuantity = null
              } else {
                _tmpQuantity = _cursor.getString(_cursorIndexOfQuantity)
              }
              val _tmpQuantity_1: BigDecimal? = __converter.toBigDecimal(_tmpQuantity)
              val _tmpLinkId: Long?
              if (_cursor.isNull(_cursorIndexOfLinkId)) {
                _tmpLinkId = null
              } else {
                _tmpLinkId = _cursor.getLong(_cursorIndexOfLinkId)
              }
              val _tmpPrice: String?
              if (_cursor.isNull(_cursorIndexOfPrice)) {
                _tmpPrice = null
              } else {
                _tmpPrice = _cursor.getString(_cursorIndexOfPrice)
              }
              val _tmpPrice_1: BigDecimal? = __converter.toBigDecimal(_tmpPrice)
              // Quantity and price are asserted non-null, so a composite row with either one NULL
              // throws and fails the whole read.
              _compositeGoodEntity =
                  CompositeGoodEntity(_tmpNomenclatureId,_tmpParentId,_tmpType!!,_tmpQuantity_1!!,_tmpLinkId,_tmpPrice_1!!)
              val _tmpNomenclatureName: String?
              if (_cursor.isNull(_cursorIndexOfNomenclatureName)) {
                _tmpNomenclatureName = null
              } else {
                _tmpNomenclatureName = _cursor.getString(_cursorIndexOfNomenclatureName)
              }
              val _tmpUnitCode: Long
              // Unit code and picture are read straight with getLong, while the name above is
              // checked for NULL first.
              _tmpUnitCode = _cursor.getLong(_cursor_nomenclatureUnitCodeColumnIndex)
              val _tmpImageUUID: Long
              _tmpImageUUID = _cursor.getLong(_cursor_pictureColumnIndex)
              // Each result row yields exactly one container.
              _item =
                  CompositeGoodContainer(_compositeGoodEntity,CompositeGoodAdditionalData(_tmpNomenclatureName,_tmpUnitCode,_tmpImageUUID))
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
     * Runs CompositeGoodsInsertTransaction inside Room's withTransaction, so everything it writes
     * commits together or rolls back if it throws.
     */
    public override suspend fun insertAll(goods: ArrayList<GoodEntity>) {
        __db.withTransaction(CompositeGoodsInsertTransaction(this, goods, 1))
    }

    /**
     * Writes one good through the insert adapter inside an explicit transaction. The true flag
     * tells CoroutinesRoom.execute that this is a write.
     */
    public override suspend fun insert(data: GoodEntity): Unit =
        CoroutinesRoom.execute(__db, true, Callable<Unit> {
      __db.beginTransaction()
      try {
        __insertionAdapterOfGoodEntity.insert(data)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    })

    /**
     * Lowers the stored quantity of one good at one trade object by the given amount. Values are
     * bound in SQL order: amount, then nomenclature id, then trade object id. When no row matches,
     * nothing changes and no error is raised, because the affected row count is not used.
     */
    public override suspend fun decreaseQuantity(nomenclatureId: String, tradeObjectId: String, quantity: BigDecimal): Unit = CoroutinesRoom.execute(__db, true, Callable<Unit> {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateQuantity.acquire()
      var _argIndex: Int = 1
      val _tmp: String? = __converter.fromBigDecimal(quantity)
      if (_tmp == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _tmp)
      }
      _argIndex = 2
      if (nomenclatureId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, nomenclatureId)
      }
      _argIndex = 3
      if (tradeObjectId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, tradeObjectId)
      }
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        // The statement is released only after the transaction ends, so the next call can acquire
        // it.
        __preparedStmtOfUpdateQuantity.release(_stmt)
      }
    })

    /**
     * Removes every row of good in a single transaction; composite_goods and calretec are left
     * unchanged.
     */
    public override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(__db, true, Callable<Unit> {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        __preparedStmtOfDeleteAll.release(_stmt)
      }
    })
}
