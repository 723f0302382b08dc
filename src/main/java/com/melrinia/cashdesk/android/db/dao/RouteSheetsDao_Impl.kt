/*
 * Stores route sheet rows in the route_sheets table and reads them back through Room. Entities are
 * written with INSERT OR REPLACE or UPDATE OR ABORT, deleted by id, and loaded either by id or
 * through the user's membership in an organization. Every call goes through
 * CoroutinesRoom.execute, so suspend callers do not run SQL on their own coroutine. Writes open
 * explicit transactions, and reads pass a cancellation signal. Both write adapters bind the same
 * seven columns in the same order, turning the document and items into JSON and the box status
 * into its enum name. The three readers undo this with the two converters and the companion's name
 * lookup.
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
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import com.melrinia.cashdesk.android.core.documents.route_sheets.BoxStatus
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetDocument
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetOrder
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.converters.RouteSheetConverter
import com.melrinia.cashdesk.android.db.converters.RouteSheetOrderConverter
import com.melrinia.cashdesk.android.db.entity.RouteSheetEntity
import java.util.concurrent.Callable

/**
 * Every adapter, shared statement and query below is bound to this one database, which owns the
 * connection, the transactions and the statement cache.
 */
class RouteSheetsDao_Impl(
    private val __db: AppDatabase
) : RouteSheetsDao {
  /**
   * Used only when reading, to parse the document column; writes call toJson on the document
   * directly.
   */
  private val __routeSheetConverter: RouteSheetConverter = RouteSheetConverter

  /**
   * Turns the items column back into a list of orders when a row is read.
   */
  private val __routeSheetOrderConverter: RouteSheetOrderConverter = RouteSheetOrderConverter

  /**
   * Built once in init and reused by insertRouteSheet on each call.
   */
  private val __insertionAdapterOfRouteSheetEntity: EntityInsertionAdapter<RouteSheetEntity>

  /**
   * Its statement is an UPDATE keyed by id, not a DELETE, and updateRouteSheet is its only user.
   */
  private val __deletionAdapterOfRouteSheetEntity: EntityDeletionOrUpdateAdapter<RouteSheetEntity>

  /**
   * Shared compiled DELETE; deleteById must acquire it before binding and release it afterwards.
   */
  private val __preparedStmtOfDeleteById: SharedSQLiteStatement

  init {
    // Placeholders 1 to 7 follow the column list, so the bind calls below must keep exactly this
    // order.
    this.__insertionAdapterOfRouteSheetEntity = object : EntityInsertionAdapter<RouteSheetEntity>(__db) {
      // OR REPLACE means an existing id has its row replaced by the new one instead of failing on
      // the key.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `route_sheets` (`id`,`organization_id`,`trade_object_id`,`document_number`,`document`,`items`,`checked_boxes`) VALUES (?,?,?,?,?,?,?)"

      // Nullable text columns bind NULL when absent. The document and items become JSON text, and
      // the status is stored by name. toJson must return non-null, because the !! throws otherwise
      // and the insert fails.
      protected override fun bind(statement: SupportSQLiteStatement, entity: RouteSheetEntity) {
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
        if (entity.documentNumber == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.documentNumber)
        }
        val _tmp: String? = entity.document.toJson()!!
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmp)
        }
        // A null items list is stored as an empty string, not NULL.
        val _tmp_1: String = entity.items?.let { it.toJson()!! } ?: ""
        if (_tmp_1 == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmp_1)
        }
        if (entity.checkedBoxes == null) {
          statement.bindNull(7)
        } else {
          // Stored by enum name, for example BoxStatus.NOT_CHECKED is written as "NOT_CHECKED".
          statement.bindString(7, boxStatusToString(entity.checkedBoxes))
        }
      }
    }
    // Binds the same seven values as the insert adapter, then the id again at position 8 for the
    // WHERE clause.
    this.__deletionAdapterOfRouteSheetEntity = object : EntityDeletionOrUpdateAdapter<RouteSheetEntity>(__db) {
      // OR ABORT rolls back just this statement on a constraint failure. An id that matches no row
      // updates nothing and raises no error.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `route_sheets` SET `id` = ?,`organization_id` = ?,`trade_object_id` = ?,`document_number` = ?,`document` = ?,`items` = ?,`checked_boxes` = ? WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: RouteSheetEntity) {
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
        if (entity.documentNumber == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.documentNumber)
        }
        val _tmp: String? = entity.document.toJson()!!
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmp)
        }
        val _tmp_1: String = entity.items?.let { it.toJson()!! } ?: ""
        if (_tmp_1 == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmp_1)
        }
        if (entity.checkedBoxes == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, boxStatusToString(entity.checkedBoxes))
        }
        // Position 8 feeds WHERE id = ?, so the row is found by the entity's own id, and the SET
        // of id writes back the same value.
        statement.bindLong(8, entity.id)
      }
    }
    // Only the SQL is supplied here. SharedSQLiteStatement reuses one compiled statement while it
    // is free.
    this.__preparedStmtOfDeleteById = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "DELETE FROM route_sheets WHERE id = ?"
    }
  }

  /**
   * Passing true runs the callable as transactional work. Inserting an existing id replaces that
   * row instead of rejecting it.
   */
  public override suspend fun insertRouteSheet(entity: RouteSheetEntity): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      // setTransactionSuccessful is reached only if insert does not throw. Otherwise
      // endTransaction rolls the insert back.
      __db.beginTransaction()
      try {
        __insertionAdapterOfRouteSheetEntity.insert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Rewrites every column of the row whose id equals the entity's id. With no such row, the table
   * stays unchanged.
   */
  public override suspend fun updateRouteSheet(entity: RouteSheetEntity): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // handle binds the entity through the adapter above and executes the UPDATE.
        __deletionAdapterOfRouteSheetEntity.handle(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Deletes the rows with this id. A missing id leaves the table unchanged and is not an error.
   */
  public override suspend fun deleteById(id: Long): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // The acquired statement is released in the finally block, so later calls can reuse the same
      // compiled statement.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteById.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        // Runs after endTransaction on both the success and the failure path.
        __preparedStmtOfDeleteById.release(_stmt)
      }
    }
  })

  /**
   * Returns the row with this id, or null when none exists. The false flag means the read opens no
   * write transaction.
   */
  public override suspend fun getById(id: Long): RouteSheetEntity? {
    val _sql: String = "SELECT * FROM route_sheets WHERE id = ?"
    // Pooled query with one argument slot. It must be released in the finally block below.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    // Lets cancelling the calling coroutine abort the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<RouteSheetEntity?> {
      public override fun call(): RouteSheetEntity? {
        val _cursor: Cursor = androidx.room.util.query(__db, _statement, false, null)
        try {
          // Columns are found by name, so their order in the table does not matter. A missing
          // column throws instead of reading the wrong field.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfOrganizationId: Int = getColumnIndexOrThrow(_cursor, "organization_id")
          val _cursorIndexOfTradeObjectId: Int = getColumnIndexOrThrow(_cursor, "trade_object_id")
          val _cursorIndexOfDocumentNumber: Int = getColumnIndexOrThrow(_cursor, "document_number")
          val _cursorIndexOfDocument: Int = getColumnIndexOrThrow(_cursor, "document")
          val _cursorIndexOfItems: Int = getColumnIndexOrThrow(_cursor, "items")
          val _cursorIndexOfCheckedBoxes: Int = getColumnIndexOrThrow(_cursor, "checked_boxes")
          val _result: RouteSheetEntity?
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
            val _tmpDocumentNumber: String?
            if (_cursor.isNull(_cursorIndexOfDocumentNumber)) {
              _tmpDocumentNumber = null
            } else {
              _tmpDocumentNumber = _cursor.getString(_cursorIndexOfDocumentNumber)
            }
            val _tmpDocument: RouteSheetDocument?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfDocument)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDocument)
            }
            // The document is parsed only when the column is not NULL. The entity constructor
            // needs a document, so a row with a NULL document cannot be loaded.
            _tmpDocument = _tmp?.let { __routeSheetConverter.toRouteSheetDocument(it) }
            val _tmpItems: MutableList<RouteSheetOrder>
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfItems)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfItems)
            }
            // The stored JSON is turned back into the list of orders through the converter.
            _tmpItems = (_tmp_1?.let { __routeSheetOrderConverter.toRouteSheetOrderList(it) } as MutableList<RouteSheetOrder>)
            val _tmpCheckedBoxes: BoxStatus?
            val _tmp_2: String?
            _tmp_2 = _cursor.getString(_cursorIndexOfCheckedBoxes)
            // An unrecognised stored name throws IllegalArgumentException and fails the whole
            // read.
            _tmpCheckedBoxes = stringToBoxStatus(_tmp_2)
            // A missing status defaults to NEW, so a row with NULL in checked_boxes reads back as
            // NEW.
            _result = RouteSheetEntity(_tmpId,_tmpOrganizationId,_tmpTradeObjectId,_tmpDocumentNumber,_tmpDocument!!,_tmpItems,_tmpCheckedBoxes ?: BoxStatus.NEW)
          } else {
            _result = null
          }
          return _result
        } finally {
          // The cursor is closed and the pooled query released even when mapping a row throws.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public override suspend fun delete(ids: List<Long>) {
    // Runs the interface's default implementation inside a single transaction
    return __db.withTransaction {
      super.delete(ids)
    }
  }

  /**
   * Returns every route sheet whose trade object is linked to a membership of this user in this
   * organization. The joins run from route_sheets to trade_objects_members to
   * organizations_members. There is no DISTINCT, so a sheet reached through two matching
   * memberships is returned twice.
   */
  public override suspend fun getByUserAndOrganization(userId: Long, orgId: String): List<RouteSheetEntity> {
    val _sql: String = """SELECT rs.* FROM route_sheets rs
                      JOIN trade_objects_members tom ON rs.trade_object_id = tom.trade_object_id
                      JOIN organizations_members om ON tom.organization_member_id = om.id
                    WHERE om.user_id = ? AND om.organization_id = ?"""
    // Two argument slots: the user id at 1 and the organization id at 2.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, userId)
    _argIndex = 2
    // A null orgId is bound as NULL, and "= NULL" never matches in SQL. The result is
    // then always empty.
    if (orgId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, orgId)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // Read without a transaction and cancellable, the same as getById.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<RouteSheetEntity>> {
      public override fun call(): List<RouteSheetEntity> {
        val _cursor: Cursor = androidx.room.util.query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfOrganizationId: Int = getColumnIndexOrThrow(_cursor, "organization_id")
          val _cursorIndexOfTradeObjectId: Int = getColumnIndexOrThrow(_cursor, "trade_object_id")
          val _cursorIndexOfDocumentNumber: Int = getColumnIndexOrThrow(_cursor, "document_number")
          val _cursorIndexOfDocument: Int = getColumnIndexOrThrow(_cursor, "document")
          val _cursorIndexOfItems: Int = getColumnIndexOrThrow(_cursor, "items")
          val _cursorIndexOfCheckedBoxes: Int = getColumnIndexOrThrow(_cursor, "checked_boxes")
          // Presized from the row count. An empty result gives an empty list, never null.
          val _result: MutableList<RouteSheetEntity> = ArrayList<RouteSheetEntity>(_cursor.getCount())
          // Each row is mapped the same way as in getById, including the NEW default for a missing
          // status.
          while (_cursor.moveToNext()) {
            val _item: RouteSheetEntity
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
            val _tmpDocumentNumber: String?
            if (_cursor.isNull(_cursorIndexOfDocumentNumber)) {
              _tmpDocumentNumber = null
            } else {
              _tmpDocumentNumber = _cursor.getString(_cursorIndexOfDocumentNumber)
            }
            val _tmpDocument: RouteSheetDocument?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfDocument)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDocument)
            }
            _tmpDocument = _tmp?.let { __routeSheetConverter.toRouteSheetDocument(it) }
            val _tmpItems: MutableList<RouteSheetOrder>
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfItems)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfItems)
            }
            _tmpItems = (_tmp_1?.let { __routeSheetOrderConverter.toRouteSheetOrderList(it) } as MutableList<RouteSheetOrder>)
            val _tmpCheckedBoxes: BoxStatus?
            val _tmp_2: String?
            _tmp_2 = _cursor.getString(_cursorIndexOfCheckedBoxes)
            _tmpCheckedBoxes = stringToBoxStatus(_tmp_2)
            // A NULL document column stops the whole list with an exception, not just that row.
            _item = RouteSheetEntity(_tmpId,_tmpOrganizationId,_tmpTradeObjectId,_tmpDocumentNumber,_tmpDocument!!,_tmpItems,_tmpCheckedBoxes ?: BoxStatus.NEW)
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

  /**
   * Uses the same joins and membership filters as getByUserAndOrganization, narrowed by
   * document_number. Rows whose document_number is NULL never match LIKE.
   */
  public override suspend fun searchByDocumentNumber(userId: Long, orgId: String, search: String): List<RouteSheetEntity> {
    val _sql: String = """SELECT rs.* FROM route_sheets rs
                      JOIN trade_objects_members tom ON rs.trade_object_id = tom.trade_object_id
                      JOIN organizations_members om ON tom.organization_member_id = om.id
                    WHERE om.user_id = ? AND om.organization_id = ? AND document_number LIKE ?"""
    // Three argument slots: user id, organization id, then the LIKE pattern.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, userId)
    _argIndex = 2
    if (orgId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, orgId)
    }
    // The search is passed to LIKE unchanged, so callers add their own wildcards. For example,
    // "12%" matches numbers starting with 12. SQLite's LIKE ignores ASCII case by default.
    _argIndex = 3
    if (search == null) {
      _statement.bindNull(_argIndex)
    } else {
      // A null search binds NULL, and LIKE NULL matches nothing, so the result is empty.
      _statement.bindString(_argIndex, search)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<RouteSheetEntity>> {
      public override fun call(): List<RouteSheetEntity> {
        val _cursor: Cursor = androidx.room.util.query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfOrganizationId: Int = getColumnIndexOrThrow(_cursor, "organization_id")
          val _cursorIndexOfTradeObjectId: Int = getColumnIndexOrThrow(_cursor, "trade_object_id")
          val _cursorIndexOfDocumentNumber: Int = getColumnIndexOrThrow(_cursor, "document_number")
          val _cursorIndexOfDocument: Int = getColumnIndexOrThrow(_cursor, "document")
          val _cursorIndexOfItems: Int = getColumnIndexOrThrow(_cursor, "items")
          val _cursorIndexOfCheckedBoxes: Int = getColumnIndexOrThrow(_cursor, "checked_boxes")
          // An empty match gives an empty list.
          val _result: MutableList<RouteSheetEntity> = ArrayList<RouteSheetEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: RouteSheetEntity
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
            val _tmpDocumentNumber: String?
            if (_cursor.isNull(_cursorIndexOfDocumentNumber)) {
              _tmpDocumentNumber = null
            } else {
              _tmpDocumentNumber = _cursor.getString(_cursorIndexOfDocumentNumber)
            }
            val _tmpDocument: RouteSheetDocument?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfDocument)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDocument)
            }
            _tmpDocument = _tmp?.let { __routeSheetConverter.toRouteSheetDocument(it) }
            val _tmpItems: MutableList<RouteSheetOrder>
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfItems)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfItems)
            }
            _tmpItems = (_tmp_1?.let { __routeSheetOrderConverter.toRouteSheetOrderList(it) } as MutableList<RouteSheetOrder>)
            val _tmpCheckedBoxes: BoxStatus?
            val _tmp_2: String?
            _tmp_2 = _cursor.getString(_cursorIndexOfCheckedBoxes)
            _tmpCheckedBoxes = stringToBoxStatus(_tmp_2)
            // Mapped like the other readers: a missing status becomes NEW, and a NULL document
            // throws.
            _item = RouteSheetEntity(_tmpId,_tmpOrganizationId,_tmpTradeObjectId,_tmpDocumentNumber,_tmpDocument!!,_tmpItems,_tmpCheckedBoxes ?: BoxStatus.NEW)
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

  /**
   * Used by both write adapters and all three readers, so the names written and the names parsed
   * must stay in step.
   */
  public companion object {
    /**
     * Writes the exact enum name. A new BoxStatus value needs a branch here and one in
     * stringToBoxStatus, or writing it throws IllegalArgumentException.
     */
    private fun boxStatusToString(_value: BoxStatus): String {
      val _result: String
      _result = when(_value) {
          BoxStatus.NEW -> "NEW"
          BoxStatus.CHECKED -> "CHECKED"
          BoxStatus.NOT_CHECKED -> "NOT_CHECKED"
          else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value)
      }
      return _result
    }

    /**
     * Matching is case-sensitive, so "checked" is not recognised and throws. Null passes through
     * as null so each reader can apply its NEW default.
     */
    private fun stringToBoxStatus(_value: String?): BoxStatus? {
      val _result: BoxStatus?
      if (_value == null) {
        _result = null
      } else {
        _result = when(_value) {
            "NEW" -> BoxStatus.NEW
            "NOT_CHECKED" -> BoxStatus.NOT_CHECKED
            "CHECKED" -> BoxStatus.CHECKED
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
        }
      }
      return _result
    }
  }
}
