/*
 * Runs a prepared Room query and turns every row of the result into a ReceiptContainerEntity,
 * returning them as a list when call() runs. The owning ReceiptsDao_Impl supplies the database
 * (__db) and the string-to-enum helpers for status, order action and sync status.
 * ReceiptConverter, UtmConverter and FailedMarksMutableListConverter turn text columns into
 * objects. Column positions are looked up by name once. Each row is then read column by column
 * into locals and passed by position to the entity constructor. A finally block closes the cursor
 * and releases the query, whether mapping succeeds or throws.
 */
package com.melrinia.cashdesk.android.db.dao

import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptHistory
import android.database.Cursor

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

import com.melrinia.cashdesk.android.core.cardprovider.TransactionInfo
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.FiscalizationInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.Receipt
import com.melrinia.cashdesk.android.core.kkm.receipt.SyncStatus
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty
import com.melrinia.cashdesk.android.core.utm.Utm
import com.melrinia.cashdesk.android.core.utm.UtmInfo
import com.melrinia.cashdesk.android.core.beans.OrderAction
import com.melrinia.cashdesk.android.db.converters.FailedMarksMutableListConverter
import com.melrinia.cashdesk.android.db.converters.ReceiptConverter
import com.melrinia.cashdesk.android.db.converters.UtmConverter
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity

import java.util.concurrent.Callable

/**
 * Holds two things. The first is the owning ReceiptsDao_Impl, used for its __db and its
 * enum-decoding helpers. The second is the bound RoomSQLiteQuery, which this callable runs and
 * then releases when call finishes.
 */
