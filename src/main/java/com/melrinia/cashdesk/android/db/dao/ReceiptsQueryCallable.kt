/*
 * Runs a prepared Room query and turns every row it returns into a ReceiptContainerEntity. Each of
 * the 30 column names is first resolved to a cursor index. The cursor is then walked row by row.
 * Plain columns are read directly. JSON text columns go through ReceiptConverter, UtmConverter or
 * FailedMarksMutableListConverter, and enum-like text goes through ReceiptsDao_Impl's string
 * converters. The list is returned typed as Any. A finally block closes the cursor and releases
 * the query whether mapping succeeds or throws, so each instance serves one call.
 */
package com.melrinia.cashdesk.android.db.dao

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

class ReceiptsQueryCallable(
    private val dao: ReceiptsDao_Impl,
    private val query: RoomSQLiteQuery,
) : Callable<Any> {

    override fun call(): Any {
        // The database comes from the dao on each call. The query runs without copying the cursor
        // and without a cancellation signal.
        val db = dao.database
        val cursor = androidx.room.util.query(db, query, false, null)
        // All work after the cursor opens sits inside this try, so the finally block still closes
        // it when a column lookup or a converter throws.
        try {
            // Indices are looked up once by name, so every read in the loop is by position. Each
            // lookup fails if the result lacks that column, so the query must select all 30
            // columns under these exact names.
            val id = getColumnIndexOrThrow(cursor, "id")
            val uid = getColumnIndexOrThrow(cursor, "uid")
            val cashierToken = getColumnIndexOrThrow(cursor, "cashier_token")
            val cashierFio = getColumnIndexOrThrow(cursor, "cashier_fio")
            val status = getColumnIndexOrThrow(cursor, "status")
            val originalId = getColumnIndexOrThrow(cursor, "original_id")
            val organizationId = getColumnIndexOrThrow(cursor, "organization_id")
            val tradeObjectId = getColumnIndexOrThrow(cursor, "trade_object_id")
            val onlineOrderId = getColumnIndexOrThrow(cursor, "online_order_id")
            val receiptCol = getColumnIndexOrThrow(cursor, "receipt")
            val receiptHistory = getColumnIndexOrThrow(cursor, "receipt_history")
            val fiscalizationInfo = getColumnIndexOrThrow(cursor, "fiscalization_info")
            val transactionInfo = getColumnIndexOrThrow(cursor, "transaction_info")
            val loyaltyInfo = getColumnIndexOrThrow(cursor, "loyalty_info")
            val loyaltyForPrint = getColumnIndexOrThrow(cursor, "loyalty_for_print")
            val internalSession = getColumnIndexOrThrow(cursor, "internal_session")
            val utmInfo = getColumnIndexOrThrow(cursor, "utm_info")
            val utm = getColumnIndexOrThrow(cursor, "utm")
            val orderAction = getColumnIndexOrThrow(cursor, "order_action")
            val syncId = getColumnIndexOrThrow(cursor, "sync_id")
            val syncStatus = getColumnIndexOrThrow(cursor, "sync_status")
            val externalId = getColumnIndexOrThrow(cursor, "external_id")
            val mainPaymentId = getColumnIndexOrThrow(cursor, "main_payment_id")
            val mainReceiptId = getColumnIndexOrThrow(cursor, "main_receipt_id")
            val comment = getColumnIndexOrThrow(cursor, "comment")
            val created = getColumnIndexOrThrow(cursor, "created")
            val changed = getColumnIndexOrThrow(cursor, "changed")
            val printReceipt = getColumnIndexOrThrow(cursor, "printReceipt")
            val failedMarks = getColumnIndexOrThrow(cursor, "failed_marks")
            val valvotraOrderId = getColumnIndexOrThrow(cursor, "valvotra_order_id")
            // cursor.count only sets the initial capacity. An empty result gives an empty list,
            // not null.
            val _result = ArrayList<ReceiptContainerEntity>(cursor.count)
            // moveToNext starts before the first row and returns false after the last, so each row
            // is visited exactly once.
            while (cursor.moveToNext()) {
                val _item: ReceiptContainerEntity
                val _tmpId: Long
                // id, created, changed and printReceipt are read without an isNull check because
                // the entity holds them as non-null types.
                _tmpId = cursor.getLong(id)
                // Nullable scalar columns share one pattern: isNull chooses between null and the
                // typed value, so a NULL never becomes 0 or an empty string.
                val _tmpUid: String?
                if (cursor.isNull(uid)) {
                    _tmpUid = null
                } else {
                    _tmpUid = cursor.getString(uid)
                }
                val _tmpCashierToken: String?
                if (cursor.isNull(cashierToken)) {
                    _tmpCashierToken = null
                } else {
                    _tmpCashierToken = cursor.getString(cashierToken)
                }
                val _tmpCashierFio: String?
                if (cursor.isNull(cashierFio)) {
                    _tmpCashierFio = null
                } else {
                    _tmpCashierFio = cursor.getString(cashierFio)
                }
                val _tmpStatus: ReceiptStatus?
                _tmpStatus = ReceiptsDao_Impl.stringToReceiptStatus(cursor.getString(status))
                val _tmpOriginalId: Long?
                if (cursor.isNull(originalId)) {
                    _tmpOriginalId = null
                } else {
                    _tmpOriginalId = cursor.getLong(originalId)
                }
                val _tmpOrganizationId: String?
                if (cursor.isNull(organizationId)) {
                    _tmpOrganizationId = null
                } else {
                    _tmpOrganizationId = cursor.getString(organizationId)
                }
                val _tmpTradeObjectId: String?
                if (cursor.isNull(tradeObjectId)) {
                    _tmpTradeObjectId = null
                } else {
                    _tmpTradeObjectId = cursor.getString(tradeObjectId)
                }
                val _tmpOnlineOrderId: Long?
                if (cursor.isNull(onlineOrderId)) {
                    _tmpOnlineOrderId = null
                } else {
                    _tmpOnlineOrderId = cursor.getLong(onlineOrderId)
                }
                // JSON columns are read as text, or null when NULL, and handed to a converter that
                // builds the object. These converters must read the text that toJson writes in
                // ReceiptUpdateAdapter.
                val _tmpReceipt: Receipt?
                val _tmp_1: String?
                if (cursor.isNull(receiptCol)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = cursor.getString(receiptCol)
                }
                _tmpReceipt = ReceiptConverter.toReceipt(_tmp_1)
                val _tmpReceiptHistory: List<ReceiptHistory>?
                val _tmp_2: String?
                if (cursor.isNull(receiptHistory)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = cursor.getString(receiptHistory)
                }
                _tmpReceiptHistory = ReceiptConverter.toReceiptHistory(_tmp_2)
                val _tmpFiscalizationInfo: FiscalizationInfo?
                val _tmp_3: String?
                if (cursor.isNull(fiscalizationInfo)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = cursor.getString(fiscalizationInfo)
                }
                _tmpFiscalizationInfo = ReceiptConverter.toFiscalizationInfo(_tmp_3)
                val _tmpTransactionInfo: TransactionInfo?
                val _tmp_4: String?
                if (cursor.isNull(transactionInfo)) {
                    _tmp_4 = null
                } else {
                    _tmp_4 = cursor.getString(transactionInfo)
                }
                _tmpTransactionInfo = ReceiptConverter.toTransactionInfo(_tmp_4)
                val _tmpLoyaltyInfo: AppliedLoyalty?
                val _tmp_5: String?
                if (cursor.isNull(loyaltyInfo)) {
                    _tmp_5 = null
                } else {
                    _tmp_5 = cursor.getString(loyaltyInfo)
                }
                _tmpLoyaltyInfo = ReceiptConverter.toAppliedLoyalty(_tmp_5)
                val _tmpLoyaltyForPrint: AppliedLoyalty?
                val _tmp_6: String?
                if (cursor.isNull(loyaltyForPrint)) {
                    _tmp_6 = null
                } else {
                    _tmp_6 = cursor.getString(loyaltyForPrint)
                }
                // loyalty_for_print uses the same AppliedLoyalty converter as loyalty_info, since
                // both fields have that type.
                _tmpLoyaltyForPrint = ReceiptConverter.toAppliedLoyalty(_tmp_6)
                val _tmpInternalSession: Long?
                if (cursor.isNull(internalSession)) {
                    _tmpInternalSession = null
                } else {
                    _tmpInternalSession = cursor.getLong(internalSession)
                }
                val _tmpUtmInfo: UtmInfo?
                val _tmp_7: String?
                if (cursor.isNull(utmInfo)) {
                    _tmp_7 = null
                } else {
                    _tmp_7 = cursor.getString(utmInfo)
                }
                _tmpUtmInfo = ReceiptConverter.toUtmInfo(_tmp_7)
                val _tmpUtm: Utm?
                val _tmp_8: String?
                if (cursor.isNull(utm)) {
                    _tmp_8 = null
                } else {
                    _tmp_8 = cursor.getString(utm)
                }
                // utm goes through UtmConverter, whereas utm_info above uses ReceiptConverter.
                _tmpUtm = UtmConverter.toUtm(_tmp_8)
                val _tmpOrderAction: OrderAction?
                _tmpOrderAction = ReceiptsDao_Impl.stringToOrderAction(cursor.getString(orderAction))
                val _tmpSyncId: Long?
                if (cursor.isNull(syncId)) {
                    _tmpSyncId = null
                } else {
                    _tmpSyncId = cursor.getLong(syncId)
                }
                val _tmpSyncStatus: SyncStatus?
                _tmpSyncStatus = ReceiptsDao_Impl.stringToSyncStatus(cursor.getString(syncStatus))
                val _tmpExternalId: Long?
                if (cursor.isNull(externalId)) {
                    _tmpExternalId = null
                } else {
                    _tmpExternalId = cursor.getLong(externalId)
                }
                val _tmpMainPaymentId: Long?
                if (cursor.isNull(mainPaymentId)) {
                    _tmpMainPaymentId = null
                } else {
                    _tmpMainPaymentId = cursor.getLong(mainPaymentId)
                }
                val _tmpMainReceiptId: String?
                if (cursor.isNull(mainReceiptId)) {
                    _tmpMainReceiptId = null
                } else {
                    _tmpMainReceiptId = cursor.getString(mainReceiptId)
                }
                val _tmpComment: String?
                if (cursor.isNull(comment)) {
                    _tmpComment = null
                } else {
                    _tmpComment = cursor.getString(comment)
                }
                val _tmpCreated: Long
                _tmpCreated = cursor.getLong(created)
                val _tmpChanged: Long
                _tmpChanged = cursor.getLong(changed)
                val _tmpPrintReceipt: Boolean
                val _tmp_11: Int
                _tmp_11 = cursor.getInt(printReceipt)
                // Any nonzero stored value means true: 1 gives true and 0 gives false. This
                // matches the 1/0 that ReceiptUpdateAdapter writes.
                _tmpPrintReceipt = _tmp_11 != 0
                val _tmpFailedMarks: MutableList<MarkCheck>?
                val _tmp_12: String?
                if (cursor.isNull(failedMarks)) {
                    _tmp_12 = null
                } else {
                    _tmp_12 = cursor.getString(failedMarks)
                }
                // The converter result is cast to the mutable list type that the entity's
                // failed-marks field takes. For a NULL column the converter receives null text.
                _tmpFailedMarks = (FailedMarksMutableListConverter.toMarkCheckList(_tmp_12) as MutableList<MarkCheck>?)
                val _tmpValvotraOrderId: String?
                if (cursor.isNull(valvotraOrderId)) {
                    _tmpValvotraOrderId = null
                } else {
                    _tmpValvotraOrderId = cursor.getString(valvotraOrderId)
                }
                // Arguments are positional and must follow the entity constructor's order.
                // Neighbours such as uid, cashierToken and cashierFio all have type String?, so a
                // misordering would still compile and silently swap values.
                _item = ReceiptContainerEntity(_tmpId,_tmpUid,_tmpCashierToken,_tmpCashierFio,_tmpStatus,_tmpOriginalId,_tmpOrganizationId,_tmpTradeObjectId,_tmpOnlineOrderId,_tmpReceipt,_tmpReceiptHistory,_tmpFiscalizationInfo,_tmpTransactionInfo,_tmpLoyaltyInfo,_tmpLoyaltyForPrint,_tmpInternalSession,_tmpUtmInfo,_tmpUtm,_tmpOrderAction,_tmpSyncId,_tmpSyncStatus,_tmpExternalId,_tmpMainPaymentId,_tmpMainReceiptId,_tmpComment,_tmpCreated,_tmpChanged,_tmpPrintReceipt,_tmpFailedMarks,_tmpValvotraOrderId)
                _result.add(_item)
            }
            // The list is returned from inside try, and the finally block still runs before the
            // caller gets it.
            return _result
        } finally {
            // The cursor is closed before the query is released, and release hands the query back
            // to Room. After that the query must not be reused, so this callable should not be
            // called again.
            cursor.close()
            query.release()
        }
    }
}
