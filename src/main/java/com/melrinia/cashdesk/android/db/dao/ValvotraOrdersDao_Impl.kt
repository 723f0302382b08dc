/*
 * Stores and reads payment orders in the valvotra_orders table of a Room database, and builds a
 * per-organization sales summary from them. Each entity field maps to a column by position. The
 * insert and update adapters bind fields to numbered parameters, the status goes through the
 * string/enum mappers at the end of the class, and amounts pass through BigDecimalConverter in
 * both directions. Writes wrap their statement in beginTransaction, setTransactionSuccessful and
 * endTransaction inside CoroutinesRoom.execute. Reads bind a pooled RoomSQLiteQuery on the calling
 * coroutine, then run it through CoroutinesRoom with a cancellation signal and close the cursor
 * and release the query in finally. The period query and the summary share one filter: COMPLETED
 * orders dated in the range, or REFUNDED orders whose refund date falls in it.
 */
package com.melrinia.cashdesk.android.db.dao

import android.database.Cursor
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
import com.melrinia.cashdesk.android.core.beans.valvotra.ValvotraOrderStatus
import com.melrinia.cashdesk.android.core.beans.valvotra.ValvotraShortReport
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.converters.BigDecimalConverter
import com.melrinia.cashdesk.android.db.entity.ValvotraOrderEntity
import java.math.BigDecimal
import java.util.concurrent.Callable

/**
 * Room DAO over the valvotra_orders table. Every method suspends and runs through CoroutinesRoom.
 * Writes run inside an explicit transaction; reads do not.
 */
