/*
 * Reads and writes DisplacementItemEntity rows of the displacement_items table through Room. The
 * constructor builds four reusable statements against the given database: an insert-or-replace
 * adapter, an update adapter keyed by id, and deletes by row id and by document id. Each write
 * method asks Room for its transaction path and frames its statement in begin,
 * setTransactionSuccessful and end, so a thrown error rolls the change back. Both query methods
 * bind their arguments and read every column by name. They turn TEXT columns back into BigDecimal
 * values and feature lists through the converters, and build entities in the same thirteen-field
 * order the adapters bind.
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
import com.melrinia.cashdesk.android.core.beans.NomenclatureFeature
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.converters.BigDecimalConverter
import com.melrinia.cashdesk.android.db.converters.NomenclatureFeatureConverter
import com.melrinia.cashdesk.android.db.entity.DisplacementItemEntity
import java.math.BigDecimal
import java.util.concurrent.Callable

@Suppress("UnsafeCallOnNullableType", "UNCHECKED_CAST", "DEPRECATION")
public class DisplacementItemsDao_Impl(
  __db: AppDatabase,
) : DisplacementItemsDao {
  /**
   * Both converters are referenced as singleton objects, so every instance shares them. Purchase
   * price, quantity, amount, accepted and remain quantity all pass through the BigDecimal
   * converter as strings in both directions.
   */
  private val __bigDecimalConverter: BigDecimalConverter = BigDecimalConverter

  /**
   * Used only when reading rows, to turn stored feature text back into a list; the bind code does
   * not call it.
   */
  private val __nomenclatureFeatureConverter: NomenclatureFeatureConverter = NomenclatureFeatureConverter

  /**
   * Every write wraps its statement in this database's transaction, and both queries run their
   * cursors against it.
   */
  private val __db: RoomDatabase

  private val __insertionAdapterOfDisplacementItemEntity: EntityInsertionAdapter<DisplacementItemEntity>

  private val __deletionOrUpdateAdapterOfDisplacementItemEntity: EntityDeletionOrUpdateAdapter<DisplacementItemEntity>

  /**
   * acquire hands out a cached compiled statement and locks it until release. A call that never
   * releases leaves the cache locked, so every later call compiles a fresh copy.
   */
  private val __preparedStmtOfDeleteById: SharedSQLiteStatement

  private val __preparedStmtOfDeleteByDocumentId: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfDisplacementItemEntity = object :
        EntityInsertionAdapter<DisplacementItemEntity>(__db) {
      // OR REPLACE makes a row that conflicts on a unique key, such as an existing id, be deleted
      // and replaced, so insert also works as an upsert. nullif(?, 0) turns an id of 0 into NULL,
      // which lets SQLite assign a new key when id is the integer primary key. For example, id 0
      // gets a fresh rowid, while id 7 overwrites row 7.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `displacement_items` (`id`,`document_id`,`nomenclature_id`,`name`,`vendor_code`,`barcode`,`unit_code`,`purchase_price`,`quantity`,`amount`,`nomenclature_features`,`accepted_quantity`,`remain_quantity`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binding slots follow the column list above: slots 1 to 3 hold the non-null ids and slots 4
      // to 13 the nullable name, codes, decimals and features. Any change to the column order must
      // be mirrored here and in the update adapter.
      protected override fun bind(statement: SupportSQLiteStatement, entity: DisplacementItemEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.documentId)
        statement.bindLong(3, entity.nomenclatureId)
        // Nullable fields get an explicit bindNull because bindString and bindLong accept only
        // non-null values.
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
        // A decimal is bound as the converter's String, and a null result stays SQL NULL rather
        // than text, so reads see isNull for it.
        val _tmpPurchasePrice: String? = __bigDecimalConverter.fromBigDecimal(entity.purchasePrice)
        if (_tmpPurchasePrice == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpPurchasePrice)
        }
        val _tmpQuantity: String? = __bigDecimalConverter.fromBigDecimal(entity.quantity)
        if (_tmpQuantity == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, _tmpQuantity)
        }
        val _tmpAmount: String? = __bigDecimalConverter.fromBigDecimal(entity.amount)
        if (_tmpAmount == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, _tmpAmount)
        }
        // Features are written as text from the toJson extension but parsed back by the
        // converter's toNomenclatureFeatureList, so both must agree on the format or a stored row
        // will not read back.
        val _tmpNomenclatureFeatures: String? = entity.nomenclatureFeatures.toJson()
        if (_tmpNomenclatureFeatures == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, _tmpNomenclatureFeatures)
        }
        val _tmpAcceptedQuantity: String? = __bigDecimalConverter.fromBigDecimal(entity.acceptedQuantity)
        if (_tmpAcceptedQuantity == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, _tmpAcceptedQuantity)
        }
        val _tmpRemainQuantity: String? = __bigDecimalConverter.fromBigDecimal(entity.remainQuantity)
        if (_tmpRemainQuantity == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, _tmpRemainQuantity)
        }
      }
    }
    this.__deletionOrUpdateAdapterOfDisplacementItemEntity = object :
        EntityDeletionOrUpdateAdapter<DisplacementItemEntity>(__db) {
      // On a constraint conflict, OR ABORT undoes only this statement and raises an error, which
      // skips setTransactionSuccessful in update. The WHERE uses the entity's own id, so an item
      // whose id is absent from the table changes nothing and raises nothing.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `displacement_items` SET `id` = ?,`document_id` = ?,`nomenclature_id` = ?,`name` = ?,`vendor_code` = ?,`barcode` = ?,`unit_code` = ?,`purchase_price` = ?,`quantity` = ?,`amount` = ?,`nomenclature_features` = ?,`accepted_quantity` = ?,`remain_quantity` = ? WHERE `id` = ?"

      // Slots 1 to 13 bind exactly as in the insert adapter; only slot 14 is added.
      protected override fun bind(statement: SupportSQLiteStatement, entity: DisplacementItemEntity) {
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
        val _tmpPurchasePrice: String? = __bigDecimalConverter.fromBigDecimal(entity.purchasePrice)
        if (_tmpPurchasePrice == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpPurchasePrice)
        }
        val _tmpQuantity: String? = __bigDecimalConverter.fromBigDecimal(entity.quantity)
        if (_tmpQuantity == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, _tmpQuantity)
        }
        val _tmpAmount: String? = __bigDecimalConverter.fromBigDecimal(entity.amount)
        if (_tmpAmount == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, _tmpAmount)
        }
        val _tmpNomenclatureFeatures: String? = entity.nomenclatureFeatures.toJson()
        if (_tmpNomenclatureFeatures == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, _tmpNomenclatureFeatures)
        }
        val _tmpAcceptedQuantity: String? = __bigDecimalConverter.fromBigDecimal(entity.acceptedQuantity)
        if (_tmpAcceptedQuantity == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, _tmpAcceptedQuantity)
        }
        val _tmpRemainQuantity: String? = __bigDecimalConverter.fromBigDecimal(entity.remainQuantity)
        if (_tmpRemainQuantity == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, _tmpRemainQuantity)
        }
        // Fourteenth placeholder, the id in the WHERE clause. Slot 1 sets id to the same value, so
        // the key itself never changes.
        statement.bindLong(14, entity.id)
      }
    }
    this.__preparedStmtOfDeleteById = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // Matches the id as given, so deleting an id with no row is a no-op.
        val _query: String = "DELETE FROM displacement_items WHERE id = ?"
        return _query
      }
    }
    this.__preparedStmtOfDeleteByDocumentId = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // Removes every item row of one document in a single statement; for document 42, all of
        // its lines go at once, and zero matches deletes nothing.
        val _query: String = "DELETE FROM displacement_items WHERE document_id = ?"
        return _query
      }
    }
  }

  /**
   * The true flag marks this work as a transaction for Room, which runs it on its transaction
   * executor. The explicit begin and end still frame the insert, so an exception skips
   * setTransactionSuccessful and endTransaction rolls the row back.
   */
  public override suspend fun insert(item: DisplacementItemEntity): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfDisplacementItemEntity.insert(item)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * handle reports how many rows it changed, but the count is discarded, so callers cannot tell
   * from this method whether the id existed.
   */
  public override suspend fun update(item: DisplacementItemEntity): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __deletionOrUpdateAdapterOfDisplacementItemEntity.handle(item)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * The statement is acquired and bound before the transaction opens. Release sits in the same
   * finally as endTransaction, so the cached statement is unlocked even when the delete throws.
   */
  public override suspend fun deleteById(id: Long): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteById.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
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
   * Follows the same acquire, bind, transaction and release order as deleteById, applied to
   * document_id. The affected-row count from executeUpdateDelete is ignored.
   */
  public override suspend fun deleteByDocumentId(documentId: Long): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByDocumentId.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, documentId)
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        __preparedStmtOfDeleteByDocumentId.release(_stmt)
      }
    }
  })

  /**
   * Runs outside a transaction (false flag) and passes a cancellation signal to Room, so
   * cancelling the calling coroutine can cancel the work.
   */
  public override suspend fun findByDocumentId(documentId: Long): List<DisplacementItemEntity> {
    val _sql: String = "SELECT * FROM displacement_items WHERE document_id = ?"
    // Takes a query object from Room's pool sized for one bind argument; the release in the
    // finally returns it.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, documentId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<DisplacementItemEntity>> {
      public override fun call(): List<DisplacementItemEntity> {
        // Passing false means the cursor is used directly rather than being copied first.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Indices are looked up by name once per query, not once per row. getColumnIndexOrThrow
          // throws if a column is absent, so a schema missing a column fails here before any row
          // is read.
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
          val _cursorIndexOfNomenclatureFeatures: Int = getColumnIndexOrThrow(_cursor,
              "nomenclature_features")
          val _cursorIndexOfAcceptedQuantity: Int = getColumnIndexOrThrow(_cursor,
              "accepted_quantity")
          val _cursorIndexOfRemainQuantity: Int = getColumnIndexOrThrow(_cursor,
              "remain_quantity")
          // Presized to the row count, so a document with no items yields an empty list, never
          // null.
          val _result: MutableList<DisplacementItemEntity> =
              ArrayList<DisplacementItemEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: DisplacementItemEntity
            val _tmpId: Long
            // The three key columns are read without a null check because the entity types them as
            // non-null Long.
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpDocumentId: Long
            _tmpDocumentId = _cursor.getLong(_cursorIndexOfDocumentId)
            val _tmpNomenclatureId: Long
            _tmpNomenclatureId = _cursor.getLong(_cursorIndexOfNomenclatureId)
            // Nullable text and number columns are checked with isNull first, so SQL NULL becomes
            // Kotlin null rather than whatever getLong returns for NULL.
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
            // Decimal columns are read as text and handed to toBigDecimal. A NULL column passes
            // null in, so the field becomes whatever the converter returns for null.
            val _tmpPurchasePrice: BigDecimal?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfPurchasePrice)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPurchasePrice)
            }
            _tmpPurchasePrice = __bigDecimalConverter.toBigDecimal(_tmp)
            val _tmpQuantity: BigDecimal?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfQuantity)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfQuantity)
            }
            _tmpQuantity = __bigDecimalConverter.toBigDecimal(_tmp_1)
            val _tmpAmount: BigDecimal?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAmount)
            }
            _tmpAmount = __bigDecimalConverter.toBigDecimal(_tmp_2)
            // The stored feature text goes through the converter's list parser, the reverse of the
            // toJson call used when binding.
            val _tmpNomenclatureFeatures: List<NomenclatureFeature>?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfNomenclatureFeatures)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfNomenclatureFeatures)
            }
            _tmpNomenclatureFeatures = __nomenclatureFeatureConverter.toNomenclatureFeatureList(_tmp_3)
            val _tmpAcceptedQuantity: BigDecimal?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfAcceptedQuantity)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfAcceptedQuantity)
            }
            _tmpAcceptedQuantity = __bigDecimalConverter.toBigDecimal(_tmp_4)
            val _tmpRemainQuantity: BigDecimal?
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfRemainQuantity)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfRemainQuantity)
            }
            _tmpRemainQuantity = __bigDecimalConverter.toBigDecimal(_tmp_5)
            // Arguments follow the entity's constructor order. If its parameters are reordered
            // without updating this call, values land in the wrong fields wherever types match,
            // such as the three Long ids, with no compile error.
            _item = DisplacementItemEntity(_tmpId,_tmpDocumentId,_tmpNomenclatureId,_tmpName,_tmpVendorCode,_tmpBarcode,_tmpUnitCode,_tmpPurchasePrice,_tmpQuantity,_tmpAmount,_tmpNomenclatureFeatures,_tmpAcceptedQuantity,_tmpRemainQuantity)
            _result.add(_item)
          }
          // Rows come back in whatever order SQLite yields them, since the query has no ORDER BY.
          return _result
        } finally {
          // Closing the cursor and releasing the pooled query in finally frees both even if
          // mapping a row throws, for example inside a converter.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns at most one entity. If several rows share the document and nomenclature id, only the
   * first one the cursor yields is mapped, and with no ORDER BY, SQLite decides which one that is.
   */
  public override suspend fun findByDocumentAndNomenclature(documentId: Long, nomenclatureId: Long):
      DisplacementItemEntity? {
    val _sql: String = "SELECT * FROM displacement_items WHERE document_id = ? AND nomenclature_id = ?"
    // Pool query sized for two arguments: slot 1 is the document id and slot 2 the nomenclature
    // id, matching the placeholder order in the SQL.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, documentId)
    _argIndex = 2
    _statement.bindLong(_argIndex, nomenclatureId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<DisplacementItemEntity?> {
      public override fun call(): DisplacementItemEntity? {
        val _cursor: Cursor = query(__db, _statement, false, null)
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
          val _cursorIndexOfNomenclatureFeatures: Int = getColumnIndexOrThrow(_cursor,
              "nomenclature_features")
          val _cursorIndexOfAcceptedQuantity: Int = getColumnIndexOrThrow(_cursor,
              "accepted_quantity")
          val _cursorIndexOfRemainQuantity: Int = getColumnIndexOrThrow(_cursor,
              "remain_quantity")
          val _result: DisplacementItemEntity?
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
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfPurchasePrice)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPurchasePrice)
            }
            _tmpPurchasePrice = __bigDecimalConverter.toBigDecimal(_tmp)
            val _tmpQuantity: BigDecimal?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfQuantity)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfQuantity)
            }
            _tmpQuantity = __bigDecimalConverter.toBigDecimal(_tmp_1)
            val _tmpAmount: BigDecimal?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAmount)
            }
            _tmpAmount = __bigDecimalConverter.toBigDecimal(_tmp_2)
            val _tmpNomenclatureFeatures: List<NomenclatureFeature>?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfNomenclatureFeatures)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfNomenclatureFeatures)
            }
            _tmpNomenclatureFeatures = __nomenclatureFeatureConverter.toNomenclatureFeatureList(_tmp_3)
            val _tmpAcceptedQuantity: BigDecimal?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfAcceptedQuantity)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfAcceptedQuantity)
            }
            _tmpAcceptedQuantity = __bigDecimalConverter.toBigDecimal(_tmp_4)
            val _tmpRemainQuantity: BigDecimal?
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfRemainQuantity)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfRemainQuantity)
            }
            _tmpRemainQuantity = __bigDecimalConverter.toBigDecimal(_tmp_5)
            // Uses the same constructor order as findByDocumentId, so the two row-mapping blocks
            // must be kept in step.
            _result = DisplacementItemEntity(_tmpId,_tmpDocumentId,_tmpNomenclatureId,_tmpName,_tmpVendorCode,_tmpBarcode,_tmpUnitCode,_tmpPurchasePrice,_tmpQuantity,_tmpAmount,_tmpNomenclatureFeatures,_tmpAcceptedQuantity,_tmpRemainQuantity)
          } else {
            _result = null
          }
          return _result
        } finally {
          // Runs on both the found and the not-found paths, so a null result still frees the
          // cursor and the pooled query.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }
}
