package com.melrinia.cashdesk.android.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement

import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.entity.PurchaseOrderItemEntity

/**
 * Binds an entity to the update. Positions 1 to 10 carry the new values and position 11 is the id
 * in the WHERE clause.
 */
internal class UpdateAdapter(
    private val dao: PurchaseOrderItemsDao_Impl,
    __db: AppDatabase
) : EntityDeletionOrUpdateAdapter<PurchaseOrderItemEntity>(__db) {
    /**
     * With OR ABORT, a constraint violation undoes only this statement and raises an error.
     */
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
        // This binds the same id as position 1, so the matched row keeps its id.
        statement.bindLong(11, entity.id)
    }
}
