/*
 * Runs a prepared Room query on the database held by ReceiptsDao_Impl and maps only the first
 * result row into a ReceiptContainerEntity, or returns null when there are no rows. It resolves
 * the same 30 columns by name and applies the same per-field mapping as the list query. Any
 * further rows are never read. The query object is released in a finally block, so it is returned
 * to Room's pool even when mapping throws.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import com.melrinia.cashdesk.android.db.converters.FailedMarksMutableListConverter
import com.melrinia.cashdesk.android.db.converters.ReceiptConverter
import com.melrinia.cashdesk.android.db.converters.UtmConverter
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import java.util.concurrent.Callable

/**
 * Выполняет запрос и возвращает первый найденный чек из бд или null.
 */
internal class ReceiptContainerSingleQuery(
    val daoImpl: ReceiptsDao_Impl,
    val query: RoomSQLiteQuery
) : Callable<ReceiptContainerEntity?> {
    /**
     * Which row counts as first depends entirely on the ordering in the SQL that was passed in;
     * nothing here sorts or filters.
     */
    override fun call(): ReceiptContainerEntity? {
        try {
            // The cursor is opened without copying and without a cancellation signal. use closes
            // it on every exit path, including both branches of the return below.
            androidx.room.util.query(daoImpl.__db, query, false, null).use { cursor ->

                val receiptIdIndex = getColumnIndexOrThrow(cursor, "id")
                // Column resolution happens before the row check. A query missing any of these
                // columns therefore throws even when it matches no rows, instead of returning
                // null.
                val receiptUidIndex = getColumnIndexOrThrow(cursor, "uid")
                val cashierTokenIndex = getColumnIndexOrThrow(cursor, "cashier_token")
                val cashierFioIndex = getColumnIndexOrThrow(cursor, "cashier_fio")
                val statusIndex = getColumnIndexOrThrow(cursor, "status")
                val originalIdIndex = getColumnIndexOrThrow(cursor, "original_id")
                val organizationIdIndex = getColumnIndexOrThrow(cursor, "organization_id")
                val tradeObjectIdIndex = getColumnIndexOrThrow(cursor, "trade_object_id")
                val onlineOrderIdIndex = getColumnIndexOrThrow(cursor, "online_order_id")
                val receiptIndex = getColumnIndexOrThrow(cursor, "receipt")
                val receiptHistoryIndex = getColumnIndexOrThrow(cursor, "receipt_history")
                val fiscalizationInfoIndex = getColumnIndexOrThrow(cursor, "fiscalization_info")
                val transactionInfoIndex = getColumnIndexOrThrow(cursor, "transaction_info")
                val loyaltyInfoIndex = getColumnIndexOrThrow(cursor, "loyalty_info")
                val loyaltyForPrintIndex = getColumnIndexOrThrow(cursor, "loyalty_for_print")
                val internalSessionInfoIndex = getColumnIndexOrThrow(cursor, "internal_session")
                val utmInfoIndex = getColumnIndexOrThrow(cursor, "utm_info")
                val utmIndex = getColumnIndexOrThrow(cursor, "utm")
                val orderActionIndex = getColumnIndexOrThrow(cursor, "order_action")
                val syncIdIndex = getColumnIndexOrThrow(cursor, "sync_id")
                val syncStatusIndex = getColumnIndexOrThrow(cursor, "sync_status")
                val externalIdIndex = getColumnIndexOrThrow(cursor, "external_id")
                // As in the list query, returnPaymentIdIndex points at main_payment_id and
                // returnReceiptIdIndex, on the next line, at main_receipt_id.
                val returnPaymentIdIndex = getColumnIndexOrThrow(cursor, "main_payment_id")
                val returnReceiptIdIndex = getColumnIndexOrThrow(cursor, "main_receipt_id")
                val commentIndex = getColumnIndexOrThrow(cursor, "comment")
                val createdIndex = getColumnIndexOrThrow(cursor, "created")
                val changedIndex = getColumnIndexOrThrow(cursor, "changed")
                // Stored as an integer and turned into a Boolean by comparing it with 0, so 1
                // gives true and 0 gives false.
                val printReceiptIndex = getColumnIndexOrThrow(cursor, "printReceipt")
                val failedMarksIndex = getColumnIndexOrThrow(cursor, "failed_marks")
                val valvotraOrderIdIndex = getColumnIndexOrThrow(cursor, "valvotra_order_id")

                // moveToFirst returns false for an empty cursor, which selects the null branch.
                // For a cursor with three rows, only row one is mapped.
                return if (cursor.moveToFirst()) {
                    // Positional arguments must follow the ReceiptContainerEntity constructor
                    // order. Columns wrapped in isNull become null, while status, order_action,
                    // sync_status, created, changed and printReceipt are read directly. Converter
                    // calls receive null when their column is NULL.
                    val receiptContainerEntity = ReceiptContainerEntity(
                        cursor.getLong(receiptIdIndex),
                        if (cursor.isNull(receiptUidIndex)) null else cursor.getString(receiptUidIndex),
                        if (cursor.isNull(cashierTokenIndex)) null else cursor.getString(cashierTokenIndex),
                        if (cursor.isNull(cashierFioIndex)) null else cursor.getString(cashierFioIndex),
                        ReceiptsDao_Impl.stringToReceiptStatus(cursor.getString(statusIndex)),
                        if (cursor.isNull(originalIdIndex)) null else cursor.getLong(originalIdIndex),
                        if (cursor.isNull(organizationIdIndex)) null else cursor.getString(
                            organizationIdIndex
                        ),
                        if (cursor.isNull(tradeObjectIdIndex)) null else cursor.getString(tradeObjectIdIndex),
                        if (cursor.isNull(onlineOrderIdIndex)) null else cursor.getLong(onlineOrderIdIndex),
                        ReceiptConverter.toReceipt(if (cursor.isNull(receiptIndex)) null else cursor.getString(receiptIndex)),
                        ReceiptConverter.toReceiptHistory(if (cursor.isNull(receiptHistoryIndex)) null else cursor.getString(receiptHistoryIndex)),
                        ReceiptConverter.toFiscalizationInfo(if (cursor.isNull(fiscalizationInfoIndex)) null else cursor.getString(fiscalizationInfoIndex)),
                        ReceiptConverter.toTransactionInfo(if (cursor.isNull(transactionInfoIndex)) null else cursor.getString(transactionInfoIndex)),
                        ReceiptConverter.toAppliedLoyalty(if (cursor.isNull(loyaltyInfoIndex)) null else cursor.getString(loyaltyInfoIndex)),
                        ReceiptConverter.toAppliedLoyalty(if (cursor.isNull(loyaltyForPrintIndex)) null else cursor.getString(loyaltyForPrintIndex)),
                        if (cursor.isNull(internalSessionInfoIndex)) null else cursor.getLong(internalSessionInfoIndex),
                        ReceiptConverter.toUtmInfo(if (cursor.isNull(utmInfoIndex)) null else cursor.getString(utmInfoIndex)),
                        UtmConverter.toUtm(if (cursor.isNull(utmIndex)) null else cursor.getString(utmIndex)),
                        ReceiptsDao_Impl.stringToOrderAction(cursor.getString(orderActionIndex)),
                        if (cursor.isNull(syncIdIndex)) null else cursor.getLong(syncIdIndex),
                        ReceiptsDao_Impl.stringToSyncStatus(cursor.getString(syncStatusIndex)),
                        if (cursor.isNull(externalIdIndex)) null else cursor.getLong(externalIdIndex),
                        if (cursor.isNull(returnPaymentIdIndex)) null else cursor.getLong(returnPaymentIdIndex),
                        if (cursor.isNull(returnReceiptIdIndex)) null else cursor.getString(returnReceiptIdIndex),
                        if (cursor.isNull(commentIndex)) null else cursor.getString(commentIndex),
                        cursor.getLong(createdIndex),
                        cursor.getLong(changedIndex),
                        cursor.getInt(printReceiptIndex) != 0,
                        FailedMarksMutableListConverter.toMarkCheckList(if (cursor.isNull(failedMarksIndex)) null else cursor.getString(failedMarksIndex)),
                        if (cursor.isNull(valvotraOrderIdIndex)) null else cursor.getString(valvotraOrderIdIndex)
                    )
                    // This is the value of the if expression and so the value returned from
                    // call().
                    receiptContainerEntity
                } else {
                    // This branch is reached only when the result has no rows; a missing column
                    // throws earlier instead.
                    null
                }
            }
        } finally {
            // Releases the pooled statement after the cursor has been closed. Its bindings may
            // then be reused, so this Callable should not be run a second time.
            query.release()
        }
    }
}
