/*
 * Reads and writes InventoryDocumentEntity rows in the inventory_documents table through Room. The
 * init block builds an insert-or-replace adapter, a full-row update adapter and a reusable delete
 * statement, all bound to one database. Each write method runs its statement inside a transaction
 * via CoroutinesRoom.execute. Each read binds its arguments into an acquired RoomSQLiteQuery and
 * maps cursor rows into entities field by field. Status and amount are stored as text through
 * statusToString/statusFromString and BigDecimalConverter, and the two booleans as 1/0, so the
 * write binding and the read mapping must stay in step column by column.
 */
package com.melrinia.cashdesk.android.db.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.melrinia.cashdesk.android.core.documents.inventory.InventoryDocumentStatus
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.converters.BigDecimalConverter
import com.melrinia.cashdesk.android.db.entity.InventoryDocumentEntity
import java.math.BigDecimal
import java.util.concurrent.Callable

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class InventoryDocumentsDao_Impl(
  __db: AppDatabase,
) : InventoryDocumentsDao {
  /**
   * The single database that every adapter, shared statement and query in this class runs against;
   * it is set once in init before the adapters are built from it.
   */
  private val __db: RoomDatabase

  /**
   * Used only by insertDocument; its statement is INSERT OR REPLACE, so a row that conflicts on a
   * key is replaced instead of making the insert fail.
   */
  private val __insertionAdapterOfInventoryDocumentEntity: EntityInsertionAdapter<InventoryDocumentEntity>

  /**
   * Used only by updateDocument; it rewrites every column of the row whose id matches the entity's
   * id.
   */
  private val __deletionOrUpdateAdapterOfInventoryDocumentEntity: EntityDeletionOrUpdateAdapter<InventoryDocumentEntity>

  /**
   * Used only by deleteDocument; the compiled statement is reused across calls, so each acquire
   * must be paired with a release.
   */
  private val __preparedStmtOfDeleteDocument: SharedSQLiteStatement

  /**
   * The same converter turns amount into text when binding and back into BigDecimal when reading,
   * so both directions depend on one format.
   */
  private val __bigDecimalConverter: BigDecimalConverter = BigDecimalConverter

  init {
    this.__db = __db
    this.__insertionAdapterOfInventoryDocumentEntity = object :
        EntityInsertionAdapter<InventoryDocumentEntity>(__db) {
      // nullif turns a bound id of 0 into NULL, so an entity built with id 0 is written without a
      // fixed id and the table chooses one. Any other id is written as given and, with OR REPLACE,
      // takes the place of a row that already holds it.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `inventory_documents` (`id`,`organization_id`,`trade_object_id`,`document_number`,`document_date`,`status`,`responsible_user_id`,`responsible_person`,`amount`,`visible`,`description`,`created`,`changed`,`is_sent`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Parameter indexes 1 to 14 follow the column order in createQuery. Moving a column on one
      // side without the other would put values into the wrong columns. Nullable fields are bound
      // with an explicit bindNull because bindString and bindLong take only non-null values.
      protected override fun bind(statement: SupportSQLiteStatement, entity: InventoryDocumentEntity) {
        // The raw id is bound here, and the query's nullif maps an id of 0 to NULL.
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
        // documentDate is non-null on the entity, so it is always bound as a long with no NULL
        // branch.
        statement.bindLong(5, entity.documentDate)
        // The status is written by its enum name, so CONFIRMED is stored as the text CONFIRMED. A
        // null status is stored as NULL.
        val _tmp: String? = statusToString(entity.status)
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmp)
        }
        if (entity.responsibleUserId == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, entity.responsibleUserId)
        }
        if (entity.responsiblePerson == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.responsiblePerson)
        }
        // The amount is stored as the converter's text form rather than as a number. A null
        // converter result is stored as NULL.
        val _tmp_1: String? =
            __bigDecimalConverter.fromBigDecimal(entity.amount)
        if (_tmp_1 == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, _tmp_1)
        }
        // visible is stored as 1 or 0; the readers treat any non-zero value as true.
        val _tmp_2: Int = if (entity.visible) 1 else 0
        statement.bindLong(10, _tmp_2.toLong())
        if (entity.description == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, entity.description)
        }
        if (entity.created == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, entity.created)
        }
        if (entity.changed == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, entity.changed)
        }
        // isSent follows the same 1/0 encoding as visible.
        val _tmp_3: Int = if (entity.isSent) 1 else 0
        statement.bindLong(14, _tmp_3.toLong())
      }
    }
    this.__deletionOrUpdateAdapterOfInventoryDocumentEntity = object :
        EntityDeletionOrUpdateAdapter<InventoryDocumentEntity>(__db) {
      // Every column is rewritten, id included, for the row matched by WHERE id. OR ABORT makes a
      // constraint violation abort the statement. An id that matches no row changes nothing and
      // raises no error.
      protected override fun createQuery(): String = "UPDATE OR ABORT `inventory_documents` SET `id` = ?,`organization_id` = ?,`trade_object_id` = ?,`document_number` = ?,`document_date` = ?,`status` = ?,`responsible_user_id` = ?,`responsible_person` = ?,`amount` = ?,`visible` = ?,`description` = ?,`created` = ?,`changed` = ?,`is_sent` = ? WHERE `id` = ?"

      // Binds the same 14 SET values in the same order as the insert adapter, plus a 15th value
      // for the WHERE clause.
      protected override fun bind(statement: SupportSQLiteStatement, entity: InventoryDocumentEntity) {
        // The id is bound both here for SET and again at index 15 for WHERE, so an update always
        // keeps the row's id unchanged.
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
        statement.bindLong(5, entity.documentDate)
        val _tmp: String? = statusToString(entity.status)
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmp)
        }
        if (entity.responsibleUserId == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, entity.responsibleUserId)
        }
        if (entity.responsiblePerson == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.responsiblePerson)
        }
        val _tmp_1: String? =
            __bigDecimalConverter.fromBigDecimal(entity.amount)
        if (_tmp_1 == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, _tmp_1)
        }
        val _tmp_2: Int = if (entity.visible) 1 else 0
        statement.bindLong(10, _tmp_2.toLong())
        if (entity.description == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, entity.description)
        }
        if (entity.created == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, entity.created)
        }
        if (entity.changed == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, entity.changed)
        }
        val _tmp_3: Int = if (entity.isSent) 1 else 0
        statement.bindLong(14, _tmp_3.toLong())
        // Selects the row to update by the entity's own id.
        statement.bindLong(15, entity.id)
      }
    }
    // Compiled once and reused by deleteDocument, which binds the id on each call.
    this.__preparedStmtOfDeleteDocument = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM inventory_documents WHERE id = ?"
        return _query
      }
    }
  }

  // Stores the status enum by its constant name; null stays null.
  private fun statusToString(status: InventoryDocumentStatus?): String? {
    if (status == null) {
      return null
    }
    // Each branch writes the exact text that statusFromString reads back, e.g. DRAFT goes to
    // "DRAFT" and back to DRAFT. A constant without a branch here reaches else and throws, which
    // makes the insert or update fail.
    return when (status) {
      InventoryDocumentStatus.DRAFT -> "DRAFT"
      InventoryDocumentStatus.CONFIRMED -> "CONFIRMED"
      InventoryDocumentStatus.EXECUTED -> "EXECUTED"
      else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: " + status)
    }
  }

  // Reads the status enum back from its stored name; null stays null.
  private fun statusFromString(value: String?): InventoryDocumentStatus? {
    if (value == null) {
      return null
    }
    // The match is exact and case-sensitive, so stored text such as "draft" or any unknown name
    // throws. The exception leaves the calling query's call(), after its finally block has closed
    // the cursor.
    return when (value) {
      "EXECUTED" -> InventoryDocumentStatus.EXECUTED
      "DRAFT" -> InventoryDocumentStatus.DRAFT
      "CONFIRMED" -> InventoryDocumentStatus.CONFIRMED
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
    }
  }

  /**
   * Looks up one document by id and returns null when no row matches.
   */
  public override suspend fun getDocumentById(id: Long): InventoryDocumentEntity? {
    val _sql: String = "SELECT * FROM inventory_documents WHERE id = ?"
    // Acquires a pooled query with one argument slot. It is released in the finally block after
    // the cursor has been read.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    // The signal lets cancelling the calling coroutine cancel the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // false means the read runs without opening a transaction; the Callable's result becomes the
    // suspend function's return value.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<InventoryDocumentEntity?> {
      public override fun call(): InventoryDocumentEntity? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column positions are looked up by name once, before any row is read.
          // getColumnIndexOrThrow throws if a column such as is_sent is absent from the result.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfOrganizationId: Int = getColumnIndexOrThrow(_cursor,
              "organization_id")
          val _cursorIndexOfTradeObjectId: Int = getColumnIndexOrThrow(_cursor, "trade_object_id")
          val _cursorIndexOfDocumentNumber: Int = getColumnIndexOrThrow(_cursor, "document_number")
          val _cursorIndexOfDocumentDate: Int = getColumnIndexOrThrow(_cursor, "document_date")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfResponsibleUserId: Int = getColumnIndexOrThrow(_cursor,
              "responsible_user_id")
          val _cursorIndexOfResponsiblePerson: Int = getColumnIndexOrThrow(_cursor,
              "responsible_person")
          val _cursorIndexOfAmount: Int = getColumnIndexOrThrow(_cursor, "amount")
          val _cursorIndexOfVisible: Int = getColumnIndexOrThrow(_cursor, "visible")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfCreated: Int = getColumnIndexOrThrow(_cursor, "created")
          val _cursorIndexOfChanged: Int = getColumnIndexOrThrow(_cursor, "changed")
          val _cursorIndexOfIsSent: Int = getColumnIndexOrThrow(_cursor, "is_sent")
          val _result: InventoryDocumentEntity?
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
            val _tmpDocumentDate: Long
            _tmpDocumentDate = _cursor.getLong(_cursorIndexOfDocumentDate)
            val _tmpStatus: InventoryDocumentStatus?
            val _tmp: String?
            _tmp = _cursor.getString(_cursorIndexOfStatus)
            _tmpStatus = statusFromString(_tmp)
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
            val _tmpAmount: BigDecimal?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAmount)
            }
            _tmpAmount = __bigDecimalConverter.toBigDecimal(_tmp_1)
            val _tmpVisible: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfVisible)
            // Any non-zero integer reads as true, so a stored 2 also counts as visible.
            _tmpVisible = _tmp_2 != 0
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
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsSent)
            _tmpIsSent = _tmp_3 != 0
            // The arguments are positional and must follow the constructor's parameter order.
            // Swapping two same-typed values, such as created and changed, would compile but
            // corrupt the entity.
            _result =
                InventoryDocumentEntity(_tmpId,_tmpOrganizationId,_tmpTradeObjectId,_tmpDocumentNumber,_tmpDocumentDate,_tmpStatus,_tmpResponsibleUserId,_tmpResponsiblePerson,_tmpAmount,_tmpVisible,_tmpDescription,_tmpCreated,_tmpChanged,_tmpIsSent)
          } else {
            _result = null
          }
          // null here means no row had the given id.
          return _result
        } finally {
          // Runs even if mapping throws, so the cursor is closed and the pooled query returned in
          // every case.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns every document with no ORDER BY, so the order is whatever SQLite yields. An empty
   * table gives an empty list, not null.
   */
  public override suspend fun getAllDocuments(): List<InventoryDocumentEntity> {
    val _sql: String = "SELECT * FROM inventory_documents"
    // Zero argument slots, since the SQL has no placeholders.
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<InventoryDocumentEntity>> {
      public override fun call(): List<InventoryDocumentEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfOrganizationId: Int = getColumnIndexOrThrow(_cursor,
              "organization_id")
          val _cursorIndexOfTradeObjectId: Int = getColumnIndexOrThrow(_cursor, "trade_object_id")
          val _cursorIndexOfDocumentNumber: Int = getColumnIndexOrThrow(_cursor, "document_number")
          val _cursorIndexOfDocumentDate: Int = getColumnIndexOrThrow(_cursor, "document_date")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfResponsibleUserId: Int = getColumnIndexOrThrow(_cursor,
              "responsible_user_id")
          val _cursorIndexOfResponsiblePerson: Int = getColumnIndexOrThrow(_cursor,
              "responsible_person")
          val _cursorIndexOfAmount: Int = getColumnIndexOrThrow(_cursor, "amount")
          val _cursorIndexOfVisible: Int = getColumnIndexOrThrow(_cursor, "visible")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfCreated: Int = getColumnIndexOrThrow(_cursor, "created")
          val _cursorIndexOfChanged: Int = getColumnIndexOrThrow(_cursor, "changed")
          val _cursorIndexOfIsSent: Int = getColumnIndexOrThrow(_cursor, "is_sent")
          val _result: MutableList<InventoryDocumentEntity> =
              ArrayList<InventoryDocumentEntity>(_cursor.getCount())
          // The cursor starts before the first row, so moveToNext visits each row exactly once and
          // stops after the last.
          while (_cursor.moveToNext()) {
            val _item: InventoryDocumentEntity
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
            val _tmpStatus: InventoryDocumentStatus?
            val _tmp: String?
            _tmp = _cursor.getString(_cursorIndexOfStatus)
            // Same status decoding as in getDocumentById; one unknown status text fails the whole
            // list, not just that row.
            _tmpStatus = statusFromString(_tmp)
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
            val _tmpAmount: BigDecimal?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAmount)
            }
            _tmpAmount = __bigDecimalConverter.toBigDecimal(_tmp_1)
            val _tmpVisible: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfVisible)
            _tmpVisible = _tmp_2 != 0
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
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsSent)
            _tmpIsSent = _tmp_3 != 0
            _item =
                InventoryDocumentEntity(_tmpId,_tmpOrganizationId,_tmpTradeObjectId,_tmpDocumentNumber,_tmpDocumentDate,_tmpStatus,_tmpResponsibleUserId,_tmpResponsiblePerson,_tmpAmount,_tmpVisible,_tmpDescription,_tmpCreated,_tmpChanged,_tmpIsSent)
            // Rows are appended in cursor order.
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
   * Returns the documents for one trade object, newest document_date first; rows with equal dates
   * have no defined order between them.
   */
  public override suspend fun getDocumentsByTradeObject(tradeObjectId: String?):
      List<InventoryDocumentEntity> {
    val _sql: String =
        "SELECT * FROM inventory_documents WHERE trade_object_id = ? ORDER BY document_date DESC"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    // A null argument binds NULL, and in SQL trade_object_id = NULL is never true. So a null call
    // returns an empty list, not the rows whose trade_object_id is NULL.
    if (tradeObjectId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, tradeObjectId)
    }
    // As in the other reads, this lets coroutine cancellation stop the query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<InventoryDocumentEntity>> {
      public override fun call(): List<InventoryDocumentEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfOrganizationId: Int = getColumnIndexOrThrow(_cursor,
              "organization_id")
          val _cursorIndexOfTradeObjectId: Int = getColumnIndexOrThrow(_cursor, "trade_object_id")
          val _cursorIndexOfDocumentNumber: Int = getColumnIndexOrThrow(_cursor, "document_number")
          val _cursorIndexOfDocumentDate: Int = getColumnIndexOrThrow(_cursor, "document_date")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfResponsibleUserId: Int = getColumnIndexOrThrow(_cursor,
              "responsible_user_id")
          val _cursorIndexOfResponsiblePerson: Int = getColumnIndexOrThrow(_cursor,
              "responsible_person")
          val _cursorIndexOfAmount: Int = getColumnIndexOrThrow(_cursor, "amount")
          val _cursorIndexOfVisible: Int = getColumnIndexOrThrow(_cursor, "visible")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfCreated: Int = getColumnIndexOrThrow(_cursor, "created")
          val _cursorIndexOfChanged: Int = getColumnIndexOrThrow(_cursor, "changed")
          val _cursorIndexOfIsSent: Int = getColumnIndexOrThrow(_cursor, "is_sent")
          val _result: MutableList<InventoryDocumentEntity> =
              ArrayList<InventoryDocumentEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: InventoryDocumentEntity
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
            val _tmpStatus: InventoryDocumentStatus?
            val _tmp: String?
            _tmp = _cursor.getString(_cursorIndexOfStatus)
            // A row with unknown status text makes statusFromString throw, so this read fails
            // instead of skipping that row.
            _tmpStatus = statusFromString(_tmp)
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
            val _tmpAmount: BigDecimal?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAmount)
            }
            _tmpAmount = __bigDecimalConverter.toBigDecimal(_tmp_1)
            val _tmpVisible: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfVisible)
            _tmpVisible = _tmp_2 != 0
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
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsSent)
            _tmpIsSent = _tmp_3 != 0
            _item =
                InventoryDocumentEntity(_tmpId,_tmpOrganizationId,_tmpTradeObjectId,_tmpDocumentNumber,_tmpDocumentDate,_tmpStatus,_tmpResponsibleUserId,_tmpResponsiblePerson,_tmpAmount,_tmpVisible,_tmpDescription,_tmpCreated,_tmpChanged,_tmpIsSent)
            // Rows keep the descending document_date order set by the SQL.
            _result.add(_item)
          }
          // No match, including the null-argument case, gives an empty list.
          return _result
        } finally {
          // The cursor and the pooled query are released even when mapping throws.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Writes every column of the stored row that has the same id as entity; an entity whose id
   * matches no row leaves the table unchanged.
   */
  public override suspend fun updateDocument(entity: InventoryDocumentEntity): Unit {
    // true runs the Callable on Room's write path, which is suited to a transaction.
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // Room's transaction pattern is begin, mark successful, end. If handle throws,
        // endTransaction runs without the success mark and the change is rolled back.
        __db.beginTransaction()
        try {
          // handle returns the number of rows changed, but that count is dropped here, so a
          // missing id goes unnoticed by callers.
          __deletionOrUpdateAdapterOfInventoryDocumentEntity.handle(entity)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Returns the id of the row written. For an entity with id 0, nullif lets the table choose one,
   * so the returned value is the id callers should use from then on.
   */
  public override suspend fun insertDocument(entity: InventoryDocumentEntity): Long =
      CoroutinesRoom.execute(__db, true, object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        // insertAndReturnId binds the entity through the adapter's bind and runs the INSERT OR
        // REPLACE. The result is returned only after the transaction is marked successful.
        val _result: Long = __insertionAdapterOfInventoryDocumentEntity.insertAndReturnId(entity)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        // Ends the transaction on every path; without the success mark, an exception rolls the
        // insert back.
        __db.endTransaction()
      }
    }
  })

  /**
   * Deletes the row with the given id; an id with no row deletes nothing and raises no error.
   */
  public override suspend fun deleteDocument(id: Long): Unit {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // Takes the shared compiled DELETE statement; it must be given back through release, which
        // the finally block below does.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteDocument.acquire()
        var _argIndex: Int = 1
        // The id goes into the single placeholder of DELETE FROM inventory_documents WHERE id = ?.
        _stmt.bindLong(_argIndex, id)
        __db.beginTransaction()
        try {
          // The count of deleted rows is returned by executeUpdateDelete but not used.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
          // The statement is released after endTransaction in the same finally block, so it is
          // returned even when the delete throws.
          __preparedStmtOfDeleteDocument.release(_stmt)
        }
      }
    })
  }
}
