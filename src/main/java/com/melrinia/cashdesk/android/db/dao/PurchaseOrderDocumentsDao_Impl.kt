/*
 * Inserts, updates, deletes and reads rows of the purchase_order_documents table as
 * PurchaseOrderDocumentEntity objects through Room on an AppDatabase. The write paths use adapters
 * and a shared statement built once in init. Each adapter binds the entity's fourteen fields to
 * numbered SQL parameters in column order, turning status into its name, amount into text through
 * BigDecimalConverter and booleans into 1 or 0. The read paths run SELECT * and rebuild each
 * cursor row by column name with the reverse conversions. Every public method is a suspend
 * function that passes a Callable to CoroutinesRoom.execute; writes run inside a begin,
 * mark-successful, end transaction, and reads close their cursor and release their pooled query in
 * finally.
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
import com.melrinia.cashdesk.android.core.purchase_order.PurchaseOrderDocumentStatus
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.converters.BigDecimalConverter
import com.melrinia.cashdesk.android.db.entity.PurchaseOrderDocumentEntity
import java.math.BigDecimal
import java.util.concurrent.Callable

/**
 * Implements PurchaseOrderDocumentsDao over the given database. All adapters and statements below
 * are tied to this one AppDatabase instance, so the object should be shared for that database
 * rather than mixed across databases.
 */
