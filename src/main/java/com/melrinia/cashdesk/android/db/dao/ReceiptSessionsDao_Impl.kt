/*
 * Stores and loads receipt_sessions rows as ReceiptSessionEntity objects through Room, with two
 * write paths and four read queries. Each write runs one reusable statement from an adapter built
 * in init, inside its own transaction. Each read acquires a pooled RoomSQLiteQuery and binds its
 * arguments. It then runs through CoroutinesRoom with a cancellation signal and copies all twelve
 * columns of each cursor row into a new entity. The columns are bound and read in the same fixed
 * order throughout. Adding or moving a column means changing the SQL, every bind position and
 * every cursor read together.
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
import com.melrinia.cashdesk.android.db.entity.ReceiptSessionEntity
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class ReceiptSessionsDao_Impl(
  __db: AppDatabase,
) : ReceiptSessionsDao {
  /**
   * Shared by both adapters and all four queries. Its transactions and query execution back every
   * method in this class.
   */
  public val __db: RoomDatabase

  /**
   * Holds one INSERT statement for reuse. It is set in init and used only by insertReceiptSession.
   */
  public val __insertionAdapterOfReceiptSessionEntity: EntityInsertionAdapter<ReceiptSessionEntity>

  /**
   * Holds the UPDATE statement built in init. Only updateReceiptSession uses it.
   */
  public val __deletionOrUpdateAdapterOfReceiptSessionEntity: EntityDeletionOrUpdateAdapter<ReceiptSessionEntity>
  /**
   * The three vals are declared without initializers, so each must be assigned exactly once here
   * before any DAO method can run.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfReceiptSessionEntity = object : EntityInsertionAdapter<ReceiptSessionEntity>(__db) {
      // nullif turns a bound id of 0 into NULL, and any other id is stored as given. For example,
      // id 0 is sent as NULL. id 7 is sent as 7, and OR REPLACE then overwrites any row that
      // conflicts with it.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `receipt_sessions` (`id`,`external_id`,`user_open_id`,`user_\u0441lose_id`,`organization_id`,`trade_object_id`,`device_identifier`,`internal_session`,`external_session`,`open`,`closed`,`sync_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)"

      // Positions 1 to 12 follow the column list in createQuery one to one. Nullable fields are
      // checked first so that a Kotlin null becomes SQL NULL through bindNull, because bindLong
      // and bindString take non-null values.
      protected override fun bind(statement: SupportSQLiteStatement, entity: ReceiptSessionEntity) {
        statement.bindLong(1, entity.id)
        if (entity.externalId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, entity.externalId!!)
        }
        // userOpenId is non-nullable on the entity, so it is bound without a null check.
        // internalSession at 8 and open at 10 follow the same rule.
        statement.bindLong(3, entity.userOpenId)
        if (entity.userCloseId == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, entity.userCloseId!!)
        }
        if (entity.organizationId == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.organizationId)
        }
        if (entity.tradeObjectId == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.tradeObjectId)
        }
        if (entity.deviceIdentifier == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, entity.deviceIdentifier)
        }
        statement.bindLong(8, entity.internalSession)
        if (entity.externalSession == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, entity.externalSession)
        }
        statement.bindLong(10, entity.open)
        if (entity.closed == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, entity.closed!!)
        }
        // syncStatus is an Int but is stored through bindLong, so a non-null value is widened
        // first. For example, 2 becomes 2L.
        val _tmpSyncStatus: Int? = entity.syncStatus
        if (_tmpSyncStatus == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpSyncStatus.toLong())
        }
      }
    }
    // Despite the adapter type, only an update statement is created here. The delete path of this
    // adapter is not set up in this class.
    this.__deletionOrUpdateAdapterOfReceiptSessionEntity = object : EntityDeletionOrUpdateAdapter<ReceiptSessionEntity>(__db) {
      // The row is chosen by the final id placeholder. If no row has that id, nothing changes and
      // no error is raised. OR ABORT makes a constraint conflict abort the statement with an
      // exception instead of replacing rows.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `receipt_sessions` SET `id` = ?,`external_id` = ?,`user_open_id` = ?,`user_\u0441lose_id` = ?,`organization_id` = ?,`trade_object_id` = ?,`device_identifier` = ?,`internal_session` = ?,`external_session` = ?,`open` = ?,`closed` = ?,`sync_status` = ? WHERE `id` = ?"

      // Binds the same twelve positions as the insert adapter, in the same order, then adds
      // position 13 for the WHERE key.
      protected override fun bind(statement: SupportSQLiteStatement, entity: ReceiptSessionEntity) {
        statement.bindLong(1, entity.id)
        if (entity.externalId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, entity.externalId!!)
        }
        statement.bindLong(3, entity.userOpenId)
        if (entity.userCloseId == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, entity.userCloseId!!)
        }
        if (entity.organizationId == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.organizationId)
        }
        if (entity.tradeObjectId == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.tradeObjectId)
        }
        if (entity.deviceIdentifier == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, entity.deviceIdentifier)
        }
        statement.bindLong(8, entity.internalSession)
        if (entity.externalSession == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, entity.externalSession)
        }
        statement.bindLong(10, entity.open)
        if (entity.closed == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, entity.closed!!)
        }
        val _tmpSyncStatus: Int? = entity.syncStatus
        if (_tmpSyncStatus == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpSyncStatus.toLong())
        }
        // The same id fills both SET id and WHERE id. A row's id therefore never changes through
        // this path: an entity with a different id targets a different row.
        statement.bindLong(13, entity.id)
      }
    }
    // The delete statement is constructed but never kept or used.
    object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM receipt_sessions WHERE id = ?"
        return _query
      }
    }
  }

  /**
   * Passing true makes CoroutinesRoom run the Callable as transactional work and suspend the
   * caller until it finishes.
   */
  public override suspend fun insertReceiptSession(session: ReceiptSessionEntity): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      // If insert throws, setTransactionSuccessful is skipped, so endTransaction in finally rolls
      // the insert back and the exception reaches the caller.
      __db.beginTransaction()
      try {
        __insertionAdapterOfReceiptSessionEntity.insert(session)
        __db.setTransactionSuccessful()
      } finally {
        // Runs on success and failure alike, so the transaction opened above is always ended.
        __db.endTransaction()
      }
    }
  })

  /**
   * Wraps the adapter's update in its own transaction, the same way as insertReceiptSession.
   */
  public override suspend fun updateReceiptSession(session: ReceiptSessionEntity): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // handle returns the number of rows changed, but that count is dropped. A session whose id
        // matches no row therefore completes without error.
        __deletionOrUpdateAdapterOfReceiptSessionEntity.handle(session)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns every row whose sync_status compares unequal to 0. Under SQL comparison, a NULL
   * sync_status makes the test unknown, so those rows are left out. For example, statuses 0, 1,
   * NULL and 2 yield only the rows with 1 and 2.
   */
  public override suspend fun getUnsynced(): List<ReceiptSessionEntity> {
    val _sql: String = "SELECT * FROM receipt_sessions WHERE sync_status != 0"
    // The statement comes from Room's shared pool with zero arguments. It must be released after
    // use, which the finally block below does.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The signal ties the running query to the coroutine, so cancelling the caller can stop the
    // work.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // false means the read does not need a transaction, and the Callable runs off the calling
    // coroutine.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<ReceiptSessionEntity>> {
      public override fun call(): List<ReceiptSessionEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column positions are looked up by name once, before any row is read. A missing column
          // throws here instead of partway through the rows.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfExternalId: Int = getColumnIndexOrThrow(_cursor, "external_id")
          val _cursorIndexOfUserOpenId: Int = getColumnIndexOrThrow(_cursor, "user_open_id")
          val _cursorIndexOfUserCloseId: Int = getColumnIndexOrThrow(_cursor, "user_\u0441lose_id")
          val _cursorIndexOfOrganizationId: Int = getColumnIndexOrThrow(_cursor, "organization_id")
          val _cursorIndexOfTradeObjectId: Int = getColumnIndexOrThrow(_cursor, "trade_object_id")
          val _cursorIndexOfDeviceIdentifier: Int = getColumnIndexOrThrow(_cursor,
              "device_identifier")
          val _cursorIndexOfInternalSession: Int = getColumnIndexOrThrow(_cursor,
              "internal_session")
          val _cursorIndexOfExternalSession: Int = getColumnIndexOrThrow(_cursor,
              "external_session")
          val _cursorIndexOfOpen: Int = getColumnIndexOrThrow(_cursor, "open")
          val _cursorIndexOfClosed: Int = getColumnIndexOrThrow(_cursor, "closed")
          val _cursorIndexOfSyncStatus: Int = getColumnIndexOrThrow(_cursor,
              "sync_status")
          // The list is sized to the cursor's row count up front, so adding rows does not trigger
          // regrowth.
          val _result: MutableList<ReceiptSessionEntity> = ArrayList<ReceiptSessionEntity>(_cursor.getCount())
          // The cursor starts before the first row. An empty result skips the loop and returns an
          // empty list, never null.
          while (_cursor.moveToNext()) {
            val _item: ReceiptSessionEntity
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpExternalId: Long?
            if (_cursor.isNull(_cursorIndexOfExternalId)) {
              _tmpExternalId = null
            } else {
              _tmpExternalId = _cursor.getLong(_cursorIndexOfExternalId)
            }
            val _tmpUserOpenId: Long
            // Non-nullable entity fields such as this one are read directly, with no NULL check.
            _tmpUserOpenId = _cursor.getLong(_cursorIndexOfUserOpenId)
            val _tmpUserCloseId: Long?
            if (_cursor.isNull(_cursorIndexOfUserCloseId)) {
              _tmpUserCloseId = null
            } else {
              _tmpUserCloseId = _cursor.getLong(_cursorIndexOfUserCloseId)
            }
            val _tmpOrganizationId: String?
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null
            } else {
              _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId)
            }
            val _tmpTradeObjectId: String?
            if (_cursor.isNull(_cursorIndexOfTradeObjectId)) {
              _tmpTradeObjectId = null
            } else {
              _tmpTradeObjectId = _cursor.getString(_cursorIndexOfTradeObjectId)
            }
            val _tmpDeviceIdentifier: String?
            if (_cursor.isNull(_cursorIndexOfDeviceIdentifier)) {
              _tmpDeviceIdentifier = null
            } else {
              _tmpDeviceIdentifier = _cursor.getString(_cursorIndexOfDeviceIdentifier)
            }
            val _tmpInternalSession: Long
            _tmpInternalSession = _cursor.getLong(_cursorIndexOfInternalSession)
            val _tmpExternalSession: Long?
            if (_cursor.isNull(_cursorIndexOfExternalSession)) {
              _tmpExternalSession = null
            } else {
              _tmpExternalSession = _cursor.getLong(_cursorIndexOfExternalSession)
            }
            val _tmpOpen: Long
            _tmpOpen = _cursor.getLong(_cursorIndexOfOpen)
            val _tmpClosed: Long?
            if (_cursor.isNull(_cursorIndexOfClosed)) {
              _tmpClosed = null
            } else {
              _tmpClosed = _cursor.getLong(_cursorIndexOfClosed)
            }
            // sync_status passes through _tmp and is read with getInt, matching how it is bound as
            // an integer on write.
            val _tmpSyncStatus: Int?
            val _tmp: Int?
            if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSyncStatus)
            }
            _tmpSyncStatus = _tmp
            // The constructor arguments are positional, so their order must match
            // ReceiptSessionEntity's parameter order exactly.
            _item = ReceiptSessionEntity(_tmpId,_tmpExternalId,_tmpUserOpenId,_tmpUserCloseId,_tmpOrganizationId,_tmpTradeObjectId,_tmpDeviceIdentifier,_tmpInternalSession,_tmpExternalSession,_tmpOpen,_tmpClosed,_tmpSyncStatus)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed before the pooled statement is released. The statement must not
          // be touched after release because the pool may hand it out again.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns the session for this organization and device with the largest open value, or null if
   * none matches. A null argument is bound as NULL, and `= NULL` never matches in SQL, so it
   * always yields null.
   */
  public override suspend fun findLatestByOrganizationAndDevice(organizationId: String?,
      deviceIdentifier: String?): ReceiptSessionEntity? {
    val _sql: String =
        "SELECT * FROM receipt_sessions WHERE organization_id = ? AND device_identifier = ? ORDER BY open DESC LIMIT 1"
    // Two placeholders are acquired. Organization binds at position 1 and device at position 2, in
    // SQL order.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    if (organizationId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, organizationId)
    }
    _argIndex = 2
    if (deviceIdentifier == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, deviceIdentifier)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // This is a read-only query with no transaction, using the same cancellation path as
    // getUnsynced.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<ReceiptSessionEntity?> {
      public override fun call(): ReceiptSessionEntity? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // If the query returns no row, these lookups still run; they need only the result
          // columns, not a row.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfExternalId: Int = getColumnIndexOrThrow(_cursor, "external_id")
          val _cursorIndexOfUserOpenId: Int = getColumnIndexOrThrow(_cursor, "user_open_id")
          val _cursorIndexOfUserCloseId: Int = getColumnIndexOrThrow(_cursor, "user_\u0441lose_id")
          val _cursorIndexOfOrganizationId: Int = getColumnIndexOrThrow(_cursor, "organization_id")
          val _cursorIndexOfTradeObjectId: Int = getColumnIndexOrThrow(_cursor, "trade_object_id")
          val _cursorIndexOfDeviceIdentifier: Int = getColumnIndexOrThrow(_cursor,
              "device_identifier")
          val _cursorIndexOfInternalSession: Int = getColumnIndexOrThrow(_cursor,
              "internal_session")
          val _cursorIndexOfExternalSession: Int = getColumnIndexOrThrow(_cursor,
              "external_session")
          val _cursorIndexOfOpen: Int = getColumnIndexOrThrow(_cursor, "open")
          val _cursorIndexOfClosed: Int = getColumnIndexOrThrow(_cursor, "closed")
          val _cursorIndexOfSyncStatus: Int = getColumnIndexOrThrow(_cursor,
              "sync_status")
          val _result: ReceiptSessionEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpExternalId: Long?
            if (_cursor.isNull(_cursorIndexOfExternalId)) {
              _tmpExternalId = null
            } else {
              _tmpExternalId = _cursor.getLong(_cursorIndexOfExternalId)
            }
            val _tmpUserOpenId: Long
            _tmpUserOpenId = _cursor.getLong(_cursorIndexOfUserOpenId)
            val _tmpUserCloseId: Long?
            if (_cursor.isNull(_cursorIndexOfUserCloseId)) {
              _tmpUserCloseId = null
            } else {
              _tmpUserCloseId = _cursor.getLong(_cursorIndexOfUserCloseId)
            }
            val _tmpOrganizationId: String?
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null
            } else {
              _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId)
            }
            val _tmpTradeObjectId: String?
            if (_cursor.isNull(_cursorIndexOfTradeObjectId)) {
              _tmpTradeObjectId = null
            } else {
              _tmpTradeObjectId = _cursor.getString(_cursorIndexOfTradeObjectId)
            }
            val _tmpDeviceIdentifier: String?
            if (_cursor.isNull(_cursorIndexOfDeviceIdentifier)) {
              _tmpDeviceIdentifier = null
            } else {
              _tmpDeviceIdentifier = _cursor.getString(_cursorIndexOfDeviceIdentifier)
            }
            val _tmpInternalSession: Long
            _tmpInternalSession = _cursor.getLong(_cursorIndexOfInternalSession)
            val _tmpExternalSession: Long?
            if (_cursor.isNull(_cursorIndexOfExternalSession)) {
              _tmpExternalSession = null
            } else {
              _tmpExternalSession = _cursor.getLong(_cursorIndexOfExternalSession)
            }
            val _tmpOpen: Long
            _tmpOpen = _cursor.getLong(_cursorIndexOfOpen)
            val _tmpClosed: Long?
            if (_cursor.isNull(_cursorIndexOfClosed)) {
              _tmpClosed = null
            } else {
              _tmpClosed = _cursor.getLong(_cursorIndexOfClosed)
            }
            val _tmpSyncStatus: Int?
            val _tmp: Int?
            if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSyncStatus)
            }
            _tmpSyncStatus = _tmp
            // This builds one entity from the first row, using the same positional constructor
            // order as in getUnsynced.
            _result = ReceiptSessionEntity(_tmpId,_tmpExternalId,_tmpUserOpenId,_tmpUserCloseId,_tmpOrganizationId,_tmpTradeObjectId,_tmpDeviceIdentifier,_tmpInternalSession,_tmpExternalSession,_tmpOpen,_tmpClosed,_tmpSyncStatus)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          // The statement is released here whether the mapping succeeds or throws.
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns the most recently opened session on the given device whose external_session equals
   * code, or null. As in the other lookups, a null argument binds NULL and so can never match.
   */
  public override suspend fun findSessionByCode(code: String?,
      deviceIdentifier: String?): ReceiptSessionEntity? {
    val _sql: String =
        "SELECT * FROM receipt_sessions WHERE external_session = ? AND device_identifier = ? ORDER BY open DESC LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    // Bind positions follow the order of the ? marks in the SQL; the code comes first,
    // the device second.
    var _argIndex: Int = 1
    if (code == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, code)
    }
    _argIndex = 2
    if (deviceIdentifier == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, deviceIdentifier)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // Runs the same read-only path as the other lookups. Only the WHERE clause and its bound
    // values differ.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<ReceiptSessionEntity?> {
      public override fun call(): ReceiptSessionEntity? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfExternalId: Int = getColumnIndexOrThrow(_cursor, "external_id")
          val _cursorIndexOfUserOpenId: Int = getColumnIndexOrThrow(_cursor, "user_open_id")
          val _cursorIndexOfUserCloseId: Int = getColumnIndexOrThrow(_cursor, "user_\u0441lose_id")
          val _cursorIndexOfOrganizationId: Int = getColumnIndexOrThrow(_cursor, "organization_id")
          val _cursorIndexOfTradeObjectId: Int = getColumnIndexOrThrow(_cursor, "trade_object_id")
          val _cursorIndexOfDeviceIdentifier: Int = getColumnIndexOrThrow(_cursor,
              "device_identifier")
          val _cursorIndexOfInternalSession: Int = getColumnIndexOrThrow(_cursor,
              "internal_session")
          val _cursorIndexOfExternalSession: Int = getColumnIndexOrThrow(_cursor,
              "external_session")
          val _cursorIndexOfOpen: Int = getColumnIndexOrThrow(_cursor, "open")
          val _cursorIndexOfClosed: Int = getColumnIndexOrThrow(_cursor, "closed")
          val _cursorIndexOfSyncStatus: Int = getColumnIndexOrThrow(_cursor,
              "sync_status")
          val _result: ReceiptSessionEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpExternalId: Long?
            if (_cursor.isNull(_cursorIndexOfExternalId)) {
              _tmpExternalId = null
            } else {
              _tmpExternalId = _cursor.getLong(_cursorIndexOfExternalId)
            }
            val _tmpUserOpenId: Long
            _tmpUserOpenId = _cursor.getLong(_cursorIndexOfUserOpenId)
            val _tmpUserCloseId: Long?
            if (_cursor.isNull(_cursorIndexOfUserCloseId)) {
              _tmpUserCloseId = null
            } else {
              _tmpUserCloseId = _cursor.getLong(_cursorIndexOfUserCloseId)
            }
            val _tmpOrganizationId: String?
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null
            } else {
              _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId)
            }
            val _tmpTradeObjectId: String?
            if (_cursor.isNull(_cursorIndexOfTradeObjectId)) {
              _tmpTradeObjectId = null
            } else {
              _tmpTradeObjectId = _cursor.getString(_cursorIndexOfTradeObjectId)
            }
            val _tmpDeviceIdentifier: String?
            if (_cursor.isNull(_cursorIndexOfDeviceIdentifier)) {
              _tmpDeviceIdentifier = null
            } else {
              _tmpDeviceIdentifier = _cursor.getString(_cursorIndexOfDeviceIdentifier)
            }
            val _tmpInternalSession: Long
            _tmpInternalSession = _cursor.getLong(_cursorIndexOfInternalSession)
            val _tmpExternalSession: Long?
            if (_cursor.isNull(_cursorIndexOfExternalSession)) {
              _tmpExternalSession = null
            } else {
              _tmpExternalSession = _cursor.getLong(_cursorIndexOfExternalSession)
            }
            val _tmpOpen: Long
            _tmpOpen = _cursor.getLong(_cursorIndexOfOpen)
            val _tmpClosed: Long?
            if (_cursor.isNull(_cursorIndexOfClosed)) {
              _tmpClosed = null
            } else {
              _tmpClosed = _cursor.getLong(_cursorIndexOfClosed)
            }
            val _tmpSyncStatus: Int?
            val _tmp: Int?
            if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSyncStatus)
            }
            _tmpSyncStatus = _tmp
            _result = ReceiptSessionEntity(_tmpId,_tmpExternalId,_tmpUserOpenId,_tmpUserCloseId,_tmpOrganizationId,_tmpTradeObjectId,_tmpDeviceIdentifier,_tmpInternalSession,_tmpExternalSession,_tmpOpen,_tmpClosed,_tmpSyncStatus)
          } else {
            // No row matched both conditions.
            _result = null
          }
          return _result
        } finally {
          // The cursor and statement are cleaned up here in the same order as in the other
          // queries.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns the session for this trade object and device with the largest open value, or null. A
   * null trade object or device id never matches.
   */
  public override suspend fun findLatestByTradeObjectAndDevice(tradeObjectId: String?,
      deviceIdentifier: String?): ReceiptSessionEntity? {
    val _sql: String =
        "SELECT * FROM receipt_sessions WHERE trade_object_id = ? AND device_identifier = ? ORDER BY open DESC LIMIT 1"
    // Binds the trade object at position 1 and the device at position 2, following the placeholder
    // order in the SQL.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    if (tradeObjectId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, tradeObjectId)
    }
    _argIndex = 2
    if (deviceIdentifier == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, deviceIdentifier)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<ReceiptSessionEntity?> {
      public override fun call(): ReceiptSessionEntity? {
        // Runs the bound statement. The cursor holds at most one row because of LIMIT 1.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfExternalId: Int = getColumnIndexOrThrow(_cursor, "external_id")
          val _cursorIndexOfUserOpenId: Int = getColumnIndexOrThrow(_cursor, "user_open_id")
          val _cursorIndexOfUserCloseId: Int = getColumnIndexOrThrow(_cursor, "user_\u0441lose_id")
          val _cursorIndexOfOrganizationId: Int = getColumnIndexOrThrow(_cursor, "organization_id")
          val _cursorIndexOfTradeObjectId: Int = getColumnIndexOrThrow(_cursor, "trade_object_id")
          val _cursorIndexOfDeviceIdentifier: Int = getColumnIndexOrThrow(_cursor,
              "device_identifier")
          val _cursorIndexOfInternalSession: Int = getColumnIndexOrThrow(_cursor,
              "internal_session")
          val _cursorIndexOfExternalSession: Int = getColumnIndexOrThrow(_cursor,
              "external_session")
          val _cursorIndexOfOpen: Int = getColumnIndexOrThrow(_cursor, "open")
          val _cursorIndexOfClosed: Int = getColumnIndexOrThrow(_cursor, "closed")
          val _cursorIndexOfSyncStatus: Int = getColumnIndexOrThrow(_cursor,
              "sync_status")
          val _result: ReceiptSessionEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpExternalId: Long?
            if (_cursor.isNull(_cursorIndexOfExternalId)) {
              _tmpExternalId = null
            } else {
              _tmpExternalId = _cursor.getLong(_cursorIndexOfExternalId)
            }
            val _tmpUserOpenId: Long
            _tmpUserOpenId = _cursor.getLong(_cursorIndexOfUserOpenId)
            val _tmpUserCloseId: Long?
            if (_cursor.isNull(_cursorIndexOfUserCloseId)) {
              _tmpUserCloseId = null
            } else {
              _tmpUserCloseId = _cursor.getLong(_cursorIndexOfUserCloseId)
            }
            val _tmpOrganizationId: String?
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null
            } else {
              _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId)
            }
            val _tmpTradeObjectId: String?
            if (_cursor.isNull(_cursorIndexOfTradeObjectId)) {
              _tmpTradeObjectId = null
            } else {
              _tmpTradeObjectId = _cursor.getString(_cursorIndexOfTradeObjectId)
            }
            val _tmpDeviceIdentifier: String?
            if (_cursor.isNull(_cursorIndexOfDeviceIdentifier)) {
              _tmpDeviceIdentifier = null
            } else {
              _tmpDeviceIdentifier = _cursor.getString(_cursorIndexOfDeviceIdentifier)
            }
            val _tmpInternalSession: Long
            _tmpInternalSession = _cursor.getLong(_cursorIndexOfInternalSession)
            val _tmpExternalSession: Long?
            if (_cursor.isNull(_cursorIndexOfExternalSession)) {
              _tmpExternalSession = null
            } else {
              _tmpExternalSession = _cursor.getLong(_cursorIndexOfExternalSession)
            }
            val _tmpOpen: Long
            _tmpOpen = _cursor.getLong(_cursorIndexOfOpen)
            val _tmpClosed: Long?
            if (_cursor.isNull(_cursorIndexOfClosed)) {
              _tmpClosed = null
            } else {
              _tmpClosed = _cursor.getLong(_cursorIndexOfClosed)
            }
            val _tmpSyncStatus: Int?
            val _tmp: Int?
            if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSyncStatus)
            }
            _tmpSyncStatus = _tmp
            // The entity is built positionally, the same way as in the other three queries.
            _result = ReceiptSessionEntity(_tmpId,_tmpExternalId,_tmpUserOpenId,_tmpUserCloseId,_tmpOrganizationId,_tmpTradeObjectId,_tmpDeviceIdentifier,_tmpInternalSession,_tmpExternalSession,_tmpOpen,_tmpClosed,_tmpSyncStatus)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          // Releasing the statement returns it to Room's pool. This must stay the last use of
          // _statement in this method.
          _statement.release()
        }
      }
    })
  }
}
