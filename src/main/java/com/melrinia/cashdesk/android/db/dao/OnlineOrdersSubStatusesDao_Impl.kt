/*
 * Implements the online order sub-status DAO on Room: it reads all rows for an organization,
 * inserts or replaces a single row, and deletes every row of an organization. The insert and
 * delete statements are built once in init and reused on each call. Each public method is a
 * suspend function that passes a Callable to CoroutinesRoom.execute. The read runs without a
 * transaction, while insert and delete wrap their statement in begin, set-successful and end
 * transaction calls. The status enum is stored as its name string through two private mapping
 * functions, which must stay in step with each other and with the enum.
 */
package com.melrinia.cashdesk.android.db.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatusType
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.entity.OnlineOrderSubStatusEntity
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
public class OnlineOrdersSubStatusesDao_Impl(
  __db: AppDatabase,
) : OnlineOrdersSubStatusesDao {
  /**
   * Every query, transaction and cancellation check in this class goes through this database.
   */
  private val __db: RoomDatabase

  /**
   * Because the statement is INSERT OR REPLACE, inserting an entity whose id already exists
   * replaces that row instead of failing.
   */
  private val __insertionAdapterOfOnlineOrderSubStatusEntity:
      EntityInsertionAdapter<OnlineOrderSubStatusEntity>

  /**
   * The statement is acquired and released around each delete, so the same compiled statement can
   * serve later calls.
   */
  private val __preparedStmtOfDeleteByOrganizationId: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfOnlineOrderSubStatusEntity = object :
        EntityInsertionAdapter<OnlineOrderSubStatusEntity>(__db) {
      // The column order here fixes the bind indexes 1 to 4 used in bind below.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `online_orders_substatuses` (`id`,`organization_id`,`status`,`name`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement,
          entity: OnlineOrderSubStatusEntity) {
        statement.bindLong(1, entity.id)
        // A null field is bound as SQL NULL, and the read path turns NULL back into null.
        if (entity.organizationId == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.organizationId)
        }
        val _tmp: OnlineOrderStatusType? = entity.status
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          // The enum is stored by name, so ACCEPTED is written as the string "ACCEPTED".
          statement.bindString(3, __OnlineOrderStatusType_enumToString(_tmp))
        }
        if (entity.name == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.name)
        }
      }
    }
    this.__preparedStmtOfDeleteByOrganizationId = object : SharedSQLiteStatement(__db) {
      protected override fun createQuery(): String {
        val _query: String = "DELETE FROM online_orders_substatuses WHERE organization_id = ?"
        return _query
      }
    }
  }

  public override suspend fun getByOrganizationId(organizationId: String):
      List<OnlineOrderSubStatusEntity> {
    val _sql: String = "SELECT * FROM online_orders_substatuses WHERE organization_id = ?"
    // The query is acquired with one argument slot and released in the finally block after the
    // cursor is read.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, organizationId)
    // This lets Room cancel the running query when the calling coroutine is cancelled.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // The false argument runs the read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<OnlineOrderSubStatusEntity>> {
      public override fun call(): List<OnlineOrderSubStatusEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // A missing column throws here, so a schema that no longer matches fails before any row
          // is built.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfOrganizationId: Int = getColumnIndexOrThrow(_cursor, "organization_id")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          // The list is sized to the row count; no matching rows gives an empty list rather than
          // null.
          val _result: MutableList<OnlineOrderSubStatusEntity> = ArrayList<OnlineOrderSubStatusEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: OnlineOrderSubStatusEntity
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpOrganizationId: String?
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null
            } else {
              _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId)
            }
            val _tmpStatus: OnlineOrderStatusType?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStatus)
            }
            if (_tmp == null) {
              _tmpStatus = null
            } else {
              // A stored string with no matching branch throws IllegalArgumentException, which
              // aborts the whole read.
              _tmpStatus = __OnlineOrderStatusType_stringToEnum(_tmp)
            }
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            _item = OnlineOrderSubStatusEntity(_tmpId,_tmpOrganizationId,_tmpStatus,_tmpName)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed and the query released even when mapping a row throws.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns the row id reported by insertAndReturnId for the written row.
   */
  public override suspend fun insert(entity: OnlineOrderSubStatusEntity): Long =
      CoroutinesRoom.execute(__db, true, object : Callable<Long> {
    public override fun call(): Long {
      // If setTransactionSuccessful is not reached, endTransaction rolls the insert back.
      __db.beginTransaction()
      try {
        val _result: Long = __insertionAdapterOfOnlineOrderSubStatusEntity.insertAndReturnId(entity)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deleteByOrganizationId(organizationId: String) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // The argument is bound before the transaction opens. The statement is released only after
        // endTransaction, so the next caller gets it back in a clean state.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByOrganizationId.acquire()
        var _argIndex: Int = 1
        _stmt.bindString(_argIndex, organizationId)
        __db.beginTransaction()
        try {
          // All rows with this organization id are removed; when no row matches, nothing changes
          // and no error is raised.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
          __preparedStmtOfDeleteByOrganizationId.release(_stmt)
        }
      }
    })
  }

  /**
   * The when expression must cover every constant, so adding an enum value without a branch here
   * stops compilation.
   */
  private fun __OnlineOrderStatusType_enumToString(_value: OnlineOrderStatusType): String =
      when (_value) {
    OnlineOrderStatusType.NEW -> "NEW"
    OnlineOrderStatusType.ACCEPTED -> "ACCEPTED"
    OnlineOrderStatusType.DISTRIBUTED -> "DISTRIBUTED"
    OnlineOrderStatusType.ISSUED -> "ISSUED"
    OnlineOrderStatusType.REFUSED -> "REFUSED"
    OnlineOrderStatusType.REFUND -> "REFUND"
    OnlineOrderStatusType.DELETED -> "DELETED"
    OnlineOrderStatusType.FINISHED -> "FINISHED"
  }

  /**
   * The match is exact and case-sensitive, and it must mirror the enumToString mapping above.
   */
  private fun __OnlineOrderStatusType_stringToEnum(_value: String): OnlineOrderStatusType = when(_value) {
    "NEW" -> OnlineOrderStatusType.NEW
    "ACCEPTED" -> OnlineOrderStatusType.ACCEPTED
    "DISTRIBUTED" -> OnlineOrderStatusType.DISTRIBUTED
    "ISSUED" -> OnlineOrderStatusType.ISSUED
    "REFUSED" -> OnlineOrderStatusType.REFUSED
    "REFUND" -> OnlineOrderStatusType.REFUND
    "DELETED" -> OnlineOrderStatusType.DELETED
    "FINISHED" -> OnlineOrderStatusType.FINISHED
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }
}
