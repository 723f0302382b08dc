/*
 * Stores, changes, deletes and reads rows of the `inventory_items` table through Room for the
 * InventoryItemsDao interface. The init block builds the write machinery once: an insertion
 * adapter, an update adapter and two shared delete statements, all reused for the life of the
 * instance. Each write runs in CoroutinesRoom.execute inside an explicit transaction that is
 * begun, marked successful only after the statement finishes, and ended in a finally block. Each
 * read binds its ids into a pooled RoomSQLiteQuery, runs it with a cancellation signal and maps
 * cursor rows back into InventoryItemEntity. Decimal columns pass through BigDecimalConverter as
 * text in both directions, and the weight flag is stored as the integer 1 or 0.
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
import com.melrinia.cashdesk.android.db.entity.InventoryItemEntity

import java.math.BigDecimal
import java.util.concurrent.Callable

/**
 * Every adapter and shared statement created in init is tied to the database passed to the
 * constructor, so one instance serves one database.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
public class InventoryItemsDao_Impl(
  `__db`: AppDatabase,
) : InventoryItemsDao {
  /**
   * Used both when binding and when reading purchase_price, quantity and amount, so any change to
   * its text format affects stored rows and their parsing alike.
   */
  private val __decimalConverter: BigDecimalConverter = BigDecimalConverter

  /**
   * Assigned in init from the constructor parameter; the suspend methods use it for
   * CoroutinesRoom.execute, transactions and queries.
   */
  private val `__db`: RoomDatabase

  /**
   * Holds the compiled INSERT OR REPLACE statement and binds one entity per call.
   */
  private val __insertAdapterOfInventoryItemEntity: EntityInsertionAdapter<InventoryItemEntity>

  /**
   * Holds the compiled UPDATE statement that rewrites every column of the row whose id matches the
   * entity.
   */
  private val __updateAdapterOfInventoryItemEntity: EntityDeletionOrUpdateAdapter<InventoryItemEntity>

  /**
   * Shared statement for deleting one row; each use acquires it and releases it in a finally
   * block.
   */
  private val __preparedStmtOfDeleteItemById: SharedSQLiteStatement

  /**
   * Shared statement for deleting every row of one document; it is acquired and released the same
   * way as the single-row delete.
   */
  private val __preparedStmtOfDeleteItemsByDocument: SharedSQLiteStatement
  init {
    // The suspend methods read the field, while the adapters below receive the same database
    // instance directly.
    this.__db = __db
    this.__insertAdapterOfInventoryItemEntity = object : EntityInsertionAdapter<InventoryItemEntity>(__db) {
      // nullif(?, 0) turns an id of 0 into NULL. An entity with id 0 is inserted with a NULL id,
      // and id 17 is inserted as 17. OR REPLACE makes a row that conflicts on a key be replaced
      // instead of failing.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `inventory_items` (`id`,`document_id`,`nomenclature_id`,`name`,`vendor_code`,`barcode`,`unit_code`,`purchase_price`,`quantity`,`amount`,`is_weight`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"

      // Parameter positions 1 to 11 follow the column order in the INSERT text, so a reordered
      // column list needs the same reorder here.
      protected override fun bind(statement: SupportSQLiteStatement, entity: InventoryItemEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.documentId)
        statement.bindLong(3, entity.nomenclatureId)
        // Nullable text fields and unitCode are bound as SQL NULL when absent, because the bind
        // calls take non-null values.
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
        // The converter may return null, which is bound as NULL; otherwise the decimal is stored
        // as its string form in column 8.
        val _tmp: String? = __decimalConverter.fromBigDecimal(entity.purchasePrice)
        if (_tmp == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmp)
        }
        val _tmp_1: String? = __decimalConverter.fromBigDecimal(entity.quantity)
        if (_tmp_1 == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, _tmp_1)
        }
        val _tmp_2: String? = __decimalConverter.fromBigDecimal(entity.amount)
        if (_tmp_2 == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, _tmp_2)
        }
        // SQLite has no boolean type, so the flag is written as 1 or 0. The read path treats any
        // non-zero value as true.
        val _tmp_3: Int = if (entity.isWeight) 1 else 0
        statement.bindLong(11, _tmp_3.toLong())
      }
    }
    this.__updateAdapterOfInventoryItemEntity = object : EntityDeletionOrUpdateAdapter<InventoryItemEntity>(__db) {
      // OR ABORT makes a constraint violation throw, which skips setTransactionSuccessful in
      // updateItem and rolls the transaction back. If no row has the given id, the statement
      // changes nothing and raises no error.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `inventory_items` SET `id` = ?,`document_id` = ?,`nomenclature_id` = ?,`name` = ?,`vendor_code` = ?,`barcode` = ?,`unit_code` = ?,`purchase_price` = ?,`quantity` = ?,`amount` = ?,`is_weight` = ? WHERE `id` = ?"

      // Positions 1 to 11 repeat the insert binding, and position 12 is the WHERE id.
      protected override fun bind(statement: SupportSQLiteStatement, entity: InventoryItemEntity) {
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
        val _tmp: String? = __decimalConverter.fromBigDecimal(entity.purchasePrice)
        if (_tmp == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmp)
        }
        val _tmp_1: String? = __decimalConverter.fromBigDecimal(entity.quantity)
        if (_tmp_1 == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, _tmp_1)
        }
        val _tmp_2: String? = __decimalConverter.fromBigDecimal(entity.amount)
        if (_tmp_2 == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, _tmp_2)
        }
        val _tmp_3: Int = if (entity.isWeight) 1 else 0
        statement.bindLong(11, _tmp_3.toLong())
        // The WHERE id is bound from the same field as the SET id, so this update never moves a
        // row to a different id.
        statement.bindLong(12, entity.id)
      }
    }
    // A single ? bound with the row id; SQLite allows one compiled statement to be reused across
    // calls.
    this.__preparedStmtOfDeleteItemById = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM inventory_items WHERE id = ?"
    }
    this.__preparedStmtOfDeleteItemsByDocument = object : SharedSQLiteStatement(__db) {
      // Matches by document_id, so one execution removes all of the document's items together.
      public override fun createQuery(): String = "DELETE FROM inventory_items WHERE document_id = ?"
    }
  }

  /**
   * The `true` argument runs the block as a transaction. An exception from the insert skips
   * setTransactionSuccessful, and endTransaction in finally then rolls the write back.
   */
  public override suspend fun insertItem(item: InventoryItemEntity): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // Binds the entity and executes the shared INSERT OR REPLACE statement.
        __insertAdapterOfInventoryItemEntity.insert(item)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Has the same transaction shape as insertItem. handle binds the entity into the UPDATE and
   * executes it.
   */
  public override suspend fun updateItem(item: InventoryItemEntity): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfInventoryItemEntity.handle(item)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * The statement is acquired and bound before the transaction begins. It is released after
   * endTransaction in finally, so it returns to the shared slot even if the delete throws. An id
   * with no row deletes nothing and raises no error.
   */
  public override suspend fun deleteItemById(itemId: Long): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteItemById.acquire()
      var _argIndex: Int = 1
      // Index 1 is the only placeholder in the DELETE text.
      _stmt.bindLong(_argIndex, itemId)
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        __preparedStmtOfDeleteItemById.release(_stmt)
      }
    }
  })

  /**
   * All of the document's items go in one statement inside one transaction, so a failure leaves
   * every item in place.
   */
  public override suspend fun deleteItemsByDocument(documentId: Long): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteItemsByDocument.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, documentId)
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        __preparedStmtOfDeleteItemsByDocument.release(_stmt)
      }
    }
  })

  /**
   * Runs outside a transaction (`false`), and the cancellation signal lets cancelling the
   * coroutine stop the query. The statement is released in the finally block inside the callable,
   * so release happens only once the query runs.
   */
  public override suspend fun getItemsByDocument(documentId: Long): List<InventoryItemEntity> {
    val _sql: String = "SELECT * FROM inventory_items WHERE document_id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, documentId)
    // The signal is created before execute and passed with the callable.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<InventoryItemEntity>> {
      public override fun call(): List<InventoryItemEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column positions are resolved by name once, before the row loop, and the lookup throws
          // if the table lacks a column that the entity needs.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfDocumentId: Int = getColumnIndexOrThrow(_cursor, "document_id")
          val _cursorIndexOfNomenclatureId: Int = getColumnIndexOrThrow(_cursor, "nomenclature_id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfVendorCode: Int = getColumnIndexOrThrow(_cursor, "vendor_code")
          val _cursorIndexOfBarcode: Int = getColumnIndexOrThrow(_cursor, "barcode")
          val _cursorIndexOfUnitCode: Int = getColumnIndexOrThrow(_cursor, "unit_code")
          val _cursorIndexOfPurchasePrice: Int = getColumnIndexOrThrow(_cursor, "purchase_price")
          val _cursorIndexOfQuantity: Int = getColumnIndexOrThrow(_cursor, "quantity")
          val _cursorIndexOfAmount: Int = getColumnIndexOrThrow(_cursor, "amount")
          val _cursorIndexOfIsWeight: Int = getColumnIndexOrThrow(_cursor, "is_weight")
          // The list capacity is preset to the cursor's row count, so adding rows does not regrow
          // it.
          val _result: MutableList<InventoryItemEntity> = ArrayList<InventoryItemEntity>(_cursor.getCount())
          // With no matching rows the loop never runs and an empty list is returned, never null.
          while (_cursor.moveToNext()) {
            val _item: InventoryItemEntity
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpDocumentId: Long
            _tmpDocumentId = _cursor.getLong(_cursorIndexOfDocumentId)
            val _tmpNomenclatureId: Long
            _tmpNomenclatureId = _cursor.getLong(_cursorIndexOfNomenclatureId)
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
            val _tmpPurchasePrice: BigDecimal?
            val __tmp: String?
            if (_cursor.isNull(_cursorIndexOfPurchasePrice)) {
              __tmp = null
            } else {
              __tmp = _cursor.getString(_cursorIndexOfPurchasePrice)
            }
            // For a NULL column the converter receives null; otherwise it parses the stored text
            // back into a BigDecimal.
            _tmpPurchasePrice = __decimalConverter.toBigDecimal(__tmp)
            val _tmpQuantity: BigDecimal?
            val __tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfQuantity)) {
              __tmp_1 = null
            } else {
              __tmp_1 = _cursor.getString(_cursorIndexOfQuantity)
            }
            _tmpQuantity = __decimalConverter.toBigDecimal(__tmp_1)
            val _tmpAmount: BigDecimal?
            val __tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              __tmp_2 = null
            } else {
              __tmp_2 = _cursor.getString(_cursorIndexOfAmount)
            }
            _tmpAmount = __decimalConverter.toBigDecimal(__tmp_2)
            val _tmpIsWeight: Boolean
            val _tmp: Int
            // The flag is read as an int, so 1 gives true, 0 gives false, and any other non-zero
            // value also gives true.
            _tmp = _cursor.getInt(_cursorIndexOfIsWeight)
            _tmpIsWeight = _tmp != 0
            // The arguments are positional and must follow the constructor's parameter order,
            // which matches the column order of the insert.
            _item = InventoryItemEntity(_tmpId, _tmpDocumentId, _tmpNomenclatureId, _tmpName,
                _tmpVendorCode, _tmpBarcode, _tmpUnitCode, _tmpPurchasePrice, _tmpQuantity,
                _tmpAmount, _tmpIsWeight)
            _result.add(_item)
          }
          return _result
        } finally {
          // Runs even if mapping a row throws, so the cursor is closed and the pooled query is
          // returned every time.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Both ids are bound in placeholder order. Only the first cursor row is mapped, and the query
   * has no ORDER BY, so the row chosen when several match is not fixed by the SQL.
   */
  public override suspend fun getItemByDocumentAndNomenclature(documentId: Long,
      nomenclatureId: Long): InventoryItemEntity? {
    val _sql: String = "SELECT * FROM inventory_items WHERE document_id = ? AND nomenclature_id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, documentId)
    // Index 2 binds the nomenclature_id placeholder, which comes second in the WHERE clause.
    _argIndex = 2
    _statement.bindLong(_argIndex, nomenclatureId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<InventoryItemEntity?> {
      public override fun call(): InventoryItemEntity? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfDocumentId: Int = getColumnIndexOrThrow(_cursor, "document_id")
          val _cursorIndexOfNomenclatureId: Int = getColumnIndexOrThrow(_cursor, "nomenclature_id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfVendorCode: Int = getColumnIndexOrThrow(_cursor, "vendor_code")
          val _cursorIndexOfBarcode: Int = getColumnIndexOrThrow(_cursor, "barcode")
          val _cursorIndexOfUnitCode: Int = getColumnIndexOrThrow(_cursor, "unit_code")
          val _cursorIndexOfPurchasePrice: Int = getColumnIndexOrThrow(_cursor, "purchase_price")
          val _cursorIndexOfQuantity: Int = getColumnIndexOrThrow(_cursor, "quantity")
          val _cursorIndexOfAmount: Int = getColumnIndexOrThrow(_cursor, "amount")
          val _cursorIndexOfIsWeight: Int = getColumnIndexOrThrow(_cursor, "is_weight")
          val _result: InventoryItemEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpDocumentId: Long
            _tmpDocumentId = _cursor.getLong(_cursorIndexOfDocumentId)
            val _tmpNomenclatureId: Long
            _tmpNomenclatureId = _cursor.getLong(_cursorIndexOfNomenclatureId)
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
            val _tmpPurchasePrice: BigDecimal?
            val __tmp: String?
            if (_cursor.isNull(_cursorIndexOfPurchasePrice)) {
              __tmp = null
            } else {
              __tmp = _cursor.getString(_cursorIndexOfPurchasePrice)
            }
            _tmpPurchasePrice = __decimalConverter.toBigDecimal(__tmp)
            val _tmpQuantity: BigDecimal?
            val __tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfQuantity)) {
              __tmp_1 = null
            } else {
              __tmp_1 = _cursor.getString(_cursorIndexOfQuantity)
            }
            _tmpQuantity = __decimalConverter.toBigDecimal(__tmp_1)
            val _tmpAmount: BigDecimal?
            val __tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              __tmp_2 = null
            } else {
              __tmp_2 = _cursor.getString(_cursorIndexOfAmount)
            }
            _tmpAmount = __decimalConverter.toBigDecimal(__tmp_2)
            val _tmpIsWeight: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsWeight)
            _tmpIsWeight = _tmp != 0
            _result = InventoryItemEntity(_tmpId, _tmpDocumentId, _tmpNomenclatureId, _tmpName,
                _tmpVendorCode, _tmpBarcode, _tmpUnitCode, _tmpPurchasePrice, _tmpQuantity,
                _tmpAmount, _tmpIsWeight)
          } else {
            // A missing match is reported as null rather than as an exception.
            _result = null
          }
          return _result
        } finally {
          // Closes the cursor and releases the query whether or not a row was found.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }
}
