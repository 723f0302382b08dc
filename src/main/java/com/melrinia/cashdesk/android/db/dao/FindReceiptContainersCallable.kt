/*
 * Runs a prepared receipts query and turns every cursor row into a ReceiptContainerEntity. The
 * call looks up each expected column's index once, then walks the rows. It reads plain columns
 * directly, maps enum text through ReceiptsDao_Impl helpers, and passes JSON columns to
 * ReceiptConverter, UtmConverter and FailedMarksMutableListConverter. Each row's thirty values go
 * positionally into the entity constructor and are collected in cursor order. The cursor is closed
 * and the query released in a finally block, so the query has been given up after one call.
 */
package com.melrinia.cashdesk.android.db.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import com.melrinia.cashdesk.android.core.beans.OrderAction
import com.melrinia.cashdesk.android.core.cardprovider.TransactionInfo
import com.melrinia.cashdesk.android.core.documents.receipt.MarkCheck
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptHistory
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.FiscalizationInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.Receipt
import com.melrinia.cashdesk.android.core.kkm.receipt.SyncStatus
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty
import com.melrinia.cashdesk.android.core.utm.Utm
import com.melrinia.cashdesk.android.core.utm.UtmInfo
import com.melrinia.cashdesk.android.db.converters.FailedMarksMutableListConverter
import com.melrinia.cashdesk.android.db.converters.ReceiptConverter
import com.melrinia.cashdesk.android.db.converters.UtmConverter
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import java.util.concurrent.Callable

/**
 * Holds the DAO whose database runs the query, and the bound RoomSQLiteQuery. The query's result
 * must include all thirty column names read below, or getColumnIndexOrThrow fails before any row
 * is read.
 */
