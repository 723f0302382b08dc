/*
 * Runs a prepared two-parameter query for purchase order items and turns the first result row into
 * a PurchaseOrderItemEntity, or gives null when the cursor is empty. The DAO binds the document
 * and nomenclature ids into the statement and hands it here. This class looks up column positions
 * by name and copies each column into a typed value. It converts the three decimal text columns
 * through the DAO's converter. Last, it closes the cursor and releases the statement, whether or
 * not the read succeeded.
 */
package com.melrinia.cashdesk.android.db.dao

import android.database.Cursor

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

import com.melrinia.cashdesk.android.db.entity.PurchaseOrderItemEntity

import java.math.BigDecimal
import java.util.concurrent.Callable

/**
 * _statement must already have both parameters bound; call releases it, so each instance serves
 * one call.
 */
internal class GetByOrderAndNomenclatureCallable(
    private val dao: PurchaseOrderItemsDao_Impl,
    private val _statement: RoomSQLiteQuery
) : Callable<PurchaseOrderItemEntity?> {
    override fun call(): PurchaseOrderItemEntity? {
        val bigDecimalConverter = dao.bigDecimalConverter
        val _cursor: Cursor = query(dao.__db, _statement, false, null)
        try {
            // Positions are looked up by name rather than assumed from SELECT *, and a missing
            // column throws IllegalArgumentException before any row is read.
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
            val _result: PurchaseOrderItemEntity?
            if (_cursor.moveToFirst()) {
                // The three ids are read without a NULL check because the entity takes them as
                // non-null Long.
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
                // unit_code is checked for NULL first so an absent code stays null instead of
                // becoming whatever getLong yields for NULL.
                val _tmpUnitCode: Long?
                if (_cursor.isNull(_cursorIndexOfUnitCode)) {
                    _tmpUnitCode = null
                } else {
                    _tmpUnitCode = _cursor.getLong(_cursorIndexOfUnitCode)
                }
                // Decimal columns are stored as text and read as String first; the converter then
                // decides the BigDecimal, including what a NULL column yields.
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
                _result =
                        PurchaseOrderItemEntity(_tmpId, _tmpDocumentId, _tmpNomenclatureId,
                                _tmpName, _tmpVendorCode, _tmpBarcode, _tmpUnitCode,
                                _tmpPurchasePrice_1, _tmpQuantity_1, _tmpAmount_1)
            } else {
                _result = null
            }
            return _result
        } finally {
            // Closing the cursor and releasing the pooled query happen in finally, so a conversion
            // error or missing column still frees both; the statement must not be used after this.
            _cursor.close()
            _statement.release()
        }
    }
}
