/*
 * Stores online order records in the online_orders table through Room, turning each row's document
 * column to and from an OnlineOrderContainer with OnlineOrderConverter on every write and read.
 * Each write runs as a coroutine inside a transaction that is begun, marked successful and then
 * ended around its single statement. Reads run outside a transaction with a cancellation signal
 * and map cursor rows into OnlineOrderEntity values by column name. Insert, delete and update go
 * through entity adapters built once in init, while the two key-based deletes reuse shared
 * prepared statements that are acquired, bound and released on each call.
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
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.converters.OnlineOrderConverter
import com.melrinia.cashdesk.android.db.entity.OnlineOrderEntity
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
class OnlineOrdersDao_Impl(
  __db: AppDatabase,
) : OnlineOrdersDao {
  /**
   * Kept so each method can open transactions and run queries on the same database the adapters
   * and shared statements were built with in init.
   */
  private val __db: RoomDatabase

  /**
   * Writes whole entities with INSERT OR REPLACE, so inserting an id that already exists replaces
   * that row rather than failing.
   */
  private val __insertionAdapterOfOnlineOrderEntity: EntityInsertionAdapter<OnlineOrderEntity>

  private val __deletionAdapterOfOnlineOrderEntity: EntityDeletionOrUpdateAdapter<OnlineOrderEntity>

  /**
   * Rewrites every column of the row whose id matches the entity; UPDATE OR ABORT aborts the
   * statement on a constraint violation, and an id with no stored row changes nothing.
   */
  private val __updateAdapterOfOnlineOrderEntity: EntityDeletionOrUpdateAdapter<OnlineOrderEntity>

  /**
   * Compiled once and reused across calls; each caller acquires it, binds its argument and
   * releases it in a finally block.
   */
  private val __preparedStmtOfDeleteById: SharedSQLiteStatement

  private val __preparedStmtOfDeleteByOrganizationId: SharedSQLiteStatement

  /**
   * Turns an OnlineOrderContainer into the String stored in the document column and back; both
   * write adapters and both readers use it.
   */
  private val orderConverter: OnlineOrderConverter = OnlineOrderConverter()

  init {
    this.__db = __db
    this.__insertionAdapterOfOnlineOrderEntity = object : EntityInsertionAdapter<OnlineOrderEntity>(__db) {
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `online_orders` (`id`,`organization_id`,`trade_object_id`,`external_id`,`document`,`edited`) VALUES (?,?,?,?,?,?)"

      // Binds positions 1 to 6 in the column order of the INSERT; a null string field is bound
      // with bindNull, so it is stored as SQL NULL.
      override fun bind(statement: SupportSQLiteStatement, entity: OnlineOrderEntity) {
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
        if (entity.externalId == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.externalId)
        }
        // If the converter yields null, column 5 is stored as NULL; reading such a row back hits
        // the !! in getById and getByOrganizationId and throws.
        val _tmpDocument: String? = orderConverter.toString(entity.document)
        if (_tmpDocument == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpDocument)
        }
        // The boolean is stored as an integer, with true as 1 and false as 0; the readers turn any
        // nonzero value back into true.
        val _tmp: Int = if (entity.edited) 1 else 0
        statement.bindLong(6, _tmp.toLong())
      }
    }
    // Matches on the primary key alone; the entity's other fields play no part in the delete.
    this.__deletionAdapterOfOnlineOrderEntity = object : EntityDeletionOrUpdateAdapter<OnlineOrderEntity>(__db) {
      override fun createQuery(): String = "DELETE FROM `online_orders` WHERE `id` = ?"

      override fun bind(statement: SupportSQLiteStatement, entity: OnlineOrderEntity) {
        statement.bindLong(1, entity.id)
      }
    }
    this.__updateAdapterOfOnlineOrderEntity = object : EntityDeletionOrUpdateAdapter<OnlineOrderEntity>(__db) {
      override fun createQuery(): String =
          "UPDATE OR ABORT `online_orders` SET `id` = ?,`organization_id` = ?,`trade_object_id` = ?,`external_id` = ?,`document` = ?,`edited` = ? WHERE `id` = ?"

      // Positions 1 to 6 get the same bindings as the insert, and the id is bound again at 7 for
      // the WHERE clause, so the row is found by the entity's id.
      override fun bind(statement: SupportSQLiteStatement, entity: OnlineOrderEntity) {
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
        if (entity.externalId == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.externalId)
        }
        val _tmpDocument: String? = orderConverter.toString(entity.document)
        if (_tmpDocument == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpDocument)
        }
        val _tmp: Int = if (entity.edited) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        statement.bindLong(7, entity.id)
      }
    }
    // Removes the row with the given id; unlike delete(order), the caller needs only the key.
    this.__preparedStmtOfDeleteById = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM online_orders WHERE  id = ?"
        return _query
      }
    }
    this.__preparedStmtOfDeleteByOrganizationId = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // Rows with edited = 1 are kept; only that organization's rows with edited = 0 are
        // removed.
        val _query: String = "DELETE FROM online_orders WHERE organization_id = ? AND edited = 0"
        return _query
      }
    }
  }

  /**
   * Runs on Room's coroutine path with the transaction flag set; if the insert throws,
   * setTransactionSuccessful is skipped and endTransaction rolls the write back.
   */
  override suspend fun insertOne(order: OnlineOrderEntity): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfOnlineOrderEntity.insert(order)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  override suspend fun getById(id: Long): OnlineOrderEntity? {
    val _sql: String = "SELECT * FROM online_orders WHERE id = ?"
    // Pooled query holding one bound argument; it is released in the finally below, after the
    // cursor is closed.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    // Lets coroutine cancellation cancel the running query; the false passed to execute means this
    // read is not wrapped in a transaction.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<OnlineOrderEntity?> {
      override fun call(): OnlineOrderEntity? {
        // Column indexes are looked up by name, so the mapping does not depend on the table's
        // column order; a missing column throws.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfOrganizationId: Int = getColumnIndexOrThrow(_cursor, "organization_id")
          val _cursorIndexOfTradeObjectId: Int = getColumnIndexOrThrow(_cursor, "trade_object_id")
          val _cursorIndexOfExternalId: Int = getColumnIndexOrThrow(_cursor, "external_id")
          val _cursorIndexOfDocument: Int = getColumnIndexOrThrow(_cursor, "document")
          val _cursorIndexOfEdited: Int = getColumnIndexOrThrow(_cursor, "edited")
          val _result: OnlineOrderEntity?
          if (_cursor.moveToFirst()) {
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
            val _tmpExternalId: String?
            if (_cursor.isNull(_cursorIndexOfExternalId)) {
              _tmpExternalId = null
            } else {
              _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId)
            }
            val _tmpDocument: OnlineOrderContainer?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfDocument)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDocument)
            }
            // The document is read as nullable but passed on with !!, so a row whose document is
            // NULL throws a NullPointerException here instead of yielding a null container.
            _tmpDocument = orderConverter.fromString(_tmp!!)
            val _tmpEdited: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfEdited)
            _tmpEdited = _tmp_1 != 0
            _result = OnlineOrderEntity(_tmpId,_tmpOrganizationId,_tmpTradeObjectId,_tmpExternalId,_tmpDocument,_tmpEdited)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          // The cursor is closed and the query is returned to the pool on every path, including
          // when mapping throws.
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns every row of the organization, edited or not; an organization with no rows gives an
   * empty list.
   */
  override suspend fun getByOrganizationId(organizationId: String): List<OnlineOrderEntity> {
    val _sql: String = "SELECT * FROM online_orders WHERE organization_id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (organizationId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, organizationId)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<OnlineOrderEntity>> {
      override fun call(): List<OnlineOrderEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfOrganizationId: Int = getColumnIndexOrThrow(_cursor, "organization_id")
          val _cursorIndexOfTradeObjectId: Int = getColumnIndexOrThrow(_cursor, "trade_object_id")
          val _cursorIndexOfExternalId: Int = getColumnIndexOrThrow(_cursor, "external_id")
          val _cursorIndexOfDocument: Int = getColumnIndexOrThrow(_cursor, "document")
          val _cursorIndexOfEdited: Int = getColumnIndexOrThrow(_cursor, "edited")
          // Capacity is set to the cursor's row count, so the list never has to grow while it
          // fills.
          val _result: MutableList<OnlineOrderEntity> = ArrayList<OnlineOrderEntity>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: OnlineOrderEntity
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
            val _tmpExternalId: String?
            if (_cursor.isNull(_cursorIndexOfExternalId)) {
              _tmpExternalId = null
            } else {
              _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId)
            }
            val _tmpDocument: OnlineOrderContainer?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfDocument)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDocument)
            }
            // The same NULL-document rule as in getById applies: one such row throws, and no
            // partial list is returned.
            _tmpDocument = orderConverter.fromString(_tmp!!)
            val _tmpEdited: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfEdited)
            _tmpEdited = _tmp_1 != 0
            _item = OnlineOrderEntity(_tmpId,_tmpOrganizationId,_tmpTradeObjectId,_tmpExternalId,_tmpDocument,_tmpEdited)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  override suspend fun deleteById(id: Long): Unit = CoroutinesRoom.execute(__db, true, object :
      Callable<Unit> {
    override fun call() {
      // The shared statement is acquired for each call and released in the finally after the
      // transaction ends, whether or not the delete succeeded.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteById.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      // The argument is bound before the transaction opens; only executeUpdateDelete runs inside
      // it.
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
   * Uses the statement stored as __preparedStmtOfDeleteByOrganizationId; an organization with no
   * unedited rows deletes nothing and does not fail.
   */
  override suspend fun deleteEditedNot(organizationId: String): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByOrganizationId.acquire()
      var _argIndex: Int = 1
      if (organizationId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, organizationId)
      }
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        __preparedStmtOfDeleteByOrganizationId.release(_stmt)
      }
    }
  })

  /**
   * The whole list is inserted under one transaction, so a failure on any entity rolls back every
   * row of the batch; an empty list writes nothing.
   */
  override suspend fun insertAll(orders: List<OnlineOrderEntity>): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfOnlineOrderEntity.insert(orders)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Matches by id only; deleting an entity that has no stored row changes nothing.
   */
  override suspend fun delete(order: OnlineOrderEntity): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    override fun call() {
      __db.beginTransaction()
      try {
        __deletionAdapterOfOnlineOrderEntity.handle(order)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  override suspend fun update(order: OnlineOrderEntity): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    override fun call() {
      __db.beginTransaction()
      try {
        // The matched row is overwritten in full, so a field left null in the entity is written as
        // NULL.
        __updateAdapterOfOnlineOrderEntity.handle(order)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })
}
