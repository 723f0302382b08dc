/*
 * Stores and loads documents in the `documents` table through Room, converting between
 * DocumentEntity objects and nineteen columns. The init block builds three write helpers once: an
 * insert-or-replace adapter, an update adapter keyed on id, and a shared delete statement. Each
 * write method uses one of them inside a transaction on Room's coroutine executor. Each read binds
 * a pooled query, runs it off the caller's thread with a cancellation signal, maps every cursor
 * row column by column into a DocumentEntity, and releases the cursor and query in finally. Enums
 * are stored as their constant names by the private converters at the end. List fields are written
 * with toJson and read back through the converter objects, so both sides must agree on the text
 * format.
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
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.melrinia.cashdesk.android.core.documents.document.beans.Attribute
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentStatus
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentType
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.RelatedDocument
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.converters.DocumentConverter
import com.melrinia.cashdesk.android.db.converters.RelatedDocumentsConverter
import com.melrinia.cashdesk.android.db.entity.DocumentEntity
import java.util.concurrent.Callable

/**
 * Implements DocumentsDao over the AppDatabase passed in. Every adapter and statement it owns is
 * created once in init and reused for the life of the instance, so all calls share them.
 */
@Suppress("UNCHECKED_CAST")
class DocumentsDao_Impl(
  __db: AppDatabase,
) : DocumentsDao {
  /**
   * Held as RoomDatabase. Every method runs its work through it, for transactions as well as
   * queries.
   */
  private val __db: RoomDatabase

  /**
   * Binds all nineteen columns of an entity and writes the row with INSERT OR REPLACE.
   * insertDocument uses it inside a transaction.
   */
  private val __insertionAdapterOfDocumentEntity: EntityInsertionAdapter<DocumentEntity>

  /**
   * Rewrites every column of the row whose id equals the entity's id. updateDocument uses it
   * inside a transaction.
   */
  private val __updateAdapterOfDocumentEntity: EntityDeletionOrUpdateAdapter<DocumentEntity>

  /**
   * A single compiled DELETE reused across calls. Each use must acquire it and release it
   * afterwards, which deleteDocumentById does in its finally block.
   */
  private val __preparedStmtOfDeleteDocumentById: SharedSQLiteStatement

  /**
   * Only reads use this object, to turn related_documents text back into a list. Writes call
   * toJson instead, so the two must agree on the stored format.
   */
  private val __relatedDocumentsConverter: RelatedDocumentsConverter = RelatedDocumentsConverter

  /**
   * Decodes the attributes, items and histories columns on every read. As with related documents,
   * writes produce the text with toJson rather than through this object.
   */
  private val __documentConverter: DocumentConverter = DocumentConverter

  init {
    // Assigned before the adapters below are built, because each of them takes __db in its
    // constructor.
    this.__db = __db
    this.__insertionAdapterOfDocumentEntity = object :
        EntityInsertionAdapter<DocumentEntity>(__db) {
      // The column list fixes the bind positions used in bind below: position 1 is id and 19 is
      // from_server. nullif(?, 0) stores an id of 0 as NULL rather than 0; id 15 stays 15. With OR
      // REPLACE, a row that clashes on a key or unique constraint is deleted and the new row is
      // written in its place.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `documents` (`id`,`organization_id`,`trade_object_id`,`receiver_trade_object_id`,`user_id`,`responsible_person`,`document_type`,`document_number`,`document_date`,`status`,`note`,`contractor_id`,`automatically`,`related_documents`,`attributes`,`items`,`histories`,`is_sent`,`from_server`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Each nullable field is bound as NULL when absent, otherwise with the bind call for its
      // column type. The index in every call must stay in step with the column list in
      // createQuery; a shifted index writes values into the wrong columns.
      protected override fun bind(statement: SupportSQLiteStatement, entity: DocumentEntity) {
        // id is bound as is; the nullif in the SQL decides whether 0 reaches the table.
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
        val _tmpReceiverTradeObjectId: String? = entity.receiverTradeObjectId
        if (_tmpReceiverTradeObjectId == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpReceiverTradeObjectId)
        }
        val _tmpUserId: Long? = entity.userId
        if (_tmpUserId == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpUserId)
        }
        val _tmpResponsiblePerson: String? = entity.responsiblePerson
        if (_tmpResponsiblePerson == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpResponsiblePerson)
        }
        val _tmpDocumentType: DocumentType? = entity.documentType
        if (_tmpDocumentType == null) {
          statement.bindNull(7)
        } else {
          // The enum is stored as its constant name, so DocumentType.PURCHASE becomes "PURCHASE".
          // The !! cannot throw here, because the converter returns null only for a null argument,
          // and the branch above has already excluded that.
          statement.bindString(7, __DocumentType_enumToString(_tmpDocumentType)!!)
        }
        val _tmpDocumentNumber: String? = entity.documentNumber
        if (_tmpDocumentNumber == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpDocumentNumber)
        }
        val _tmpDocumentDate: Long? = entity.documentDate
        if (_tmpDocumentDate == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpDocumentDate)
        }
        val _tmpStatus: DocumentStatus? = entity.status
        if (_tmpStatus == null) {
          statement.bindNull(10)
        } else {
          // Statuses are stored by name in the same way, so DocumentStatus.DRAFT becomes "DRAFT";
          // the reads convert it back with __DocumentStatus_stringToEnum.
          statement.bindString(10, __DocumentStatus_enumToString(_tmpStatus)!!)
        }
        val _tmpNote: String? = entity.note
        if (_tmpNote == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, _tmpNote)
        }
        val _tmpContractorId: Long? = entity.contractorId
        if (_tmpContractorId == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpContractorId)
        }
        val _tmpAutomatically: Boolean? = entity.automatically
        // A three-state flag stored as an integer: null stays NULL, true becomes 1 and false
        // becomes 0.
        val _tmp: Int? = if (_tmpAutomatically == null) null else if (_tmpAutomatically) 1 else 0
        if (_tmp == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmp.toLong())
        }
        // The four list fields are turned into JSON text with toJson, and the reads decode them
        // with the converter objects, so what is written here has to be text those converters
        // parse. When toJson yields null, the column gets NULL.
        val _tmp_1: String? = toJson(entity.relatedDocuments)
        if (_tmp_1 == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, _tmp_1)
        }
        val _tmp_2: String? = toJson(entity.attributes)
        if (_tmp_2 == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, _tmp_2)
        }
        val _tmp_3: String? = toJson(entity.items)
        if (_tmp_3 == null) {
          statement.bindNull(16)
        } else {
          statement.bindString(16, _tmp_3)
        }
        val _tmp_4: String? = toJson(entity.histories)
        if (_tmp_4 == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, _tmp_4)
        }
        // These two flags are non-null, so each is always bound as 1 or 0 and never as NULL.
        val _tmp_5: Int = if (entity.isSent) 1 else 0
        statement.bindLong(18, _tmp_5.toLong())
        val _tmp_6: Int = if (entity.fromServer) 1 else 0
        statement.bindLong(19, _tmp_6.toLong())
      }
    }
    this.__updateAdapterOfDocumentEntity = object :
        EntityDeletionOrUpdateAdapter<DocumentEntity>(__db) {
      // Binds the same nineteen values as the insert, in the same order, plus position 20 for the
      // WHERE clause. id is set to its own value: an entity with id 7 runs SET `id` = 7 ... WHERE
      // `id` = 7, so the key does not change. When no row has that id, nothing is written and no
      // error is raised. OR ABORT ends this statement with an exception on a constraint violation.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `documents` SET `id` = ?,`organization_id` = ?,`trade_object_id` = ?,`receiver_trade_object_id` = ?,`user_id` = ?,`responsible_person` = ?,`document_type` = ?,`document_number` = ?,`document_date` = ?,`status` = ?,`note` = ?,`contractor_id` = ?,`automatically` = ?,`related_documents` = ?,`attributes` = ?,`items` = ?,`histories` = ?,`is_sent` = ?,`from_server` = ? WHERE `id` = ?"

      // A column added to the table has to be added here, in the insert bind and in every read
      // mapping, at matching positions.
      protected override fun bind(statement: SupportSQLiteStatement, entity: DocumentEntity) {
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
        val _tmpReceiverTradeObjectId: String? = entity.receiverTradeObjectId
        if (_tmpReceiverTradeObjectId == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpReceiverTradeObjectId)
        }
        val _tmpUserId: Long? = entity.userId
        if (_tmpUserId == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpUserId)
        }
        val _tmpResponsiblePerson: String? = entity.responsiblePerson
        if (_tmpResponsiblePerson == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpResponsiblePerson)
        }
        val _tmpDocumentType: DocumentType? = entity.documentType
        if (_tmpDocumentType == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, __DocumentType_enumToString(_tmpDocumentType)!!)
        }
        val _tmpDocumentNumber: String? = entity.documentNumber
        if (_tmpDocumentNumber == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpDocumentNumber)
        }
        val _tmpDocumentDate: Long? = entity.documentDate
        if (_tmpDocumentDate == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpDocumentDate)
        }
        val _tmpStatus: DocumentStatus? = entity.status
        if (_tmpStatus == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, __DocumentStatus_enumToString(_tmpStatus)!!)
        }
        val _tmpNote: String? = entity.note
        if (_tmpNote == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, _tmpNote)
        }
        val _tmpContractorId: Long? = entity.contractorId
        if (_tmpContractorId == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpContractorId)
        }
        val _tmpAutomatically: Boolean? = entity.automatically
        // Same three-state mapping as the insert: null becomes NULL, true becomes 1 and false
        // becomes 0.
        val _tmp: Int? = if (_tmpAutomatically == null) null else if (_tmpAutomatically) 1 else 0
        if (_tmp == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmp.toLong())
        }
        val _tmp_1: String? = toJson(entity.relatedDocuments)
        if (_tmp_1 == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, _tmp_1)
        }
        val _tmp_2: String? = toJson(entity.attributes)
        if (_tmp_2 == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, _tmp_2)
        }
        val _tmp_3: String? = toJson(entity.items)
        if (_tmp_3 == null) {
          statement.bindNull(16)
        } else {
          statement.bindString(16, _tmp_3)
        }
        val _tmp_4: String? = toJson(entity.histories)
        if (_tmp_4 == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, _tmp_4)
        }
        val _tmp_5: Int = if (entity.isSent) 1 else 0
        statement.bindLong(18, _tmp_5.toLong())
        val _tmp_6: Int = if (entity.fromServer) 1 else 0
        statement.bindLong(19, _tmp_6.toLong())
        // Position 20 fills the WHERE id. There is no nullif here, so an entity with id 0 only
        // matches a row whose stored id is 0.
        statement.bindLong(20, entity.id)
      }
    }
    // A one-parameter DELETE that deleteDocumentById acquires, binds and releases on each call.
    this.__preparedStmtOfDeleteDocumentById = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM documents WHERE id = ?"
    }
  }

  /**
   * Runs on Room's transaction path (second argument true) and returns the row id that
   * insertAndReturnId reports for the row just written. That includes a row that replaced an older
   * one.
   */
  public override suspend fun insertDocument(entity: DocumentEntity): Long {
    return CoroutinesRoom.execute(__db, true, object : Callable<Long> {
      public override fun call(): Long {
        __db.beginTransaction()
        try {
          val _result: Long = __insertionAdapterOfDocumentEntity.insertAndReturnId(entity)
          // Reached only when the insert did not throw. Without this call, endTransaction in
          // finally rolls back the insert.
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Rewrites the row with the entity's id inside a transaction. handle returns the number of
   * changed rows, but that count is not passed back, so the caller gets Unit whether or not a row
   * matched.
   */
  public override suspend fun updateDocument(entity: DocumentEntity): Unit {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __updateAdapterOfDocumentEntity.handle(entity)
          // Reached only when handle did not throw. An exception leaves the transaction unmarked,
          // so endTransaction rolls the update back.
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Removes the row with the given id. An id that has no row deletes nothing and raises no error.
   */
  public override suspend fun deleteDocumentById(id: Long): Unit {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // acquire hands out the shared compiled statement. It is bound before the transaction
        // opens, and released in finally after endTransaction, so later calls can reuse it even
        // when the delete throws.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteDocumentById.acquire()
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        __db.beginTransaction()
        try {
          // executeUpdateDelete returns the number of deleted rows, which is dropped here.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
          __preparedStmtOfDeleteDocumentById.release(_stmt)
        }
      }
    })
  }

  /**
   * Reads one document by id, or returns null when no row matches. It runs as a non-transactional
   * read (false), with a cancellation signal so that cancelling the calling coroutine can stop the
   * query.
   */
  public override suspend fun getDocumentById(id: Long): DocumentEntity? {
    val _sql: String = "SELECT * FROM documents WHERE id = ?"
    // A pooled query object sized for one argument. It is bound here, before the work is
    // dispatched, and released in the finally block of call after the cursor closes.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<DocumentEntity?> {
      public override fun call(): DocumentEntity? {
        // The cursor is not copied (third argument false). It is closed in finally whether mapping
        // succeeds or throws.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column indexes are looked up by name once per query, so the column order of SELECT *
          // does not matter. A missing column makes getColumnIndexOrThrow throw before any row is
          // read.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfOrganizationId: Int = getColumnIndexOrThrow(_cursor,
              "organization_id")
          val _cursorIndexOfTradeObjectId: Int = getColumnIndexOrThrow(_cursor, "trade_object_id")
          val _cursorIndexOfReceiverTradeObjectId: Int = getColumnIndexOrThrow(_cursor,
              "receiver_trade_object_id")
          val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "user_id")
          val _cursorIndexOfResponsiblePerson: Int = getColumnIndexOrThrow(_cursor,
              "responsible_person")
          val _cursorIndexOfDocumentType: Int = getColumnIndexOrThrow(_cursor, "document_type")
          val _cursorIndexOfDocumentNumber: Int = getColumnIndexOrThrow(_cursor, "document_number")
          val _cursorIndexOfDocumentDate: Int = getColumnIndexOrThrow(_cursor, "document_date")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfNote: Int = getColumnIndexOrThrow(_cursor, "note")
          val _cursorIndexOfContractorId: Int = getColumnIndexOrThrow(_cursor, "contractor_id")
          val _cursorIndexOfAutomatically: Int = getColumnIndexOrThrow(_cursor, "automatically")
          val _cursorIndexOfRelatedDocuments: Int = getColumnIndexOrThrow(_cursor,
              "related_documents")
          val _cursorIndexOfAttributes: Int = getColumnIndexOrThrow(_cursor, "attributes")
          val _cursorIndexOfItems: Int = getColumnIndexOrThrow(_cursor, "items")
          val _cursorIndexOfHistories: Int = getColumnIndexOrThrow(_cursor, "histories")
          val _cursorIndexOfIsSent: Int = getColumnIndexOrThrow(_cursor, "is_sent")
          val _cursorIndexOfFromServer: Int = getColumnIndexOrThrow(_cursor, "from_server")
          val _result: DocumentEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            // id is read without a null check, because the entity takes it as a non-null Long.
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
            val _tmpReceiverTradeObjectId: String?
            if (_cursor.isNull(_cursorIndexOfReceiverTradeObjectId)) {
              _tmpReceiverTradeObjectId = null
            } else {
              _tmpReceiverTradeObjectId = _cursor.getString(_cursorIndexOfReceiverTradeObjectId)
            }
            val _tmpUserId: Long?
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId)
            }
            val _tmpResponsiblePerson: String?
            if (_cursor.isNull(_cursorIndexOfResponsiblePerson)) {
              _tmpResponsiblePerson = null
            } else {
              _tmpResponsiblePerson = _cursor.getString(_cursorIndexOfResponsiblePerson)
            }
            val _tmpDocumentType: DocumentType?
            val _tmp: String? = _cursor.getString(_cursorIndexOfDocumentType)
            _tmpDocumentType = __DocumentType_stringToEnum(_tmp)
            val _tmpDocumentNumber: String?
            if (_cursor.isNull(_cursorIndexOfDocumentNumber)) {
              _tmpDocumentNumber = null
            } else {
              _tmpDocumentNumber = _cursor.getString(_cursorIndexOfDocumentNumber)
            }
            val _tmpDocumentDate: Long?
            if (_cursor.isNull(_cursorIndexOfDocumentDate)) {
              _tmpDocumentDate = null
            } else {
              _tmpDocumentDate = _cursor.getLong(_cursorIndexOfDocumentDate)
            }
            val _tmpStatus: DocumentStatus?
            val _tmp_1: String? = _cursor.getString(_cursorIndexOfStatus)
            _tmpStatus = __DocumentStatus_stringToEnum(_tmp_1)
            val _tmpNote: String?
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote)
            }
            val _tmpContractorId: Long?
            if (_cursor.isNull(_cursorIndexOfContractorId)) {
              _tmpContractorId = null
            } else {
              _tmpContractorId = _cursor.getLong(_cursorIndexOfContractorId)
            }
            val _tmpAutomatically: Boolean?
            val _tmp_2: Int?
            if (_cursor.isNull(_cursorIndexOfAutomatically)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfAutomatically)
            }
            // NULL reads as null, 0 as false and any other value as true; a stored 2 reads as
            // true.
            _tmpAutomatically = if (_tmp_2 == null) null else _tmp_2 != 0
            val _tmpRelatedDocuments: List<RelatedDocument>?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfRelatedDocuments)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfRelatedDocuments)
            }
            // Related documents may come back null, and the entity accepts that.
            _tmpRelatedDocuments = __relatedDocumentsConverter.toRelatedDocumentList(_tmp_3)
            val _tmpAttributes: List<Attribute>
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfAttributes)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfAttributes)
            }
            // The entity needs a non-null attribute list. The !! throws NullPointerException if
            // toAttributeList returns null for this column's value.
            _tmpAttributes = __documentConverter.toAttributeList(_tmp_4)!!
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfItems)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfItems)
            }
            // Items and histories are passed to the entity exactly as their converters return
            // them.
            val _tmpItems = __documentConverter.toDocumentItemList(_tmp_5)
            val _tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfHistories)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfHistories)
            }
            val _tmpHistories = __documentConverter.toHistoryRecordList(_tmp_6)
            val _tmpIsSent: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSent)
            // These flags are not nullable: 0 reads as false and any other integer as true.
            _tmpIsSent = _tmp_7 != 0
            val _tmpFromServer: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(_cursorIndexOfFromServer)
            _tmpFromServer = _tmp_8 != 0
            // The constructor call is positional, so the argument order must match
            // DocumentEntity's parameter order exactly. A swap between two fields of the same type
            // would compile and silently misplace values.
            _result = DocumentEntity(_tmpId, _tmpOrganizationId, _tmpTradeObjectId,
                _tmpReceiverTradeObjectId, _tmpUserId, _tmpResponsiblePerson, _tmpDocumentType,
                _tmpDocumentNumber, _tmpDocumentDate, _tmpStatus, _tmpNote, _tmpContractorId,
                _tmpAutomatically, _tmpRelatedDocuments, _tmpAttributes, _tmpItems, _tmpHistories,
                _tmpIsSent, _tmpFromServer)
          } else {
            // No matching row: the method returns null rather than throwing.
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          // Returns the query object to Room's pool; it must not be used after this.
          _statement.release()
        }
      }
    })
  }

  /**
   * Lists every document whose document_type equals the given type's stored name. There is no
   * ORDER BY, so rows come in whatever order SQLite yields them. When nothing matches, the result
   * is an empty list, not null.
   */
  public override suspend fun getDocumentsByType(documentType: DocumentType): List<DocumentEntity>? {
    val _sql: String = "SELECT * FROM documents WHERE document_type = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    if (documentType == null) {
      _statement.bindNull(_argIndex)
    } else {
      // The type is compared by its stored constant name, so DocumentType.RECEIPT matches rows
      // holding "RECEIPT".
      _statement.bindString(_argIndex, __DocumentType_enumToString(documentType)!!)
    }
    // The signal is handed to CoroutinesRoom.execute, so cancelling the coroutine can cancel the
    // running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<DocumentEntity>> {
      public override fun call(): List<DocumentEntity> {
        // Uncopied cursor, closed in finally together with the release of the pooled query.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfOrganizationId: Int = getColumnIndexOrThrow(_cursor,
              "organization_id")
          val _cursorIndexOfTradeObjectId: Int = getColumnIndexOrThrow(_cursor, "trade_object_id")
          val _cursorIndexOfReceiverTradeObjectId: Int = getColumnIndexOrThrow(_cursor,
              "receiver_trade_object_id")
          val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "user_id")
          val _cursorIndexOfResponsiblePerson: Int = getColumnIndexOrThrow(_cursor,
              "responsible_person")
          val _cursorIndexOfDocumentType: Int = getColumnIndexOrThrow(_cursor, "document_type")
          val _cursorIndexOfDocumentNumber: Int = getColumnIndexOrThrow(_cursor, "document_number")
          val _cursorIndexOfDocumentDate: Int = getColumnIndexOrThrow(_cursor, "document_date")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfNote: Int = getColumnIndexOrThrow(_cursor, "note")
          val _cursorIndexOfContractorId: Int = getColumnIndexOrThrow(_cursor, "contractor_id")
          val _cursorIndexOfAutomatically: Int = getColumnIndexOrThrow(_cursor, "automatically")
          val _cursorIndexOfRelatedDocuments: Int = getColumnIndexOrThrow(_cursor,
              "related_documents")
          val _cursorIndexOfAttributes: Int = getColumnIndexOrThrow(_cursor, "attributes")
          val _cursorIndexOfItems: Int = getColumnIndexOrThrow(_cursor, "items")
          val _cursorIndexOfHistories: Int = getColumnIndexOrThrow(_cursor, "histories")
          val _cursorIndexOfIsSent: Int = getColumnIndexOrThrow(_cursor, "is_sent")
          val _cursorIndexOfFromServer: Int = getColumnIndexOrThrow(_cursor, "from_server")
          // The list is presized to the cursor's row count.
          val _result: MutableList<DocumentEntity> = ArrayList<DocumentEntity>(_cursor.getCount())
          // The cursor starts before the first row, so moveToNext visits every row, the first
          // included. An empty cursor leaves the list empty.
          while (_cursor.moveToNext()) {
            val _item: DocumentEntity
            val _tmpId: Long
            // From here on each field is read exactly as in getDocumentById: nullable columns are
            // checked with isNull, enums go through the name converters, and lists go through the
            // converter objects.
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
            val _tmpReceiverTradeObjectId: String?
            if (_cursor.isNull(_cursorIndexOfReceiverTradeObjectId)) {
              _tmpReceiverTradeObjectId = null
            } else {
              _tmpReceiverTradeObjectId = _cursor.getString(_cursorIndexOfReceiverTradeObjectId)
            }
            val _tmpUserId: Long?
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId)
            }
            val _tmpResponsiblePerson: String?
            if (_cursor.isNull(_cursorIndexOfResponsiblePerson)) {
              _tmpResponsiblePerson = null
            } else {
              _tmpResponsiblePerson = _cursor.getString(_cursorIndexOfResponsiblePerson)
            }
            val _tmpDocumentType: DocumentType?
            val _tmp: String? = _cursor.getString(_cursorIndexOfDocumentType)
            // An unknown stored type name throws here and fails the whole list, not just this row.
            _tmpDocumentType = __DocumentType_stringToEnum(_tmp)
            val _tmpDocumentNumber: String?
            if (_cursor.isNull(_cursorIndexOfDocumentNumber)) {
              _tmpDocumentNumber = null
            } else {
              _tmpDocumentNumber = _cursor.getString(_cursorIndexOfDocumentNumber)
            }
            val _tmpDocumentDate: Long?
            if (_cursor.isNull(_cursorIndexOfDocumentDate)) {
              _tmpDocumentDate = null
            } else {
              _tmpDocumentDate = _cursor.getLong(_cursorIndexOfDocumentDate)
            }
            val _tmpStatus: DocumentStatus?
            val _tmp_1: String? = _cursor.getString(_cursorIndexOfStatus)
            _tmpStatus = __DocumentStatus_stringToEnum(_tmp_1)
            val _tmpNote: String?
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote)
            }
            val _tmpContractorId: Long?
            if (_cursor.isNull(_cursorIndexOfContractorId)) {
              _tmpContractorId = null
            } else {
              _tmpContractorId = _cursor.getLong(_cursorIndexOfContractorId)
            }
            val _tmpAutomatically: Boolean?
            val _tmp_2: Int?
            if (_cursor.isNull(_cursorIndexOfAutomatically)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfAutomatically)
            }
            _tmpAutomatically = if (_tmp_2 == null) null else _tmp_2 != 0
            val _tmpRelatedDocuments: List<RelatedDocument>?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfRelatedDocuments)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfRelatedDocuments)
            }
            _tmpRelatedDocuments = __relatedDocumentsConverter.toRelatedDocumentList(_tmp_3)
            val _tmpAttributes: List<Attribute>
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfAttributes)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfAttributes)
            }
            // Same !! rule as the single read: a null attribute list from the converter throws and
            // ends the whole query.
            _tmpAttributes = __documentConverter.toAttributeList(_tmp_4)!!
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfItems)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfItems)
            }
            val _tmpItems = __documentConverter.toDocumentItemList(_tmp_5)
            val _tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfHistories)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfHistories)
            }
            val _tmpHistories = __documentConverter.toHistoryRecordList(_tmp_6)
            val _tmpIsSent: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSent)
            _tmpIsSent = _tmp_7 != 0
            val _tmpFromServer: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(_cursorIndexOfFromServer)
            _tmpFromServer = _tmp_8 != 0
            _item = DocumentEntity(_tmpId, _tmpOrganizationId, _tmpTradeObjectId,
                _tmpReceiverTradeObjectId, _tmpUserId, _tmpResponsiblePerson, _tmpDocumentType,
                _tmpDocumentNumber, _tmpDocumentDate, _tmpStatus, _tmpNote, _tmpContractorId,
                _tmpAutomatically, _tmpRelatedDocuments, _tmpAttributes, _tmpItems, _tmpHistories,
                _tmpIsSent, _tmpFromServer)
            // Rows are appended in cursor order.
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // Released only after the cursor is closed, also when mapping throws.
          _statement.release()
        }
      }
    })
  }

  /**
   * Lists one organization's documents, newest document_date first. SQLite treats NULL as smaller
   * than any value, so rows with a NULL date come last. organization_id must match exactly.
   */
  public override suspend fun getDocumentsByOrganization(organizationId: String): List<DocumentEntity> {
    val _sql: String = "SELECT * FROM documents WHERE organization_id = ? ORDER BY document_date DESC"
    // A one-argument pooled query, released in finally after the cursor closes.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    if (organizationId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, organizationId)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<DocumentEntity>> {
      public override fun call(): List<DocumentEntity> {
        // Same cursor handling as the other reads: uncopied, and closed in finally.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfOrganizationId: Int = getColumnIndexOrThrow(_cursor,
              "organization_id")
          val _cursorIndexOfTradeObjectId: Int = getColumnIndexOrThrow(_cursor, "trade_object_id")
          val _cursorIndexOfReceiverTradeObjectId: Int = getColumnIndexOrThrow(_cursor,
              "receiver_trade_object_id")
          val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "user_id")
          val _cursorIndexOfResponsiblePerson: Int = getColumnIndexOrThrow(_cursor,
              "responsible_person")
          val _cursorIndexOfDocumentType: Int = getColumnIndexOrThrow(_cursor, "document_type")
          val _cursorIndexOfDocumentNumber: Int = getColumnIndexOrThrow(_cursor, "document_number")
          val _cursorIndexOfDocumentDate: Int = getColumnIndexOrThrow(_cursor, "document_date")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfNote: Int = getColumnIndexOrThrow(_cursor, "note")
          val _cursorIndexOfContractorId: Int = getColumnIndexOrThrow(_cursor, "contractor_id")
          val _cursorIndexOfAutomatically: Int = getColumnIndexOrThrow(_cursor, "automatically")
          val _cursorIndexOfRelatedDocuments: Int = getColumnIndexOrThrow(_cursor,
              "related_documents")
          val _cursorIndexOfAttributes: Int = getColumnIndexOrThrow(_cursor, "attributes")
          val _cursorIndexOfItems: Int = getColumnIndexOrThrow(_cursor, "items")
          val _cursorIndexOfHistories: Int = getColumnIndexOrThrow(_cursor, "histories")
          val _cursorIndexOfIsSent: Int = getColumnIndexOrThrow(_cursor, "is_sent")
          val _cursorIndexOfFromServer: Int = getColumnIndexOrThrow(_cursor, "from_server")
          // Presized to the row count. With no matching rows, an empty list is returned.
          val _result: MutableList<DocumentEntity> = ArrayList<DocumentEntity>(_cursor.getCount())
          // Iterates in the ORDER BY order, so the list keeps newest-first order.
          while (_cursor.moveToNext()) {
            val _item: DocumentEntity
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
            val _tmpReceiverTradeObjectId: String?
            if (_cursor.isNull(_cursorIndexOfReceiverTradeObjectId)) {
              _tmpReceiverTradeObjectId = null
            } else {
              _tmpReceiverTradeObjectId = _cursor.getString(_cursorIndexOfReceiverTradeObjectId)
            }
            val _tmpUserId: Long?
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId)
            }
            val _tmpResponsiblePerson: String?
            if (_cursor.isNull(_cursorIndexOfResponsiblePerson)) {
              _tmpResponsiblePerson = null
            } else {
              _tmpResponsiblePerson = _cursor.getString(_cursorIndexOfResponsiblePerson)
            }
            val _tmpDocumentType: DocumentType?
            val _tmp: String? = _cursor.getString(_cursorIndexOfDocumentType)
            // An unknown type name in any row throws and fails the whole call.
            _tmpDocumentType = __DocumentType_stringToEnum(_tmp)
            val _tmpDocumentNumber: String?
            if (_cursor.isNull(_cursorIndexOfDocumentNumber)) {
              _tmpDocumentNumber = null
            } else {
              _tmpDocumentNumber = _cursor.getString(_cursorIndexOfDocumentNumber)
            }
            val _tmpDocumentDate: Long?
            if (_cursor.isNull(_cursorIndexOfDocumentDate)) {
              _tmpDocumentDate = null
            } else {
              _tmpDocumentDate = _cursor.getLong(_cursorIndexOfDocumentDate)
            }
            val _tmpStatus: DocumentStatus?
            val _tmp_1: String? = _cursor.getString(_cursorIndexOfStatus)
            _tmpStatus = __DocumentStatus_stringToEnum(_tmp_1)
            val _tmpNote: String?
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote)
            }
            val _tmpContractorId: Long?
            if (_cursor.isNull(_cursorIndexOfContractorId)) {
              _tmpContractorId = null
            } else {
              _tmpContractorId = _cursor.getLong(_cursorIndexOfContractorId)
            }
            val _tmpAutomatically: Boolean?
            val _tmp_2: Int?
            if (_cursor.isNull(_cursorIndexOfAutomatically)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfAutomatically)
            }
            _tmpAutomatically = if (_tmp_2 == null) null else _tmp_2 != 0
            val _tmpRelatedDocuments: List<RelatedDocument>?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfRelatedDocuments)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfRelatedDocuments)
            }
            _tmpRelatedDocuments = __relatedDocumentsConverter.toRelatedDocumentList(_tmp_3)
            val _tmpAttributes: List<Attribute>
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfAttributes)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfAttributes)
            }
            // A null attribute list from the converter throws here for any row.
            _tmpAttributes = __documentConverter.toAttributeList(_tmp_4)!!
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfItems)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfItems)
            }
            val _tmpItems = __documentConverter.toDocumentItemList(_tmp_5)
            val _tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfHistories)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfHistories)
            }
            val _tmpHistories = __documentConverter.toHistoryRecordList(_tmp_6)
            val _tmpIsSent: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSent)
            _tmpIsSent = _tmp_7 != 0
            val _tmpFromServer: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(_cursorIndexOfFromServer)
            _tmpFromServer = _tmp_8 != 0
            _item = DocumentEntity(_tmpId, _tmpOrganizationId, _tmpTradeObjectId,
                _tmpReceiverTradeObjectId, _tmpUserId, _tmpResponsiblePerson, _tmpDocumentType,
                _tmpDocumentNumber, _tmpDocumentDate, _tmpStatus, _tmpNote, _tmpContractorId,
                _tmpAutomatically, _tmpRelatedDocuments, _tmpAttributes, _tmpItems, _tmpHistories,
                _tmpIsSent, _tmpFromServer)
            // Appending in cursor order keeps the date ordering of the query.
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // The pooled query is returned only after the cursor is closed.
          _statement.release()
        }
      }
    })
  }

  /**
   * Searches document_number by substring within one organization, newest document_date first.
   * Inside LIKE, a % or _ in the query acts as a wildcard, and SQLite's LIKE ignores case for
   * ASCII letters by default. For example, "12" matches "A-123" and "0012" but not "1-2". An empty
   * query becomes '%%' and matches every non-null number, while rows with a NULL document_number
   * never match.
   */
  public override suspend fun searchDocumentsByNumber(organizationId: String, query: String): List<DocumentEntity>? {
    // The query text is glued between two % signs in SQL, so it is passed as a bound value rather
    // than spliced into the string.
    val _sql: String = "SELECT * FROM documents WHERE organization_id = ? AND document_number LIKE '%' || ? || '%'  ORDER BY document_date DESC"
    // The two slots are bound in placeholder order: organizationId first, then query. That is the
    // reverse of the parameter order.
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    if (organizationId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, organizationId)
    }
    _argIndex = 2
    if (query == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, query)
    }
    // The signal lets cancelling the coroutine stop a long LIKE scan.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<DocumentEntity>> {
      public override fun call(): List<DocumentEntity> {
        // The cursor is uncopied and closed in finally, like the other reads.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfOrganizationId: Int = getColumnIndexOrThrow(_cursor,
              "organization_id")
          val _cursorIndexOfTradeObjectId: Int = getColumnIndexOrThrow(_cursor, "trade_object_id")
          val _cursorIndexOfReceiverTradeObjectId: Int = getColumnIndexOrThrow(_cursor,
              "receiver_trade_object_id")
          val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "user_id")
          val _cursorIndexOfResponsiblePerson: Int = getColumnIndexOrThrow(_cursor,
              "responsible_person")
          val _cursorIndexOfDocumentType: Int = getColumnIndexOrThrow(_cursor, "document_type")
          val _cursorIndexOfDocumentNumber: Int = getColumnIndexOrThrow(_cursor, "document_number")
          val _cursorIndexOfDocumentDate: Int = getColumnIndexOrThrow(_cursor, "document_date")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfNote: Int = getColumnIndexOrThrow(_cursor, "note")
          val _cursorIndexOfContractorId: Int = getColumnIndexOrThrow(_cursor, "contractor_id")
          val _cursorIndexOfAutomatically: Int = getColumnIndexOrThrow(_cursor, "automatically")
          val _cursorIndexOfRelatedDocuments: Int = getColumnIndexOrThrow(_cursor,
              "related_documents")
          val _cursorIndexOfAttributes: Int = getColumnIndexOrThrow(_cursor, "attributes")
          val _cursorIndexOfItems: Int = getColumnIndexOrThrow(_cursor, "items")
          val _cursorIndexOfHistories: Int = getColumnIndexOrThrow(_cursor, "histories")
          val _cursorIndexOfIsSent: Int = getColumnIndexOrThrow(_cursor, "is_sent")
          val _cursorIndexOfFromServer: Int = getColumnIndexOrThrow(_cursor, "from_server")
          // Presized to the number of matches. With no match, the result is an empty list.
          val _result: MutableList<DocumentEntity> = ArrayList<DocumentEntity>(_cursor.getCount())
          // Every matching row is mapped in the newest-first order of the query.
          while (_cursor.moveToNext()) {
            val _item: DocumentEntity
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
            val _tmpReceiverTradeObjectId: String?
            if (_cursor.isNull(_cursorIndexOfReceiverTradeObjectId)) {
              _tmpReceiverTradeObjectId = null
            } else {
              _tmpReceiverTradeObjectId = _cursor.getString(_cursorIndexOfReceiverTradeObjectId)
            }
            val _tmpUserId: Long?
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId)
            }
            val _tmpResponsiblePerson: String?
            if (_cursor.isNull(_cursorIndexOfResponsiblePerson)) {
              _tmpResponsiblePerson = null
            } else {
              _tmpResponsiblePerson = _cursor.getString(_cursorIndexOfResponsiblePerson)
            }
            val _tmpDocumentType: DocumentType?
            val _tmp: String? = _cursor.getString(_cursorIndexOfDocumentType)
            // An unknown type name throws and fails the whole search.
            _tmpDocumentType = __DocumentType_stringToEnum(_tmp)
            val _tmpDocumentNumber: String?
            if (_cursor.isNull(_cursorIndexOfDocumentNumber)) {
              _tmpDocumentNumber = null
            } else {
              _tmpDocumentNumber = _cursor.getString(_cursorIndexOfDocumentNumber)
            }
            val _tmpDocumentDate: Long?
            if (_cursor.isNull(_cursorIndexOfDocumentDate)) {
              _tmpDocumentDate = null
            } else {
              _tmpDocumentDate = _cursor.getLong(_cursorIndexOfDocumentDate)
            }
            val _tmpStatus: DocumentStatus?
            val _tmp_1: String? = _cursor.getString(_cursorIndexOfStatus)
            _tmpStatus = __DocumentStatus_stringToEnum(_tmp_1)
            val _tmpNote: String?
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote)
            }
            val _tmpContractorId: Long?
            if (_cursor.isNull(_cursorIndexOfContractorId)) {
              _tmpContractorId = null
            } else {
              _tmpContractorId = _cursor.getLong(_cursorIndexOfContractorId)
            }
            val _tmpAutomatically: Boolean?
            val _tmp_2: Int?
            if (_cursor.isNull(_cursorIndexOfAutomatically)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfAutomatically)
            }
            _tmpAutomatically = if (_tmp_2 == null) null else _tmp_2 != 0
            val _tmpRelatedDocuments: List<RelatedDocument>?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfRelatedDocuments)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfRelatedDocuments)
            }
            _tmpRelatedDocuments = __relatedDocumentsConverter.toRelatedDocumentList(_tmp_3)
            val _tmpAttributes: List<Attribute>
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfAttributes)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfAttributes)
            }
            // The !! applies per row: a null attribute list from the converter ends the search
            // with an exception.
            _tmpAttributes = __documentConverter.toAttributeList(_tmp_4)!!
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfItems)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfItems)
            }
            val _tmpItems = __documentConverter.toDocumentItemList(_tmp_5)
            val _tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfHistories)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfHistories)
            }
            val _tmpHistories = __documentConverter.toHistoryRecordList(_tmp_6)
            val _tmpIsSent: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSent)
            _tmpIsSent = _tmp_7 != 0
            val _tmpFromServer: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(_cursorIndexOfFromServer)
            _tmpFromServer = _tmp_8 != 0
            _item = DocumentEntity(_tmpId, _tmpOrganizationId, _tmpTradeObjectId,
                _tmpReceiverTradeObjectId, _tmpUserId, _tmpResponsiblePerson, _tmpDocumentType,
                _tmpDocumentNumber, _tmpDocumentDate, _tmpStatus, _tmpNote, _tmpContractorId,
                _tmpAutomatically, _tmpRelatedDocuments, _tmpAttributes, _tmpItems, _tmpHistories,
                _tmpIsSent, _tmpFromServer)
            // Rows are appended in cursor order, keeping the date ordering.
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // The pooled query is returned after the cursor is closed, also when mapping throws.
          _statement.release()
        }
      }
    })
  }

  /**
   * Turns a status into its constant name for storage, and leaves null as null. A constant with no
   * branch below throws IllegalArgumentException, so a new status needs a branch here and one in
   * __DocumentStatus_stringToEnum.
   */
  private fun __DocumentStatus_enumToString(_value: DocumentStatus?): String? {
    if (_value == null) {
      return null
    } else {
      val _tmp: String
      // Each branch returns exactly the constant's name, so the text round-trips through the
      // reverse converter.
      _tmp =when (_value) {
        DocumentStatus.DRAFT ->"DRAFT"
        DocumentStatus.EXECUTING ->"EXECUTING"
        DocumentStatus.EXECUTED ->"EXECUTED"
        DocumentStatus.CANCELLED ->"CANCELLED"
        DocumentStatus.DELETED ->"DELETED"
        DocumentStatus.PLANNED ->"PLANNED"
        else ->throw IllegalArgumentException("Can't convert enum to string, unknown enum value: "
            + _value)
      }
      return _tmp
    }
  }

  /**
   * The reverse of the status writer. Matching is exact and case-sensitive, so "draft" or " DRAFT"
   * throws IllegalArgumentException and aborts the read that met it. null maps to null.
   */
  private fun __DocumentStatus_stringToEnum(_value: String?): DocumentStatus? {
    if (_value == null) {
      return null
    } else {
      when(_value) {
        "DRAFT" -> {
          return DocumentStatus.DRAFT
        }
        "EXECUTING" -> {
          return DocumentStatus.EXECUTING
        }
        "EXECUTED" -> {
          return DocumentStatus.EXECUTED
        }
        "CANCELLED" -> {
          return DocumentStatus.CANCELLED
        }
        "DELETED" -> {
          return DocumentStatus.DELETED
        }
        "PLANNED" -> {
          return DocumentStatus.PLANNED
        }
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " +
            _value)
      }
    }
  }

  /**
   * Turns a document type into its constant name for storage, and leaves null as null. A constant
   * with no branch here throws IllegalArgumentException, so a new type needs a branch here and one
   * in __DocumentType_stringToEnum.
   */
  private fun __DocumentType_enumToString(_value: DocumentType?): String? {
    if (_value == null) {
      return null
    } else {
      val _tmp: String
      // The stored names here double as the values that getDocumentsByType compares against.
      _tmp =when (_value) {
        DocumentType.INVENTORY ->"INVENTORY"
        DocumentType.WRITE_OFF ->"WRITE_OFF"
        DocumentType.PURCHASE ->"PURCHASE"
        DocumentType.DISPLACEMENT ->"DISPLACEMENT"
        DocumentType.PRODUCTION ->"PRODUCTION"
        DocumentType.DISBANDMENT ->"DISBANDMENT"
        DocumentType.RESORTING ->"RESORTING"
        DocumentType.RECEIPT ->"RECEIPT"
        else ->throw IllegalArgumentException("Can't convert enum to string, unknown enum value: "
            + _value)
      }
      return _tmp
    }
  }

  /**
   * The reverse of the type writer. Matching is exact and case-sensitive, so "receipt" throws
   * IllegalArgumentException and fails whichever read met it. null maps to null.
   */
  private fun __DocumentType_stringToEnum(_value: String?): DocumentType? {
    if (_value == null) {
      return null
    } else {
      when(_value) {
        "INVENTORY" -> {
          return DocumentType.INVENTORY
        }
        "WRITE_OFF" -> {
          return DocumentType.WRITE_OFF
        }
        "PURCHASE" -> {
          return DocumentType.PURCHASE
        }
        "DISPLACEMENT" -> {
          return DocumentType.DISPLACEMENT
        }
        "PRODUCTION" -> {
          return DocumentType.PRODUCTION
        }
        "DISBANDMENT" -> {
          return DocumentType.DISBANDMENT
        }
        "RESORTING" -> {
          return DocumentType.RESORTING
        }
        "RECEIPT" -> {
          return DocumentType.RECEIPT
        }
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " +
            _value)
      }
    }
  }
}
