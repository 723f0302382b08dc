package com.melrinia.cashdesk.android.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.entity.PurchaseOrderItemEntity

/**
 * Binds an entity to the insert statement at positions 1 to 10, in the column order of
 * createQuery. Because of OR REPLACE, a row that already holds the bound id is removed and
 * replaced by the new one.
 */
internal class InsertAdapter(
    private val dao: PurchaseOrderItemsDao_Impl,
    __db: AppDatabase
) : EntityInsertionAdapter<PurchaseOrderItemEntity>(__db) {
    // An id of 0 is stored as NULL so that SQLite assigns a new row id.
    override fun createQuery(): String =
            "INSERT OR REPLACE INTO `purchase_order_items` (`id`,`document_id`,`nomenclature_id`,`name`,`vendor_code`,`barcode`,`unit_code`,`purchase_price`,`quantity`,`amount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: PurchaseOrderItemEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.documentId)
        statement.bindLong(3, entity.nomenclatureId)
        // A null field binds SQL NULL. BigDecimal fields bind the converter's text, or NULL when
        // the converter returns null.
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
    }
}
