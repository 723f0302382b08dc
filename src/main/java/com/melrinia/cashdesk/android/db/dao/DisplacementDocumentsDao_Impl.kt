/*
 * Reads and writes rows of the displacement_documents table in AppDatabase and maps each row to
 * and from DisplacementDocumentEntity. The constructor builds an insertion adapter, an update
 * adapter and a shared delete statement, all tied to the same database. Every DAO method hands its
 * work to CoroutinesRoom.execute, so each one is a suspending call that runs off the caller's
 * thread. The four read methods share one path: bind the arguments into a pooled RoomSQLiteQuery,
 * open a cursor, find each column index by name, build one entity per row, then close the cursor
 * and release the query. Status values are stored as their constant names, amounts pass through
 * BigDecimalConverter, related documents are written with toJson() and read back through
 * RelatedDocumentsConverter, and the two flags are stored as 1 or 0.
 */
package com.melrinia.cashdesk.android.db.dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.melrinia.cashdesk.android.core.documents.displacement_document.DisplacementDocumentStatus
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.RelatedDocument
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.converters.BigDecimalConverter
import com.melrinia.cashdesk.android.db.converters.RelatedDocumentsConverter
import com.melrinia.cashdesk.android.db.entity.DisplacementDocumentEntity
import java.math.BigDecimal
import java.util.concurrent.Callable

/**
 * Implements DisplacementDocumentsDao against the AppDatabase given to the constructor. Every
 * method reaches the database only through __db, so an instance works with that one database and
 * no other.
 */