public class PurchaseOrderDocumentsDao_Impl(
  private val __db: AppDatabase,
) : PurchaseOrderDocumentsDao {
  /**
   * Reused for every insert; Room prepares its INSERT statement from createQuery and binds one
   * entity per call through bind.
   */
  private val __insertionAdapterOfPurchaseOrderDocumentEntity:
      EntityInsertionAdapter<PurchaseOrderDocumentEntity>

  /**
   * Reused for every update; handle binds the entity and runs the UPDATE, with the entity's id
   * used both as a new value and as the WHERE key.
   */
  private val __updateAdapterOfPurchaseOrderDocumentEntity:
      EntityDeletionOrUpdateAdapter<PurchaseOrderDocumentEntity>

  /**
   * Shared DELETE statement that deleteById acquires, binds and must release after each use so
   * later calls can reuse it.
   */
  private val __preparedStmtOfDeleteById: SharedSQLiteStatement

  /**
   * Holds the BigDecimalConverter object, used to write amount as text and to parse it back when
   * reading.
   */
  private val __bigDecimalConverter: BigDecimalConverter = BigDecimalConverter

  /**
   * Builds the three write helpers once, so each DAO call only binds values instead of creating
   * its SQL objects again.
   */
  init {
    this.__insertionAdapterOfPurchaseOrderDocumentEntity = object :
        EntityInsertionAdapter<PurchaseOrderDocumentEntity>(__db) {
      // OR REPLACE means an insert whose key or a unique value clashes with an existing row
      // removes that row and writes the new one instead of failing. nullif(?, 0) sends an id of 0
      // as NULL, so an entity built with id 0 is inserted without a key of its own and the
      // database chooses one; a non-zero id such as 7 is written as 7 and replaces any row 7.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `purchase_order_documents` (`id`,`organization_id`,`trade_object_id`,`document_number`,`document_date`,`status`,`responsible_user_id`,`responsible_person`,`amount`,`visible`,`description`,`created`,`changed`,`is_sent`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Parameter numbers must match the column list in createQuery, first to fourteenth;
      // reordering a column there without changing the index here would write values into the
      // wrong columns. Nullable fields bind SQL NULL instead of a value.
      protected override fun bind(statement: SupportSQLiteStatement,
          entity: PurchaseOrderDocumentEntity) {
        // Bound as a plain long; the nullif in the SQL turns 0 into NULL, so no branch is needed
        // here.
        statement.bindLong(1, entity.id)
        val _tmpOrganizationId: String? = entity.organizationId
        if (_tmpOrganizationId == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpOrganizationId)
        }
        val _tmpTradeObjectId: String? = entity.tradeObjectId
        if (_tmpTradeObjectId == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpTradeObjectId)
        }
        val _tmpDocumentNumber: String? = entity.documentNumber
        if (_tmpDocumentNumber == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpDocumentNumber)
        }
        // documentDate is non-null in the entity and is always bound as a number; getByTradeObject
        // sorts on this column.
        statement.bindLong(5, entity.documentDate)
        // Stores the enum by its exact name through __statusToString, so CONFIRMED is written as
        // the text CONFIRMED and a null status as SQL NULL.
        val _statusValue: String? = __statusToString(entity.status)
        if (_statusValue == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _statusValue)
        }
        val _tmpResponsibleUserId: Long? = entity.responsibleUserId
        if (_tmpResponsibleUserId == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpResponsibleUserId)
        }
        val _tmpResponsiblePerson: String? = entity.responsiblePerson
        if (_tmpResponsiblePerson == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpResponsiblePerson)
        }
        // amount is written as the text the converter produces; the read paths parse the same
        // column back through toBigDecimal.
        val _amountValue: String? = __bigDecimalConverter.fromBigDecimal(entity.amount)
        if (_amountValue == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, _amountValue)
        }
        // Three-state boolean: true becomes 1, false becomes 0 and null becomes SQL NULL, which
        // the readers map back to true, false and null.
        val _visibleValue: Int? = entity.visible?.let { if (it) 1 else 0 }
        if (_visibleValue == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _visibleValue.toLong())
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, _tmpDescription)
        }
        val _tmpCreated: Long? = entity.created
        if (_tmpCreated == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpCreated)
        }
        val _tmpChanged: Long? = entity.changed
        if (_tmpChanged == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpChanged)
        }
        // isSent is a non-null Boolean, so it is always stored as 1 or 0, never NULL.
        val _isSentValue: Int = if (entity.isSent) 1 else 0
        statement.bindLong(14, _isSentValue.toLong())
      }
    }
    // Update adapter; its bind mirrors the insert bind for parameters one to fourteen and adds the
    // key as the fifteenth.
    this.__updateAdapterOfPurchaseOrderDocumentEntity = object :
        EntityDeletionOrUpdateAdapter<PurchaseOrderDocumentEntity>(__db) {
      // OR ABORT makes a constraint clash stop this statement with an exception; the surrounding
      // transaction then ends without being marked successful. If no row has the given id, nothing
      // is changed and no error is raised.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `purchase_order_documents` SET `id` = ?,`organization_id` = ?,`trade_object_id` = ?,`document_number` = ?,`document_date` = ?,`status` = ?,`responsible_user_id` = ?,`responsible_person` = ?,`amount` = ?,`visible` = ?,`description` = ?,`created` = ?,`changed` = ?,`is_sent` = ? WHERE `id` = ?"

      // Same binding order and null handling as the insert adapter; any change to one column's
      // binding has to be made in both.
      protected override fun bind(statement: SupportSQLiteStatement,
          entity: PurchaseOrderDocumentEntity) {
        // Writes id back to itself; the row being changed is chosen by parameter fifteen, so an
        // entity's own id cannot move it to another key through this update.
        statement.bindLong(1, entity.id)
        val _tmpOrganizationId: String? = entity.organizationId
        if (_tmpOrganizationId == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpOrganizationId)
        }
        val _tmpTradeObjectId: String? = entity.tradeObjectId
        if (_tmpTradeObjectId == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpTradeObjectId)
        }
        val _tmpDocumentNumber: String? = entity.documentNumber
        if (_tmpDocumentNumber == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpDocumentNumber)
        }
        statement.bindLong(5, entity.documentDate)
        val _statusValue: String? = __statusToString(entity.status)
        if (_statusValue == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _statusValue)
        }
        val _tmpResponsibleUserId: Long? = entity.responsibleUserId
        if (_tmpResponsibleUserId == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpResponsibleUserId)
        }
        val _tmpResponsiblePerson: String? = entity.responsiblePerson
        if (_tmpResponsiblePerson == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpResponsiblePerson)
        }
        val _amountValue: String? = __bigDecimalConverter.fromBigDecimal(entity.amount)
        if (_amountValue == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, _amountValue)
        }
        val _visibleValue: Int? = entity.visible?.let { if (it) 1 else 0 }
        if (_visibleValue == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _visibleValue.toLong())
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, _tmpDescription)
        }
        val _tmpCreated: Long? = entity.created
        if (_tmpCreated == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpCreated)
        }
        val _tmpChanged: Long? = entity.changed
        if (_tmpChanged == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpChanged)
        }
        val _isSentValue: Int = if (entity.isSent) 1 else 0
        statement.bindLong(14, _isSentValue.toLong())
        // Fifteenth parameter fills WHERE id = ?, selecting the row to overwrite; for an entity
        // with id 42 only row 42 is touched.
        statement.bindLong(15, entity.id)
      }
    }
    // Shared statement pooled by Room: acquire hands out a compiled statement and release returns
    // it, so every acquire needs a matching release.
    this.__preparedStmtOfDeleteById = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String  {
        // An id that matches no row deletes nothing and raises no error.
        val _query: String = "DELETE FROM purchase_order_documents WHERE id = ?"
        return _query
      }
    }
  }

  /**
   * Runs off the caller's thread through CoroutinesRoom.execute with the inTransaction flag true,
   * and returns the row id the database gives the inserted or replacing row.
   */
  public override suspend fun insert(document: PurchaseOrderDocumentEntity): Long = CoroutinesRoom.execute(__db,
      true, object : Callable<Long> {
    public override fun call(): Long {
      // Begins a transaction so the insert either commits whole or rolls back if insertAndReturnId
      // throws.
      __db.beginTransaction()
      try {
        // Returns the new row id; for an entity passed with id 0 this is the key the database
        // chose, which the caller needs to refer to the row later.
        val _result: Long = __insertionAdapterOfPurchaseOrderDocumentEntity.insertAndReturnId(document)
        // Marked successful only after the insert returns; if it throws this line is skipped and
        // endTransaction rolls the change back.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        // Always ends the transaction, committing if marked successful and rolling back otherwise,
        // so a failed insert leaves no open transaction.
        __db.endTransaction()
      }
    }
  })

  /**
   * Overwrites the stored row that has the entity's id with all of its fields; no value comes
   * back, so a caller cannot tell here whether a row matched.
   */
  public override suspend fun update(document: PurchaseOrderDocumentEntity): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // handle binds the entity through the update adapter and runs the UPDATE; the number of
        // rows it reports is ignored here.
        __updateAdapterOfPurchaseOrderDocumentEntity.handle(document)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Deletes at most one row, since id is used as the row's key; deleting an id that is not present
   * completes without error.
   */
  public override suspend fun deleteById(id: Long): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      // Acquired before the transaction begins; the finally block below is what returns it to the
      // pool even when the delete throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteById.acquire()
      _stmt.bindLong(1, id)
      // Begins a transaction around the single DELETE so it commits or rolls back as one step,
      // like insert and update.
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        // Released after endTransaction so the shared statement is free for the next deleteById
        // call whether or not the delete succeeded.
        __preparedStmtOfDeleteById.release(_stmt)
      }
    }
  })

  /**
   * Looks up one document by id and returns null when no row matches; a stored amount that cannot
   * be turned into a BigDecimal or a status text outside the three known names makes the call
   * throw instead.
   */
  public override suspend fun getById(id: Long): PurchaseOrderDocumentEntity? {
    val _sql: String = "SELECT * FROM purchase_order_documents WHERE id = ?"
    // Takes a pooled query with room for one argument; it is handed back by release in the finally
    // block after the cursor is read.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    // The signal lets CoroutinesRoom.execute react when the calling coroutine is cancelled while
    // the read is running.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // Passes false for inTransaction, so the read runs without wrapping itself in a transaction of
    // its own.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<PurchaseOrderDocumentEntity?> {
      public override fun call(): PurchaseOrderDocumentEntity? {
        // Runs the SELECT on the database and returns a cursor that the finally block below must
        // close.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Columns are looked up by name because the query is SELECT *; getColumnIndexOrThrow
          // throws if a name is missing, for example after a column is renamed in the table but
          // not here.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfOrganizationId: Int = getColumnIndexOrThrow(_cursor,
              "organization_id")
          val _cursorIndexOfTradeObjectId: Int = getColumnIndexOrThrow(_cursor,
              "trade_object_id")
          val _cursorIndexOfDocumentNumber: Int = getColumnIndexOrThrow(_cursor,
              "document_number")
          val _cursorIndexOfDocumentDate: Int = getColumnIndexOrThrow(_cursor,
              "document_date")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor,
              "status")
          val _cursorIndexOfResponsibleUserId: Int = getColumnIndexOrThrow(_cursor,
              "responsible_user_id")
          val _cursorIndexOfResponsiblePerson: Int = getColumnIndexOrThrow(_cursor,
              "responsible_person")
          val _cursorIndexOfAmount: Int = getColumnIndexOrThrow(_cursor,
              "amount")
          val _cursorIndexOfVisible: Int = getColumnIndexOrThrow(_cursor,
              "visible")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor,
              "description")
          val _cursorIndexOfCreated: Int = getColumnIndexOrThrow(_cursor,
              "created")
          val _cursorIndexOfChanged: Int = getColumnIndexOrThrow(_cursor,
              "changed")
          val _cursorIndexOfIsSent: Int = getColumnIndexOrThrow(_cursor,
              "is_sent")
          val _result: PurchaseOrderDocumentEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            // id and documentDate are read with getLong and no null check, since the entity holds
            // them as non-null longs.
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
            val _tmpDocumentDate: Long
            _tmpDocumentDate = _cursor.getLong(_cursorIndexOfDocumentDate)
            val _tmpStatus: PurchaseOrderDocumentStatus?
            _tmpStatus = __statusFromString(_cursor.getString(_cursorIndexOfStatus))
            val _tmpResponsibleUserId: Long?
            if (_cursor.isNull(_cursorIndexOfResponsibleUserId)) {
              _tmpResponsibleUserId = null
            } else {
              _tmpResponsibleUserId = _cursor.getLong(_cursorIndexOfResponsibleUserId)
            }
            val _tmpResponsiblePerson: String?
            if (_cursor.isNull(_cursorIndexOfResponsiblePerson)) {
              _tmpResponsiblePerson = null
            } else {
              _tmpResponsiblePerson = _cursor.getString(_cursorIndexOfResponsiblePerson)
            }
            val _tmpAmount: BigDecimal
            val _amountValue: String?
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _amountValue = null
            } else {
              _amountValue = _cursor.getString(_cursorIndexOfAmount)
            }
            // amount is non-null in the entity, so checkNotNull throws IllegalStateException when
            // the converter yields null for the stored value, for example for a NULL column.
            _tmpAmount = checkNotNull(__bigDecimalConverter.toBigDecimal(_amountValue))
            val _tmpVisible: Boolean?
            val _visibleValue: Int?
            if (_cursor.isNull(_cursorIndexOfVisible)) {
              _visibleValue = null
            } else {
              _visibleValue = _cursor.getInt(_cursorIndexOfVisible)
            }
            // Any non-zero number reads as true, so a stored 1 or 2 gives true, 0 gives false and
            // NULL gives null.
            _tmpVisible = _visibleValue?.let { it != 0 }
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpCreated: Long?
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmpCreated = null
            } else {
              _tmpCreated = _cursor.getLong(_cursorIndexOfCreated)
            }
            val _tmpChanged: Long?
            if (_cursor.isNull(_cursorIndexOfChanged)) {
              _tmpChanged = null
            } else {
              _tmpChanged = _cursor.getLong(_cursorIndexOfChanged)
            }
            val _tmpIsSent: Boolean
            val _isSentValue: Int
            // is_sent is read with getInt and compared with zero, so a stored 1 reads as true and
            // 0 as false.
            _isSentValue = _cursor.getInt(_cursorIndexOfIsSent)
            _tmpIsSent = _isSentValue != 0
            _result = PurchaseOrderDocumentEntity(_tmpId,_tmpOrganizationId,_tmpTradeObjectId,_tmpDocumentNumber,_tmpDocumentDate,_tmpStatus,_tmpResponsibleUserId,_tmpResponsiblePerson,_tmpAmount,_tmpVisible,_tmpDescription,_tmpCreated,_tmpChanged,_tmpIsSent)
          } else {
            // No row for this id; callers get null and must handle the missing document
            // themselves.
            _result = null
          }
          return _result
        } finally {
          // Closing the cursor and then releasing the pooled query here happens on every exit,
          // including a throw from a conversion above.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns every stored document in whatever order the database yields them, since the query has
   * no ORDER BY; an empty table gives an empty list, not null.
   */
  public override suspend fun getAll(): List<PurchaseOrderDocumentEntity> {
    val _sql: String = "SELECT * FROM purchase_order_documents"
    // Zero arguments are bound, so the pooled query is acquired with an argument count of 0.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<PurchaseOrderDocumentEntity>> {
      public override fun call(): List<PurchaseOrderDocumentEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfOrganizationId: Int = getColumnIndexOrThrow(_cursor,
              "organization_id")
          val _cursorIndexOfTradeObjectId: Int = getColumnIndexOrThrow(_cursor,
              "trade_object_id")
          val _cursorIndexOfDocumentNumber: Int = getColumnIndexOrThrow(_cursor,
              "document_number")
          val _cursorIndexOfDocumentDate: Int = getColumnIndexOrThrow(_cursor,
              "document_date")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor,
              "status")
          val _cursorIndexOfResponsibleUserId: Int = getColumnIndexOrThrow(_cursor,
              "responsible_user_id")
          val _cursorIndexOfResponsiblePerson: Int = getColumnIndexOrThrow(_cursor,
              "responsible_person")
          val _cursorIndexOfAmount: Int = getColumnIndexOrThrow(_cursor,
              "amount")
          val _cursorIndexOfVisible: Int = getColumnIndexOrThrow(_cursor,
              "visible")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor,
              "description")
          val _cursorIndexOfCreated: Int = getColumnIndexOrThrow(_cursor,
              "created")
          val _cursorIndexOfChanged: Int = getColumnIndexOrThrow(_cursor,
              "changed")
          val _cursorIndexOfIsSent: Int = getColumnIndexOrThrow(_cursor,
              "is_sent")
          // Sized from the cursor's row count so the list does not need to grow while rows are
          // added.
          val _result: MutableList<PurchaseOrderDocumentEntity> = ArrayList<PurchaseOrderDocumentEntity>(_cursor.getCount())
          // moveToNext walks from before the first row to after the last, building one entity per
          // row with the same column conversions as getById.
          while (_cursor.moveToNext()) {
            val _item: PurchaseOrderDocumentEntity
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
            val _tmpDocumentDate: Long
            _tmpDocumentDate = _cursor.getLong(_cursorIndexOfDocumentDate)
            val _tmpStatus: PurchaseOrderDocumentStatus?
            _tmpStatus = __statusFromString(_cursor.getString(_cursorIndexOfStatus))
            val _tmpResponsibleUserId: Long?
            if (_cursor.isNull(_cursorIndexOfResponsibleUserId)) {
              _tmpResponsibleUserId = null
            } else {
              _tmpResponsibleUserId = _cursor.getLong(_cursorIndexOfResponsibleUserId)
            }
            val _tmpResponsiblePerson: String?
            if (_cursor.isNull(_cursorIndexOfResponsiblePerson)) {
              _tmpResponsiblePerson = null
            } else {
              _tmpResponsiblePerson = _cursor.getString(_cursorIndexOfResponsiblePerson)
            }
            val _tmpAmount: BigDecimal
            val _amountValue: String?
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _amountValue = null
            } else {
              _amountValue = _cursor.getString(_cursorIndexOfAmount)
            }
            // A row whose amount cannot be converted stops the whole call with
            // IllegalStateException; no partial list is returned.
            _tmpAmount = checkNotNull(__bigDecimalConverter.toBigDecimal(_amountValue))
            val _tmpVisible: Boolean?
            val _visibleValue: Int?
            if (_cursor.isNull(_cursorIndexOfVisible)) {
              _visibleValue = null
            } else {
              _visibleValue = _cursor.getInt(_cursorIndexOfVisible)
            }
            _tmpVisible = _visibleValue?.let { it != 0 }
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpCreated: Long?
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmpCreated = null
            } else {
              _tmpCreated = _cursor.getLong(_cursorIndexOfCreated)
            }
            val _tmpChanged: Long?
            if (_cursor.isNull(_cursorIndexOfChanged)) {
              _tmpChanged = null
            } else {
              _tmpChanged = _cursor.getLong(_cursorIndexOfChanged)
            }
            val _tmpIsSent: Boolean
            val _isSentValue: Int
            _isSentValue = _cursor.getInt(_cursorIndexOfIsSent)
            _tmpIsSent = _isSentValue != 0
            _item = PurchaseOrderDocumentEntity(_tmpId,_tmpOrganizationId,_tmpTradeObjectId,_tmpDocumentNumber,_tmpDocumentDate,_tmpStatus,_tmpResponsibleUserId,_tmpResponsiblePerson,_tmpAmount,_tmpVisible,_tmpDescription,_tmpCreated,_tmpChanged,_tmpIsSent)
            _result.add(_item)
          }
          // The list holds rows in cursor order; a failure during mapping leaves the finally block
          // to close the cursor and release the query.
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns the documents of one trade object, newest first by document_date; a trade object with
   * no documents gives an empty list.
   */
  public override suspend fun getByTradeObject(tradeObjectId: String):
      List<PurchaseOrderDocumentEntity> {
    // DESC puts the largest document_date first, so dates 300, 100 and 200 come back as 300, 200,
    // 100; rows with equal dates have no fixed order among themselves.
    val _sql: String =
        "SELECT * FROM purchase_order_documents WHERE trade_object_id = ? ORDER BY document_date DESC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // The id is bound as the single argument of WHERE trade_object_id = ?, matched by SQL
    // equality.
    if (tradeObjectId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, tradeObjectId)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<PurchaseOrderDocumentEntity>> {
      public override fun call(): List<PurchaseOrderDocumentEntity> {
        // Read runs outside a transaction, like getById and getAll, and maps every matching row
        // with the same field conversions.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfOrganizationId: Int = getColumnIndexOrThrow(_cursor,
              "organization_id")
          val _cursorIndexOfTradeObjectId: Int = getColumnIndexOrThrow(_cursor,
              "trade_object_id")
          val _cursorIndexOfDocumentNumber: Int = getColumnIndexOrThrow(_cursor,
              "document_number")
          val _cursorIndexOfDocumentDate: Int = getColumnIndexOrThrow(_cursor,
              "document_date")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor,
              "status")
          val _cursorIndexOfResponsibleUserId: Int = getColumnIndexOrThrow(_cursor,
              "responsible_user_id")
          val _cursorIndexOfResponsiblePerson: Int = getColumnIndexOrThrow(_cursor,
              "responsible_person")
          val _cursorIndexOfAmount: Int = getColumnIndexOrThrow(_cursor,
              "amount")
          val _cursorIndexOfVisible: Int = getColumnIndexOrThrow(_cursor,
              "visible")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor,
              "description")
          val _cursorIndexOfCreated: Int = getColumnIndexOrThrow(_cursor,
              "created")
          val _cursorIndexOfChanged: Int = getColumnIndexOrThrow(_cursor,
              "changed")
          val _cursorIndexOfIsSent: Int = getColumnIndexOrThrow(_cursor,
              "is_sent")
          // One entity is added per matching row, so the list size equals the number of documents
          // for this trade object.
          val _result: MutableList<PurchaseOrderDocumentEntity> = ArrayList<PurchaseOrderDocumentEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: PurchaseOrderDocumentEntity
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
            val _tmpDocumentDate: Long
            _tmpDocumentDate = _cursor.getLong(_cursorIndexOfDocumentDate)
            val _tmpStatus: PurchaseOrderDocumentStatus?
            _tmpStatus = __statusFromString(_cursor.getString(_cursorIndexOfStatus))
            val _tmpResponsibleUserId: Long?
            if (_cursor.isNull(_cursorIndexOfResponsibleUserId)) {
              _tmpResponsibleUserId = null
            } else {
              _tmpResponsibleUserId = _cursor.getLong(_cursorIndexOfResponsibleUserId)
            }
            val _tmpResponsiblePerson: String?
            if (_cursor.isNull(_cursorIndexOfResponsiblePerson)) {
              _tmpResponsiblePerson = null
            } else {
              _tmpResponsiblePerson = _cursor.getString(_cursorIndexOfResponsiblePerson)
            }
            val _tmpAmount: BigDecimal
            val _amountValue: String?
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _amountValue = null
            } else {
              _amountValue = _cursor.getString(_cursorIndexOfAmount)
            }
            // As in the other readers, an amount the converter cannot turn into a value makes the
            // whole call throw.
            _tmpAmount = checkNotNull(__bigDecimalConverter.toBigDecimal(_amountValue))
            val _tmpVisible: Boolean?
            val _visibleValue: Int?
            if (_cursor.isNull(_cursorIndexOfVisible)) {
              _visibleValue = null
            } else {
              _visibleValue = _cursor.getInt(_cursorIndexOfVisible)
            }
            _tmpVisible = _visibleValue?.let { it != 0 }
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpCreated: Long?
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmpCreated = null
            } else {
              _tmpCreated = _cursor.getLong(_cursorIndexOfCreated)
            }
            val _tmpChanged: Long?
            if (_cursor.isNull(_cursorIndexOfChanged)) {
              _tmpChanged = null
            } else {
              _tmpChanged = _cursor.getLong(_cursorIndexOfChanged)
            }
            val _tmpIsSent: Boolean
            val _isSentValue: Int
            _isSentValue = _cursor.getInt(_cursorIndexOfIsSent)
            _tmpIsSent = _isSentValue != 0
            _item = PurchaseOrderDocumentEntity(_tmpId,_tmpOrganizationId,_tmpTradeObjectId,_tmpDocumentNumber,_tmpDocumentDate,_tmpStatus,_tmpResponsibleUserId,_tmpResponsiblePerson,_tmpAmount,_tmpVisible,_tmpDescription,_tmpCreated,_tmpChanged,_tmpIsSent)
            _result.add(_item)
          }
          // The returned order is the query's date order; callers that re-sort it should not rely
          // on ties keeping any order.
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Maps each enum constant to its exact uppercase name, which is what __statusFromString expects;
   * null passes through as null so the bind writes SQL NULL. The else branch is reached only by a
   * constant that is not listed above, and it throws instead of storing an unknown value.
   */
  private fun __statusToString(_value: PurchaseOrderDocumentStatus?): String? = when (_value) {
    null -> null
    PurchaseOrderDocumentStatus.DRAFT -> "DRAFT"
    PurchaseOrderDocumentStatus.CONFIRMED -> "CONFIRMED"
    PurchaseOrderDocumentStatus.EXECUTED -> "EXECUTED"
    else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value)
  }

  /**
   * Reverse of __statusToString: accepts only the exact texts DRAFT, CONFIRMED and EXECUTED, is
   * case-sensitive and throws IllegalArgumentException for anything else, so a new constant needs
   * entries in both functions before rows with it can be read.
   */
  private fun __statusFromString(_value: String?): PurchaseOrderDocumentStatus? = when (_value) {
    // A NULL status column reaches here as null and gives a null status, which the entity's
    // nullable status field accepts.
    null -> null
    "DRAFT" -> PurchaseOrderDocumentStatus.DRAFT
    "CONFIRMED" -> PurchaseOrderDocumentStatus.CONFIRMED
    "EXECUTED" -> PurchaseOrderDocumentStatus.EXECUTED
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }
}
