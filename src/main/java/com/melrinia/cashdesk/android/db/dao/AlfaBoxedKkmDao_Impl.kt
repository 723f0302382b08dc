/*
 * Implements AlfaBoxedKkmDao with explicit SQL against the alfa_boxed_kkm table of the given
 * AppDatabase. The init block builds one insert adapter, one update adapter and one shared delete
 * statement, and the suspend methods reuse them on every call. Each write runs inside its own
 * database transaction through CoroutinesRoom.execute, and getAll reads all rows through a cursor
 * into entities. The app connection column passes through the two companion mappers in both
 * directions, so the enum is stored as its name text and read back from it.
 */
package com.melrinia.cashdesk.android.db.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.melrinia.cashdesk.android.core.beans.webserver.AppConnectionType
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.entity.alfa.AlfaBoxedKkmEntity
import java.util.concurrent.Callable

/**
 * Keeps the database for building adapters and opening transactions; all SQL below names the same
 * eight columns in the same order, and every bind and read depends on that order.
 */
@Suppress("UNCHECKED_CAST")
class AlfaBoxedKkmDao_Impl(
  private val __db: AppDatabase
) : AlfaBoxedKkmDao {
  /**
   * Built once in init and reused by insert, so the INSERT OR REPLACE text and its bind order are
   * defined in one place.
   */
  private val __insertionAdapterOfAlfaBoxedKkmEntity:
      EntityInsertionAdapter<AlfaBoxedKkmEntity>

  /**
   * Built once in init; update passes each entity to its handle method, which binds the values and
   * runs the UPDATE.
   */
  private val __updateAdapterOfAlfaBoxedKkmEntity:
      EntityDeletionOrUpdateAdapter<AlfaBoxedKkmEntity>

  /**
   * Pooled DELETE statement that deleteAll acquires and must release after each use.
   */
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  init {
    this.__insertionAdapterOfAlfaBoxedKkmEntity = object :
        EntityInsertionAdapter<AlfaBoxedKkmEntity>(__db) {
      // nullif(?, 0) turns an id of 0 into NULL, so an entity with id 0 is not stored with an
      // explicit id of 0. Any other id is written as given and, under OR REPLACE, overwrites the
      // row already holding that id.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `alfa_boxed_kkm` (`id`,`organization_id`,`trade_object_id`,`token`,`login`,`app_сonnection_type`,`wifi_ssid`,`wifi_password`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

      // Binds placeholders 1 to 8 in the column order above, and binds each nullable field as NULL
      // when it is absent; for example, an entity with a null login puts NULL at position 5.
      public override fun bind(statement: SupportSQLiteStatement, entity: AlfaBoxedKkmEntity) {
        statement.bindLong(1, entity.id)
        if (entity.organizationId == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.organizationId)
        }
        if (entity.tradeObjectId == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.tradeObjectId)
        }
        if (entity.token == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.token)
        }
        if (entity.login == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.login)
        }
        // The connection type is stored as its name text; a null type becomes NULL at position 6.
        val _tmp: String? = AlfaBoxedKkmDao_Impl.connectionTypeToString(entity.appConnectionType)
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmp)
        }
        if (entity.wifiSsid == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, entity.wifiSsid)
        }
        if (entity.wifiPassword == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.wifiPassword)
        }
      }
    }
    this.__updateAdapterOfAlfaBoxedKkmEntity = object :
        EntityDeletionOrUpdateAdapter<AlfaBoxedKkmEntity>(__db) {
      // id appears in both SET and WHERE, bound to the same value, so the row keeps its key; OR
      // REPLACE resolves a constraint conflict caused by the new values by replacing the
      // conflicting row.
      public override fun createQuery(): String =
          "UPDATE OR REPLACE `alfa_boxed_kkm` SET `id` = ?,`organization_id` = ?,`trade_object_id` = ?,`token` = ?,`login` = ?,`app_сonnection_type` = ?,`wifi_ssid` = ?,`wifi_password` = ? WHERE `id` = ?"

      // Binds the eight columns as the insert does, then binds the id again at position 9 for the
      // WHERE clause.
      public override fun bind(statement: SupportSQLiteStatement, entity: AlfaBoxedKkmEntity) {
        statement.bindLong(1, entity.id)
        if (entity.organizationId == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.organizationId)
        }
        if (entity.tradeObjectId == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.tradeObjectId)
        }
        if (entity.token == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.token)
        }
        if (entity.login == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.login)
        }
        val _tmp: String? = AlfaBoxedKkmDao_Impl.connectionTypeToString(entity.appConnectionType)
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmp)
        }
        if (entity.wifiSsid == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, entity.wifiSsid)
        }
        if (entity.wifiPassword == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.wifiPassword)
        }
        // Position 9 selects the row; if no row has this id, the update touches nothing.
        statement.bindLong(9, entity.id)
      }
    }
    // Parameterless statement shared across deleteAll calls instead of being rebuilt each time.
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM alfa_boxed_kkm"
    }
  }

  /**
   * Runs in a write transaction; if the adapter throws, setTransactionSuccessful is skipped and
   * endTransaction rolls the insert back.
   */
  public override suspend fun insert(alfaBoxedKkmEntity: AlfaBoxedKkmEntity): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfAlfaBoxedKkmEntity.insert(alfaBoxedKkmEntity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Follows the same transaction pattern as insert, using the update adapter.
   */
  public override suspend fun update(alfaBoxedKkmEntity: AlfaBoxedKkmEntity): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfAlfaBoxedKkmEntity.handle(alfaBoxedKkmEntity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Acquires the shared statement before opening the transaction and returns it in finally, after
   * the transaction ends, so it is released even when the delete throws.
   */
  public override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(__db, true, object :
      Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        __preparedStmtOfDeleteAll.release(_stmt)
      }
    }
  })

  /**
   * Reads every row outside a transaction; the query takes no arguments, so the pooled query is
   * acquired with 0 bind slots.
   */
  public override suspend fun getAll(): List<AlfaBoxedKkmEntity> {
    val _sql: String = "SELECT * FROM alfa_boxed_kkm"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Handed to CoroutinesRoom.execute, which ties this read to the calling coroutine's
    // cancellation.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<AlfaBoxedKkmEntity>> {
      public override fun call(): List<AlfaBoxedKkmEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Looks up column positions once before the loop; a missing column throws here instead
          // of filling a field from the wrong column.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfOrganizationId: Int = getColumnIndexOrThrow(_cursor,
              "organization_id")
          val _cursorIndexOfTradeObjectId: Int = getColumnIndexOrThrow(_cursor,
              "trade_object_id")
          val _cursorIndexOfToken: Int = getColumnIndexOrThrow(_cursor, "token")
          val _cursorIndexOfLogin: Int = getColumnIndexOrThrow(_cursor, "login")
          val _cursorIndexOfAppConnectionType: Int = getColumnIndexOrThrow(_cursor,
              "app_сonnection_type")
          val _cursorIndexOfWifiSsid: Int = getColumnIndexOrThrow(_cursor, "wifi_ssid")
          val _cursorIndexOfWifiPassword: Int = getColumnIndexOrThrow(_cursor,
              "wifi_password")
          // Presized to the row count; an empty table returns an empty list.
          val _result: MutableList<AlfaBoxedKkmEntity> = ArrayList<AlfaBoxedKkmEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: AlfaBoxedKkmEntity
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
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
            val _tmpToken: String?
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken)
            }
            val _tmpLogin: String?
            if (_cursor.isNull(_cursorIndexOfLogin)) {
              _tmpLogin = null
            } else {
              _tmpLogin = _cursor.getString(_cursorIndexOfLogin)
            }
            val _tmpAppConnectionType: AppConnectionType?
            val _tmp: String? = _cursor.getString(_cursorIndexOfAppConnectionType)
            _tmpAppConnectionType = AlfaBoxedKkmDao_Impl.connectionTypeFromString(_tmp)
            val _tmpWifiSsid: String?
            if (_cursor.isNull(_cursorIndexOfWifiSsid)) {
              _tmpWifiSsid = null
            } else {
              _tmpWifiSsid = _cursor.getString(_cursorIndexOfWifiSsid)
            }
            val _tmpWifiPassword: String?
            if (_cursor.isNull(_cursorIndexOfWifiPassword)) {
              _tmpWifiPassword = null
            } else {
              _tmpWifiPassword = _cursor.getString(_cursorIndexOfWifiPassword)
            }
            // Positional arguments whose order must match the AlfaBoxedKkmEntity constructor.
            _item = AlfaBoxedKkmEntity(_tmpId,_tmpOrganizationId,_tmpTradeObjectId,_tmpToken,_tmpLogin,_tmpAppConnectionType,_tmpWifiSsid,_tmpWifiPassword)
            _result.add(_item)
          }
          return _result
        } finally {
          // Runs on success and on any throw, so the cursor is closed and the pooled query
          // returned even when a mapping fails.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Private mappers between AppConnectionType and the column text; writes and reads must agree on
   * the two names.
   */
  public companion object {
    /**
     * Maps null to null and MODEM and WIFI to their names; any other constant throws
     * IllegalArgumentException, which fails the write.
     */
    private fun connectionTypeToString(connectionType: AppConnectionType?): String? {
      if (connectionType == null) {
        return null
      } else {
        when (connectionType) {
          AppConnectionType.MODEM -> return "MODEM"
          AppConnectionType.WIFI -> return "WIFI"
          else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: " + connectionType)
        }
      }
    }

    /**
     * Exact, case-sensitive inverse of connectionTypeToString: "WIFI" gives WIFI, while "wifi" or
     * any other text throws IllegalArgumentException.
     */
    private fun connectionTypeFromString(value: String?): AppConnectionType? {
      if (value == null) {
        return null
      } else {
        when (value) {
          "WIFI" -> return AppConnectionType.WIFI
          "MODEM" -> return AppConnectionType.MODEM
          else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
        }
      }
    }
  }
}