@Suppress("UNCHECKED_CAST")
class ValvotraOrdersDao_Impl(
  __db: AppDatabase,
) : ValvotraOrdersDao {
  /**
   * Database that every adapter, shared statement and query in this class runs against, and the
   * source of the explicit transactions. It is set from the constructor argument in init.
   */
  val __db: RoomDatabase

  /**
   * Created once per DAO instance and reused for every insert. Its bind order must match the
   * column list in its createQuery.
   */
  val __insertAdapterOfValvotraOrderEntity: EntityInsertionAdapter<ValvotraOrderEntity>

  /**
   * Writes all eleven columns of the row whose id equals the entity's id. Parameters 1 to 11 carry
   * the new values and parameter 12 carries the id for the WHERE clause.
   */
  val __updateAdapterOfValvotraOrderEntity: EntityDeletionOrUpdateAdapter<ValvotraOrderEntity>

  /**
   * Compiled delete statement reused across calls. A caller acquires it before binding and
   * releases it afterwards so the next call can take it again.
   */
  val __preparedStmtOfDeleteById: SharedSQLiteStatement

  /**
   * Used in both directions. fromBigDecimal gives the text bound to the amount columns, and
   * toBigDecimal turns text read back into a BigDecimal. A null on either side stays SQL NULL or
   * Kotlin null.
   */
  val __bigDecimalConverter: BigDecimalConverter = BigDecimalConverter
  init {
    // The constructor parameter has the same name as the property, so the explicit this assignment
    // is what stores the database that the adapters below and every method share.
    this.__db = __db
    this.__insertAdapterOfValvotraOrderEntity = object : EntityInsertionAdapter<ValvotraOrderEntity>(__db) {
      // With OR REPLACE, a new row that conflicts on a unique constraint makes SQLite delete the
      // conflicting row and write this one. Inserting an order that already exists therefore
      // overwrites it instead of failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `valvotra_orders` (`id`,`organization_id`,`uuid`,`terminalId`,`subPartnerLogin`,`redirectUrl`,`status`,`date`,`refundDate`,`amount`,`refundAmount`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      // Parameter numbers 1 to 11 follow the column list in the INSERT text. Changing the order on
      // one side without the other writes values into the wrong columns.
      protected override fun bind(statement: SupportSQLiteStatement, entity: ValvotraOrderEntity) {
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.id)
        }
        if (entity.organizationId == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.organizationId)
        }
        if (entity.uuid == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.uuid)
        }
        if (entity.terminalId == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.terminalId)
        }
        if (entity.subPartnerLogin == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.subPartnerLogin)
        }
        if (entity.redirectUrl == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.redirectUrl)
        }
        if (entity.status == null) {
          statement.bindNull(7)
        } else {
          // The status is stored as its text name, which is what the SQL filters on 'COMPLETED'
          // and 'REFUNDED' compare against. The non-null assertion holds because the mapper
          // returns a name for every status value it lists.
          statement.bindString(7, __ValvotraOrderStatus_enumToString(entity.status)!!)
        }
        // date has no null branch. The field is a non-null Long, so it is always bound as an
        // integer.
        statement.bindLong(8, entity.date)
        if (entity.refundDate == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, entity.refundDate)
        }
        // Amounts are stored as the converter's text, not as SQL numbers. A null from the
        // converter writes SQL NULL.
        val _tmp: String? = __bigDecimalConverter.fromBigDecimal(entity.amount)
        if (_tmp == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, _tmp)
        }
        val _tmp_1: String? = __bigDecimalConverter.fromBigDecimal(entity.refundAmount)
        if (_tmp_1 == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, _tmp_1)
        }
      }
    }
    this.__updateAdapterOfValvotraOrderEntity = object : EntityDeletionOrUpdateAdapter<ValvotraOrderEntity>(__db) {
      // With OR ABORT, a constraint violation stops this statement with an exception and leaves
      // the table as it was before the statement. Both SET id and WHERE id take entity.id, so an
      // update never moves a row to a different id.
      protected override fun createQuery(): String = "UPDATE OR ABORT `valvotra_orders` SET `id` = ?,`organization_id` = ?,`uuid` = ?,`terminalId` = ?,`subPartnerLogin` = ?,`redirectUrl` = ?,`status` = ?,`date` = ?,`refundDate` = ?,`amount` = ?,`refundAmount` = ? WHERE `id` = ?"

      // Parameters 1 to 11 are bound exactly as in the insert adapter, in the order of the SET
      // list.
      protected override fun bind(statement: SupportSQLiteStatement, entity: ValvotraOrderEntity) {
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.id)
        }
        if (entity.organizationId == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.organizationId)
        }
        if (entity.uuid == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.uuid)
        }
        if (entity.terminalId == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.terminalId)
        }
        if (entity.subPartnerLogin == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.subPartnerLogin)
        }
        if (entity.redirectUrl == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.redirectUrl)
        }
        if (entity.status == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, __ValvotraOrderStatus_enumToString(entity.status)!!)
        }
        statement.bindLong(8, entity.date)
        if (entity.refundDate == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, entity.refundDate)
        }
        val _tmp: String? = __bigDecimalConverter.fromBigDecimal(entity.amount)
        if (_tmp == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, _tmp)
        }
        val _tmp_1: String? = __bigDecimalConverter.fromBigDecimal(entity.refundAmount)
        if (_tmp_1 == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, _tmp_1)
        }
        // The id is bound a second time for the WHERE clause
        if (entity.id == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, entity.id)
        }
      }
    }
    this.__preparedStmtOfDeleteById = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // Matches on id only. Deleting an id with no row changes nothing and raises no error.
        val _query: String = "DELETE FROM valvotra_orders WHERE  id = ?"
        return _query
      }
    }
  }

  /**
   * The true flag tells CoroutinesRoom this is a write. The explicit begin/end wraps the single
   * insert, so a failure inside it is rolled back.
   */
  public override suspend fun insert(entity: ValvotraOrderEntity): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertAdapterOfValvotraOrderEntity.insert(entity)
        // The transaction is marked successful only after insert returns. If insert throws,
        // endTransaction in finally rolls the transaction back.
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun update(entity: ValvotraOrderEntity): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // handle returns the number of rows updated, and that number is discarded here. Updating
        // an id that has no row finishes without error and inserts nothing.
        __updateAdapterOfValvotraOrderEntity.handle(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deleteById(id: String): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      // Taken before binding. This instance stays reserved until it is released in the finally
      // block.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteById.acquire()
      if (id == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindString(1, id)
      }
      __db.beginTransaction()
      try {
        // The deleted-row count is ignored, so removing one row and removing none both finish
        // normally.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        // Released in finally after endTransaction, so the shared statement becomes available
        // again even when the delete throws.
        __preparedStmtOfDeleteById.release(_stmt)
      }
    }
  })

  /**
   * Returns the order whose id matches, or null when no row matches.
   */
  public override suspend fun findById(id: String): ValvotraOrderEntity? {
    val _sql: String = "SELECT * FROM valvotra_orders WHERE id = ?"
    // Pooled query with one argument slot. It is bound here on the caller's coroutine and released
    // in the finally block of the callable.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    if (id == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, id)
    }
    // The false flag runs the read outside a transaction. The cancellation signal lets cancelling
    // the coroutine interrupt a query that is still running.
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), object :
        Callable<ValvotraOrderEntity?> {
      public override fun call(): ValvotraOrderEntity? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column indexes are looked up by name once per cursor, so the column order of SELECT *
          // does not matter. A column missing from the table throws here.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfOrganizationId: Int = getColumnIndexOrThrow(_cursor,
              "organization_id")
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfTerminalId: Int = getColumnIndexOrThrow(_cursor, "terminalId")
          val _cursorIndexOfSubPartnerLogin: Int = getColumnIndexOrThrow(_cursor, "subPartnerLogin")
          val _cursorIndexOfRedirectUrl: Int = getColumnIndexOrThrow(_cursor, "redirectUrl")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _cursorIndexOfRefundDate: Int = getColumnIndexOrThrow(_cursor, "refundDate")
          val _cursorIndexOfAmount: Int = getColumnIndexOrThrow(_cursor, "amount")
          val _cursorIndexOfRefundAmount: Int = getColumnIndexOrThrow(_cursor, "refundAmount")
          val _result: ValvotraOrderEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId)
            }
            val _tmpOrganizationId: String?
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null
            } else {
              _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId)
            }
            val _tmpUuid: String?
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            }
            val _tmpTerminalId: String?
            if (_cursor.isNull(_cursorIndexOfTerminalId)) {
              _tmpTerminalId = null
            } else {
              _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId)
            }
            val _tmpSubPartnerLogin: String?
            if (_cursor.isNull(_cursorIndexOfSubPartnerLogin)) {
              _tmpSubPartnerLogin = null
            } else {
              _tmpSubPartnerLogin = _cursor.getString(_cursorIndexOfSubPartnerLogin)
            }
            val _tmpRedirectUrl: String?
            if (_cursor.isNull(_cursorIndexOfRedirectUrl)) {
              _tmpRedirectUrl = null
            } else {
              _tmpRedirectUrl = _cursor.getString(_cursorIndexOfRedirectUrl)
            }
            val _tmpStatus: ValvotraOrderStatus?
            _tmpStatus = __ValvotraOrderStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus))
            val _tmpDate: Long
            _tmpDate = _cursor.getLong(_cursorIndexOfDate)
            val _tmpRefundDate: Long?
            if (_cursor.isNull(_cursorIndexOfRefundDate)) {
              _tmpRefundDate = null
            } else {
              _tmpRefundDate = _cursor.getLong(_cursorIndexOfRefundDate)
            }
            val _tmpAmount: BigDecimal?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAmount)
            }
            // The converter receives null for a NULL column, so a missing amount stays null in the
            // entity.
            _tmpAmount = __bigDecimalConverter.toBigDecimal(_tmp)
            val _tmpRefundAmount: BigDecimal?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfRefundAmount)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfRefundAmount)
            }
            _tmpRefundAmount = __bigDecimalConverter.toBigDecimal(_tmp_1)
            // Arguments are positional and follow the entity's constructor order. Id,
            // organization, uuid, terminal, sub-partner login, redirect URL, status, date, refund
            // date, amount and refund amount must stay in that sequence.
            _result = ValvotraOrderEntity(_tmpId,_tmpOrganizationId,_tmpUuid,_tmpTerminalId,_tmpSubPartnerLogin,_tmpRedirectUrl,_tmpStatus,_tmpDate,_tmpRefundDate,_tmpAmount,_tmpRefundAmount)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          // Closing the cursor and then releasing the query returns the pooled query for reuse,
          // whether mapping succeeded or threw.
          _statement.release()
        }
      }
    })
  }

  /**
   * Lists an organization's orders with activity in the period: COMPLETED orders by sale date and
   * REFUNDED orders by refund date. Both bounds are inclusive, and the result is an empty list
   * when nothing matches.
   */
  public override suspend fun findByOrganizationAndPeriod(
    from: Long,
    to: Long,
    organizationId: String,
  ): List<ValvotraOrderEntity> {
    val _sql: String = """
        |
        |        SELECT * FROM valvotra_orders
        |        WHERE organization_id = ?
        |        AND ((status = 'COMPLETED' AND date BETWEEN ? AND ?)
        |        OR (status = 'REFUNDED' AND refundDate BETWEEN ? AND ?))
        |    
        """.trimMargin()
    // Five slots: the organization id, then the from/to pair for the COMPLETED branch, then the
    // pair for the REFUNDED branch.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 5)
    if (organizationId == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, organizationId)
    }
    // Example with from=100 and to=200. A COMPLETED order dated 200 is included because BETWEEN is
    // inclusive. A REFUNDED order dated 150 but refunded at 250 is excluded, because only its
    // refund date is tested.
    _statement.bindLong(2, from)
    _statement.bindLong(3, to)
    _statement.bindLong(4, from)
    _statement.bindLong(5, to)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), object :
        Callable<List<ValvotraOrderEntity>> {
      public override fun call(): List<ValvotraOrderEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfOrganizationId: Int = getColumnIndexOrThrow(_cursor,
              "organization_id")
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfTerminalId: Int = getColumnIndexOrThrow(_cursor, "terminalId")
          val _cursorIndexOfSubPartnerLogin: Int = getColumnIndexOrThrow(_cursor, "subPartnerLogin")
          val _cursorIndexOfRedirectUrl: Int = getColumnIndexOrThrow(_cursor, "redirectUrl")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _cursorIndexOfRefundDate: Int = getColumnIndexOrThrow(_cursor, "refundDate")
          val _cursorIndexOfAmount: Int = getColumnIndexOrThrow(_cursor, "amount")
          val _cursorIndexOfRefundAmount: Int = getColumnIndexOrThrow(_cursor, "refundAmount")
          // Sized to the cursor's row count. It stays empty when no rows match.
          val _result: MutableList<ValvotraOrderEntity> = ArrayList<ValvotraOrderEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ValvotraOrderEntity
            val _tmpId: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId)
            }
            val _tmpOrganizationId: String?
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null
            } else {
              _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId)
            }
            val _tmpUuid: String?
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            }
            val _tmpTerminalId: String?
            if (_cursor.isNull(_cursorIndexOfTerminalId)) {
              _tmpTerminalId = null
            } else {
              _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId)
            }
            val _tmpSubPartnerLogin: String?
            if (_cursor.isNull(_cursorIndexOfSubPartnerLogin)) {
              _tmpSubPartnerLogin = null
            } else {
              _tmpSubPartnerLogin = _cursor.getString(_cursorIndexOfSubPartnerLogin)
            }
            val _tmpRedirectUrl: String?
            if (_cursor.isNull(_cursorIndexOfRedirectUrl)) {
              _tmpRedirectUrl = null
            } else {
              _tmpRedirectUrl = _cursor.getString(_cursorIndexOfRedirectUrl)
            }
            val _tmpStatus: ValvotraOrderStatus?
            _tmpStatus = __ValvotraOrderStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus))
            val _tmpDate: Long
            _tmpDate = _cursor.getLong(_cursorIndexOfDate)
            val _tmpRefundDate: Long?
            if (_cursor.isNull(_cursorIndexOfRefundDate)) {
              _tmpRefundDate = null
            } else {
              _tmpRefundDate = _cursor.getLong(_cursorIndexOfRefundDate)
            }
            val _tmpAmount: BigDecimal?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAmount)
            }
            _tmpAmount = __bigDecimalConverter.toBigDecimal(_tmp)
            val _tmpRefundAmount: BigDecimal?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfRefundAmount)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfRefundAmount)
            }
            _tmpRefundAmount = __bigDecimalConverter.toBigDecimal(_tmp_1)
            _item = ValvotraOrderEntity(_tmpId,_tmpOrganizationId,_tmpUuid,_tmpTerminalId,_tmpSubPartnerLogin,_tmpRedirectUrl,_tmpStatus,_tmpDate,_tmpRefundDate,_tmpAmount,_tmpRefundAmount)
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
   * Runs the same query and row mapping as findById. Returns the first matching order or null.
   */
  public override suspend fun findOrderById(id: String): ValvotraOrderEntity? {
    val _sql: String = "SELECT * FROM valvotra_orders WHERE id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    if (id == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, id)
    }
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), object :
        Callable<ValvotraOrderEntity?> {
      public override fun call(): ValvotraOrderEntity? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfOrganizationId: Int = getColumnIndexOrThrow(_cursor,
              "organization_id")
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfTerminalId: Int = getColumnIndexOrThrow(_cursor, "terminalId")
          val _cursorIndexOfSubPartnerLogin: Int = getColumnIndexOrThrow(_cursor, "subPartnerLogin")
          val _cursorIndexOfRedirectUrl: Int = getColumnIndexOrThrow(_cursor, "redirectUrl")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _cursorIndexOfRefundDate: Int = getColumnIndexOrThrow(_cursor, "refundDate")
          val _cursorIndexOfAmount: Int = getColumnIndexOrThrow(_cursor, "amount")
          val _cursorIndexOfRefundAmount: Int = getColumnIndexOrThrow(_cursor, "refundAmount")
          val _result: ValvotraOrderEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId)
            }
            val _tmpOrganizationId: String?
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null
            } else {
              _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId)
            }
            val _tmpUuid: String?
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            }
            val _tmpTerminalId: String?
            if (_cursor.isNull(_cursorIndexOfTerminalId)) {
              _tmpTerminalId = null
            } else {
              _tmpTerminalId = _cursor.getString(_cursorIndexOfTerminalId)
            }
            val _tmpSubPartnerLogin: String?
            if (_cursor.isNull(_cursorIndexOfSubPartnerLogin)) {
              _tmpSubPartnerLogin = null
            } else {
              _tmpSubPartnerLogin = _cursor.getString(_cursorIndexOfSubPartnerLogin)
            }
            val _tmpRedirectUrl: String?
            if (_cursor.isNull(_cursorIndexOfRedirectUrl)) {
              _tmpRedirectUrl = null
            } else {
              _tmpRedirectUrl = _cursor.getString(_cursorIndexOfRedirectUrl)
            }
            val _tmpStatus: ValvotraOrderStatus?
            _tmpStatus = __ValvotraOrderStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus))
            val _tmpDate: Long
            _tmpDate = _cursor.getLong(_cursorIndexOfDate)
            val _tmpRefundDate: Long?
            if (_cursor.isNull(_cursorIndexOfRefundDate)) {
              _tmpRefundDate = null
            } else {
              _tmpRefundDate = _cursor.getLong(_cursorIndexOfRefundDate)
            }
            val _tmpAmount: BigDecimal?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAmount)
            }
            _tmpAmount = __bigDecimalConverter.toBigDecimal(_tmp)
            val _tmpRefundAmount: BigDecimal?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfRefundAmount)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfRefundAmount)
            }
            _tmpRefundAmount = __bigDecimalConverter.toBigDecimal(_tmp_1)
            _result = ValvotraOrderEntity(_tmpId,_tmpOrganizationId,_tmpUuid,_tmpTerminalId,_tmpSubPartnerLogin,_tmpRedirectUrl,_tmpStatus,_tmpDate,_tmpRefundDate,_tmpAmount,_tmpRefundAmount)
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

  /**
   * Builds one summary row for an organization and period. Sales are counted by sale date and
   * refunds by refund date. A refunded order also counts as a sale when both its sale date and its
   * refund date fall inside the period.
   */
  public override suspend fun getSalesSummary(
    from: Long,
    to: Long,
    organizationId: String,
  ): ValvotraShortReport {
    // Example with from=100 and to=200. Order A is COMPLETED, dated 150, amount 10. Order B is
    // REFUNDED, dated 120, refunded at 180, amount 20 and refund 20. Order C is REFUNDED, dated
    // 50, refunded at 150, refund 5. All three pass the WHERE. The completed count is 2 and the
    // sum is 30 (A plus B), and the refunded count is 2 and the sum is 25 (B plus C). C is not a
    // sale here because its sale date is before the period.
    val _sql: String = """
        |
        |        SELECT
        |            COUNT(DISTINCT CASE WHEN status = 'COMPLETED' AND date BETWEEN ? AND ? THEN id END) +
        |            COUNT(DISTINCT CASE WHEN status = 'REFUNDED' AND date BETWEEN ? AND ? AND refundDate BETWEEN ? AND ? THEN id END) AS completedOrdersCount,
        |            COALESCE(SUM(CASE WHEN status = 'COMPLETED' AND date BETWEEN ? AND ? THEN amount ELSE 0 END), 0) +
        |            COALESCE(SUM(CASE WHEN status = 'REFUNDED' AND date BETWEEN ? AND ? AND refundDate BETWEEN ? AND ? THEN amount ELSE 0 END), 0) AS completedOrdersSum,
        |            COUNT(DISTINCT CASE WHEN status = 'REFUNDED' AND refundDate BETWEEN ? AND ? THEN id END) AS refundedOrdersCount,
        |            COALESCE(SUM(CASE WHEN status = 'REFUNDED' AND refundDate BETWEEN ? AND ? THEN refundAmount ELSE 0 END), 0) AS refundedOrdersSum
        |        FROM valvotra_orders
        |        WHERE organization_id = ? 
        |        AND ((status = 'COMPLETED' AND date BETWEEN ? AND ?)
        |        OR (status = 'REFUNDED' AND refundDate BETWEEN ? AND ?))
        |    
        """.trimMargin()
    // There are 21 parameters, numbered in the order their question marks appear in the text.
    // Slots 1 to 16 belong to the SELECT list, 17 to the organization, and 18 to 21 to the WHERE.
    // Adding or removing a placeholder shifts every later number.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 21)
    _statement.bindLong(1, from)
    _statement.bindLong(2, to)
    _statement.bindLong(3, from)
    _statement.bindLong(4, to)
    _statement.bindLong(5, from)
    _statement.bindLong(6, to)
    _statement.bindLong(7, from)
    _statement.bindLong(8, to)
    _statement.bindLong(9, from)
    _statement.bindLong(10, to)
    _statement.bindLong(11, from)
    _statement.bindLong(12, to)
    _statement.bindLong(13, from)
    _statement.bindLong(14, to)
    _statement.bindLong(15, from)
    _statement.bindLong(16, to)
    // The organization id takes slot 17, not slot 1, because the WHERE clause comes after all
    // sixteen period placeholders of the SELECT list.
    if (organizationId == null) {
      _statement.bindNull(17)
    } else {
      _statement.bindString(17, organizationId)
    }
    _statement.bindLong(18, from)
    _statement.bindLong(19, to)
    _statement.bindLong(20, from)
    _statement.bindLong(21, to)
    // In SQLite, an aggregate query without GROUP BY returns exactly one row even when no order
    // matches. The callable therefore produces a report and checkNotNull passes. With no matches,
    // COUNT yields 0 and COALESCE turns the empty SUM into 0.
    return checkNotNull(CoroutinesRoom.execute(__db, false, createCancellationSignal(), object :
        Callable<ValvotraShortReport?> {
      public override fun call(): ValvotraShortReport? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: ValvotraShortReport?
          if (_cursor.moveToFirst()) {
            val _tmpCompletedOrdersCount: Int
            // Result columns are read by position, 0 to 3, in the order of the SELECT list.
            // Reordering the aliases in the SQL changes which value lands in which field.
            _tmpCompletedOrdersCount = _cursor.getInt(0)
            val _tmpCompletedOrdersSum: BigDecimal?
            val _tmp: String?
            if (_cursor.isNull(1)) {
              _tmp = null
            } else {
              // The sum is read as text and parsed by the same converter used for stored amounts.
              _tmp = _cursor.getString(1)
            }
            _tmpCompletedOrdersSum = __bigDecimalConverter.toBigDecimal(_tmp)
            val _tmpRefundedOrdersCount: Int
            _tmpRefundedOrdersCount = _cursor.getInt(2)
            val _tmpRefundedOrdersSum: BigDecimal?
            val _tmp_1: String?
            if (_cursor.isNull(3)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(3)
            }
            _tmpRefundedOrdersSum = __bigDecimalConverter.toBigDecimal(_tmp_1)
            // Count and sum for sales come first, then count and sum for refunds, matching the
            // report's constructor order.
            _result = ValvotraShortReport(_tmpCompletedOrdersCount,_tmpCompletedOrdersSum,_tmpRefundedOrdersCount,_tmpRefundedOrdersSum)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    }))
  }

  // Maps the status enum to the text stored in the status column
  fun __ValvotraOrderStatus_enumToString(_value: ValvotraOrderStatus?): String? = when (_value)
      {
    // A null status maps to null in both directions, so a nullable status column round-trips
    // unchanged.
    null -> null
    // These names are the exact strings the period query and the summary compare against in SQL.
    // Renaming one here without changing the SQL drops those orders from the results.
    ValvotraOrderStatus.CREATED -> "CREATED"
    ValvotraOrderStatus.SCORING -> "SCORING"
    ValvotraOrderStatus.REJECTED -> "REJECTED"
    ValvotraOrderStatus.APPROVED -> "APPROVED"
    ValvotraOrderStatus.CANCELLED -> "CANCELLED"
    ValvotraOrderStatus.REFUNDED -> "REFUNDED"
    ValvotraOrderStatus.COMPLETED -> "COMPLETED"
    else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: " +
        _value)
  }

  // Maps the text stored in the status column back to the enum
  fun __ValvotraOrderStatus_stringToEnum(_value: String?): ValvotraOrderStatus? = when (_value)
      {
    // A null string comes from a NULL status column and maps back to a null status, not to an
    // exception.
    null -> null
    "CREATED" -> ValvotraOrderStatus.CREATED
    "SCORING" -> ValvotraOrderStatus.SCORING
    "REJECTED" -> ValvotraOrderStatus.REJECTED
    "APPROVED" -> ValvotraOrderStatus.APPROVED
    "CANCELLED" -> ValvotraOrderStatus.CANCELLED
    "REFUNDED" -> ValvotraOrderStatus.REFUNDED
    "COMPLETED" -> ValvotraOrderStatus.COMPLETED
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }
}
