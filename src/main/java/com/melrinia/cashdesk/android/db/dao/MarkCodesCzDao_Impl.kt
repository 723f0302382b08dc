/*
 * Stores and reads `mark_code_cz` rows as `MarkCodeCzEntity` through Room. The constructor builds
 * four reusable statements once: an insert adapter, an update adapter and two shared delete
 * statements. The suspend methods run those statements through `CoroutinesRoom.execute`.
 * `deleteChangedBefore` blocks on the calling thread instead. `markCodeInfo` is written as a
 * string produced by `MarkCodeConverter` and read back through the same converter, so the two
 * conversions must round-trip.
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
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.MarkCodeCzInfo
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.converters.MarkCodeConverter
import com.melrinia.cashdesk.android.db.entity.MarkCodeCzEntity
import java.util.concurrent.Callable

class MarkCodesCzDao_Impl(
  database: AppDatabase,
) : MarkCodesCzDao {
  /**
   * One converter instance serves both adapters and `getByRawCode`, so the string it writes into
   * `mark_code_info` is exactly what `fromMarkCodeCzInfo` later has to parse.
   */
  private val markCodeConverter: MarkCodeConverter = MarkCodeConverter()

  private val __db: RoomDatabase

  private val __insertionAdapter: EntityInsertionAdapter<MarkCodeCzEntity>

  private val __deletionOrUpdateAdapter: EntityDeletionOrUpdateAdapter<MarkCodeCzEntity>

  private val __preparedStmtOfDeleteById: SharedSQLiteStatement

  private val __preparedStmtOfDeleteOlderThan: SharedSQLiteStatement

  init {
    this.__db = database
    this.__insertionAdapter = object : EntityInsertionAdapter<MarkCodeCzEntity>(database) {
      // `nullif(?, 0)` makes an entity whose id is 0 bind SQL NULL for `id`, while `OR REPLACE`
      // lets a row that conflicts on a key be overwritten instead of failing the insert.
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `mark_code_cz` (`id`,`organization_id`,`mark_code_info`,`raw_code`,`changed`) VALUES (nullif(?, 0),?,?,?,?)"

      // Bind indices follow the column order in `createQuery`: 1 id, 2 organization_id, 3
      // mark_code_info, 4 raw_code, 5 changed. Reordering either side would store values in the
      // wrong columns.
      override fun bind(statement: SupportSQLiteStatement, entity: MarkCodeCzEntity) {
        statement.bindLong(1, entity.id)
        val _tmpOrganizationId: String? = entity.organizationId
        if (_tmpOrganizationId == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpOrganizationId)
        }
        // When the converter returns null, the column is stored as SQL NULL rather than as a
        // string.
        val _tmp: String? = markCodeConverter.toMarkCodeCzInfo(entity.markCodeInfo)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmp)
        }
        val _tmpRawCode: String? = entity.rawCode
        if (_tmpRawCode == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpRawCode)
        }
        statement.bindLong(5, entity.changed)
      }
    }
    this.__deletionOrUpdateAdapter = object : EntityDeletionOrUpdateAdapter<MarkCodeCzEntity>(database) {
      // `OR ABORT` stops the statement on a constraint conflict. If no row has the given id,
      // nothing changes and no error is raised.
      override fun createQuery(): String =
          "UPDATE OR ABORT `mark_code_cz` SET `id` = ?,`organization_id` = ?,`mark_code_info` = ?,`raw_code` = ?,`changed` = ? WHERE `id` = ?"

      override fun bind(statement: SupportSQLiteStatement, entity: MarkCodeCzEntity) {
        statement.bindLong(1, entity.id)
        val _tmpOrganizationId: String? = entity.organizationId
        if (_tmpOrganizationId == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpOrganizationId)
        }
        val _tmp: String? = markCodeConverter.toMarkCodeCzInfo(entity.markCodeInfo)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmp)
        }
        val _tmpRawCode: String? = entity.rawCode
        if (_tmpRawCode == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpRawCode)
        }
        statement.bindLong(5, entity.changed)
        // Parameter 6 is the `WHERE id` value. Binding the same id as parameter 1 rewrites the
        // matched row without moving it to another key.
        statement.bindLong(6, entity.id)
      }
    }
    // A shared statement is compiled once and handed out by `acquire`. Every acquire must be
    // paired with `release`, or the statement stays locked to one caller.
    this.__preparedStmtOfDeleteById = object : SharedSQLiteStatement(database) {
      override fun createQuery(): String = "DELETE FROM mark_code_cz WHERE id = ?"
    }
    this.__preparedStmtOfDeleteOlderThan = object : SharedSQLiteStatement(database) {
      override fun createQuery(): String = "DELETE FROM mark_code_cz WHERE changed < ?"
    }
  }

  /**
   * Passing `true` marks this as a write running in a transaction. `endTransaction` sits in
   * `finally`, so if the insert throws before `setTransactionSuccessful`, the change is rolled
   * back.
   */
  public override suspend fun insert(markCodeCz: MarkCodeCzEntity): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapter.insert(markCodeCz)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun update(markCodeCz: MarkCodeCzEntity): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // `handle` returns the number of rows it updated. That count is dropped here, so callers
        // are not told whether a row matched.
        __deletionOrUpdateAdapter.handle(markCodeCz)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deleteById(id: Long): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // The statement is acquired and bound before the transaction starts. It is released in
      // `finally`, so it is returned even when the delete throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteById.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        __preparedStmtOfDeleteById.release(_stmt)
      }
    }
  })

  /**
   * This method is not suspend and runs on the caller's thread. `assertNotSuspendingTransaction`
   * rejects calls made from inside a coroutine-based Room transaction. Example: with `changed` =
   * 1000, rows with `changed` 999 or lower are removed and a row with exactly 1000 stays.
   */
  public override fun deleteChangedBefore(changed: Long) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteOlderThan.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, changed)
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfDeleteOlderThan.release(_stmt)
    }
  }

  public override suspend fun getByRawCode(rawCode: String): MarkCodeCzEntity? {
    val _sql: String = "SELECT * FROM mark_code_cz WHERE raw_code = ?"
    // A pooled query with one argument slot. It is released in `finally` only after the cursor has
    // been closed.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (rawCode == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, rawCode)
    }
    // The signal lets cancelling the coroutine abort the running query. Passing `false` to
    // `execute` runs this read without a wrapping transaction.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<MarkCodeCzEntity?> {
      public override fun call(): MarkCodeCzEntity? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Columns are looked up by name, so `SELECT *` column order does not matter. A missing
          // column throws instead of reading the wrong field.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfOrganizationId: Int = getColumnIndexOrThrow(_cursor,
              "organization_id")
          val _cursorIndexOfMarkCodeInfo: Int = getColumnIndexOrThrow(_cursor,
              "mark_code_info")
          val _cursorIndexOfRawCode: Int = getColumnIndexOrThrow(_cursor, "raw_code")
          val _cursorIndexOfChanged: Int = getColumnIndexOrThrow(_cursor, "changed")
          val _result: MarkCodeCzEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpOrganizationId: String?
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null
            } else {
              _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId)
            }
            val _tmpMarkCodeInfo: MarkCodeCzInfo?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfMarkCodeInfo)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMarkCodeInfo)
            }
            // The converter receives null when the column is NULL, so it decides what an absent
            // value becomes.
            _tmpMarkCodeInfo = markCodeConverter.fromMarkCodeCzInfo(_tmp)
            val _tmpRawCode: String?
            if (_cursor.isNull(_cursorIndexOfRawCode)) {
              _tmpRawCode = null
            } else {
              _tmpRawCode = _cursor.getString(_cursorIndexOfRawCode)
            }
            val _tmpChanged: Long
            _tmpChanged = _cursor.getLong(_cursorIndexOfChanged)
            _result = MarkCodeCzEntity(_tmpId,_tmpOrganizationId,_tmpMarkCodeInfo,_tmpRawCode,_tmpChanged)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }
}
