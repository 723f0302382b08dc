/*
 * Stores and loads purchase invoice entities in the purchase_invoices table through Room: the
 * constructor builds one insert adapter, one update adapter and two shared delete statements, and
 * each suspend method hands its work to CoroutinesRoom.execute, with write transactions for
 * changes and cancellable reads for queries. On the write side each entity field is bound into a
 * fixed positional slot, turning the status into its name, related documents into JSON, amounts
 * into strings via BigDecimalConverter and booleans into 1 or 0. Every read runs SELECT *,
 * resolves column indexes by name and rebuilds each row with the reverse conversions. The column
 * lists, the binding order and the entity constructor order must therefore agree, and pooled
 * queries and shared statements are released in finally blocks after use.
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
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.PurchaseInvoiceDocumentStatus
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.RelatedDocument
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.converters.BigDecimalConverter
import com.melrinia.cashdesk.android.db.converters.RelatedDocumentsConverter
import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceEntity
import java.math.BigDecimal
import java.util.concurrent.Callable

/**
 * Every adapter and statement below is tied to __db and is created once in init, so all calls on
 * one instance reuse them.
 */
@Suppress("UNCHECKED_CAST")
class PurchaseInvoicesDao_Impl(
  private val __db: AppDatabase,
) : PurchaseInvoicesDao {
  /**
   * Built in init. insert uses it through insertAndReturnId, which runs the INSERT OR REPLACE
   * statement and returns the rowid of the written row.
   */
  private val __insertAdapterOfPurchaseInvoiceEntity: EntityInsertionAdapter<PurchaseInvoiceEntity>

  /**
   * Only the read path uses this object, through toRelatedDocumentList. Writes serialize with the
   * toJson extension instead, so both functions must agree on the stored text format.
   */
  private val __relatedDocumentsConverter: RelatedDocumentsConverter = RelatedDocumentsConverter

  /**
   * Used in both directions: fromBigDecimal when binding purchase and selling amounts, and
   * toBigDecimal when reading them back, so the stored text form is whatever this converter
   * produces.
   */
  private val __bigDecimalConverter: BigDecimalConverter = BigDecimalConverter

  /**
   * Built in init. update uses it through handle, which binds one entity and runs the UPDATE keyed
   * by its id.
   */
  private val __updateAdapterOfPurchaseInvoiceEntity:
      EntityDeletionOrUpdateAdapter<PurchaseInvoiceEntity>

  /**
   * A reusable compiled DELETE by id. Each use must acquire it, bind the id and release it again,
   * as deleteById does.
   */
  private val __preparedStmtOfDeleteById: SharedSQLiteStatement

  /**
   * A reusable compiled DELETE with no parameters. It removes every sent row whatever its trade
   * object or date.
   */
  private val __preparedStmtOfDeleteSent: SharedSQLiteStatement

  /**
   * The four fields above are vals without initializers and are assigned here. All of them must be
   * set before any DAO method runs.
   */
  init {
    // OR REPLACE removes a conflicting row and writes this one in its place. nullif(?, 0) sends
    // NULL instead of an id of 0, so an entity with id 0 gets a key chosen by SQLite, while an
    // entity with id 42 overwrites an existing row 42.
    this.__insertAdapterOfPurchaseInvoiceEntity = object :
        EntityInsertionAdapter<PurchaseInvoiceEntity>(__db) {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `purchase_invoices` (`id`,`organization_id`,`trade_object_id`,`document_date`,`status`,`document_number`,`responsible_person`,`description`,`related_documents`,`contractor_id`,`accepted_with_difference`,`purchase_amount`,`selling_amount`,`automatically`,`is_sent`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Slots 1 to 15 follow the column list of the INSERT above exactly. Each nullable field is
      // bound as SQL NULL when it is null, and as its value otherwise.
      protected override fun bind(statement: SupportSQLiteStatement, entity: PurchaseInvoiceEntity) {
        // The raw id is bound here. The nullif in the SQL, not this code, is what turns 0 into an
        // auto-assigned key.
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
        // documentDate is a non-null number, and the BETWEEN filters in the range queries compare
        // it numerically against dateFrom and dateTo.
        statement.bindLong(4, entity.documentDate)
        // The status is stored by name through statusToString, and a null status is stored as
        // NULL. Reads map the name back with stringToStatus, so both functions must list the same
        // names.
        val _tmp: PurchaseInvoiceDocumentStatus? = entity.status
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmp.statusToString())
        }
        if (entity.documentNumber == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.documentNumber)
        }
        if (entity.responsiblePerson == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, entity.responsiblePerson)
        }
        if (entity.description == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.description)
        }
        // The related document list is stored as JSON text, and a null result from toJson becomes
        // NULL. On read, a NULL column or a null converter result comes back as an empty list.
        val _tmp_1: String? = entity.relatedDocuments.toJson()
        if (_tmp_1 == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, _tmp_1)
        }
        // contractor_id is NULL when the entity has no contractor. Otherwise it is bound as an
        // integer and read back with getLong.
        if (entity.contractorId == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, entity.contractorId!!)
        }
        // Booleans are stored as 1 or 0. Reads treat any non-zero integer as true.
        statement.bindLong(11, if (entity.acceptedWithDifference) 1L else 0L)
        // Amounts are bound as text through the converter rather than as floating point, so
        // whatever scale the converter keeps is preserved. A null result from the converter is
        // stored as NULL.
        val _tmp_2: String? = __bigDecimalConverter.fromBigDecimal(entity.purchaseAmount)
        if (_tmp_2 == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, _tmp_2)
        }
        val _tmp_3: String? = __bigDecimalConverter.fromBigDecimal(entity.sellingAmount)
        if (_tmp_3 == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, _tmp_3)
        }
        // is_sent is written as 1 for sent entities, and deleteSent removes exactly the rows where
        // is_sent = 1.
        statement.bindLong(14, if (entity.automatically) 1L else 0L)
        statement.bindLong(15, if (entity.isSent) 1L else 0L)
      }
    }
    // Every column, including id, is overwritten on the row whose id equals slot 16. OR ABORT
    // stops the statement on a constraint conflict, while a missing id changes nothing and raises
    // no error.
    this.__updateAdapterOfPurchaseInvoiceEntity = object :
        EntityDeletionOrUpdateAdapter<PurchaseInvoiceEntity>(__db) {
      protected override fun createQuery(): String = "UPDATE OR ABORT `purchase_invoices` SET `id` = ?,`organization_id` = ?,`trade_object_id` = ?,`document_date` = ?,`status` = ?,`document_number` = ?,`responsible_person` = ?,`description` = ?,`related_documents` = ?,`contractor_id` = ?,`accepted_with_difference` = ?,`purchase_amount` = ?,`selling_amount` = ?,`automatically` = ?,`is_sent` = ? WHERE `id` = ?"

      // Slots 1 to 15 repeat the insert binding in the same order, so a new column must be added
      // to both bind methods and both SQL strings.
      protected override fun bind(statement: SupportSQLiteStatement, entity: PurchaseInvoiceEntity) {
        // Unlike the insert, there is no nullif here. An entity with id 0 therefore only updates a
        // row whose id really is 0.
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
        statement.bindLong(4, entity.documentDate)
        val _tmp: PurchaseInvoiceDocumentStatus? = entity.status
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmp.statusToString())
        }
        if (entity.documentNumber == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.documentNumber)
        }
        if (entity.responsiblePerson == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, entity.responsiblePerson)
        }
        if (entity.description == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.description)
        }
        val _tmp_1: String? = entity.relatedDocuments.toJson()
        if (_tmp_1 == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, _tmp_1)
        }
        if (entity.contractorId == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, entity.contractorId!!)
        }
        statement.bindLong(11, if (entity.acceptedWithDifference) 1L else 0L)
        val _tmp_2: String? = __bigDecimalConverter.fromBigDecimal(entity.purchaseAmount)
        if (_tmp_2 == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, _tmp_2)
        }
        val _tmp_3: String? = __bigDecimalConverter.fromBigDecimal(entity.sellingAmount)
        if (_tmp_3 == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, _tmp_3)
        }
        statement.bindLong(14, if (entity.automatically) 1L else 0L)
        statement.bindLong(15, if (entity.isSent) 1L else 0L)
        // Slot 16 feeds the WHERE clause. It is the same id as slot 1, so the key column is
        // rewritten with its own value.
        statement.bindLong(16, entity.id)
      }
    }
    // Each execution binds the id as its only argument. A call for an id that does not exist
    // deletes nothing.
    this.__preparedStmtOfDeleteById = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM purchase_invoices WHERE id = ?"
    }
    // There are no placeholders, so deleteSent binds nothing before executing.
    this.__preparedStmtOfDeleteSent = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM purchase_invoices WHERE is_sent = 1"
    }
  }

  /** The insert runs inside a write transaction and returns the new rowid. */
  public override suspend fun insert(entity: PurchaseInvoiceEntity): Long =
      CoroutinesRoom.execute(__db, true, object : Callable<Long> {
    // setTransactionSuccessful comes only after the insert succeeds. If the insert throws,
    // endTransaction in finally rolls the write back and the exception reaches the caller.
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        val _result: Long = __insertAdapterOfPurchaseInvoiceEntity.insertAndReturnId(entity)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  }
  )

  /**
   * Runs the update in its own write transaction, so a failure inside handle leaves the table
   * unchanged.
   */
  public override suspend fun update(entity: PurchaseInvoiceEntity) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          // handle returns the number of rows changed, but that count is dropped here. A caller
          // cannot tell whether an invoice with this id existed.
          __updateAdapterOfPurchaseInvoiceEntity.handle(entity)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Deletes at most the rows whose id equals documentId, inside a write transaction.
   */
  public override suspend fun deleteById(documentId: Long) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // The shared statement is taken before the transaction begins and is handed back only in
        // finally, after endTransaction. It therefore returns to the pool even when the delete
        // throws.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteById.acquire()
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, documentId)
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
  }

  /**
   * Clears every sent invoice in one statement and one transaction. When no row has is_sent = 1,
   * nothing changes.
   */
  public override suspend fun deleteSent() {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // The same acquire, execute, endTransaction and release order as deleteById, so the shared
        // statement is released on both success and failure.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteSent.acquire()
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
          __preparedStmtOfDeleteSent.release(_stmt)
        }
      }
    })
  }

  public override suspend fun findByTradeObjectAndDateRange(dateFrom: Long, dateTo: Long, tradeObjectId: String): List<PurchaseInvoiceEntity> {
    // trade_object_id is compared with '=', so a null tradeObjectId matches no rows at all.
    // BETWEEN includes both ends: dateFrom 100 and dateTo 200 keep rows dated 100 and 200. If dateFrom is
    // greater than dateTo, the result is empty.
    val _sql: String =
        "SELECT * FROM purchase_invoices WHERE trade_object_id = ? AND document_date BETWEEN ? AND ? ORDER BY document_date DESC"
    // The query object comes dateFrom Room's pool. It is released only after the cursor closes in
    // finally and must not be touched after that.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    if (tradeObjectId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, tradeObjectId)
    }
    _argIndex = 2
    // dateFrom goes dateTo the lower bound and dateTo goes dateTo the upper bound. Swapping them gives an empty
    // result, not a reversed range.
    _statement.bindLong(_argIndex, dateFrom)
    _argIndex = 3
    _statement.bindLong(_argIndex, dateTo)
    // The signal is passed to CoroutinesRoom.execute. Cancelling the calling coroutine can then
    // cancel the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // The false argument marks this as a read, so no write transaction is opened around the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<PurchaseInvoiceEntity>> {
      public override fun call(): List<PurchaseInvoiceEntity> {
        // The cursor is closed in finally whatever happens while rows are read.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column positions are looked up by name once, before the loop. A column missing from
          // the result makes getColumnIndexOrThrow throw, and the whole call fails.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfOrganizationId: Int = getColumnIndexOrThrow(_cursor, "organization_id")
          val _cursorIndexOfTradeObjectId: Int = getColumnIndexOrThrow(_cursor, "trade_object_id")
          val _cursorIndexOfDocumentDate: Int = getColumnIndexOrThrow(_cursor, "document_date")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfDocumentNumber: Int = getColumnIndexOrThrow(_cursor, "document_number")
          val _cursorIndexOfResponsiblePerson: Int =
              getColumnIndexOrThrow(_cursor, "responsible_person")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfRelatedDocuments: Int = getColumnIndexOrThrow(_cursor, "related_documents")
          val _cursorIndexOfContractorId: Int = getColumnIndexOrThrow(_cursor, "contractor_id")
          val _cursorIndexOfAcceptedWithDifference: Int =
              getColumnIndexOrThrow(_cursor, "accepted_with_difference")
          val _cursorIndexOfPurchaseAmount: Int = getColumnIndexOrThrow(_cursor, "purchase_amount")
          val _cursorIndexOfSellingAmount: Int = getColumnIndexOrThrow(_cursor, "selling_amount")
          val _cursorIndexOfAutomatically: Int = getColumnIndexOrThrow(_cursor, "automatically")
          val _cursorIndexOfIsSent: Int = getColumnIndexOrThrow(_cursor, "is_sent")
          // The list is pre-sized to the row count. A query with no matches returns an empty list,
          // never null.
          val _result: MutableList<PurchaseInvoiceEntity> = ArrayList<PurchaseInvoiceEntity>(_cursor.count)
          // Rows are added in cursor order, which is newest document_date first because of ORDER
          // BY document_date DESC.
          while (_cursor.moveToNext()) {
            val _item: PurchaseInvoiceEntity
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
            val _tmpDocumentDate: Long
            _tmpDocumentDate = _cursor.getLong(_cursorIndexOfDocumentDate)
            val _tmpStatus: PurchaseInvoiceDocumentStatus?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStatus)
            }
            // A stored name that stringToStatus does not recognize throws
            // IllegalArgumentException. That aborts the whole query rather than skipping the row.
            _tmpStatus = _tmp?.stringToStatus()
            val _tmpDocumentNumber: String?
            if (_cursor.isNull(_cursorIndexOfDocumentNumber)) {
              _tmpDocumentNumber = null
            } else {
              _tmpDocumentNumber = _cursor.getString(_cursorIndexOfDocumentNumber)
            }
            val _tmpResponsiblePerson: String?
            if (_cursor.isNull(_cursorIndexOfResponsiblePerson)) {
              _tmpResponsiblePerson = null
            } else {
              _tmpResponsiblePerson = _cursor.getString(_cursorIndexOfResponsiblePerson)
            }
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpRelatedDocuments: String?
            if (_cursor.isNull(_cursorIndexOfRelatedDocuments)) {
              _tmpRelatedDocuments = null
            } else {
              _tmpRelatedDocuments = _cursor.getString(_cursorIndexOfRelatedDocuments)
            }
            // A NULL column, or a null result from the converter, is replaced with an empty list,
            // so the entity always receives a non-null list.
            val _tmpRelatedDocuments_1: List<RelatedDocument> =
                __relatedDocumentsConverter.toRelatedDocumentList(_tmpRelatedDocuments) ?: emptyList()
            val _tmpContractorId: Long?
            if (_cursor.isNull(_cursorIndexOfContractorId)) {
              _tmpContractorId = null
            } else {
              _tmpContractorId = _cursor.getLong(_cursorIndexOfContractorId)
            }
            val _tmpAcceptedWithDifference: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfAcceptedWithDifference)
            // Any non-zero stored value counts as true. For example, 1 and 2 both give true, and
            // only 0 gives false.
            _tmpAcceptedWithDifference = _tmp_1 != 0
            val _tmpPurchaseAmount: BigDecimal?
            val _tmp_2: BigDecimal?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfPurchaseAmount)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPurchaseAmount)
            }
            // The converter is called even when the column was NULL, so the converter decides what
            // a NULL amount becomes.
            _tmp_2 = __bigDecimalConverter.toBigDecimal(_tmp_3)
            _tmpPurchaseAmount = _tmp_2
            val _tmpSellingAmount: BigDecimal?
            val _tmp_4: BigDecimal?
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfSellingAmount)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfSellingAmount)
            }
            _tmp_4 = __bigDecimalConverter.toBigDecimal(_tmp_5)
            _tmpSellingAmount = _tmp_4
            val _tmpAutomatically: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_cursorIndexOfAutomatically)
            _tmpAutomatically = _tmp_6 != 0
            val _tmpIsSent: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSent)
            _tmpIsSent = _tmp_7 != 0
            // The fifteen values are passed by position. They must stay in the order of the
            // PurchaseInvoiceEntity constructor parameters.
            _item =
                PurchaseInvoiceEntity(_tmpId,_tmpOrganizationId,_tmpTradeObjectId,_tmpDocumentDate,_tmpStatus,_tmpDocumentNumber,_tmpResponsiblePerson,_tmpDescription,_tmpRelatedDocuments_1,_tmpContractorId,_tmpAcceptedWithDifference,_tmpPurchaseAmount,_tmpSellingAmount,_tmpAutomatically,_tmpIsSent)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // The cursor is closed first and the pooled query is released after it. The released
          // _statement must not be bound or run again.
          _statement.release()
        }
      }
    })
  }

  /**
   * Finds invoices of one trade object whose document number contains query anywhere, dated from
   * dateFrom to dateTo inclusive, newest first.
   */
  public override suspend fun findByDocumentNumberAndDateRange(query: String, dateFrom: Long, dateTo: Long, tradeObjectId: String): List<PurchaseInvoiceEntity> {
    // LIKE '%' || ? || '%' is a substring match. A query of "12" matches both "INV-0012" and
    // "120". Percent and underscore characters inside query act as wildcards, and rows with a NULL
    // document_number never match. An empty query matches every non-null number.
    val _sql: String =
        "SELECT * FROM purchase_invoices WHERE trade_object_id = ? AND document_number LIKE '%' || ? || '%' AND document_date BETWEEN ? AND ? ORDER BY document_date DESC"
    // The four slots are bound in SQL order: trade object, query, dateFrom, dateTo.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 4)
    var _argIndex: Int = 1
    if (tradeObjectId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, tradeObjectId)
    }
    _argIndex = 2
    // The search text fills slot 2, between the trade object and the two dates, matching the order
    // of the placeholders in the SQL.
    if (query == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, query)
    }
    _argIndex = 3
    // Slots 3 and 4 are the inclusive BETWEEN bounds. A dateFrom greater than dateTo yields no
    // rows.
    _statement.bindLong(_argIndex, dateFrom)
    _argIndex = 4
    _statement.bindLong(_argIndex, dateTo)
    // The signal lets coroutine cancellation stop this query, the same way as in
    // findByTradeObjectAndDateRange.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<PurchaseInvoiceEntity>> {
      public override fun call(): List<PurchaseInvoiceEntity> {
        // Rows are mapped exactly as in findByTradeObjectAndDateRange and getById. Any change to
        // how a column is read must be made in all three readers.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfOrganizationId: Int = getColumnIndexOrThrow(_cursor, "organization_id")
          val _cursorIndexOfTradeObjectId: Int = getColumnIndexOrThrow(_cursor, "trade_object_id")
          val _cursorIndexOfDocumentDate: Int = getColumnIndexOrThrow(_cursor, "document_date")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfDocumentNumber: Int = getColumnIndexOrThrow(_cursor, "document_number")
          val _cursorIndexOfResponsiblePerson: Int =
              getColumnIndexOrThrow(_cursor, "responsible_person")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfRelatedDocuments: Int = getColumnIndexOrThrow(_cursor, "related_documents")
          val _cursorIndexOfContractorId: Int = getColumnIndexOrThrow(_cursor, "contractor_id")
          val _cursorIndexOfAcceptedWithDifference: Int =
              getColumnIndexOrThrow(_cursor, "accepted_with_difference")
          val _cursorIndexOfPurchaseAmount: Int = getColumnIndexOrThrow(_cursor, "purchase_amount")
          val _cursorIndexOfSellingAmount: Int = getColumnIndexOrThrow(_cursor, "selling_amount")
          val _cursorIndexOfAutomatically: Int = getColumnIndexOrThrow(_cursor, "automatically")
          val _cursorIndexOfIsSent: Int = getColumnIndexOrThrow(_cursor, "is_sent")
          // With no matches, this returns an empty list rather than null.
          val _result: MutableList<PurchaseInvoiceEntity> = ArrayList<PurchaseInvoiceEntity>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: PurchaseInvoiceEntity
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
            val _tmpDocumentDate: Long
            _tmpDocumentDate = _cursor.getLong(_cursorIndexOfDocumentDate)
            val _tmpStatus: PurchaseInvoiceDocumentStatus?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStatus)
            }
            // As in the other readers, an unknown status name throws and fails the whole search.
            _tmpStatus = _tmp?.stringToStatus()
            val _tmpDocumentNumber: String?
            if (_cursor.isNull(_cursorIndexOfDocumentNumber)) {
              _tmpDocumentNumber = null
            } else {
              _tmpDocumentNumber = _cursor.getString(_cursorIndexOfDocumentNumber)
            }
            val _tmpResponsiblePerson: String?
            if (_cursor.isNull(_cursorIndexOfResponsiblePerson)) {
              _tmpResponsiblePerson = null
            } else {
              _tmpResponsiblePerson = _cursor.getString(_cursorIndexOfResponsiblePerson)
            }
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpRelatedDocuments: String?
            if (_cursor.isNull(_cursorIndexOfRelatedDocuments)) {
              _tmpRelatedDocuments = null
            } else {
              _tmpRelatedDocuments = _cursor.getString(_cursorIndexOfRelatedDocuments)
            }
            // A NULL or unconvertible related_documents value becomes an empty list here too.
            val _tmpRelatedDocuments_1: List<RelatedDocument> =
                __relatedDocumentsConverter.toRelatedDocumentList(_tmpRelatedDocuments) ?: emptyList()
            val _tmpContractorId: Long?
            if (_cursor.isNull(_cursorIndexOfContractorId)) {
              _tmpContractorId = null
            } else {
              _tmpContractorId = _cursor.getLong(_cursorIndexOfContractorId)
            }
            val _tmpAcceptedWithDifference: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfAcceptedWithDifference)
            _tmpAcceptedWithDifference = _tmp_1 != 0
            val _tmpPurchaseAmount: BigDecimal?
            val _tmp_2: BigDecimal?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfPurchaseAmount)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPurchaseAmount)
            }
            // Both amounts pass through toBigDecimal, including NULL columns, so the converter
            // sets the value a missing amount takes.
            _tmp_2 = __bigDecimalConverter.toBigDecimal(_tmp_3)
            _tmpPurchaseAmount = _tmp_2
            val _tmpSellingAmount: BigDecimal?
            val _tmp_4: BigDecimal?
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfSellingAmount)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfSellingAmount)
            }
            _tmp_4 = __bigDecimalConverter.toBigDecimal(_tmp_5)
            _tmpSellingAmount = _tmp_4
            val _tmpAutomatically: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_cursorIndexOfAutomatically)
            _tmpAutomatically = _tmp_6 != 0
            val _tmpIsSent: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSent)
            _tmpIsSent = _tmp_7 != 0
            // The positional argument order matches the other two readers and the entity
            // constructor.
            _item =
                PurchaseInvoiceEntity(_tmpId,_tmpOrganizationId,_tmpTradeObjectId,_tmpDocumentDate,_tmpStatus,_tmpDocumentNumber,_tmpResponsiblePerson,_tmpDescription,_tmpRelatedDocuments_1,_tmpContractorId,_tmpAcceptedWithDifference,_tmpPurchaseAmount,_tmpSellingAmount,_tmpAutomatically,_tmpIsSent)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // The pooled query goes back to Room only after the cursor is closed.
          _statement.release()
        }
      }
    })
  }

  /**
   * Looks up one invoice by id. The result is null when no row matches.
   */
  public override suspend fun getById(documentId: Long): PurchaseInvoiceEntity? {
    val _sql: String = "SELECT * FROM purchase_invoices WHERE id = ?"
    // The query has one placeholder, filled by documentId.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, documentId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<PurchaseInvoiceEntity?> {
      public override fun call(): PurchaseInvoiceEntity? {
        // The cursor comes from the bound query and is closed in finally.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfOrganizationId: Int = getColumnIndexOrThrow(_cursor, "organization_id")
          val _cursorIndexOfTradeObjectId: Int = getColumnIndexOrThrow(_cursor, "trade_object_id")
          val _cursorIndexOfDocumentDate: Int = getColumnIndexOrThrow(_cursor, "document_date")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfDocumentNumber: Int = getColumnIndexOrThrow(_cursor, "document_number")
          val _cursorIndexOfResponsiblePerson: Int =
              getColumnIndexOrThrow(_cursor, "responsible_person")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfRelatedDocuments: Int = getColumnIndexOrThrow(_cursor, "related_documents")
          val _cursorIndexOfContractorId: Int = getColumnIndexOrThrow(_cursor, "contractor_id")
          val _cursorIndexOfAcceptedWithDifference: Int =
              getColumnIndexOrThrow(_cursor, "accepted_with_difference")
          val _cursorIndexOfPurchaseAmount: Int = getColumnIndexOrThrow(_cursor, "purchase_amount")
          val _cursorIndexOfSellingAmount: Int = getColumnIndexOrThrow(_cursor, "selling_amount")
          val _cursorIndexOfAutomatically: Int = getColumnIndexOrThrow(_cursor, "automatically")
          val _cursorIndexOfIsSent: Int = getColumnIndexOrThrow(_cursor, "is_sent")
          val _result: PurchaseInvoiceEntity?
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
            val _tmpDocumentDate: Long
            _tmpDocumentDate = _cursor.getLong(_cursorIndexOfDocumentDate)
            val _tmpStatus: PurchaseInvoiceDocumentStatus?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStatus)
            }
            // An unknown stored name throws here instead of returning null, so getById fails for a
            // row with an unrecognized status.
            _tmpStatus = _tmp?.stringToStatus()
            val _tmpDocumentNumber: String?
            if (_cursor.isNull(_cursorIndexOfDocumentNumber)) {
              _tmpDocumentNumber = null
            } else {
              _tmpDocumentNumber = _cursor.getString(_cursorIndexOfDocumentNumber)
            }
            val _tmpResponsiblePerson: String?
            if (_cursor.isNull(_cursorIndexOfResponsiblePerson)) {
              _tmpResponsiblePerson = null
            } else {
              _tmpResponsiblePerson = _cursor.getString(_cursorIndexOfResponsiblePerson)
            }
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpRelatedDocuments: String?
            if (_cursor.isNull(_cursorIndexOfRelatedDocuments)) {
              _tmpRelatedDocuments = null
            } else {
              _tmpRelatedDocuments = _cursor.getString(_cursorIndexOfRelatedDocuments)
            }
            // A missing related document list still yields a non-null empty list on the returned
            // entity.
            val _tmpRelatedDocuments_1: List<RelatedDocument> =
                __relatedDocumentsConverter.toRelatedDocumentList(_tmpRelatedDocuments) ?: emptyList()
            val _tmpContractorId: Long?
            if (_cursor.isNull(_cursorIndexOfContractorId)) {
              _tmpContractorId = null
            } else {
              _tmpContractorId = _cursor.getLong(_cursorIndexOfContractorId)
            }
            val _tmpAcceptedWithDifference: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfAcceptedWithDifference)
            _tmpAcceptedWithDifference = _tmp_1 != 0
            val _tmpPurchaseAmount: BigDecimal?
            val _tmp_2: BigDecimal?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfPurchaseAmount)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPurchaseAmount)
            }
            _tmp_2 = __bigDecimalConverter.toBigDecimal(_tmp_3)
            _tmpPurchaseAmount = _tmp_2
            val _tmpSellingAmount: BigDecimal?
            val _tmp_4: BigDecimal?
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfSellingAmount)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfSellingAmount)
            }
            _tmp_4 = __bigDecimalConverter.toBigDecimal(_tmp_5)
            _tmpSellingAmount = _tmp_4
            val _tmpAutomatically: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_cursorIndexOfAutomatically)
            _tmpAutomatically = _tmp_6 != 0
            val _tmpIsSent: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSent)
            _tmpIsSent = _tmp_7 != 0
            // The constructor receives the same fifteen values, in the same order, as in the list
            // readers.
            _result =
                PurchaseInvoiceEntity(_tmpId,_tmpOrganizationId,_tmpTradeObjectId,_tmpDocumentDate,_tmpStatus,_tmpDocumentNumber,_tmpResponsiblePerson,_tmpDescription,_tmpRelatedDocuments_1,_tmpContractorId,_tmpAcceptedWithDifference,_tmpPurchaseAmount,_tmpSellingAmount,_tmpAutomatically,_tmpIsSent)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          // Closing the cursor before releasing the query keeps the pooled object unused by any
          // open cursor.
          _statement.release()
        }
      }
    })
  }

  /**
   * Gives the text stored in the status column for each constant. A constant not listed here
   * throws IllegalArgumentException during binding, which rolls back the surrounding insert or
   * update.
   */
  private fun PurchaseInvoiceDocumentStatus.statusToString(): String = when (this) {
    PurchaseInvoiceDocumentStatus.NEW -> "NEW"
    PurchaseInvoiceDocumentStatus.DRAFT -> "DRAFT"
    PurchaseInvoiceDocumentStatus.DELETED -> "DELETED"
    PurchaseInvoiceDocumentStatus.EXECUTED -> "EXECUTED"
    PurchaseInvoiceDocumentStatus.PLANNED -> "PLANNED"
    else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: $this")
  }

  /**
   * Reverses statusToString with an exact, case-sensitive match, so "DRAFT" maps to DRAFT while
   * "draft" throws. Null input gives null, and any unlisted text throws IllegalArgumentException.
   */
  private fun String?.stringToStatus(): PurchaseInvoiceDocumentStatus? = when {
    // The readers already call this with ?., so this null branch only matters for direct callers.
    this == null -> null
    else -> when (this) {
      "DELETED" -> PurchaseInvoiceDocumentStatus.DELETED
      "EXECUTED" -> PurchaseInvoiceDocumentStatus.EXECUTED
      "NEW" -> PurchaseInvoiceDocumentStatus.NEW
      "DRAFT" -> PurchaseInvoiceDocumentStatus.DRAFT
      "PLANNED" -> PurchaseInvoiceDocumentStatus.PLANNED
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $this")
    }
  }
}
