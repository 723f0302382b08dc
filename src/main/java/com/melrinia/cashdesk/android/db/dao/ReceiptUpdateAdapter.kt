/*
 * Writes a ReceiptContainerEntity back over its existing row through Room's update adapter. Room
 * takes the SQL from createQuery and calls bind for each entity before it runs the statement. bind
 * fills the 30 SET placeholders in column order, then the trailing WHERE key. Nullable scalars
 * become SQL NULL, structured fields are stored as JSON text via toJson, and enum-like fields go
 * through ReceiptsDao_Impl's string converters.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity

class ReceiptUpdateAdapter(
    private val dao: ReceiptsDao_Impl,
    database: AppDatabase
) : EntityDeletionOrUpdateAdapter<ReceiptContainerEntity>(database) {

    /**
     * Placeholders are 1-based and fixed by this text: 1 to 30 follow the SET list and 31 is the
     * WHERE key. OR ABORT makes SQLite abort this statement on a constraint violation. Adding or
     * reordering a column here needs the same change in bind.
     */
    override fun createQuery(): String =
        "UPDATE OR ABORT `receipts` SET `id` = ?,`uid` = ?,`cashier_token` = ?,`cashier_fio` = ?,`status` = ?,`original_id` = ?,`organization_id` = ?,`trade_object_id` = ?,`online_order_id` = ?,`receipt` = ?,`receipt_history` = ?,`fiscalization_info` = ?,`transaction_info` = ?,`loyalty_info` = ?,`loyalty_for_print` = ?,`internal_session` = ?,`utm_info` = ?,`utm` = ?,`order_action` = ?,`sync_id` = ?,`sync_status` = ?,`external_id` = ?,`main_payment_id` = ?,`main_receipt_id` = ?,`comment` = ?,`created` = ?,`changed` = ?,`printReceipt` = ?,`failed_marks` = ?,`valvotra_order_id` = ? WHERE `id` = ?"

    override fun bind(
        stmt: SupportSQLiteStatement,
        value: ReceiptContainerEntity
    ) {
        // The same id fills the first SET slot and the final WHERE slot. The row is therefore
        // found by its id, and that id is written back unchanged.
        stmt.bindLong(1, value.id)
        if (value.uid == null) stmt.bindNull(2) else stmt.bindString(2, value.uid)
        if (value.cashierToken == null) stmt.bindNull(3) else stmt.bindString(3, value.cashierToken)
        if (value.cashierFio == null) stmt.bindNull(4) else stmt.bindString(4, value.cashierFio)
        // Status is stored as text through ReceiptsDao_Impl's converter. ReceiptsQueryCallable
        // turns it back with stringToReceiptStatus, so both sides must agree on the text form.
        if (value.status == null) stmt.bindNull(5) else stmt.bindString(5, ReceiptsDao_Impl.receiptStatusToString(value.status))
        if (value.originalId == null) stmt.bindNull(6) else stmt.bindLong(6, value.originalId)
        if (value.organizationId == null) stmt.bindNull(7) else stmt.bindString(7, value.organizationId)
        if (value.tradeObjectId == null) stmt.bindNull(8) else stmt.bindString(8, value.tradeObjectId)
        if (value.onlineOrderId == null) stmt.bindNull(9) else stmt.bindLong(9, value.onlineOrderId)
        // Structured fields are serialized to JSON strings. A null result from toJson is stored as
        // SQL NULL rather than bound as text.
        val _tmp_1: String? = value.receipt.toJson()
        if (_tmp_1 == null) stmt.bindNull(10) else stmt.bindString(10, _tmp_1)
        val _tmp_2: String? = value.receiptHistory.toJson()
        if (_tmp_2 == null) stmt.bindNull(11) else stmt.bindString(11, _tmp_2)
        val _tmp_3: String? = value.fiscalizationInfo.toJson()
        if (_tmp_3 == null) stmt.bindNull(12) else stmt.bindString(12, _tmp_3)
        val _tmp_4: String? = value.transactionInfo.toJson()
        if (_tmp_4 == null) stmt.bindNull(13) else stmt.bindString(13, _tmp_4)
        val _tmp_5: String? = value.loyaltyInfo.toJson()
        if (_tmp_5 == null) stmt.bindNull(14) else stmt.bindString(14, _tmp_5)
        val _tmp_6: String? = value.loyaltyForPrint.toJson()
        if (_tmp_6 == null) stmt.bindNull(15) else stmt.bindString(15, _tmp_6)
        if (value.internalSession == null) stmt.bindNull(16) else stmt.bindLong(16, value.internalSession!!)
        val _tmp_7: String? = value.utmInfo.toJson()
        if (_tmp_7 == null) stmt.bindNull(17) else stmt.bindString(17, _tmp_7)
        val _tmp_8: String? = value.utm.toJson()
        if (_tmp_8 == null) stmt.bindNull(18) else stmt.bindString(18, _tmp_8)
        // Unlike the status and sync-status converters, orderActionToString also receives the dao
        // instance.
        if (value.orderAction == null) stmt.bindNull(19) else stmt.bindString(19, ReceiptsDao_Impl.orderActionToString(dao, value.orderAction))
        if (value.syncId == null) stmt.bindNull(20) else stmt.bindLong(20, value.syncId!!)
        if (value.syncStatus == null) stmt.bindNull(21) else stmt.bindString(21, ReceiptsDao_Impl.syncStatusToString(value.syncStatus))
        if (value.externalId == null) stmt.bindNull(22) else stmt.bindLong(22, value.externalId!!)
        if (value.mainPaymentId == null) stmt.bindNull(23) else stmt.bindLong(23, value.mainPaymentId)
        if (value.mainReceiptId == null) stmt.bindNull(24) else stmt.bindString(24, value.mainReceiptId)
        if (value.comment == null) stmt.bindNull(25) else stmt.bindString(25, value.comment!!)
        stmt.bindLong(26, value.created)
        stmt.bindLong(27, value.changed)
        // SQLite has no boolean type, so printReceipt is written as 1 or 0. The read path treats
        // any nonzero value as true.
        val _tmp_11: Int = if (value.printReceipt) 1 else 0
        stmt.bindLong(28, _tmp_11.toLong())
        val _tmp_12: String? = value.failedMarks.toJson()
        if (_tmp_12 == null) stmt.bindNull(29) else stmt.bindString(29, _tmp_12)
        if (value.valvotraOrderId == null) stmt.bindNull(30) else stmt.bindString(30, value.valvotraOrderId!!)
        // If no row has this id, the update changes nothing.
        stmt.bindLong(31, value.id)
    }
}
