/*
 * Implements the UsersDao operations on the users table through Room, and every call suspends
 * while CoroutinesRoom.execute runs its work on the database's executors. Whole-entity writes go
 * through the insertion and update adapters, which are driven by the InsertUserTransaction and
 * UpdateUserTransaction callables; those callables reach back into this object's db and adapter
 * fields. Single-column writes and deletes use shared statements, and each write runs inside a
 * transaction that commits only if the statement finished without throwing. Reads take a pooled
 * RoomSQLiteQuery, bind its argument before switching threads, and map each cursor row into a
 * UserEntity column by column. They then close the cursor and release the query in finally.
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
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.entity.UserEntity
import java.util.concurrent.Callable

public class UsersDao_Impl(
  database: AppDatabase,
) : UsersDao {
  /**
   * Built from an AppDatabase but held as RoomDatabase. InsertUserTransaction and
   * UpdateUserTransaction read it as owner.db, so it has to stay visible to them.
   */
  val db: RoomDatabase

  /**
   * InsertUserTransaction calls insert on this adapter inside the transaction it opens itself.
   */
  val insertAdapter: EntityInsertionAdapter<UserEntity>

  /**
   * UpdateUserTransaction calls handle on this adapter, which matches the row by the entity's id.
   */
  val updateAdapter: EntityDeletionOrUpdateAdapter<UserEntity>

  /**
   * Each shared statement hands out its compiled statement through acquire and must get it back
   * through release. The write methods below do the release in finally.
   */
  val updateRefreshTokenStatement: SharedSQLiteStatement

  val updatePinStatement: SharedSQLiteStatement

  val deleteStatement: SharedSQLiteStatement

  /**
   * Every adapter and statement is built once here from the same database, and each later call on
   * this instance reuses it.
   */
  init {
    this.db = database
    this.insertAdapter = UserInsertionAdapter(database)
    this.updateAdapter = UserUpdateAdapter(database)
    this.updateRefreshTokenStatement = UpdateRefreshTokenStatement(database)
    this.updatePinStatement = UpdatePinStatement(database)
    this.deleteStatement = DeleteUserStatement(database)
  }

  /**
   * Passing true runs the callable on the transaction executor. The callable opens its own
   * transaction, so an insert that throws is rolled back and the exception reaches the caller. A
   * row that conflicts on a key is replaced, following the adapter's INSERT OR REPLACE.
   */
  public override suspend fun insert(entity: UserEntity): Unit = CoroutinesRoom.execute(db, true,
      InsertUserTransaction(this, entity))

  /**
   * An entity whose id matches no row changes nothing and raises no error. A constraint violation
   * aborts the update, rolls back the transaction and is thrown to the caller.
   */
  public override suspend fun update(entity: UserEntity): Unit = CoroutinesRoom.execute(db, true,
      UpdateUserTransaction(this, entity))

  /**
   * Sets or clears one user's refresh token, and a null token stores SQL NULL. For example, id 7
   * with token null runs UPDATE users SET refresh_token = NULL WHERE id = 7. An unknown id updates
   * zero rows silently, because the count returned by executeUpdateDelete is not used.
   */
  public override suspend fun updateRefreshToken(id: Long, refreshToken: String?): Unit =
      CoroutinesRoom.execute(db, true, object : Callable<Unit> {
    public override fun call() {
      // acquire may hand back the statement compiled for an earlier call, so both parameters are
      // bound again on every call.
      val _stmt: SupportSQLiteStatement = updateRefreshTokenStatement.acquire()
      // Placeholder 1 is the new value and placeholder 2 is the id, matching the order of the ?
      // marks in the SQL.
      if (refreshToken == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindString(1, refreshToken)
      }
      _stmt.bindLong(2, id)
      // Binding happens before the transaction begins, and only the execution runs inside it.
      db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        db.setTransactionSuccessful()
      } finally {
        // endTransaction commits when setTransactionSuccessful was reached and rolls back
        // otherwise. The release comes after it, so the shared statement is returned even when
        // execution threw.
        db.endTransaction()
        updateRefreshTokenStatement.release(_stmt)
      }
    }
  })

  /**
   * Follows the same pattern as updateRefreshToken, against the pin column. It binds the value and
   * then the id, executes inside a transaction and releases in finally. A null pin clears the
   * column.
   */
  public override suspend fun updatePin(id: Long, pin: String?): Unit = CoroutinesRoom.execute(db,
      true, object : Callable<Unit> {
    public override fun call() {
      // The statement may be reused from an earlier call, so both placeholders are bound again
      // below.
      val _stmt: SupportSQLiteStatement = updatePinStatement.acquire()
      if (pin == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindString(1, pin)
      }
      _stmt.bindLong(2, id)
      db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
        // The statement is returned after the transaction ends, whether the update succeeded or
        // threw.
        updatePinStatement.release(_stmt)
      }
    }
  })

  /**
   * Deleting an id that has no row is not an error: zero rows are affected and that count is not
   * used.
   */
  public override suspend fun deleteById(id: Long): Unit = CoroutinesRoom.execute(db, true,
      object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = deleteStatement.acquire()
      // The id is the single placeholder, and it is a non-null Long, so there is no null branch.
      _stmt.bindLong(1, id)
      db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
        // Releasing in finally keeps the shared delete statement reusable after a failed delete.
        deleteStatement.release(_stmt)
      }
    }
  })

  /**
   * Returns the user with this id, or null when no row matches. The query is taken from Room's
   * pool and bound on the calling thread, then read through CoroutinesRoom.execute with
   * inTransaction false, outside any transaction.
   */
  public override suspend fun getById(id: Long): UserEntity? {
    val _sql: String = "SELECT * FROM users WHERE id = ?"
    // The second argument is the number of ? placeholders. The pooled query must go back through
    // release, which the finally block below does.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    // CoroutinesRoom.execute cancels this signal when the caller's coroutine is cancelled.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<UserEntity?> {
      public override fun call(): UserEntity? {
        // Passing false leaves the cursor as the database returned it and does not copy it into
        // memory first.
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          // Columns are looked up by name, so the column order of SELECT * does not matter. A
          // renamed or missing column throws IllegalArgumentException here, before any row is
          // read.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfLogin: Int = getColumnIndexOrThrow(_cursor, "login")
          val _cursorIndexOfFirstName: Int = getColumnIndexOrThrow(_cursor, "first_name")
          val _cursorIndexOfLastName: Int = getColumnIndexOrThrow(_cursor, "last_name")
          val _cursorIndexOfPatronymic: Int = getColumnIndexOrThrow(_cursor, "patronymic")
          val _cursorIndexOfPictureId: Int = getColumnIndexOrThrow(_cursor, "picture_id")
          val _cursorIndexOfPin: Int = getColumnIndexOrThrow(_cursor, "pin")
          val _cursorIndexOfRefreshToken: Int = getColumnIndexOrThrow(_cursor,
              "refresh_token")
          val _cursorIndexOfDeviceToken: Int = getColumnIndexOrThrow(_cursor,
              "device_token")
          val _cursorIndexOfLastSync: Int = getColumnIndexOrThrow(_cursor, "last_sync")
          val _cursorIndexOfEmail: Int = getColumnIndexOrThrow(_cursor, "email")
          val _cursorIndexOfInn: Int = getColumnIndexOrThrow(_cursor, "inn")
          // moveToFirst returns false on an empty result, which gives null. If several rows
          // matched, only the first would be read.
          val _result: UserEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            // id and last_sync map to non-null Long fields and are read without a null check.
            // Every other column turns NULL into null.
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpLogin: String?
            if (_cursor.isNull(_cursorIndexOfLogin)) {
              _tmpLogin = null
            } else {
              _tmpLogin = _cursor.getString(_cursorIndexOfLogin)
            }
            val _tmpFirstName: String?
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName)
            }
            val _tmpLastName: String?
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName)
            }
            val _tmpPatronymic: String?
            if (_cursor.isNull(_cursorIndexOfPatronymic)) {
              _tmpPatronymic = null
            } else {
              _tmpPatronymic = _cursor.getString(_cursorIndexOfPatronymic)
            }
            val _tmpPictureId: Long?
            if (_cursor.isNull(_cursorIndexOfPictureId)) {
              _tmpPictureId = null
            } else {
              _tmpPictureId = _cursor.getLong(_cursorIndexOfPictureId)
            }
            val _tmpPin: String?
            if (_cursor.isNull(_cursorIndexOfPin)) {
              _tmpPin = null
            } else {
              _tmpPin = _cursor.getString(_cursorIndexOfPin)
            }
            val _tmpRefreshToken: String?
            if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
              _tmpRefreshToken = null
            } else {
              _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken)
            }
            val _tmpDeviceToken: String?
            if (_cursor.isNull(_cursorIndexOfDeviceToken)) {
              _tmpDeviceToken = null
            } else {
              _tmpDeviceToken = _cursor.getString(_cursorIndexOfDeviceToken)
            }
            val _tmpLastSync: Long
            _tmpLastSync = _cursor.getLong(_cursorIndexOfLastSync)
            val _tmpEmail: String?
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail)
            }
            val _tmpInn: String?
            if (_cursor.isNull(_cursorIndexOfInn)) {
              _tmpInn = null
            } else {
              _tmpInn = _cursor.getString(_cursorIndexOfInn)
            }
            // The arguments are positional and follow UserEntity's constructor order, which is the
            // same column order the adapters bind.
            _result = UserEntity(_tmpId,_tmpLogin,_tmpFirstName,_tmpLastName,_tmpPatronymic,_tmpPictureId,_tmpPin,_tmpRefreshToken,_tmpDeviceToken,_tmpLastSync,_tmpEmail,_tmpInn)
          } else {
            _result = null
          }
          return _result
        } finally {
          // The cursor is closed before the query goes back to the pool, on both the normal path
          // and the throwing path.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Uses the same mapping as getById but matches on login, and if logins repeat the first matching
   * row is returned. A null login binds SQL NULL, and login = NULL is never true in SQL, so the
   * result is then null.
   */
  public override suspend fun getByLogin(login: String?): UserEntity? {
    val _sql: String = "SELECT * FROM users WHERE login = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (login == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, login)
    }
    // As in getById, the signal is cancelled with the calling coroutine.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<UserEntity?> {
      public override fun call(): UserEntity? {
        // The query was bound before this callable ran, so the call only reads the cursor.
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfLogin: Int = getColumnIndexOrThrow(_cursor, "login")
          val _cursorIndexOfFirstName: Int = getColumnIndexOrThrow(_cursor, "first_name")
          val _cursorIndexOfLastName: Int = getColumnIndexOrThrow(_cursor, "last_name")
          val _cursorIndexOfPatronymic: Int = getColumnIndexOrThrow(_cursor, "patronymic")
          val _cursorIndexOfPictureId: Int = getColumnIndexOrThrow(_cursor, "picture_id")
          val _cursorIndexOfPin: Int = getColumnIndexOrThrow(_cursor, "pin")
          val _cursorIndexOfRefreshToken: Int = getColumnIndexOrThrow(_cursor,
              "refresh_token")
          val _cursorIndexOfDeviceToken: Int = getColumnIndexOrThrow(_cursor,
              "device_token")
          val _cursorIndexOfLastSync: Int = getColumnIndexOrThrow(_cursor, "last_sync")
          val _cursorIndexOfEmail: Int = getColumnIndexOrThrow(_cursor, "email")
          val _cursorIndexOfInn: Int = getColumnIndexOrThrow(_cursor, "inn")
          val _result: UserEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpLogin: String?
            if (_cursor.isNull(_cursorIndexOfLogin)) {
              _tmpLogin = null
            } else {
              _tmpLogin = _cursor.getString(_cursorIndexOfLogin)
            }
            val _tmpFirstName: String?
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName)
            }
            val _tmpLastName: String?
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName)
            }
            val _tmpPatronymic: String?
            if (_cursor.isNull(_cursorIndexOfPatronymic)) {
              _tmpPatronymic = null
            } else {
              _tmpPatronymic = _cursor.getString(_cursorIndexOfPatronymic)
            }
            val _tmpPictureId: Long?
            if (_cursor.isNull(_cursorIndexOfPictureId)) {
              _tmpPictureId = null
            } else {
              _tmpPictureId = _cursor.getLong(_cursorIndexOfPictureId)
            }
            val _tmpPin: String?
            if (_cursor.isNull(_cursorIndexOfPin)) {
              _tmpPin = null
            } else {
              _tmpPin = _cursor.getString(_cursorIndexOfPin)
            }
            val _tmpRefreshToken: String?
            if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
              _tmpRefreshToken = null
            } else {
              _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken)
            }
            val _tmpDeviceToken: String?
            if (_cursor.isNull(_cursorIndexOfDeviceToken)) {
              _tmpDeviceToken = null
            } else {
              _tmpDeviceToken = _cursor.getString(_cursorIndexOfDeviceToken)
            }
            val _tmpLastSync: Long
            _tmpLastSync = _cursor.getLong(_cursorIndexOfLastSync)
            val _tmpEmail: String?
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail)
            }
            val _tmpInn: String?
            if (_cursor.isNull(_cursorIndexOfInn)) {
              _tmpInn = null
            } else {
              _tmpInn = _cursor.getString(_cursorIndexOfInn)
            }
            // The constructor order matches the column order read above.
            _result = UserEntity(_tmpId,_tmpLogin,_tmpFirstName,_tmpLastName,_tmpPatronymic,_tmpPictureId,_tmpPin,_tmpRefreshToken,_tmpDeviceToken,_tmpLastSync,_tmpEmail,_tmpInn)
          } else {
            _result = null
          }
          return _result
        } finally {
          // Cleanup runs in the same order as getById: the cursor is closed first, then the query
          // is released.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns every user whose login differs from the argument, in whatever order SQLite produces,
   * since the query has no ORDER BY. Under SQL's != rules, rows whose login is NULL are left out,
   * and a null argument matches no row, which gives an empty list.
   */
  public override suspend fun getAllExceptLogin(login: String?): List<UserEntity> {
    val _sql: String = "SELECT * FROM users WHERE login != ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (login == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, login)
    }
    // The signal is tied to the caller's coroutine, as in the single-row reads.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object :
        Callable<List<UserEntity>> {
      public override fun call(): List<UserEntity> {
        // Every matching row is mapped in this one call on the query executor before the list is
        // returned.
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          // The indices are resolved once and then reused for every row in the loop.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfLogin: Int = getColumnIndexOrThrow(_cursor, "login")
          val _cursorIndexOfFirstName: Int = getColumnIndexOrThrow(_cursor, "first_name")
          val _cursorIndexOfLastName: Int = getColumnIndexOrThrow(_cursor, "last_name")
          val _cursorIndexOfPatronymic: Int = getColumnIndexOrThrow(_cursor, "patronymic")
          val _cursorIndexOfPictureId: Int = getColumnIndexOrThrow(_cursor, "picture_id")
          val _cursorIndexOfPin: Int = getColumnIndexOrThrow(_cursor, "pin")
          val _cursorIndexOfRefreshToken: Int = getColumnIndexOrThrow(_cursor,
              "refresh_token")
          val _cursorIndexOfDeviceToken: Int = getColumnIndexOrThrow(_cursor,
              "device_token")
          val _cursorIndexOfLastSync: Int = getColumnIndexOrThrow(_cursor, "last_sync")
          val _cursorIndexOfEmail: Int = getColumnIndexOrThrow(_cursor, "email")
          val _cursorIndexOfInn: Int = getColumnIndexOrThrow(_cursor, "inn")
          // The list is sized to the cursor's row count, so adding rows never grows it. An empty
          // result returns an empty list and never null.
          val _result: MutableList<UserEntity> = ArrayList<UserEntity>(_cursor.getCount())
          // The cursor starts before the first row, so moveToNext visits each row exactly once.
          while (_cursor.moveToNext()) {
            val _item: UserEntity
            val _tmpId: Long
            // Non-null id and last_sync are read directly, while the nullable columns go through
            // isNull, as in getById.
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpLogin: String?
            if (_cursor.isNull(_cursorIndexOfLogin)) {
              _tmpLogin = null
            } else {
              _tmpLogin = _cursor.getString(_cursorIndexOfLogin)
            }
            val _tmpFirstName: String?
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName)
            }
            val _tmpLastName: String?
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName)
            }
            val _tmpPatronymic: String?
            if (_cursor.isNull(_cursorIndexOfPatronymic)) {
              _tmpPatronymic = null
            } else {
              _tmpPatronymic = _cursor.getString(_cursorIndexOfPatronymic)
            }
            val _tmpPictureId: Long?
            if (_cursor.isNull(_cursorIndexOfPictureId)) {
              _tmpPictureId = null
            } else {
              _tmpPictureId = _cursor.getLong(_cursorIndexOfPictureId)
            }
            val _tmpPin: String?
            if (_cursor.isNull(_cursorIndexOfPin)) {
              _tmpPin = null
            } else {
              _tmpPin = _cursor.getString(_cursorIndexOfPin)
            }
            val _tmpRefreshToken: String?
            if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
              _tmpRefreshToken = null
            } else {
              _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken)
            }
            val _tmpDeviceToken: String?
            if (_cursor.isNull(_cursorIndexOfDeviceToken)) {
              _tmpDeviceToken = null
            } else {
              _tmpDeviceToken = _cursor.getString(_cursorIndexOfDeviceToken)
            }
            val _tmpLastSync: Long
            _tmpLastSync = _cursor.getLong(_cursorIndexOfLastSync)
            val _tmpEmail: String?
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail)
            }
            val _tmpInn: String?
            if (_cursor.isNull(_cursorIndexOfInn)) {
              _tmpInn = null
            } else {
              _tmpInn = _cursor.getString(_cursorIndexOfInn)
            }
            // A new UserEntity is built for each row, so no instance is shared between list
            // entries.
            _item = UserEntity(_tmpId,_tmpLogin,_tmpFirstName,_tmpLastName,_tmpPatronymic,_tmpPictureId,_tmpPin,_tmpRefreshToken,_tmpDeviceToken,_tmpLastSync,_tmpEmail,_tmpInn)
            _result.add(_item)
          }
          return _result
        } finally {
          // The pooled query is released only after the cursor is closed, even if mapping a row
          // threw.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Counts all rows in users. COUNT(*) yields a single row, so the value read is the row count,
   * which is 0 for an empty table.
   */
  public override suspend fun count(): Int? {
    val _sql: String = "SELECT COUNT(*) FROM users"
    // The count is 0 because the SQL has no placeholders to bind.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<Int?> {
      public override fun call(): Int? {
        // The count query reads one cell, so the cursor is used directly without copying it.
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _result: Int?
          if (_cursor.moveToFirst()) {
            // Column 0 is the only column in the result. The isNull check follows the nullable
            // Int? return type.
            val _tmp: Int?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(0)
            }
            _result = _tmp
          } else {
            // This branch is the case where the cursor has no row.
            _result = null
          }
          return _result
        } finally {
          // The cursor is closed and the query released on every path, the same as in the other
          // reads.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }
}
