/*
 * Stores and reads `utm` rows through Room. It offers three operations: a lookup by
 * trade_object_id, an insert-or-replace, and an update keyed on id. Both write paths bind the nine
 * entity fields to positional parameters in column order, with null fields bound as SQL NULL and
 * the UtmUsage enum stored as its constant name. The read path reverses that mapping column by
 * column. The two statement adapters are built once in init and reused on every call. Each write
 * runs inside its own explicit transaction, while the read is cancellable through the calling
 * coroutine.
 */
package com.melrinia.cashdesk.android.db.dao

import android.database.Cursor
import android.os.CancellationSignal

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

import com.melrinia.cashdesk.android.core.utm.UtmUsage
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.entity.UtmEntity

import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
class UtmDao_Impl(
  __db: AppDatabase,
) : UtmDao {
  /**
   * Held as RoomDatabase because the transaction calls and `query` below only need the base type.
   */
  private val __db: RoomDatabase = __db

  /**
   * Compiled once and reused by insert(), so the SQL text is not rebuilt per call.
   */
  private val __insertionAdapterOfUtmEntity: EntityInsertionAdapter<UtmEntity>

  /**
   * Holds the adapter whose statement is the UPDATE below, and update() is its only user.
   */
  private val __deletionAdapterOfUtmEntity: EntityDeletionOrUpdateAdapter<UtmEntity>
  init {
    this.__insertionAdapterOfUtmEntity = object : EntityInsertionAdapter<UtmEntity>(__db) {
      // The nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh rowid. For example,
      // an entity with id 0 gets the next rowid, while one with id 5 replaces any existing row 5.
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `utm` (`id`,`host_address`,`fsrar_id`,`inn`,`kpp`,`name`,`address`,`trade_object_id`,`usage`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

      override fun bind(statement: SupportSQLiteStatement, entity: UtmEntity) {
        // The raw id is bound here, and the SQL itself decides whether 0 means a new row.
        statement.bindLong(1, entity.id)
        val _tmpHostAddress: String? = entity.hostAddress
        if (_tmpHostAddress == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpHostAddress)
        }
        val _tmpFsrarId: String? = entity.fsrarId
        if (_tmpFsrarId == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpFsrarId)
        }
        val _tmpInn: String? = entity.inn
        if (_tmpInn == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpInn)
        }
        val _tmpKpp: String? = entity.kpp
        if (_tmpKpp == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpKpp)
        }
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpName)
        }
        val _tmpAddress: String? = entity.address
        if (_tmpAddress == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpAddress)
        }
        val _tmpTradeObjectId: String? = entity.tradeObjectId
        if (_tmpTradeObjectId == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpTradeObjectId)
        }
        // A null usage becomes a NULL column; otherwise the enum name such as "ONLY_MARKS" is
        // stored.
        val _tmp: String? = entity.usage?.let {
          __UtmUsage_enumToString(it)
        }
        if (_tmp == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, _tmp)
        }
      }
    }
    this.__deletionAdapterOfUtmEntity = object : EntityDeletionOrUpdateAdapter<UtmEntity>(__db) {
      // Parameters 1 to 9 set the columns and parameter 10 selects the row. OR ABORT makes a
      // constraint violation throw instead of silently skipping the row.
      override fun createQuery(): String =
          "UPDATE OR ABORT `utm` SET `id` = ?,`host_address` = ?,`fsrar_id` = ?,`inn` = ?,`kpp` = ?,`name` = ?,`address` = ?,`trade_object_id` = ?,`usage` = ? WHERE `id` = ?"

      override fun bind(statement: SupportSQLiteStatement, entity: UtmEntity) {
        statement.bindLong(1, entity.id)
        val _tmpHostAddress: String? = entity.hostAddress
        if (_tmpHostAddress == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpHostAddress)
        }
        val _tmpFsrarId: String? = entity.fsrarId
        if (_tmpFsrarId == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpFsrarId)
        }
        val _tmpInn: String? = entity.inn
        if (_tmpInn == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpInn)
        }
        val _tmpKpp: String? = entity.kpp
        if (_tmpKpp == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpKpp)
        }
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpName)
        }
        val _tmpAddress: String? = entity.address
        if (_tmpAddress == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpAddress)
        }
        val _tmpTradeObjectId: String? = entity.tradeObjectId
        if (_tmpTradeObjectId == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpTradeObjectId)
        }
        val _tmp: String? = entity.usage?.let {
          __UtmUsage_enumToString(it)
        }
        if (_tmp == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, _tmp)
        }
        // The WHERE key is the same id bound at position 1, so the row keeps its key while its
        // other columns change.
        statement.bindLong(10, entity.id)
      }
    }
    // The delete statement is created but never kept or used
    object : SharedSQLiteStatement(__db) {
      override fun createQuery(): String = "DELETE FROM workplaces WHERE id = ?"
    }
  }

  /**
   * A null argument is bound as NULL, and since `= NULL` is never true in SQL, that call finds no
   * row and returns null.
   */
  public override suspend fun findByTradeObjectId(tradeObjectId: String?): UtmEntity? {
    val _sql: String = "SELECT * FROM utm WHERE trade_object_id = ?"
    // Taken from a pool sized for one argument and returned in the finally block below.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    if (tradeObjectId == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, tradeObjectId)
    }
    // Lets cancellation of the calling coroutine interrupt the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<UtmEntity?> {
      public override fun call(): UtmEntity? {
        val _cursor: Cursor = query(__db, _statement, false, _cancellationSignal)
        try {
          // Indexes are resolved by name once, and a missing column throws before any row is read.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfHostAddress: Int = getColumnIndexOrThrow(_cursor, "host_address")
          val _cursorIndexOfFsrarId: Int = getColumnIndexOrThrow(_cursor, "fsrar_id")
          val _cursorIndexOfInn: Int = getColumnIndexOrThrow(_cursor, "inn")
          val _cursorIndexOfKpp: Int = getColumnIndexOrThrow(_cursor, "kpp")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
          val _cursorIndexOfTradeObjectId: Int = getColumnIndexOrThrow(_cursor, "trade_object_id")
          val _cursorIndexOfUsage: Int = getColumnIndexOrThrow(_cursor, "usage")
          val _result: UtmEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpHostAddress: String?
            if (_cursor.isNull(_cursorIndexOfHostAddress)) {
              _tmpHostAddress = null
            } else {
              _tmpHostAddress = _cursor.getString(_cursorIndexOfHostAddress)
            }
            val _tmpFsrarId: String?
            if (_cursor.isNull(_cursorIndexOfFsrarId)) {
              _tmpFsrarId = null
            } else {
              _tmpFsrarId = _cursor.getString(_cursorIndexOfFsrarId)
            }
            val _tmpInn: String?
            if (_cursor.isNull(_cursorIndexOfInn)) {
              _tmpInn = null
            } else {
              _tmpInn = _cursor.getString(_cursorIndexOfInn)
            }
            val _tmpKpp: String?
            if (_cursor.isNull(_cursorIndexOfKpp)) {
              _tmpKpp = null
            } else {
              _tmpKpp = _cursor.getString(_cursorIndexOfKpp)
            }
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpAddress: String?
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            }
            val _tmpTradeObjectId: String?
            if (_cursor.isNull(_cursorIndexOfTradeObjectId)) {
              _tmpTradeObjectId = null
            } else {
              _tmpTradeObjectId = _cursor.getString(_cursorIndexOfTradeObjectId)
            }
            val _tmpUsage: UtmUsage?
            val _tmp: String? = _cursor.getString(_cursorIndexOfUsage)
            // Text that is not one of the known constant names throws IllegalArgumentException out
            // of this suspend call.
            _tmpUsage = __UtmUsage_stringToEnum(_tmp)
            _result = UtmEntity(_tmpId,_tmpHostAddress,_tmpFsrarId,_tmpInn,_tmpKpp,_tmpName,_tmpAddress,_tmpTradeObjectId,_tmpUsage)
          } else {
            _result = null
          }
          return _result
        } finally {
          // Runs even when mapping throws, so the cursor is closed and the pooled statement
          // released on every path.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Marking the transaction successful before endTransaction commits it. If the insert throws,
   * endTransaction runs without that mark and rolls the change back.
   */
  public override suspend fun insert(entity: UtmEntity): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfUtmEntity.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * The row count from handle is discarded, so an entity whose id is not in the table changes
   * nothing and raises no error.
   */
  public override suspend fun update(entity: UtmEntity): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __deletionAdapterOfUtmEntity.handle(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * The when is exhaustive over UtmUsage, so adding a constant stops compilation until it is
   * mapped here.
   */
  private fun __UtmUsage_enumToString(_value: UtmUsage): String = when (_value) {
    UtmUsage.FULLY -> "FULLY"
    UtmUsage.ONLY_MARKS -> "ONLY_MARKS"
    UtmUsage.NONE -> "NONE"
  }

  /**
   * Matching is exact and case-sensitive, so for example "fully" throws rather than mapping to
   * FULLY.
   */
  private fun __UtmUsage_stringToEnum(_value: String?): UtmUsage? = when (_value) {
    null -> null
    "FULLY" -> UtmUsage.FULLY
    "ONLY_MARKS" -> UtmUsage.ONLY_MARKS
    "NONE" -> UtmUsage.NONE
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }
}