@Suppress("CAST_NEVER_SUCCEEDS")
public class DisplacementDocumentsDao_Impl(
  __db: AppDatabase,
) : DisplacementDocumentsDao {
  /**
   * Database shared by all adapters and queries below. It supplies the executors, the transactions
   * and the statement compilation for every call.
   */
  private val __db: AppDatabase

  /**
   * Writes a whole entity with INSERT OR REPLACE. Only insert() uses it.
   */
  private val __insertionAdapterOfDisplacementDocumentEntity:
      EntityInsertionAdapter<DisplacementDocumentEntity>

  /**
   * Converts amount in both directions: fromBigDecimal produces the stored text when binding, and
   * toBigDecimal rebuilds the value when reading.
   */
  private val __bigDecimalConverter: BigDecimalConverter = BigDecimalConverter

  /**
   * Used only on the read paths to turn related_documents text back into a list. Writes use the
   * toJson() extension instead, so the two must keep agreeing on the text format.
   */
  private val __relatedDocumentsConverter: RelatedDocumentsConverter = RelatedDocumentsConverter

  /**
   * Runs UPDATE OR ABORT keyed by id. Only update() uses it.
   */
  private val __updateAdapterOfDisplacementDocumentEntity:
      EntityDeletionOrUpdateAdapter<DisplacementDocumentEntity>

  /**
   * Compiled DELETE by id that is reused across deleteById calls. Each acquire must be paired with
   * a release so the next caller can take the statement.
   */
  private val __preparedStmtOfDeleteById: SharedSQLiteStatement

  /**
   * __db is assigned first, because each adapter object below is constructed with the database it
   * will compile its statement against.
   */
  init {
    this.__db = __db
    // Binds the sixteen entity fields to placeholders 1 through 16 in the order of the column list
    // in createQuery. A column added to that list needs a matching bind at the same position, or
    // values land in the wrong columns.
    this.__insertionAdapterOfDisplacementDocumentEntity = object :
        EntityInsertionAdapter<DisplacementDocumentEntity>(__db) {
      // An id of 0 is stored as NULL so that SQLite assigns a new row id
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `displacement_documents` (`id`,`organization_id`,`trade_object_id_from`,`trade_object_id_to`,`document_number`,`document_date`,`status`,`responsible_user_id`,`responsible_person`,`amount`,`description`,`accepted_user_id`,`acceptedPerson`,`related_documents`,`is_sent`,`from_server`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Nullable fields bind NULL when absent, so the column stays NULL rather than holding an
      // empty string or zero. documentDate and the two flags are always bound because they cannot
      // be null.
      protected override fun bind(statement: SupportSQLiteStatement,
          entity: DisplacementDocumentEntity) {
        // The raw id goes into the nullif placeholder. Any value other than 0 targets that exact
        // id, and with OR REPLACE an existing row with that id is deleted and written again; for
        // example, inserting an entity with id 12 replaces row 12.
        statement.bindLong(1, entity.id)
        if (entity.organizationId == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.organizationId)
        }
        if (entity.tradeObjectIdFrom == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.tradeObjectIdFrom!!)
        }
        if (entity.tradeObjectIdTo == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.tradeObjectIdTo!!)
        }
        if (entity.documentNumber == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.documentNumber!!)
        }
        // document_date is stored as a plain long. The filtered reads sort on this value in
        // descending order.
        statement.bindLong(6, entity.documentDate)
        // Status is stored by constant name, so SENT becomes the text SENT. A null status skips
        // the mapping and binds NULL.
        val _tmp: String? = entity.status?.let { __DisplacementDocumentStatus_enumToString(it) }
        if (_tmp == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmp)
        }
        if (entity.responsibleUserId == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, entity.responsibleUserId)
        }
        if (entity.responsiblePerson == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, entity.responsiblePerson)
        }
        // Amount is stored as the text the converter returns. If the converter returns null, the
        // column is written as NULL.
        val _tmp_1: String? = __bigDecimalConverter.fromBigDecimal(entity.amount)
        if (_tmp_1 == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, _tmp_1)
        }
        if (entity.description == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, entity.description)
        }
        if (entity.acceptedUserId == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, entity.acceptedUserId)
        }
        if (entity.acceptedPerson == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, entity.acceptedPerson)
        }
        // Related documents are written as the JSON text from toJson(). A null result binds NULL.
        val _tmp_2: String? = entity.relatedDocuments.toJson()
        if (_tmp_2 == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, _tmp_2)
        }
        // Flags are stored as integers, with true as 1 and false as 0. The reads treat any nonzero
        // value as true.
        val _tmp_3: Int = if (entity.isSent) 1 else 0
        statement.bindLong(15, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.fromServer) 1 else 0
        statement.bindLong(16, _tmp_4.toLong())
      }
    }
    // Rewrites every column of the row whose id equals entity.id. With OR ABORT, a constraint
    // failure aborts this statement and throws; update() then ends its transaction without marking
    // it successful, so nothing is kept.
    this.__updateAdapterOfDisplacementDocumentEntity = object :
        EntityDeletionOrUpdateAdapter<DisplacementDocumentEntity>(__db) {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `displacement_documents` SET `id` = ?,`organization_id` = ?,`trade_object_id_from` = ?,`trade_object_id_to` = ?,`document_number` = ?,`document_date` = ?,`status` = ?,`responsible_user_id` = ?,`responsible_person` = ?,`amount` = ?,`description` = ?,`accepted_user_id` = ?,`acceptedPerson` = ?,`related_documents` = ?,`is_sent` = ?,`from_server` = ? WHERE `id` = ?"

      // Binds the same sixteen SET values in the same order as the insertion adapter, then binds
      // the id a second time for the WHERE clause. The two adapters must change together.
      protected override fun bind(statement: SupportSQLiteStatement,
          entity: DisplacementDocumentEntity) {
        // Placeholder 1 sets id to the value it already has, because placeholder 17 selects the
        // row by that same id. An entity whose id matches no row updates nothing and raises no
        // error.
        statement.bindLong(1, entity.id)
        if (entity.organizationId == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.organizationId)
        }
        if (entity.tradeObjectIdFrom == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.tradeObjectIdFrom!!)
        }
        if (entity.tradeObjectIdTo == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.tradeObjectIdTo!!)
        }
        if (entity.documentNumber == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.documentNumber!!)
        }
        statement.bindLong(6, entity.documentDate)
        // This uses the same name mapping as the insert path, so the written text reads back
        // through __DisplacementDocumentStatus_stringToEnum.
        val _tmp: String? = entity.status?.let { __DisplacementDocumentStatus_enumToString(it) }
        if (_tmp == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmp)
        }
        if (entity.responsibleUserId == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, entity.responsibleUserId)
        }
        if (entity.responsiblePerson == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, entity.responsiblePerson)
        }
        val _tmp_1: String? = __bigDecimalConverter.fromBigDecimal(entity.amount)
        if (_tmp_1 == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, _tmp_1)
        }
        if (entity.description == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, entity.description)
        }
        if (entity.acceptedUserId == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, entity.acceptedUserId)
        }
        if (entity.acceptedPerson == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, entity.acceptedPerson)
        }
        val _tmp_2: String? = entity.relatedDocuments.toJson()
        if (_tmp_2 == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, _tmp_2)
        }
        val _tmp_3: Int = if (entity.isSent) 1 else 0
        statement.bindLong(15, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.fromServer) 1 else 0
        statement.bindLong(16, _tmp_4.toLong())
        // Placeholder 17 fills the WHERE id. For example, an entity with id 12 rewrites only row
        // 12.
        statement.bindLong(17, entity.id)
      }
    }
    // Delete by a single id. The placeholder is bound on each call in deleteById.
    this.__preparedStmtOfDeleteById = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM displacement_documents WHERE id = ?"
    }
  }

  /**
   * Returns the row with the given id, or null when none exists. The argument is bound before
   * CoroutinesRoom.execute runs the callable with a cancellation signal, so the callable only
   * reads the database.
   */
  public override suspend fun findById(id: Long): DisplacementDocumentEntity? {
    val _sql: String = "SELECT * FROM displacement_documents WHERE id = ?"
    // acquire takes a pooled query object with room for one argument. It goes back to the pool in
    // the finally block, so it must not be touched after call() finishes.
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    // Placeholders are numbered from 1, which matches the single ? in _sql.
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, id)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), object :
        Callable<DisplacementDocumentEntity?> {
      public override fun call(): DisplacementDocumentEntity? {
        // Opens the cursor on the bound query. The finally block below closes it both when a row
        // is found and when mapping throws.
        val _cursor: Cursor = query(__db, _stmt, false, null)
        try {
          // Indices are looked up by column name, not by position, because the query selects *. A
          // renamed or missing column makes getColumnIndexOrThrow throw before any row is read.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfOrganizationId: Int = getColumnIndexOrThrow(_cursor, "organization_id")
          val _cursorIndexOfTradeObjectIdFrom: Int = getColumnIndexOrThrow(_cursor,
              "trade_object_id_from")
          val _cursorIndexOfTradeObjectIdTo: Int = getColumnIndexOrThrow(_cursor,
              "trade_object_id_to")
          val _cursorIndexOfDocumentNumber: Int = getColumnIndexOrThrow(_cursor, "document_number")
          val _cursorIndexOfDocumentDate: Int = getColumnIndexOrThrow(_cursor, "document_date")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfResponsibleUserId: Int = getColumnIndexOrThrow(_cursor,
              "responsible_user_id")
          val _cursorIndexOfResponsiblePerson: Int = getColumnIndexOrThrow(_cursor,
              "responsible_person")
          val _cursorIndexOfAmount: Int = getColumnIndexOrThrow(_cursor, "amount")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfAcceptedUserId: Int = getColumnIndexOrThrow(_cursor, "accepted_user_id")
          // This column is spelled acceptedPerson in camel case, unlike its neighbours. The insert
          // and update statements use the same spelling, so all three places must change together.
          val _cursorIndexOfAcceptedPerson: Int = getColumnIndexOrThrow(_cursor, "acceptedPerson")
          val _cursorIndexOfRelatedDocuments: Int = getColumnIndexOrThrow(_cursor,
              "related_documents")
          val _cursorIndexOfIsSent: Int = getColumnIndexOrThrow(_cursor, "is_sent")
          val _cursorIndexOfFromServer: Int = getColumnIndexOrThrow(_cursor, "from_server")
          val _result: DisplacementDocumentEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            // id and document_date are read without a null check because the entity takes non-null
            // longs for both.
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpOrganizationId: String?
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null
            } else {
              _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId)
            }
            val _tmpTradeObjectIdFrom: String?
            if (_cursor.isNull(_cursorIndexOfTradeObjectIdFrom)) {
              _tmpTradeObjectIdFrom = null
            } else {
              _tmpTradeObjectIdFrom = _cursor.getString(_cursorIndexOfTradeObjectIdFrom)
            }
            val _tmpTradeObjectIdTo: String?
            if (_cursor.isNull(_cursorIndexOfTradeObjectIdTo)) {
              _tmpTradeObjectIdTo = null
            } else {
              _tmpTradeObjectIdTo = _cursor.getString(_cursorIndexOfTradeObjectIdTo)
            }
            val _tmpDocumentNumber: String?
            if (_cursor.isNull(_cursorIndexOfDocumentNumber)) {
              _tmpDocumentNumber = null
            } else {
              _tmpDocumentNumber = _cursor.getString(_cursorIndexOfDocumentNumber)
            }
            val _tmpDocumentDate: Long
            _tmpDocumentDate = _cursor.getLong(_cursorIndexOfDocumentDate)
            val _tmpStatus: DisplacementDocumentStatus?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStatus)
            }
            // An unknown status text throws IllegalArgumentException out of this call. One bad row
            // therefore fails the whole read instead of being skipped.
            _tmpStatus = __DisplacementDocumentStatus_stringToEnum(_tmp)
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
            // A NULL column reaches the converter as null, so the converter's handling of null
            // decides the entity's amount.
            _tmpAmount = __bigDecimalConverter.toBigDecimal(_tmp_1)
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpAcceptedUserId: Long?
            if (_cursor.isNull(_cursorIndexOfAcceptedUserId)) {
              _tmpAcceptedUserId = null
            } else {
              _tmpAcceptedUserId = _cursor.getLong(_cursorIndexOfAcceptedUserId)
            }
            val _tmpAcceptedPerson: String?
            if (_cursor.isNull(_cursorIndexOfAcceptedPerson)) {
              _tmpAcceptedPerson = null
            } else {
              _tmpAcceptedPerson = _cursor.getString(_cursorIndexOfAcceptedPerson)
            }
            val _tmpRelatedDocuments: List<RelatedDocument>?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfRelatedDocuments)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfRelatedDocuments)
            }
            // The stored text, or null for a NULL column, is handed to the converter. The entity
            // receives whatever list it returns.
            _tmpRelatedDocuments = __relatedDocumentsConverter.toRelatedDocumentList(_tmp_2)
            val _tmpIsSent: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsSent)
            // Any nonzero integer reads as true, so a stored 2 also gives true, and 0 gives false.
            _tmpIsSent = _tmp_3 != 0
            val _tmpFromServer: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfFromServer)
            _tmpFromServer = _tmp_4 != 0
            _result = DisplacementDocumentEntity(id = _tmpId, organizationId = _tmpOrganizationId,
                tradeObjectIdFrom = _tmpTradeObjectIdFrom, tradeObjectIdTo = _tmpTradeObjectIdTo,
                documentNumber = _tmpDocumentNumber, documentDate = _tmpDocumentDate, status =
                _tmpStatus, responsibleUserId = _tmpResponsibleUserId, responsiblePerson =
                _tmpResponsiblePerson, amount = _tmpAmount, description = _tmpDescription,
                acceptedUserId = _tmpAcceptedUserId, acceptedPerson = _tmpAcceptedPerson,
                relatedDocuments = _tmpRelatedDocuments, isSent = _tmpIsSent, fromServer =
                _tmpFromServer)
          } else {
            _result = null
          }
          return _result
        } finally {
          // Closing and releasing run even when mapping throws. A failed read therefore neither
          // leaks the cursor nor holds on to the pooled query.
          _cursor.close()
          _stmt.release()
        }
      }
    })
  }

  /**
   * Returns every row in the table. The query has no ORDER BY, so callers should not rely on any
   * order. An empty table gives an empty list.
   */
  public override suspend fun getAll(): List<DisplacementDocumentEntity> {
    val _sql: String = "SELECT * FROM displacement_documents"
    // Zero arguments, so nothing is bound before execution.
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), object :
        Callable<List<DisplacementDocumentEntity>> {
      public override fun call(): List<DisplacementDocumentEntity> {
        val _cursor: Cursor = query(__db, _stmt, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfOrganizationId: Int = getColumnIndexOrThrow(_cursor, "organization_id")
          val _cursorIndexOfTradeObjectIdFrom: Int = getColumnIndexOrThrow(_cursor,
              "trade_object_id_from")
          val _cursorIndexOfTradeObjectIdTo: Int = getColumnIndexOrThrow(_cursor,
              "trade_object_id_to")
          val _cursorIndexOfDocumentNumber: Int = getColumnIndexOrThrow(_cursor, "document_number")
          val _cursorIndexOfDocumentDate: Int = getColumnIndexOrThrow(_cursor, "document_date")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfResponsibleUserId: Int = getColumnIndexOrThrow(_cursor,
              "responsible_user_id")
          val _cursorIndexOfResponsiblePerson: Int = getColumnIndexOrThrow(_cursor,
              "responsible_person")
          val _cursorIndexOfAmount: Int = getColumnIndexOrThrow(_cursor, "amount")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfAcceptedUserId: Int = getColumnIndexOrThrow(_cursor, "accepted_user_id")
          val _cursorIndexOfAcceptedPerson: Int = getColumnIndexOrThrow(_cursor, "acceptedPerson")
          val _cursorIndexOfRelatedDocuments: Int = getColumnIndexOrThrow(_cursor,
              "related_documents")
          val _cursorIndexOfIsSent: Int = getColumnIndexOrThrow(_cursor, "is_sent")
          val _cursorIndexOfFromServer: Int = getColumnIndexOrThrow(_cursor, "from_server")
          // The list is presized to getCount(), the number of rows in the result, so adding items
          // never has to grow it.
          val _result: MutableList<DisplacementDocumentEntity> =
              ArrayList<DisplacementDocumentEntity>(_cursor.getCount())
          // The cursor starts before the first row. The first moveToNext lands on row one and the
          // loop ends after the last row, so each row becomes exactly one entity, in cursor order.
          while (_cursor.moveToNext()) {
            val _item: DisplacementDocumentEntity
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpOrganizationId: String?
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null
            } else {
              _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId)
            }
            val _tmpTradeObjectIdFrom: String?
            if (_cursor.isNull(_cursorIndexOfTradeObjectIdFrom)) {
              _tmpTradeObjectIdFrom = null
            } else {
              _tmpTradeObjectIdFrom = _cursor.getString(_cursorIndexOfTradeObjectIdFrom)
            }
            val _tmpTradeObjectIdTo: String?
            if (_cursor.isNull(_cursorIndexOfTradeObjectIdTo)) {
              _tmpTradeObjectIdTo = null
            } else {
              _tmpTradeObjectIdTo = _cursor.getString(_cursorIndexOfTradeObjectIdTo)
            }
            val _tmpDocumentNumber: String?
            if (_cursor.isNull(_cursorIndexOfDocumentNumber)) {
              _tmpDocumentNumber = null
            } else {
              _tmpDocumentNumber = _cursor.getString(_cursorIndexOfDocumentNumber)
            }
            val _tmpDocumentDate: Long
            _tmpDocumentDate = _cursor.getLong(_cursorIndexOfDocumentDate)
            val _tmpStatus: DisplacementDocumentStatus?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStatus)
            }
            _tmpStatus = __DisplacementDocumentStatus_stringToEnum(_tmp)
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
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpAcceptedUserId: Long?
            if (_cursor.isNull(_cursorIndexOfAcceptedUserId)) {
              _tmpAcceptedUserId = null
            } else {
              _tmpAcceptedUserId = _cursor.getLong(_cursorIndexOfAcceptedUserId)
            }
            val _tmpAcceptedPerson: String?
            if (_cursor.isNull(_cursorIndexOfAcceptedPerson)) {
              _tmpAcceptedPerson = null
            } else {
              _tmpAcceptedPerson = _cursor.getString(_cursorIndexOfAcceptedPerson)
            }
            val _tmpRelatedDocuments: List<RelatedDocument>?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfRelatedDocuments)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfRelatedDocuments)
            }
            _tmpRelatedDocuments = __relatedDocumentsConverter.toRelatedDocumentList(_tmp_2)
            val _tmpIsSent: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsSent)
            _tmpIsSent = _tmp_3 != 0
            val _tmpFromServer: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfFromServer)
            _tmpFromServer = _tmp_4 != 0
            _item = DisplacementDocumentEntity(id = _tmpId, organizationId = _tmpOrganizationId,
                tradeObjectIdFrom = _tmpTradeObjectIdFrom, tradeObjectIdTo = _tmpTradeObjectIdTo,
                documentNumber = _tmpDocumentNumber, documentDate = _tmpDocumentDate, status =
                _tmpStatus, responsibleUserId = _tmpResponsibleUserId, responsiblePerson =
                _tmpResponsiblePerson, amount = _tmpAmount, description = _tmpDescription,
                acceptedUserId = _tmpAcceptedUserId, acceptedPerson = _tmpAcceptedPerson,
                relatedDocuments = _tmpRelatedDocuments, isSent = _tmpIsSent, fromServer =
                _tmpFromServer)
            _result.add(_item)
          }
          // The list is returned before the finally block runs. Its entities were all copied out
          // of the cursor, so closing the cursor does not affect them.
          return _result
        } finally {
          _cursor.close()
          _stmt.release()
        }
      }
    })
  }

  /**
   * Returns one organization's documents, sorted by document_date from largest to smallest. For
   * dates 100, 300 and 200 the order is 300, 200, 100. Rows whose organization_id is NULL never
   * match, because comparing with = against NULL is not true.
   */
  public override suspend fun findByOrganizationId(organizationId: String): List<DisplacementDocumentEntity> {
    val _sql: String =
        "SELECT * FROM displacement_documents WHERE organization_id = ? ORDER BY document_date DESC"
    // One argument, the organization id, which fills the only placeholder.
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (organizationId == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, organizationId)
    }
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), object :
        Callable<List<DisplacementDocumentEntity>> {
      public override fun call(): List<DisplacementDocumentEntity> {
        // The mapping below is the same as in getAll. Only the bound filter and the ordering
        // differ.
        val _cursor: Cursor = query(__db, _stmt, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfOrganizationId: Int = getColumnIndexOrThrow(_cursor, "organization_id")
          val _cursorIndexOfTradeObjectIdFrom: Int = getColumnIndexOrThrow(_cursor,
              "trade_object_id_from")
          val _cursorIndexOfTradeObjectIdTo: Int = getColumnIndexOrThrow(_cursor,
              "trade_object_id_to")
          val _cursorIndexOfDocumentNumber: Int = getColumnIndexOrThrow(_cursor, "document_number")
          val _cursorIndexOfDocumentDate: Int = getColumnIndexOrThrow(_cursor, "document_date")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfResponsibleUserId: Int = getColumnIndexOrThrow(_cursor,
              "responsible_user_id")
          val _cursorIndexOfResponsiblePerson: Int = getColumnIndexOrThrow(_cursor,
              "responsible_person")
          val _cursorIndexOfAmount: Int = getColumnIndexOrThrow(_cursor, "amount")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfAcceptedUserId: Int = getColumnIndexOrThrow(_cursor, "accepted_user_id")
          val _cursorIndexOfAcceptedPerson: Int = getColumnIndexOrThrow(_cursor, "acceptedPerson")
          val _cursorIndexOfRelatedDocuments: Int = getColumnIndexOrThrow(_cursor,
              "related_documents")
          val _cursorIndexOfIsSent: Int = getColumnIndexOrThrow(_cursor, "is_sent")
          val _cursorIndexOfFromServer: Int = getColumnIndexOrThrow(_cursor, "from_server")
          // Presized from the row count, just like getAll.
          val _result: MutableList<DisplacementDocumentEntity> =
              ArrayList<DisplacementDocumentEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: DisplacementDocumentEntity
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpOrganizationId: String?
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null
            } else {
              _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId)
            }
            val _tmpTradeObjectIdFrom: String?
            if (_cursor.isNull(_cursorIndexOfTradeObjectIdFrom)) {
              _tmpTradeObjectIdFrom = null
            } else {
              _tmpTradeObjectIdFrom = _cursor.getString(_cursorIndexOfTradeObjectIdFrom)
            }
            val _tmpTradeObjectIdTo: String?
            if (_cursor.isNull(_cursorIndexOfTradeObjectIdTo)) {
              _tmpTradeObjectIdTo = null
            } else {
              _tmpTradeObjectIdTo = _cursor.getString(_cursorIndexOfTradeObjectIdTo)
            }
            val _tmpDocumentNumber: String?
            if (_cursor.isNull(_cursorIndexOfDocumentNumber)) {
              _tmpDocumentNumber = null
            } else {
              _tmpDocumentNumber = _cursor.getString(_cursorIndexOfDocumentNumber)
            }
            val _tmpDocumentDate: Long
            _tmpDocumentDate = _cursor.getLong(_cursorIndexOfDocumentDate)
            val _tmpStatus: DisplacementDocumentStatus?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStatus)
            }
            _tmpStatus = __DisplacementDocumentStatus_stringToEnum(_tmp)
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
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpAcceptedUserId: Long?
            if (_cursor.isNull(_cursorIndexOfAcceptedUserId)) {
              _tmpAcceptedUserId = null
            } else {
              _tmpAcceptedUserId = _cursor.getLong(_cursorIndexOfAcceptedUserId)
            }
            val _tmpAcceptedPerson: String?
            if (_cursor.isNull(_cursorIndexOfAcceptedPerson)) {
              _tmpAcceptedPerson = null
            } else {
              _tmpAcceptedPerson = _cursor.getString(_cursorIndexOfAcceptedPerson)
            }
            val _tmpRelatedDocuments: List<RelatedDocument>?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfRelatedDocuments)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfRelatedDocuments)
            }
            _tmpRelatedDocuments = __relatedDocumentsConverter.toRelatedDocumentList(_tmp_2)
            val _tmpIsSent: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsSent)
            _tmpIsSent = _tmp_3 != 0
            val _tmpFromServer: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfFromServer)
            _tmpFromServer = _tmp_4 != 0
            _item = DisplacementDocumentEntity(id = _tmpId, organizationId = _tmpOrganizationId,
                tradeObjectIdFrom = _tmpTradeObjectIdFrom, tradeObjectIdTo = _tmpTradeObjectIdTo,
                documentNumber = _tmpDocumentNumber, documentDate = _tmpDocumentDate, status =
                _tmpStatus, responsibleUserId = _tmpResponsibleUserId, responsiblePerson =
                _tmpResponsiblePerson, amount = _tmpAmount, description = _tmpDescription,
                acceptedUserId = _tmpAcceptedUserId, acceptedPerson = _tmpAcceptedPerson,
                relatedDocuments = _tmpRelatedDocuments, isSent = _tmpIsSent, fromServer =
                _tmpFromServer)
            // Each entity is added in cursor order, which keeps the ORDER BY from the query.
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _stmt.release()
        }
      }
    })
  }

  /**
   * Besides what the comment inside notes, SQLite's LIKE ignores case for ASCII letters by
   * default, so a query of ab also matches AB-7 in the same organization. Rows with a NULL
   * document_number never match.
   */
  public override suspend fun searchByDocumentNumber(organizationId: String, query: String): List<DisplacementDocumentEntity> {
    // Parameter 1 is organizationId and parameter 2 is query. A NULL organizationId or query makes the WHERE clause NULL, so
    // either one being null returns an empty list. An empty query gives the pattern '%%',
    // which matches every non-null document_number in the organization. LIKE also treats '%' and
    // '_' typed into query as wildcards. For example, "12" matches "A-0012-B".
    val _sql: String =
        "SELECT * FROM displacement_documents WHERE organization_id = ? AND document_number LIKE '%' || ? || '%'  ORDER BY document_date DESC"
    // Two placeholders: the organization id first, then the search text, which the SQL wraps in %
    // on both sides with the || concatenation.
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    if (organizationId == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, organizationId)
    }
    // The index is set to 2 explicitly. Binding the search text at 1 would overwrite the
    // organization id.
    _argIndex = 2
    if (query == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, query)
    }
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), object :
        Callable<List<DisplacementDocumentEntity>> {
      public override fun call(): List<DisplacementDocumentEntity> {
        // Here query resolves to the imported androidx.room.util.query function, not the String
        // parameter named query, because a String has no invoke operator to call.
        val _cursor: Cursor = query(__db, _stmt, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfOrganizationId: Int = getColumnIndexOrThrow(_cursor, "organization_id")
          val _cursorIndexOfTradeObjectIdFrom: Int = getColumnIndexOrThrow(_cursor,
              "trade_object_id_from")
          val _cursorIndexOfTradeObjectIdTo: Int = getColumnIndexOrThrow(_cursor,
              "trade_object_id_to")
          val _cursorIndexOfDocumentNumber: Int = getColumnIndexOrThrow(_cursor, "document_number")
          val _cursorIndexOfDocumentDate: Int = getColumnIndexOrThrow(_cursor, "document_date")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfResponsibleUserId: Int = getColumnIndexOrThrow(_cursor,
              "responsible_user_id")
          val _cursorIndexOfResponsiblePerson: Int = getColumnIndexOrThrow(_cursor,
              "responsible_person")
          val _cursorIndexOfAmount: Int = getColumnIndexOrThrow(_cursor, "amount")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfAcceptedUserId: Int = getColumnIndexOrThrow(_cursor, "accepted_user_id")
          val _cursorIndexOfAcceptedPerson: Int = getColumnIndexOrThrow(_cursor, "acceptedPerson")
          val _cursorIndexOfRelatedDocuments: Int = getColumnIndexOrThrow(_cursor,
              "related_documents")
          val _cursorIndexOfIsSent: Int = getColumnIndexOrThrow(_cursor, "is_sent")
          val _cursorIndexOfFromServer: Int = getColumnIndexOrThrow(_cursor, "from_server")
          // Presized from the row count of the filtered result.
          val _result: MutableList<DisplacementDocumentEntity> =
              ArrayList<DisplacementDocumentEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: DisplacementDocumentEntity
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpOrganizationId: String?
            if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
              _tmpOrganizationId = null
            } else {
              _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId)
            }
            val _tmpTradeObjectIdFrom: String?
            if (_cursor.isNull(_cursorIndexOfTradeObjectIdFrom)) {
              _tmpTradeObjectIdFrom = null
            } else {
              _tmpTradeObjectIdFrom = _cursor.getString(_cursorIndexOfTradeObjectIdFrom)
            }
            val _tmpTradeObjectIdTo: String?
            if (_cursor.isNull(_cursorIndexOfTradeObjectIdTo)) {
              _tmpTradeObjectIdTo = null
            } else {
              _tmpTradeObjectIdTo = _cursor.getString(_cursorIndexOfTradeObjectIdTo)
            }
            val _tmpDocumentNumber: String?
            if (_cursor.isNull(_cursorIndexOfDocumentNumber)) {
              _tmpDocumentNumber = null
            } else {
              _tmpDocumentNumber = _cursor.getString(_cursorIndexOfDocumentNumber)
            }
            val _tmpDocumentDate: Long
            _tmpDocumentDate = _cursor.getLong(_cursorIndexOfDocumentDate)
            val _tmpStatus: DisplacementDocumentStatus?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStatus)
            }
            _tmpStatus = __DisplacementDocumentStatus_stringToEnum(_tmp)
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
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpAcceptedUserId: Long?
            if (_cursor.isNull(_cursorIndexOfAcceptedUserId)) {
              _tmpAcceptedUserId = null
            } else {
              _tmpAcceptedUserId = _cursor.getLong(_cursorIndexOfAcceptedUserId)
            }
            val _tmpAcceptedPerson: String?
            if (_cursor.isNull(_cursorIndexOfAcceptedPerson)) {
              _tmpAcceptedPerson = null
            } else {
              _tmpAcceptedPerson = _cursor.getString(_cursorIndexOfAcceptedPerson)
            }
            val _tmpRelatedDocuments: List<RelatedDocument>?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfRelatedDocuments)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfRelatedDocuments)
            }
            _tmpRelatedDocuments = __relatedDocumentsConverter.toRelatedDocumentList(_tmp_2)
            val _tmpIsSent: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsSent)
            _tmpIsSent = _tmp_3 != 0
            val _tmpFromServer: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfFromServer)
            _tmpFromServer = _tmp_4 != 0
            _item = DisplacementDocumentEntity(id = _tmpId, organizationId = _tmpOrganizationId,
                tradeObjectIdFrom = _tmpTradeObjectIdFrom, tradeObjectIdTo = _tmpTradeObjectIdTo,
                documentNumber = _tmpDocumentNumber, documentDate = _tmpDocumentDate, status =
                _tmpStatus, responsibleUserId = _tmpResponsibleUserId, responsiblePerson =
                _tmpResponsiblePerson, amount = _tmpAmount, description = _tmpDescription,
                acceptedUserId = _tmpAcceptedUserId, acceptedPerson = _tmpAcceptedPerson,
                relatedDocuments = _tmpRelatedDocuments, isSent = _tmpIsSent, fromServer =
                _tmpFromServer)
            // Matches are collected in the order the ORDER BY produced, newest document_date
            // first.
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _stmt.release()
        }
      }
    })
  }

  /**
   * Writes the entity in its own transaction and returns the row id reported by insertAndReturnId.
   * An entity with id 0 gets a fresh id, and any other id creates or replaces that row. Passing
   * true to CoroutinesRoom.execute marks the call as a transaction, so it runs on the database's
   * transaction dispatcher.
   */
  public override suspend fun insert(entity: DisplacementDocumentEntity): Long {
    return CoroutinesRoom.execute(__db, true, object : Callable<Long> {
      public override fun call(): Long {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // write back.
        __db.beginTransaction()
        try {
          val _result: Long = __insertionAdapterOfDisplacementDocumentEntity.insertAndReturnId(entity)
          // The transaction is marked successful only after the write has returned. The commit
          // itself happens in endTransaction.
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Updates the row that has entity.id. handle reports how many rows changed, but that count is
   * dropped here, so callers cannot tell whether any row matched.
   */
  public override suspend fun update(entity: DisplacementDocumentEntity) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          // handle binds the entity through the update adapter and runs the UPDATE within the open
          // transaction.
          __updateAdapterOfDisplacementDocumentEntity.handle(entity)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Deletes the row with the given id. A missing id deletes nothing and raises no error, because
   * the affected-row count from executeUpdateDelete is discarded.
   */
  public override suspend fun deleteById(id: Long) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // The shared statement is acquired and bound before the transaction begins. The release in
        // the finally block hands it back for the next deleteById.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteById.acquire()
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        __db.beginTransaction()
        try {
          // This runs inside the transaction, so a failure here leaves setTransactionSuccessful
          // unreached and the delete is rolled back.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
          // Release comes last, after the transaction has ended, and it runs even when the delete
          // throws.
          __preparedStmtOfDeleteById.release(_stmt)
        }
      }
    })
  }

  /**
   * Maps each status constant to its own name, which is the text stored in the status column. A
   * constant added to DisplacementDocumentStatus without a branch here falls to the else branch,
   * so insert and update throw for any entity that carries it.
   */
  private fun __DisplacementDocumentStatus_enumToString(_value: DisplacementDocumentStatus): String
      = when(_value) {
    DisplacementDocumentStatus.DRAFT -> "DRAFT"

    DisplacementDocumentStatus.DELETED -> "DELETED"

    DisplacementDocumentStatus.SENT -> "SENT"

    DisplacementDocumentStatus.EXECUTED -> "EXECUTED"

    else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value)
  }

  /**
   * The reverse of __DisplacementDocumentStatus_enumToString. The four known names map to their
   * constants; for example, EXECUTED becomes DisplacementDocumentStatus.EXECUTED. The match is
   * case-sensitive, so the text sent reaches the else branch and throws, failing the whole read
   * that met it.
   */
  private fun __DisplacementDocumentStatus_stringToEnum(_value: String?): DisplacementDocumentStatus?
      = when(_value) {
    // null is checked first, so a NULL status column gives a null status instead of reaching the
    // exception.
    null -> null

    "DRAFT" -> DisplacementDocumentStatus.DRAFT

    "DELETED" -> DisplacementDocumentStatus.DELETED

    "SENT" -> DisplacementDocumentStatus.SENT

    "EXECUTED" -> DisplacementDocumentStatus.EXECUTED

    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }
}