class FindReceiptContainersCallable(
    private val dao: ReceiptsDao_Impl,
    private val query: RoomSQLiteQuery
) : Callable<List<ReceiptContainerEntity>> {
    /**
     * Returns the rows in cursor order; a query with no rows yields an empty list, not null. Any
     * exception from a lookup or converter propagates only after the finally block has closed the
     * cursor and released the query.
     */
    override fun call(): List<ReceiptContainerEntity> {
        val database: RoomDatabase = dao.database
        // Opens the cursor with maybeCopy false and no CancellationSignal, so nothing outside can
        // cancel the query once it has started.
        val _cursor: Cursor = androidx.room.util.query(database, query, false, null)
        try {
            // Indices are resolved once before the loop so every row reads by position. A missing
            // column throws IllegalArgumentException here, before any entity is built.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
            val _cursorIndexOfCashierToken: Int = getColumnIndexOrThrow(_cursor, "cashier_token")
            val _cursorIndexOfCashierFio: Int = getColumnIndexOrThrow(_cursor, "cashier_fio")
            val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
            val _cursorIndexOfOriginalId: Int = getColumnIndexOrThrow(_cursor, "original_id")
            val _cursorIndexOfOrganizationId: Int = getColumnIndexOrThrow(_cursor, "organization_id")
            val _cursorIndexOfTradeObjectId: Int = getColumnIndexOrThrow(_cursor, "trade_object_id")
            val _cursorIndexOfOnlineOrderId: Int = getColumnIndexOrThrow(_cursor, "online_order_id")
            val _cursorIndexOfReceipt: Int = getColumnIndexOrThrow(_cursor, "receipt")
            val _cursorIndexOfReceiptHistory: Int = getColumnIndexOrThrow(_cursor, "receipt_history")
            val _cursorIndexOfFiscalizationInfo: Int = getColumnIndexOrThrow(_cursor, "fiscalization_info")
            val _cursorIndexOfTransactionInfo: Int = getColumnIndexOrThrow(_cursor, "transaction_info")
            val _cursorIndexOfLoyaltyInfo: Int = getColumnIndexOrThrow(_cursor, "loyalty_info")
            val _cursorIndexOfLoyaltyForPrint: Int = getColumnIndexOrThrow(_cursor, "loyalty_for_print")
            val _cursorIndexOfInternalSession: Int = getColumnIndexOrThrow(_cursor, "internal_session")
            val _cursorIndexOfUtmInfo: Int = getColumnIndexOrThrow(_cursor, "utm_info")
            val _cursorIndexOfUtm: Int = getColumnIndexOrThrow(_cursor, "utm")
            val _cursorIndexOfOrderAction: Int = getColumnIndexOrThrow(_cursor, "order_action")
            val _cursorIndexOfSyncId: Int = getColumnIndexOrThrow(_cursor, "sync_id")
            val _cursorIndexOfSyncStatus: Int = getColumnIndexOrThrow(_cursor, "sync_status")
            val _cursorIndexOfExternalId: Int = getColumnIndexOrThrow(_cursor, "external_id")
            val _cursorIndexOfMainPaymentId: Int = getColumnIndexOrThrow(_cursor, "main_payment_id")
            val _cursorIndexOfMainReceiptId: Int = getColumnIndexOrThrow(_cursor, "main_receipt_id")
            val _cursorIndexOfComment: Int = getColumnIndexOrThrow(_cursor, "comment")
            val _cursorIndexOfCreated: Int = getColumnIndexOrThrow(_cursor, "created")
            val _cursorIndexOfChanged: Int = getColumnIndexOrThrow(_cursor, "changed")
            val _cursorIndexOfPrintReceipt: Int = getColumnIndexOrThrow(_cursor, "printReceipt")
            val _cursorIndexOfFailedMarks: Int = getColumnIndexOrThrow(_cursor, "failed_marks")
            val _cursorIndexOfValvotraOrderId: Int = getColumnIndexOrThrow(_cursor, "valvotra_order_id")
            // Presizes the list with the cursor's row count, e.g. 12 rows give capacity 12, so
            // adding every row never grows the backing array.
            val _result: MutableList<ReceiptContainerEntity> = ArrayList<ReceiptContainerEntity>(_cursor.getCount())
            // The cursor starts before the first row, so each pass handles exactly one row; a
            // zero-row cursor skips the loop entirely.
            while (_cursor.moveToNext()) {
                val _tmpId: Long
                // id is read directly as a non-null Long, like created, changed and printReceipt
                // below.
                _tmpId = _cursor.getLong(_cursorIndexOfId)
                // Nullable columns all follow this pattern: isNull is checked before reading, so a
                // SQL NULL becomes Kotlin null. For the Long columns this keeps NULL distinct from
                // a stored 0.
                val _tmpUid: String?
                if (_cursor.isNull(_cursorIndexOfUid)) {
                    _tmpUid = null
                } else {
                    _tmpUid = _cursor.getString(_cursorIndexOfUid)
                }
                val _tmpCashierToken: String?
                if (_cursor.isNull(_cursorIndexOfCashierToken)) {
                    _tmpCashierToken = null
                } else {
                    _tmpCashierToken = _cursor.getString(_cursorIndexOfCashierToken)
                }
                val _tmpCashierFio: String?
                if (_cursor.isNull(_cursorIndexOfCashierFio)) {
                    _tmpCashierFio = null
                } else {
                    _tmpCashierFio = _cursor.getString(_cursorIndexOfCashierFio)
                }
                val _tmpStatus: ReceiptStatus?
                val statusValue: String
                // The status text is read without an isNull check and turned into a ReceiptStatus
                // by ReceiptsDao_Impl.stringToReceiptStatus. order_action and sync_status below
                // use the same read-then-map step with their own helpers.
                statusValue = _cursor.getString(_cursorIndexOfStatus)
                _tmpStatus = ReceiptsDao_Impl.stringToReceiptStatus(statusValue)
                val _tmpOriginalId: Long?
                if (_cursor.isNull(_cursorIndexOfOriginalId)) {
                    _tmpOriginalId = null
                } else {
                    _tmpOriginalId = _cursor.getLong(_cursorIndexOfOriginalId)
                }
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
                val _tmpOnlineOrderId: Long?
                if (_cursor.isNull(_cursorIndexOfOnlineOrderId)) {
                    _tmpOnlineOrderId = null
                } else {
                    _tmpOnlineOrderId = _cursor.getLong(_cursorIndexOfOnlineOrderId)
                }
                val _tmpReceipt: Receipt?
                val receiptJson: String?
                if (_cursor.isNull(_cursorIndexOfReceipt)) {
                    receiptJson = null
                } else {
                    receiptJson = _cursor.getString(_cursorIndexOfReceipt)
                }
                // The raw JSON, or null for a SQL NULL, is handed to ReceiptConverter.toReceipt,
                // so that converter alone decides what a missing receipt becomes.
                _tmpReceipt = ReceiptConverter.toReceipt(receiptJson)
                val _tmpReceiptHistory: MutableList<ReceiptHistory>
                val receiptHistoryJson: String?
                if (_cursor.isNull(_cursorIndexOfReceiptHistory)) {
                    receiptHistoryJson = null
                } else {
                    receiptHistoryJson = _cursor.getString(_cursorIndexOfReceiptHistory)
                }
                // The cast to MutableList only checks that the result is a java.util.List, because
                // element types are erased. The entity constructor needs a mutable list here.
                _tmpReceiptHistory = (ReceiptConverter.toReceiptHistory(receiptHistoryJson) as MutableList<ReceiptHistory>)
                val _tmpFiscalizationInfo: FiscalizationInfo?
                val fiscalizationInfoJson: String?
                if (_cursor.isNull(_cursorIndexOfFiscalizationInfo)) {
                    fiscalizationInfoJson = null
                } else {
                    fiscalizationInfoJson = _cursor.getString(_cursorIndexOfFiscalizationInfo)
                }
                _tmpFiscalizationInfo = ReceiptConverter.toFiscalizationInfo(fiscalizationInfoJson)
                val _tmpTransactionInfo: TransactionInfo?
                val transactionInfoJson: String?
                if (_cursor.isNull(_cursorIndexOfTransactionInfo)) {
                    transactionInfoJson = null
                } else {
                    transactionInfoJson = _cursor.getString(_cursorIndexOfTransactionInfo)
                }
                _tmpTransactionInfo = ReceiptConverter.toTransactionInfo(transactionInfoJson)
                val _tmpLoyaltyInfo: AppliedLoyalty?
                val loyaltyInfoJson: String?
                if (_cursor.isNull(_cursorIndexOfLoyaltyInfo)) {
                    loyaltyInfoJson = null
                } else {
                    loyaltyInfoJson = _cursor.getString(_cursorIndexOfLoyaltyInfo)
                }
                _tmpLoyaltyInfo = ReceiptConverter.toAppliedLoyalty(loyaltyInfoJson)
                val _tmpLoyaltyForPrint: AppliedLoyalty?
                val loyaltyForPrintJson: String?
                if (_cursor.isNull(_cursorIndexOfLoyaltyForPrint)) {
                    loyaltyForPrintJson = null
                } else {
                    loyaltyForPrintJson = _cursor.getString(_cursorIndexOfLoyaltyForPrint)
                }
                // loyalty_for_print shares ReceiptConverter.toAppliedLoyalty with loyalty_info
                // above; only the source column differs.
                _tmpLoyaltyForPrint = ReceiptConverter.toAppliedLoyalty(loyaltyForPrintJson)
                val _tmpInternalSession: Long?
                if (_cursor.isNull(_cursorIndexOfInternalSession)) {
                    _tmpInternalSession = null
                } else {
                    _tmpInternalSession = _cursor.getLong(_cursorIndexOfInternalSession)
                }
                val _tmpUtmInfo: UtmInfo?
                val utmInfoJson: String?
                if (_cursor.isNull(_cursorIndexOfUtmInfo)) {
                    utmInfoJson = null
                } else {
                    utmInfoJson = _cursor.getString(_cursorIndexOfUtmInfo)
                }
                _tmpUtmInfo = ReceiptConverter.toUtmInfo(utmInfoJson)
                val _tmpUtm: Utm?
                val utmJson: String?
                if (_cursor.isNull(_cursorIndexOfUtm)) {
                    utmJson = null
                } else {
                    utmJson = _cursor.getString(_cursorIndexOfUtm)
                }
                // Unlike utm_info, which goes through ReceiptConverter, this column is decoded by
                // UtmConverter.toUtm.
                _tmpUtm = UtmConverter.toUtm(utmJson)
                val _tmpOrderAction: OrderAction?
                val orderActionValue: String
                orderActionValue = _cursor.getString(_cursorIndexOfOrderAction)
                _tmpOrderAction = ReceiptsDao_Impl.stringToOrderAction(orderActionValue)
                val _tmpSyncId: Long?
                if (_cursor.isNull(_cursorIndexOfSyncId)) {
                    _tmpSyncId = null
                } else {
                    _tmpSyncId = _cursor.getLong(_cursorIndexOfSyncId)
                }
                val _tmpSyncStatus: SyncStatus?
                val syncStatusValue: String
                syncStatusValue = _cursor.getString(_cursorIndexOfSyncStatus)
                _tmpSyncStatus = ReceiptsDao_Impl.stringToSyncStatus(syncStatusValue)
                val _tmpExternalId: Long?
                if (_cursor.isNull(_cursorIndexOfExternalId)) {
                    _tmpExternalId = null
                } else {
                    _tmpExternalId = _cursor.getLong(_cursorIndexOfExternalId)
                }
                val _tmpMainPaymentId: Long?
                if (_cursor.isNull(_cursorIndexOfMainPaymentId)) {
                    _tmpMainPaymentId = null
                } else {
                    _tmpMainPaymentId = _cursor.getLong(_cursorIndexOfMainPaymentId)
                }
                val _tmpMainReceiptId: String?
                if (_cursor.isNull(_cursorIndexOfMainReceiptId)) {
                    _tmpMainReceiptId = null
                } else {
                    _tmpMainReceiptId = _cursor.getString(_cursorIndexOfMainReceiptId)
                }
                val _tmpComment: String?
                if (_cursor.isNull(_cursorIndexOfComment)) {
                    _tmpComment = null
                } else {
                    _tmpComment = _cursor.getString(_cursorIndexOfComment)
                }
                val _tmpCreated: Long
                _tmpCreated = _cursor.getLong(_cursorIndexOfCreated)
                val _tmpChanged: Long
                _tmpChanged = _cursor.getLong(_cursorIndexOfChanged)
                val _tmpPrintReceipt: Boolean
                val printReceiptValue: Int
                printReceiptValue = _cursor.getInt(_cursorIndexOfPrintReceipt)
                // The flag is stored as an integer, and any non-zero value reads as true: 1 gives
                // true, 0 gives false and 2 also gives true. The insertion adapter writes only 1
                // or 0.
                _tmpPrintReceipt = printReceiptValue != 0
                val _tmpFailedMarks: MutableList<MarkCheck>
                val failedMarksJson: String?
                if (_cursor.isNull(_cursorIndexOfFailedMarks)) {
                    failedMarksJson = null
                } else {
                    failedMarksJson = _cursor.getString(_cursorIndexOfFailedMarks)
                }
                // This is the same erased-list cast as receipt_history, applied to the marks
                // decoded by FailedMarksMutableListConverter.toMarkCheckList.
                _tmpFailedMarks = (FailedMarksMutableListConverter.toMarkCheckList(failedMarksJson) as MutableList<MarkCheck>)
                val _tmpValvotraOrderId: String?
                if (_cursor.isNull(_cursorIndexOfValvotraOrderId)) {
                    _tmpValvotraOrderId = null
                } else {
                    _tmpValvotraOrderId = _cursor.getString(_cursorIndexOfValvotraOrderId)
                }
                // Arguments are positional and follow the constructor's parameter order, which
                // matches the order of the reads above. Swapping two same-typed values, such as
                // created and changed, would still compile but fill the wrong fields.
                val _item = ReceiptContainerEntity(_tmpId,_tmpUid,_tmpCashierToken,_tmpCashierFio,_tmpStatus,_tmpOriginalId,_tmpOrganizationId,_tmpTradeObjectId,_tmpOnlineOrderId,_tmpReceipt,_tmpReceiptHistory,_tmpFiscalizationInfo,_tmpTransactionInfo,_tmpLoyaltyInfo,_tmpLoyaltyForPrint,_tmpInternalSession,_tmpUtmInfo,_tmpUtm,_tmpOrderAction,_tmpSyncId,_tmpSyncStatus,_tmpExternalId,_tmpMainPaymentId,_tmpMainReceiptId,_tmpComment,_tmpCreated,_tmpChanged,_tmpPrintReceipt,_tmpFailedMarks,_tmpValvotraOrderId)
                _result.add(_item)
            }
            // Returning from inside try still runs the finally block before the list reaches the
            // caller.
            return _result
        } finally {
            // Closing in finally frees the cursor even when a converter throws partway through the
            // rows.
            _cursor.close()
            // release hands the RoomSQLiteQuery back to Room's shared pool, so the query object
            // must not be used again after call returns.
            query.release()
        }
    }
}
