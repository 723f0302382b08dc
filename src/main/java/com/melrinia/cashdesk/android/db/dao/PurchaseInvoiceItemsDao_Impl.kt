/*
 * Stores, finds and deletes purchase invoice item rows in the purchase_invoice_item table through
 * Room, as the implementation of PurchaseInvoiceItemsDao over one AppDatabase. The init block
 * builds every write adapter and shared statement once, and the suspend methods reuse them. Each
 * write runs its own transaction through CoroutinesRoom.execute with the transaction flag set.
 * Each read binds its arguments into a pooled RoomSQLiteQuery, runs it in a cancellable callable
 * and rebuilds entities column by column, turning decimal text into BigDecimal and feature JSON
 * into a list. The binders, the readers and the column lists in the SQL strings must stay in step,
 * so a column added to one has to be added to all of them.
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
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import com.melrinia.cashdesk.android.core.beans.NomenclatureFeature
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.converters.BigDecimalConverter
import com.melrinia.cashdesk.android.db.converters.NomenclatureFeatureConverter
import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceItemEntity
import java.math.BigDecimal
import java.util.concurrent.Callable

/**
 * Every adapter and statement below is built against the single AppDatabase passed in, so an
 * instance only works with that database.
 */
@Suppress("ALL")
class PurchaseInvoiceItemsDao_Impl(
  private val __db: AppDatabase,
) : PurchaseInvoiceItemsDao {
  /**
   * Holds the INSERT OR REPLACE statement and its binder; insert() is the only method here that
   * uses it.
   */
  private val __insertionAdapterOfPurchaseInvoiceItemEntity:
      EntityInsertionAdapter<PurchaseInvoiceItemEntity>
  /**
   * Shared by every binder and reader to turn the BigDecimal columns into strings on write and
   * back into BigDecimal on read, so both directions go through the same converter.
   */
  private val __bigDecimalConverter: BigDecimalConverter = BigDecimalConverter

  /**
   * Used only by the readers to parse the feature column back into a list; the binders serialize
   * with toJson instead, so the two must agree on the text format.
   */
  private val __nomenclatureFeatureConverter: NomenclatureFeatureConverter =
      NomenclatureFeatureConverter

  /**
   * Backs update() only; its query is an UPDATE keyed on id, and no delete goes through it.
   */
  private val __deletionOrUpdateAdapterOfPurchaseInvoiceItemEntity:
      EntityDeletionOrUpdateAdapter<PurchaseInvoiceItemEntity>

  /**
   * A reusable compiled DELETE by id; each use must pair acquire() with release() so the next
   * caller can take it again.
   */
  private val __preparedStmtOfDeleteById: SharedSQLiteStatement

  /**
   * A reusable compiled DELETE of every item that belongs to one document, used by
   * deleteByDocument().
   */
  private val __preparedStmtOfDeleteByDocumentId: SharedSQLiteStatement

  /**
   * A reusable compiled DELETE with no WHERE clause, so using it empties the whole table.
   */
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  /**
   * Creates all adapters and shared statements before any DAO method can run; the SQL text is
   * compiled only when a statement is first acquired.
   */
  init {
    this.__insertionAdapterOfPurchaseInvoiceItemEntity = object :
        EntityInsertionAdapter<PurchaseInvoiceItemEntity>(__db) {
      // nullif(?, 0) turns an id of 0 into NULL, so when id is an INTEGER PRIMARY KEY SQLite picks
      // a new key. Example: an entity with id 0 becomes a new row, while an entity with id 12
      // whose row already exists makes OR REPLACE delete row 12 and write this one in its place.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `purchase_invoice_item` (`id`,`uuid`,`quantity`,`vat_id`,`vat_amount`,`remain_quantity`,`name`,`vat_value`,`valid_end_time`,`document_id`,`nomenclature_id`,`vendor_code`,`barcode`,`unit_code`,`purchase_price`,`selling_price`,`amount`,`currency_code`,`nomeclatures_features`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder positions 1 to 19 follow the column list in createQuery exactly; shifting one
      // index silently writes a value into the wrong column.
      public override fun bind(statement: SupportSQLiteStatement,
          entity: PurchaseInvoiceItemEntity) {
        // id is always bound as a long; turning 0 into NULL happens in the SQL, not here.
        statement.bindLong(1, entity.id)
        // Each nullable text field binds SQL NULL rather than an empty string, so the readers
        // below get null back for it.
        if (entity.uuid == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.uuid!!)
        }
        // Decimals are bound as the converter's string form, and a null result binds NULL. If the
        // converter later yields null on read for this column, the readers' non-null assertion
        // throws, so such a row cannot be loaded back.
        val _tmpQuantity: String? = __bigDecimalConverter.fromBigDecimal(entity.quantity)
        if (_tmpQuantity == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpQuantity)
        }
        if (entity.vatId == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.vatId!!)
        }
        // vat_amount follows the same decimal rule as quantity and is also asserted non-null on
        // read.
        val _tmpVatAmount: String? = __bigDecimalConverter.fromBigDecimal(entity.vatAmount)
        if (_tmpVatAmount == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpVatAmount)
        }
        // remain_quantity is another decimal the readers require to be non-null.
        val _tmpRemainQuantity: String? =
            __bigDecimalConverter.fromBigDecimal(entity.remainQuantity)
        if (_tmpRemainQuantity == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpRemainQuantity)
        }
        if (entity.name == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, entity.name!!)
        }
        // vat_value is stored as an integer, unlike the decimal amounts.
        if (entity.vatValue == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, entity.vatValue!!)
        }
        // valid_end_time is also a nullable integer and comes back as null when unset.
        if (entity.validEndTime == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, entity.validEndTime!!)
        }
        // documentId and nomenclatureId are non-null longs that are always bound; they are the
        // keys that the queries and deleteByDocument filter on.
        statement.bindLong(10, entity.documentId)
        statement.bindLong(11, entity.nomenclatureId)
        if (entity.vendorCode == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, entity.vendorCode!!)
        }
        if (entity.barcode == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, entity.barcode!!)
        }
        if (entity.unitCode == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, entity.unitCode!!)
        }
        // purchase_price, selling_price and amount use the decimal path too, and all three are
        // asserted non-null on read.
        val _tmpPurchasePrice: String? = __bigDecimalConverter.fromBigDecimal(entity.purchasePrice)
        if (_tmpPurchasePrice == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, _tmpPurchasePrice)
        }
        val _tmpSellingPrice: String? = __bigDecimalConverter.fromBigDecimal(entity.sellingPrice)
        if (_tmpSellingPrice == null) {
          statement.bindNull(16)
        } else {
          statement.bindString(16, _tmpSellingPrice)
        }
        val _tmpAmount: String? = __bigDecimalConverter.fromBigDecimal(entity.amount)
        if (_tmpAmount == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, _tmpAmount)
        }
        if (entity.currencyCode == null) {
          statement.bindNull(18)
        } else {
          statement.bindString(18, entity.currencyCode!!)
        }
        // Features are written with toJson but read with the feature converter, so a format change
        // on one side makes stored rows unreadable on the other.
        val _tmpNomenclatureFeatures: String? =
            toJson(entity.nomenclatureFeatures)
        if (_tmpNomenclatureFeatures == null) {
          statement.bindNull(19)
        } else {
          statement.bindString(19, _tmpNomenclatureFeatures)
        }
      }
    }
    // UPDATE OR ABORT stops this statement on a constraint conflict, undoes its change and throws.
    // Because the match is WHERE id = ?, an entity whose id has no row, such as id 0, changes
    // nothing and raises no error.
    this.__deletionOrUpdateAdapterOfPurchaseInvoiceItemEntity = object :
        EntityDeletionOrUpdateAdapter<PurchaseInvoiceItemEntity>(__db) {
      public override fun createQuery(): String =
          "UPDATE OR ABORT `purchase_invoice_item` SET `id` = ?,`uuid` = ?,`quantity` = ?,`vat_id` = ?,`vat_amount` = ?,`remain_quantity` = ?,`name` = ?,`vat_value` = ?,`valid_end_time` = ?,`document_id` = ?,`nomenclature_id` = ?,`vendor_code` = ?,`barcode` = ?,`unit_code` = ?,`purchase_price` = ?,`selling_price` = ?,`amount` = ?,`currency_code` = ?,`nomeclatures_features` = ? WHERE `id` = ?"

      // Positions 1 to 19 mirror the insert binder column for column, and position 20 feeds the
      // WHERE clause.
      public override fun bind(statement: SupportSQLiteStatement,
          entity: PurchaseInvoiceItemEntity) {
        statement.bindLong(1, entity.id)
        if (entity.uuid == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.uuid!!)
        }
        val _tmpQuantity: String? = __bigDecimalConverter.fromBigDecimal(entity.quantity)
        if (_tmpQuantity == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpQuantity)
        }
        if (entity.vatId == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.vatId!!)
        }
        val _tmpVatAmount: String? = __bigDecimalConverter.fromBigDecimal(entity.vatAmount)
        if (_tmpVatAmount == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpVatAmount)
        }
        val _tmpRemainQuantity: String? =
            __bigDecimalConverter.fromBigDecimal(entity.remainQuantity)
        if (_tmpRemainQuantity == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpRemainQuantity)
        }
        if (entity.name == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, entity.name!!)
        }
        if (entity.vatValue == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, entity.vatValue!!)
        }
        if (entity.validEndTime == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, entity.validEndTime!!)
        }
        statement.bindLong(10, entity.documentId)
        statement.bindLong(11, entity.nomenclatureId)
        if (entity.vendorCode == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, entity.vendorCode!!)
        }
        if (entity.barcode == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, entity.barcode!!)
        }
        if (entity.unitCode == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, entity.unitCode!!)
        }
        val _tmpPurchasePrice: String? = __bigDecimalConverter.fromBigDecimal(entity.purchasePrice)
        if (_tmpPurchasePrice == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, _tmpPurchasePrice)
        }
        val _tmpSellingPrice: String? = __bigDecimalConverter.fromBigDecimal(entity.sellingPrice)
        if (_tmpSellingPrice == null) {
          statement.bindNull(16)
        } else {
          statement.bindString(16, _tmpSellingPrice)
        }
        val _tmpAmount: String? = __bigDecimalConverter.fromBigDecimal(entity.amount)
        if (_tmpAmount == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, _tmpAmount)
        }
        if (entity.currencyCode == null) {
          statement.bindNull(18)
        } else {
          statement.bindString(18, entity.currencyCode!!)
        }
        val _tmpNomenclatureFeatures: String? =
            toJson(entity.nomenclatureFeatures)
        if (_tmpNomenclatureFeatures == null) {
          statement.bindNull(19)
        } else {
          statement.bindString(19, _tmpNomenclatureFeatures)
        }
        // Bound from the same entity.id as position 1, so an update can never move a row to
        // another id.
        statement.bindLong(20, entity.id)
      }
    }
    // Removes at most one row, since the match is on id.
    this.__preparedStmtOfDeleteById = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM purchase_invoice_item WHERE id = ?"
    }
    // Removes every item row carrying the given document_id; a document with no items removes
    // nothing.
    this.__preparedStmtOfDeleteByDocumentId = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "DELETE FROM purchase_invoice_item WHERE document_id = ?"
    }
    // Has no arguments, so nothing is bound before it runs.
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM purchase_invoice_item"
    }
  }

  /**
   * The true flag asks CoroutinesRoom to run the callable as a write in a transaction context. The
   * explicit begin/commit inside makes the insert commit only when setTransactionSuccessful is
   * reached.
   */
  public override suspend fun insert(item: PurchaseInvoiceItemEntity): Unit = CoroutinesRoom.execute(
      __db, true, object : Callable<Unit> {
    public override fun call() {
      // Begin comes before try so that endTransaction in finally only ever closes a transaction
      // that was actually opened.
      __db.beginTransaction()
      try {
        // The adapter acquires, binds, executes and releases its shared statement. If it throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the insert back. No new row
        // id is returned to the caller.
        __insertionAdapterOfPurchaseInvoiceItemEntity.insert(item)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Writes every column of the row whose id matches item.id inside its own transaction.
   */
  public override suspend fun update(item: PurchaseInvoiceItemEntity): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // handle() returns the number of rows changed, and it is discarded here, so the caller
        // cannot tell whether any row matched.
        __deletionOrUpdateAdapterOfPurchaseInvoiceItemEntity.handle(item)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns every item row of one document, or an empty list when there are none, never null. The
   * SQL has no ORDER BY, so row order is whatever SQLite returns.
   */
  public override suspend fun getItemsByDocument(documentId: Long): List<PurchaseInvoiceItemEntity> {
    val _sql: String = "SELECT * FROM purchase_invoice_item WHERE document_id = ?"
    // Takes a pooled query object with one argument slot; it goes back to the pool in the finally
    // block below.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, documentId)
    // Lets cancelling the calling coroutine interrupt the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // The false flag marks this as a read that is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<PurchaseInvoiceItemEntity>> {
      public override fun call(): List<PurchaseInvoiceItemEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Columns are looked up by name rather than position, so SELECT * column order does not
          // matter; a missing column throws IllegalArgumentException.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfQuantity: Int = getColumnIndexOrThrow(_cursor, "quantity")
          val _cursorIndexOfVatId: Int = getColumnIndexOrThrow(_cursor, "vat_id")
          val _cursorIndexOfVatAmount: Int = getColumnIndexOrThrow(_cursor, "vat_amount")
          val _cursorIndexOfRemainQuantity: Int = getColumnIndexOrThrow(_cursor, "remain_quantity")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfVatValue: Int = getColumnIndexOrThrow(_cursor, "vat_value")
          val _cursorIndexOfValidEndTime: Int = getColumnIndexOrThrow(_cursor, "valid_end_time")
          val _cursorIndexOfDocumentId: Int = getColumnIndexOrThrow(_cursor, "document_id")
          val _cursorIndexOfNomenclatureId: Int = getColumnIndexOrThrow(_cursor, "nomenclature_id")
          val _cursorIndexOfVendorCode: Int = getColumnIndexOrThrow(_cursor, "vendor_code")
          val _cursorIndexOfBarcode: Int = getColumnIndexOrThrow(_cursor, "barcode")
          val _cursorIndexOfUnitCode: Int = getColumnIndexOrThrow(_cursor, "unit_code")
          val _cursorIndexOfPurchasePrice: Int = getColumnIndexOrThrow(_cursor, "purchase_price")
          val _cursorIndexOfSellingPrice: Int = getColumnIndexOrThrow(_cursor, "selling_price")
          val _cursorIndexOfAmount: Int = getColumnIndexOrThrow(_cursor, "amount")
          val _cursorIndexOfCurrencyCode: Int = getColumnIndexOrThrow(_cursor, "currency_code")
          val _cursorIndexOfNomenclatureFeatures: Int =
              getColumnIndexOrThrow(_cursor, "nomeclatures_features")
          // The list is presized to the cursor's row count so it does not grow while it fills.
          val _result: MutableList<PurchaseInvoiceItemEntity> = ArrayList<PurchaseInvoiceItemEntity>(_cursor.getCount())
          // The cursor starts before the first row; an empty result skips the loop and returns an
          // empty list.
          while (_cursor.moveToNext()) {
            val _item: PurchaseInvoiceItemEntity
            val _tmpId: Long
            // id, document_id and nomenclature_id are read with getLong and no null check, because
            // the entity takes them as non-null longs.
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpUuid: String?
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            }
            // Each decimal column is read as a string, or null when the column is NULL, and then
            // handed to the converter.
            val _tmpQuantity: BigDecimal?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfQuantity)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfQuantity)
            }
            _tmpQuantity = __bigDecimalConverter.toBigDecimal(_tmp)
            val _tmpVatId: String?
            if (_cursor.isNull(_cursorIndexOfVatId)) {
              _tmpVatId = null
            } else {
              _tmpVatId = _cursor.getString(_cursorIndexOfVatId)
            }
            val _tmpVatAmount: BigDecimal?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfVatAmount)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfVatAmount)
            }
            _tmpVatAmount = __bigDecimalConverter.toBigDecimal(_tmp_1)
            val _tmpRemainQuantity: BigDecimal?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfRemainQuantity)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfRemainQuantity)
            }
            _tmpRemainQuantity = __bigDecimalConverter.toBigDecimal(_tmp_2)
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpVatValue: Long?
            if (_cursor.isNull(_cursorIndexOfVatValue)) {
              _tmpVatValue = null
            } else {
              _tmpVatValue = _cursor.getLong(_cursorIndexOfVatValue)
            }
            val _tmpValidEndTime: Long?
            if (_cursor.isNull(_cursorIndexOfValidEndTime)) {
              _tmpValidEndTime = null
            } else {
              _tmpValidEndTime = _cursor.getLong(_cursorIndexOfValidEndTime)
            }
            val _tmpDocumentId: Long
            _tmpDocumentId = _cursor.getLong(_cursorIndexOfDocumentId)
            val _tmpNomenclatureId: Long
            _tmpNomenclatureId = _cursor.getLong(_cursorIndexOfNomenclatureId)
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
            val _tmpUnitCode: String?
            if (_cursor.isNull(_cursorIndexOfUnitCode)) {
              _tmpUnitCode = null
            } else {
              _tmpUnitCode = _cursor.getString(_cursorIndexOfUnitCode)
            }
            val _tmpPurchasePrice: BigDecimal?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfPurchasePrice)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPurchasePrice)
            }
            _tmpPurchasePrice = __bigDecimalConverter.toBigDecimal(_tmp_3)
            val _tmpSellingPrice: BigDecimal?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfSellingPrice)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSellingPrice)
            }
            _tmpSellingPrice = __bigDecimalConverter.toBigDecimal(_tmp_4)
            val _tmpAmount: BigDecimal?
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfAmount)
            }
            _tmpAmount = __bigDecimalConverter.toBigDecimal(_tmp_5)
            val _tmpCurrencyCode: String?
            if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
              _tmpCurrencyCode = null
            } else {
              _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode)
            }
            val _tmpNomenclatureFeatures: List<NomenclatureFeature>?
            val _tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfNomenclatureFeatures)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfNomenclatureFeatures)
            }
            // A NULL feature column passes null into the converter, and the result must be
            // non-null for the constructor below.
            _tmpNomenclatureFeatures = __nomenclatureFeatureConverter.toNomenclatureFeatureList(_tmp_6)
            // Arguments are positional and must match the entity constructor's order. Each
            // non-null assertion throws NullPointerException if its converter returned null, which
            // aborts the whole read.
            _item = PurchaseInvoiceItemEntity(_tmpId,_tmpUuid,_tmpQuantity!!,_tmpVatId,_tmpVatAmount!!,_tmpRemainQuantity!!,_tmpName,_tmpVatValue,_tmpValidEndTime,_tmpDocumentId,_tmpNomenclatureId,_tmpVendorCode,_tmpBarcode,_tmpUnitCode,_tmpPurchasePrice!!,_tmpSellingPrice!!,_tmpAmount!!,_tmpCurrencyCode,_tmpNomenclatureFeatures!!)
            _result.add(_item)
          }
          return _result
        } finally {
          // Runs on success and on failure alike; release returns the query to the pool, so
          // _statement must not be used afterwards.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public override suspend fun searchItems(documentId: Long, query: String): List<PurchaseInvoiceItemEntity> {
    // SELECT * over the join also returns the calretec columns, but only
    // purchase_invoice_item column names are mapped below. The second argument is matched as a
    // substring of n.name, so any % or _ inside it act as LIKE wildcards.
    val _sql: String =
        "SELECT * FROM purchase_invoice_item pi JOIN calretec n ON pi.nomenclature_id = n.id WHERE pi.document_id = ? AND n.name LIKE '%' || ? || '%'"
    // Two argument slots: position 1 is the document id and position 2 is the search text spliced
    // into the LIKE pattern.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, documentId)
    _argIndex = 2
    if (query == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, query)
    }
    // Cancelling the coroutine can stop the join query while it is running.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<PurchaseInvoiceItemEntity>> {
      public override fun call(): List<PurchaseInvoiceItemEntity> {
        // Because the JOIN is inner, an item whose nomenclature_id has no matching calretec row is
        // never returned. Example: query "milk" becomes the pattern '%milk%' and matches names
        // containing milk, and an empty query becomes '%%', which matches every non-null name for
        // that document.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfQuantity: Int = getColumnIndexOrThrow(_cursor, "quantity")
          val _cursorIndexOfVatId: Int = getColumnIndexOrThrow(_cursor, "vat_id")
          val _cursorIndexOfVatAmount: Int = getColumnIndexOrThrow(_cursor, "vat_amount")
          val _cursorIndexOfRemainQuantity: Int =
              getColumnIndexOrThrow(_cursor, "remain_quantity")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfVatValue: Int = getColumnIndexOrThrow(_cursor, "vat_value")
          val _cursorIndexOfValidEndTime: Int =
              getColumnIndexOrThrow(_cursor, "valid_end_time")
          val _cursorIndexOfDocumentId: Int =
              getColumnIndexOrThrow(_cursor, "document_id")
          val _cursorIndexOfNomenclatureId: Int =
              getColumnIndexOrThrow(_cursor, "nomenclature_id")
          val _cursorIndexOfVendorCode: Int =
              getColumnIndexOrThrow(_cursor, "vendor_code")
          val _cursorIndexOfBarcode: Int = getColumnIndexOrThrow(_cursor, "barcode")
          val _cursorIndexOfUnitCode: Int = getColumnIndexOrThrow(_cursor, "unit_code")
          val _cursorIndexOfPurchasePrice: Int =
              getColumnIndexOrThrow(_cursor, "purchase_price")
          val _cursorIndexOfSellingPrice: Int =
              getColumnIndexOrThrow(_cursor, "selling_price")
          val _cursorIndexOfAmount: Int = getColumnIndexOrThrow(_cursor, "amount")
          val _cursorIndexOfCurrencyCode: Int =
              getColumnIndexOrThrow(_cursor, "currency_code")
          val _cursorIndexOfNomenclatureFeatures: Int =
              getColumnIndexOrThrow(_cursor, "nomeclatures_features")
          // The list is presized from the joined row count.
          val _result: MutableList<PurchaseInvoiceItemEntity> = ArrayList<PurchaseInvoiceItemEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: PurchaseInvoiceItemEntity
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpUuid: String?
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            }
            val _tmpQuantity: BigDecimal?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfQuantity)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfQuantity)
            }
            _tmpQuantity = __bigDecimalConverter.toBigDecimal(_tmp)
            val _tmpVatId: String?
            if (_cursor.isNull(_cursorIndexOfVatId)) {
              _tmpVatId = null
            } else {
              _tmpVatId = _cursor.getString(_cursorIndexOfVatId)
            }
            val _tmpVatAmount: BigDecimal?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfVatAmount)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfVatAmount)
            }
            _tmpVatAmount = __bigDecimalConverter.toBigDecimal(_tmp_1)
            val _tmpRemainQuantity: BigDecimal?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfRemainQuantity)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfRemainQuantity)
            }
            _tmpRemainQuantity = __bigDecimalConverter.toBigDecimal(_tmp_2)
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpVatValue: Long?
            if (_cursor.isNull(_cursorIndexOfVatValue)) {
              _tmpVatValue = null
            } else {
              _tmpVatValue = _cursor.getLong(_cursorIndexOfVatValue)
            }
            val _tmpValidEndTime: Long?
            if (_cursor.isNull(_cursorIndexOfValidEndTime)) {
              _tmpValidEndTime = null
            } else {
              _tmpValidEndTime = _cursor.getLong(_cursorIndexOfValidEndTime)
            }
            val _tmpDocumentId: Long
            _tmpDocumentId = _cursor.getLong(_cursorIndexOfDocumentId)
            val _tmpNomenclatureId: Long
            _tmpNomenclatureId = _cursor.getLong(_cursorIndexOfNomenclatureId)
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
            val _tmpUnitCode: String?
            if (_cursor.isNull(_cursorIndexOfUnitCode)) {
              _tmpUnitCode = null
            } else {
              _tmpUnitCode = _cursor.getString(_cursorIndexOfUnitCode)
            }
            val _tmpPurchasePrice: BigDecimal?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfPurchasePrice)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPurchasePrice)
            }
            _tmpPurchasePrice = __bigDecimalConverter.toBigDecimal(_tmp_3)
            val _tmpSellingPrice: BigDecimal?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfSellingPrice)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSellingPrice)
            }
            _tmpSellingPrice = __bigDecimalConverter.toBigDecimal(_tmp_4)
            val _tmpAmount: BigDecimal?
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfAmount)
            }
            _tmpAmount = __bigDecimalConverter.toBigDecimal(_tmp_5)
            val _tmpCurrencyCode: String?
            if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
              _tmpCurrencyCode = null
            } else {
              _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode)
            }
            val _tmpNomenclatureFeatures: List<NomenclatureFeature>?
            val _tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfNomenclatureFeatures)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfNomenclatureFeatures)
            }
            _tmpNomenclatureFeatures = __nomenclatureFeatureConverter.toNomenclatureFeatureList(_tmp_6)
            // This uses the same positional constructor call and non-null rules as
            // getItemsByDocument.
            _item = PurchaseInvoiceItemEntity(_tmpId,_tmpUuid,_tmpQuantity!!,_tmpVatId,_tmpVatAmount!!,_tmpRemainQuantity!!,_tmpName,_tmpVatValue,_tmpValidEndTime,_tmpDocumentId,_tmpNomenclatureId,_tmpVendorCode,_tmpBarcode,_tmpUnitCode,_tmpPurchasePrice!!,_tmpSellingPrice!!,_tmpAmount!!,_tmpCurrencyCode,_tmpNomenclatureFeatures!!)
            _result.add(_item)
          }
          return _result
        } finally {
          // Closing the cursor and releasing the pooled query happen even when mapping throws.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns the first row for this document and nomenclature pair, or null when there is none.
   * Example: document 5 with nomenclature 40 gives that item if one exists; if several rows share
   * the pair, only one is returned and the query has no ORDER BY to say which.
   */
  public override suspend fun findByDocumentAndNomenclature(
    documentId: Long,
    nomenclatureId: Long,
  ): PurchaseInvoiceItemEntity? {
    val _sql: String =
        "SELECT * FROM purchase_invoice_item WHERE document_id = ? AND nomenclature_id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, documentId)
    _argIndex = 2
    _statement.bindLong(_argIndex, nomenclatureId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<PurchaseInvoiceItemEntity?> {
      public override fun call(): PurchaseInvoiceItemEntity? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _cursorIndexOfQuantity: Int = getColumnIndexOrThrow(_cursor, "quantity")
          val _cursorIndexOfVatId: Int = getColumnIndexOrThrow(_cursor, "vat_id")
          val _cursorIndexOfVatAmount: Int = getColumnIndexOrThrow(_cursor, "vat_amount")
          val _cursorIndexOfRemainQuantity: Int =
              getColumnIndexOrThrow(_cursor, "remain_quantity")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfVatValue: Int = getColumnIndexOrThrow(_cursor, "vat_value")
          val _cursorIndexOfValidEndTime: Int =
              getColumnIndexOrThrow(_cursor, "valid_end_time")
          val _cursorIndexOfDocumentId: Int =
              getColumnIndexOrThrow(_cursor, "document_id")
          val _cursorIndexOfNomenclatureId: Int =
              getColumnIndexOrThrow(_cursor, "nomenclature_id")
          val _cursorIndexOfVendorCode: Int =
              getColumnIndexOrThrow(_cursor, "vendor_code")
          val _cursorIndexOfBarcode: Int = getColumnIndexOrThrow(_cursor, "barcode")
          val _cursorIndexOfUnitCode: Int = getColumnIndexOrThrow(_cursor, "unit_code")
          val _cursorIndexOfPurchasePrice: Int =
              getColumnIndexOrThrow(_cursor, "purchase_price")
          val _cursorIndexOfSellingPrice: Int =
              getColumnIndexOrThrow(_cursor, "selling_price")
          val _cursorIndexOfAmount: Int = getColumnIndexOrThrow(_cursor, "amount")
          val _cursorIndexOfCurrencyCode: Int =
              getColumnIndexOrThrow(_cursor, "currency_code")
          val _cursorIndexOfNomenclatureFeatures: Int =
              getColumnIndexOrThrow(_cursor, "nomeclatures_features")
          val _result: PurchaseInvoiceItemEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpUuid: String?
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
            }
            val _tmpQuantity: BigDecimal?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfQuantity)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfQuantity)
            }
            _tmpQuantity = __bigDecimalConverter.toBigDecimal(_tmp)
            val _tmpVatId: String?
            if (_cursor.isNull(_cursorIndexOfVatId)) {
              _tmpVatId = null
            } else {
              _tmpVatId = _cursor.getString(_cursorIndexOfVatId)
            }
            val _tmpVatAmount: BigDecimal?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfVatAmount)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfVatAmount)
            }
            _tmpVatAmount = __bigDecimalConverter.toBigDecimal(_tmp_1)
            val _tmpRemainQuantity: BigDecimal?
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfRemainQuantity)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfRemainQuantity)
            }
            _tmpRemainQuantity = __bigDecimalConverter.toBigDecimal(_tmp_2)
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpVatValue: Long?
            if (_cursor.isNull(_cursorIndexOfVatValue)) {
              _tmpVatValue = null
            } else {
              _tmpVatValue = _cursor.getLong(_cursorIndexOfVatValue)
            }
            val _tmpValidEndTime: Long?
            if (_cursor.isNull(_cursorIndexOfValidEndTime)) {
              _tmpValidEndTime = null
            } else {
              _tmpValidEndTime = _cursor.getLong(_cursorIndexOfValidEndTime)
            }
            val _tmpDocumentId: Long
            _tmpDocumentId = _cursor.getLong(_cursorIndexOfDocumentId)
            val _tmpNomenclatureId: Long
            _tmpNomenclatureId = _cursor.getLong(_cursorIndexOfNomenclatureId)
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
            val _tmpUnitCode: String?
            if (_cursor.isNull(_cursorIndexOfUnitCode)) {
              _tmpUnitCode = null
            } else {
              _tmpUnitCode = _cursor.getString(_cursorIndexOfUnitCode)
            }
            val _tmpPurchasePrice: BigDecimal?
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfPurchasePrice)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPurchasePrice)
            }
            _tmpPurchasePrice = __bigDecimalConverter.toBigDecimal(_tmp_3)
            val _tmpSellingPrice: BigDecimal?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfSellingPrice)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSellingPrice)
            }
            _tmpSellingPrice = __bigDecimalConverter.toBigDecimal(_tmp_4)
            val _tmpAmount: BigDecimal?
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfAmount)
            }
            _tmpAmount = __bigDecimalConverter.toBigDecimal(_tmp_5)
            val _tmpCurrencyCode: String?
            if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
              _tmpCurrencyCode = null
            } else {
              _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode)
            }
            val _tmpNomenclatureFeatures: List<NomenclatureFeature>?
            val _tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfNomenclatureFeatures)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfNomenclatureFeatures)
            }
            _tmpNomenclatureFeatures = __nomenclatureFeatureConverter.toNomenclatureFeatureList(_tmp_6)
            // Any further matching rows are never read.
            _result = PurchaseInvoiceItemEntity(_tmpId,_tmpUuid,_tmpQuantity!!,_tmpVatId,_tmpVatAmount!!,_tmpRemainQuantity!!,_tmpName,_tmpVatValue,_tmpValidEndTime,_tmpDocumentId,_tmpNomenclatureId,_tmpVendorCode,_tmpBarcode,_tmpUnitCode,_tmpPurchasePrice!!,_tmpSellingPrice!!,_tmpAmount!!,_tmpCurrencyCode,_tmpNomenclatureFeatures!!)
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

  // Runs the interface's own implementation inside a single database transaction.
  public override suspend fun updateAll(items: List<PurchaseInvoiceItemEntity>): Unit =
      __db.withTransaction {
    // If the body throws, withTransaction rolls back every change it made, so a failed batch
    // leaves no partial updates.
    super.updateAll(items)
  }

  /**
   * Deletes all items of one document in its own transaction. Example: document 5 with three items
   * loses all three, and a document with none changes nothing.
   */
  public override suspend fun deleteByDocument(documentId: Long) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // Takes the shared compiled statement and binds the document id before the transaction
        // begins; release in finally returns it for reuse.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByDocumentId.acquire()
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, documentId)
        __db.beginTransaction()
        try {
          // The affected row count is discarded, so callers cannot tell how many items were
          // removed.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
          __preparedStmtOfDeleteByDocumentId.release(_stmt)
        }
      }
    })
  }

  /**
   * Removes the row with this id, or nothing if no row has it.
   */
  public override suspend fun deleteById(id: Long) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteById.acquire()
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        __db.beginTransaction()
        try {
          // An id with no row is not an error; the transaction still commits.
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
   * Empties the whole table for every document in one transaction.
   */
  public override suspend fun deleteAll() {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
        __db.beginTransaction()
        try {
          // If the delete throws, endTransaction rolls back and the table keeps its rows.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
          __preparedStmtOfDeleteAll.release(_stmt)
        }
      }
    })
  }
}