internal class ReceiptsDao_Impl33(
  private val `this`: ReceiptsDao_Impl,
  private val _statement: RoomSQLiteQuery) : Callable<List<ReceiptContainerEntity>> {
  /**
   * Builds the whole list before returning, so every row is decoded while the cursor is open. A
   * query that matches no rows yields an empty list, not null.
   */
  public override fun call(): List<ReceiptContainerEntity> {
    val _db: RoomDatabase = `this`.__db
    // The false flag means no copy of the cursor is requested, and the null means no cancellation
    // signal is given, so this query cannot be cancelled from here.
    val _cursor: Cursor = query(_db, _statement, false, null)
    try {
      // Each column index is resolved by name before the loop, so the SELECT may list columns in
      // any order. If the result lacks any of these thirty names, getColumnIndexOrThrow throws
      // before any row is read.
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
      // Presized to the cursor's row count, so adding entities never grows the backing array; for
      // example, 12 rows gives a capacity of 12.
      val _result: MutableList<ReceiptContainerEntity> = ArrayList<ReceiptContainerEntity>(_cursor.getCount())
      // The cursor starts before the first row, so each moveToNext advances one row, and the loop
      // ends when it returns false.
      while (_cursor.moveToNext()) {
        val _item: ReceiptContainerEntity
        val _tmpId: Long
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        // Nullable columns follow one pattern: isNull is checked first, so a SQL NULL becomes
        // Kotlin null instead of going through getString or getLong.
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
        // status is read with no isNull check, so this column is expected to always hold text. The
        // DAO's shared helper then maps that text to a ReceiptStatus.
        val _tmpStatus: ReceiptStatus?
        val _tmp: String
        _tmp = _cursor.getString(_cursorIndexOfStatus)
        _tmpStatus = ReceiptsDao_Impl.__ReceiptStatus_stringToEnum(_tmp)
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
        // Object-valued columns are fetched as nullable text and handed to a converter, and that
        // converter decides what a NULL column becomes.
        val _tmpReceipt: Receipt?
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfReceipt)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfReceipt)
        }
        _tmpReceipt = ReceiptConverter.toReceipt(_tmp_1)
        val _tmpReceiptHistory: List<ReceiptHistory>?
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfReceiptHistory)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfReceiptHistory)
        }
        // receipt_history is stored in one column and expanded into a list of ReceiptHistory.
        _tmpReceiptHistory = ReceiptConverter.toReceiptHistory(_tmp_2)
        val _tmpFiscalizationInfo: FiscalizationInfo?
        val _tmp_3: String?
        if (_cursor.isNull(_cursorIndexOfFiscalizationInfo)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfFiscalizationInfo)
        }
        _tmpFiscalizationInfo = ReceiptConverter.toFiscalizationInfo(_tmp_3)
        val _tmpTransactionInfo: TransactionInfo?
        val _tmp_4: String?
        if (_cursor.isNull(_cursorIndexOfTransactionInfo)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfTransactionInfo)
        }
        _tmpTransactionInfo = ReceiptConverter.toTransactionInfo(_tmp_4)
        val _tmpLoyaltyInfo: AppliedLoyalty?
        val _tmp_5: String?
        if (_cursor.isNull(_cursorIndexOfLoyaltyInfo)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfLoyaltyInfo)
        }
        _tmpLoyaltyInfo = ReceiptConverter.toAppliedLoyalty(_tmp_5)
        // loyalty_for_print is decoded by the same toAppliedLoyalty converter as loyalty_info, so
        // both columns must hold the same text format.
        val _tmpLoyaltyForPrint: AppliedLoyalty?
        val _tmp_6: String?
        if (_cursor.isNull(_cursorIndexOfLoyaltyForPrint)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfLoyaltyForPrint)
        }
        _tmpLoyaltyForPrint = ReceiptConverter.toAppliedLoyalty(_tmp_6)
        val _tmpInternalSession: Long?
        if (_cursor.isNull(_cursorIndexOfInternalSession)) {
          _tmpInternalSession = null
        } else {
          _tmpInternalSession = _cursor.getLong(_cursorIndexOfInternalSession)
        }
        val _tmpUtmInfo: UtmInfo?
        val _tmp_7: String?
        if (_cursor.isNull(_cursorIndexOfUtmInfo)) {
          _tmp_7 = null
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfUtmInfo)
        }
        _tmpUtmInfo = ReceiptConverter.toUtmInfo(_tmp_7)
        // utm goes through UtmConverter, while utm_info above goes through ReceiptConverter, so
        // the two columns are decoded by different converters.
        val _tmpUtm: Utm?
        val _tmp_8: String?
        if (_cursor.isNull(_cursorIndexOfUtm)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfUtm)
        }
        _tmpUtm = UtmConverter.toUtm(_tmp_8)
        // order_action, like status, skips the null check and is decoded by a ReceiptsDao_Impl
        // helper, so a row must carry a value here.
        val _tmpOrderAction: OrderAction?
        val _tmp_9: String
        _tmp_9 = _cursor.getString(_cursorIndexOfOrderAction)
        _tmpOrderAction = ReceiptsDao_Impl.__OrderAction_stringToEnum(_tmp_9)
        val _tmpSyncId: Long?
        if (_cursor.isNull(_cursorIndexOfSyncId)) {
          _tmpSyncId = null
        } else {
          _tmpSyncId = _cursor.getLong(_cursorIndexOfSyncId)
        }
        // sync_status is the third enum column read without a null check; its text becomes a
        // SyncStatus through __SyncStatus_stringToEnum.
        val _tmpSyncStatus: SyncStatus?
        val _tmp_10: String
        _tmp_10 = _cursor.getString(_cursorIndexOfSyncStatus)
        _tmpSyncStatus = ReceiptsDao_Impl.__SyncStatus_stringToEnum(_tmp_10)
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
        // created and changed are read as plain Long values with no null check, unlike the
        // nullable id columns around them.
        val _tmpCreated: Long
        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated)
        val _tmpChanged: Long
        _tmpChanged = _cursor.getLong(_cursorIndexOfChanged)
        // printReceipt is stored as an integer and read as a Boolean by testing for non-zero: 0
        // gives false, while 1, or any other value such as 2, gives true.
        val _tmpPrintReceipt: Boolean
        val _tmp_11: Int
        _tmp_11 = _cursor.getInt(_cursorIndexOfPrintReceipt)
        _tmpPrintReceipt = _tmp_11 != 0
        val _tmp_12: String?
        if (_cursor.isNull(_cursorIndexOfFailedMarks)) {
          _tmp_12 = null
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfFailedMarks)
        }
        // The failed_marks text is turned into a list of marks by FailedMarksMutableListConverter.
        // The local's type comes from that converter's return type.
        val _tmpFailedMarks = FailedMarksMutableListConverter.toMarkCheckList(_tmp_12)
        val _tmpValvotraOrderId: String?
        if (_cursor.isNull(_cursorIndexOfValvotraOrderId)) {
          _tmpValvotraOrderId = null
        } else {
          _tmpValvotraOrderId = _cursor.getString(_cursorIndexOfValvotraOrderId)
        }
        // The thirty values are passed by position, so their order must match the
        // ReceiptContainerEntity constructor. Several neighbours share a type, such as created and
        // changed or the many String? columns, and swapping them would still compile.
        _item = ReceiptContainerEntity(_tmpId, _tmpUid, _tmpCashierToken, _tmpCashierFio,
            _tmpStatus, _tmpOriginalId, _tmpOrganizationId, _tmpTradeObjectId, _tmpOnlineOrderId,
            _tmpReceipt, _tmpReceiptHistory, _tmpFiscalizationInfo, _tmpTransactionInfo,
            _tmpLoyaltyInfo, _tmpLoyaltyForPrint, _tmpInternalSession, _tmpUtmInfo, _tmpUtm,
            _tmpOrderAction, _tmpSyncId, _tmpSyncStatus, _tmpExternalId, _tmpMainPaymentId,
            _tmpMainReceiptId, _tmpComment, _tmpCreated, _tmpChanged, _tmpPrintReceipt, _tmpFailedMarks,
            _tmpValvotraOrderId)
        _result.add(_item)
      }
      return _result
    } finally {
      // Runs whether mapping succeeds or throws, so the cursor is closed on both paths.
      _cursor.close()
      // Releasing hands the RoomSQLiteQuery back to Room's shared pool, so this callable's
      // statement must not be used again after call returns.
      _statement.release()
    }
  }
}
