/*
 * Implements the purchase order item DAO by building each SQL operation on Room's helpers. Writes
 * go through CoroutinesRoom.execute with the transaction flag set and run a Callable that opens a
 * transaction, executes a shared statement or entity adapter, and marks success. Reads acquire a
 * pooled RoomSQLiteQuery, bind 1-based parameters, and map cursor rows to PurchaseOrderItemEntity.
 * The adapters, shared statements and decimal converter are built once in init and exposed as
 * public fields so the separate Callable classes in this package can reach them. BigDecimal fields
 * travel to and from the database as text via BigDecimalConverter.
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

import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.converters.BigDecimalConverter
import com.melrinia.cashdesk.android.db.entity.PurchaseOrderItemEntity

import java.math.BigDecimal
import java.util.concurrent.Callable

class PurchaseOrderItemsDao_Impl(
    __db: AppDatabase
) : PurchaseOrderItemsDao {
    /**
     * Kept as RoomDatabase for transactions and queries, while the constructor's AppDatabase is
     * what the adapters and statements are built from.
     */
    val __db: RoomDatabase = __db

    /**
     * Read by the adapters when binding and by the read paths when mapping, to turn BigDecimal
     * values into text and back.
     */
    val bigDecimalConverter: BigDecimalConverter

    /**
     * Shared with InsertCallable; its SQL replaces any existing row with the same id.
     */
    val __insertAdapterOfPurchaseOrderItemEntity:
            EntityInsertionAdapter<PurchaseOrderItemEntity>

    /**
     * Shared with UpdateCallable; it binds the id twice, once as a SET value and once in WHERE.
     */
    val __updateAdapterOfPurchaseOrderItemEntity:
            EntityDeletionOrUpdateAdapter<PurchaseOrderItemEntity>

    /**
     * Each shared statement compiles its SQL once and must be acquired before and released after
     * every use.
     */
    val __deleteByIdStatement: SharedSQLiteStatement

    val __deleteByOrderStatement: SharedSQLiteStatement

    /**
     * The adapters keep a reference to this and read bigDecimalConverter only when binding, so
     * assigning it first keeps it set before any adapter runs.
     */
    init {
        this.bigDecimalConverter = BigDecimalConverter
        this.__insertAdapterOfPurchaseOrderItemEntity = InsertAdapter(this, __db)
        this.__updateAdapterOfPurchaseOrderItemEntity = UpdateAdapter(this, __db)
        this.__deleteByIdStatement = DeleteByIdStatement(__db)
        this.__deleteByOrderStatement = DeleteByOrderStatement(__db)
    }

    /**
     * Passing true runs the callable as a write in a transaction context; the coroutine suspends
     * until the insert finishes.
     */
    override suspend fun insert(item: PurchaseOrderItemEntity): Unit =
        CoroutinesRoom.execute(__db, true, InsertCallable(this, item))

    /**
     * Returns every item of one document; when no rows match, the result is an empty list, never
     * null.
     */
    override suspend fun getByOrder(documentId: Long): List<PurchaseOrderItemEntity> {
        val _sql: String = "SELECT * FROM purchase_order_items WHERE document_id = ?"
        // The query object comes from a shared pool sized for one argument and must be released,
        // which the finally block below does after the cursor is closed.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, documentId)
        // The same signal goes to execute and to query, so cancelling the calling coroutine can
        // cancel the running SQLite query.
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<PurchaseOrderItemEntity>> {
            val _cursor: Cursor = query(__db, _statement, false, _cancellationSignal)
            try {
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                val _cursorIndexOfDocumentId: Int = getColumnIndexOrThrow(_cursor, "document_id")
                val _cursorIndexOfNomenclatureId: Int = getColumnIndexOrThrow(_cursor,
                        "nomenclature_id")
                val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                val _cursorIndexOfVendorCode: Int = getColumnIndexOrThrow(_cursor, "vendor_code")
                val _cursorIndexOfBarcode: Int = getColumnIndexOrThrow(_cursor, "barcode")
                val _cursorIndexOfUnitCode: Int = getColumnIndexOrThrow(_cursor, "unit_code")
                val _cursorIndexOfPurchasePrice: Int = getColumnIndexOrThrow(_cursor,
                        "purchase_price")
                val _cursorIndexOfQuantity: Int = getColumnIndexOrThrow(_cursor, "quantity")
                val _cursorIndexOfAmount: Int = getColumnIndexOrThrow(_cursor, "amount")
                // Capacity is preset from the row count, e.g. 3 matching rows allocate room for
                // exactly 3 items.
                val _result: MutableList<PurchaseOrderItemEntity> =
                        ArrayList<PurchaseOrderItemEntity>(_cursor.getCount())
                // The cursor starts before the first row, so moveToNext makes the loop visit every
                // row once, the first one included.
                while (_cursor.moveToNext()) {
                    val _item: PurchaseOrderItemEntity
                    val _tmpId: Long
                    _tmpId = _cursor.getLong(_cursorIndexOfId)
                    val _tmpDocumentId: Long
                    _tmpDocumentId = _cursor.getLong(_cursorIndexOfDocumentId)
                    val _tmpNomenclatureId: Long
                    _tmpNomenclatureId = _cursor.getLong(_cursorIndexOfNomenclatureId)
                    // Each nullable column is tested with isNull before reading, so SQL NULL maps
                    // to Kotlin null instead of a value produced by the getter.
                    val _tmpName: String?
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName)
                    }
                    val _tmpVendorCode: String?
                    if (_cursor.isNull(_cursorIndexOfVendorCode)) {
                        _tmpVendorCode = null
                    } else {
                        _tmpVendorCode = _cursor.getString(_cursorIndexOfVendorCode)
                    }
                    val _tmpBarcode: String?
                    if (_cursor.isNull(_cursorIndexOfBarcode)) {
                        _tmpBarcode = null
                    } else {
                        _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode)
                    }
                    val _tmpUnitCode: Long?
                    if (_cursor.isNull(_cursorIndexOfUnitCode)) {
                        _tmpUnitCode = null
                    } else {
                        _tmpUnitCode = _cursor.getLong(_cursorIndexOfUnitCode)
                    }
                    // purchase_price, quantity and amount are stored as text; the string or null
                    // is handed to the shared converter, and anything it throws ends the read
                    // after finally cleans up.
                    val _tmpPurchasePrice: String?
                    if (_cursor.isNull(_cursorIndexOfPurchasePrice)) {
                        _tmpPurchasePrice = null
                    } else {
                        _tmpPurchasePrice = _cursor.getString(_cursorIndexOfPurchasePrice)
                    }
                    val _tmpPurchasePrice_1: BigDecimal?
                    _tmpPurchasePrice_1 = bigDecimalConverter.toBigDecimal(_tmpPurchasePrice)
                    val _tmpQuantity: String?
                    if (_cursor.isNull(_cursorIndexOfQuantity)) {
                        _tmpQuantity = null
                    } else {
                        _tmpQuantity = _cursor.getString(_cursorIndexOfQuantity)
                    }
                    val _tmpQuantity_1: BigDecimal?
                    _tmpQuantity_1 = bigDecimalConverter.toBigDecimal(_tmpQuantity)
                    val _tmpAmount: String?
                    if (_cursor.isNull(_cursorIndexOfAmount)) {
                        _tmpAmount = null
                    } else {
                        _tmpAmount = _cursor.getString(_cursorIndexOfAmount)
                    }
                    val _tmpAmount_1: BigDecimal?
                    _tmpAmount_1 = bigDecimalConverter.toBigDecimal(_tmpAmount)
                    _item =
                            PurchaseOrderItemEntity(_tmpId, _tmpDocumentId, _tmpNomenclatureId,
                                    _tmpName, _tmpVendorCode, _tmpBarcode, _tmpUnitCode,
                                    _tmpPurchasePrice_1, _tmpQuantity_1, _tmpAmount_1)
                    _result.add(_item)
                }
                _result
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    /**
     * Looks up the item for a document and nomenclature pair; mapping and cleanup live in
     * GetByOrderAndNomenclatureCallable, which receives the bound query.
     */
    override suspend fun getByOrderAndNomenclature(documentId: Long, nomenclatureId: Long):
            PurchaseOrderItemEntity? {
        val _sql: String =
                "SELECT * FROM purchase_order_items WHERE document_id = ? AND nomenclature_id = ?"
        // Two arguments are bound in SQL order: index 1 is documentId and index 2 is
        // nomenclatureId; swapping them would match the wrong columns.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, documentId)
        _argIndex = 2
        _statement.bindLong(_argIndex, nomenclatureId)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal,
                GetByOrderAndNomenclatureCallable(this, _statement))
    }

    /**
     * Removes the item with this id; an id that matches nothing deletes zero rows and returns
     * normally.
     */
    override suspend fun deleteById(id: Long): Unit = CoroutinesRoom.execute(__db, true,
            object : Callable<Unit> {
        override fun call() {
            // The statement is acquired and bound before the transaction starts and released only
            // after endTransaction, in finally, so it goes back even when the delete throws.
            val _stmt: SupportSQLiteStatement = __deleteByIdStatement.acquire()
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, id)
            __db.beginTransaction()
            try {
                // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
                // endTransaction rolls the delete back.
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
                __deleteByIdStatement.release(_stmt)
            }
        }
    })

    /**
     * Removes every item of one document in a single statement; a document with no items deletes
     * nothing, and a failure rolls back all of them together.
     */
    override suspend fun deleteByOrder(documentId: Long): Unit = CoroutinesRoom.execute(__db, true,
            object : Callable<Unit> {
        override fun call() {
            val _stmt: SupportSQLiteStatement = __deleteByOrderStatement.acquire()
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, documentId)
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
                __deleteByOrderStatement.release(_stmt)
            }
        }
    })

    /**
     * Delegates to UpdateCallable; the row to change is found by item.id, so an item whose id is
     * not stored changes nothing.
     */
    override suspend fun update(item: PurchaseOrderItemEntity): Unit =
        CoroutinesRoom.execute(__db, true, UpdateCallable(this, item))

  /**
   * Because of OR REPLACE, inserting an entity whose nonzero id already exists replaces that row;
   * e.g. id 5 overwrites row 5, while id 0 always adds a new row.
   */
  internal class InsertAdapter(
      private val dao: PurchaseOrderItemsDao_Impl,
      __db: AppDatabase
  ) : EntityInsertionAdapter<PurchaseOrderItemEntity>(__db) {
      // An id of 0 is stored as NULL so that SQLite assigns a new row id.
      override fun createQuery(): String =
              "INSERT OR REPLACE INTO `purchase_order_items` (`id`,`document_id`,`nomenclature_id`,`name`,`vendor_code`,`barcode`,`unit_code`,`purchase_price`,`quantity`,`amount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

      // Parameters are 1-based and follow the column list in createQuery; nullable strings and
      // unitCode bind NULL explicitly because bindString and bindLong take non-null values.
      override fun bind(statement: SupportSQLiteStatement, entity: PurchaseOrderItemEntity) {
          statement.bindLong(1, entity.id)
          statement.bindLong(2, entity.documentId)
          statement.bindLong(3, entity.nomenclatureId)
          if (entity.name == null) {
              statement.bindNull(4)
          } else {
              statement.bindString(4, entity.name)
          }
          if (entity.vendorCode == null) {
              statement.bindNull(5)
          } else {
              statement.bindString(5, entity.vendorCode)
          }
          if (entity.barcode == null) {
              statement.bindNull(6)
          } else {
              statement.bindString(6, entity.barcode)
          }
          if (entity.unitCode == null) {
              statement.bindNull(7)
          } else {
              statement.bindLong(7, entity.unitCode)
          }
          // Each decimal is turned into text first, and a null result from the converter binds
          // NULL.
          val _tmp: String?
          _tmp = dao.bigDecimalConverter.fromBigDecimal(entity.purchasePrice)
          if (_tmp == null) {
              statement.bindNull(8)
          } else {
              statement.bindString(8, _tmp)
          }
          val _tmp_1: String?
          _tmp_1 = dao.bigDecimalConverter.fromBigDecimal(entity.quantity)
          if (_tmp_1 == null) {
              statement.bindNull(9)
          } else {
              statement.bindString(9, _tmp_1)
          }
          val _tmp_2: String?
          _tmp_2 = dao.bigDecimalConverter.fromBigDecimal(entity.amount)
          if (_tmp_2 == null) {
              statement.bindNull(10)
          } else {
              statement.bindString(10, _tmp_2)
          }
      }
  }

  /**
   * OR ABORT makes a constraint violation fail the statement and undo its changes; the row is
   * located by its id, which the update also writes back unchanged.
   */
  internal class UpdateAdapter(
      private val dao: PurchaseOrderItemsDao_Impl,
      __db: AppDatabase
  ) : EntityDeletionOrUpdateAdapter<PurchaseOrderItemEntity>(__db) {
      override fun createQuery(): String =
              "UPDATE OR ABORT `purchase_order_items` SET `id` = ?,`document_id` = ?,`nomenclature_id` = ?,`name` = ?,`vendor_code` = ?,`barcode` = ?,`unit_code` = ?,`purchase_price` = ?,`quantity` = ?,`amount` = ? WHERE `id` = ?"

      override fun bind(statement: SupportSQLiteStatement, entity: PurchaseOrderItemEntity) {
          statement.bindLong(1, entity.id)
          statement.bindLong(2, entity.documentId)
          statement.bindLong(3, entity.nomenclatureId)
          if (entity.name == null) {
              statement.bindNull(4)
          } else {
              statement.bindString(4, entity.name)
          }
          if (entity.vendorCode == null) {
              statement.bindNull(5)
          } else {
              statement.bindString(5, entity.vendorCode)
          }
          if (entity.barcode == null) {
              statement.bindNull(6)
          } else {
              statement.bindString(6, entity.barcode)
          }
          if (entity.unitCode == null) {
              statement.bindNull(7)
          } else {
              statement.bindLong(7, entity.unitCode)
          }
          val _tmp: String?
          _tmp = dao.bigDecimalConverter.fromBigDecimal(entity.purchasePrice)
          if (_tmp == null) {
              statement.bindNull(8)
          } else {
              statement.bindString(8, _tmp)
          }
          val _tmp_1: String?
          _tmp_1 = dao.bigDecimalConverter.fromBigDecimal(entity.quantity)
          if (_tmp_1 == null) {
              statement.bindNull(9)
          } else {
              statement.bindString(9, _tmp_1)
          }
          val _tmp_2: String?
          _tmp_2 = dao.bigDecimalConverter.fromBigDecimal(entity.amount)
          if (_tmp_2 == null) {
              statement.bindNull(10)
          } else {
              statement.bindString(10, _tmp_2)
          }
          // Parameter 11 is the WHERE id; it uses the same entity.id as parameter 1, so an update
          // can never move a row to a new id.
          statement.bindLong(11, entity.id)
      }
  }
}
