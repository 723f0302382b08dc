/*
 * Stores and reads ReceiptContainerEntity rows in the receipts table through Room and SQLite. On
 * the way in, each entity becomes 30 bound values: enums pass through the name mappers in the
 * companion, and structured fields (receipt, history, fiscalization, transaction, loyalty, UTM and
 * failed marks) pass through the converter fields as strings. Writes use adapters and shared
 * prepared statements that init builds once and that are acquired and released around each call,
 * each run inside its own transaction. Reads bind a pooled RoomSQLiteQuery, walk the cursor inside
 * a Callable run by CoroutinesRoom, and close the cursor and release the query in finally. Some
 * readers map columns inline and demand every column, while the shared cursor converter fills
 * defaults for columns a query leaves out.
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
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.createCancellationSignal
import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement

import com.melrinia.cashdesk.android.core.beans.OrderAction
import com.melrinia.cashdesk.android.core.cardprovider.TransactionInfo
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.FiscalizationInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.Receipt
import com.melrinia.cashdesk.android.core.kkm.receipt.SyncStatus
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty
import com.melrinia.cashdesk.android.core.utm.Utm
import com.melrinia.cashdesk.android.core.utm.UtmInfo
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.converters.FailedMarksMutableListConverter
import com.melrinia.cashdesk.android.db.converters.ReceiptConverter
import com.melrinia.cashdesk.android.db.converters.UtmConverter
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity

import java.util.ArrayList
import java.util.concurrent.Callable

/**
 * Takes the app's AppDatabase and keeps it as a plain RoomDatabase. Every adapter, shared
 * statement and pooled query built below is tied to that database, so an instance only ever works
 * against the database it was constructed with.
 */
class ReceiptsDao_Impl(
    __db: AppDatabase
) : ReceiptsDao {
    /**
     * A ReceiptConverter created for this DAO and used for the receipt, receipt history,
     * fiscalization, transaction, loyalty and UTM info columns in both directions. The strings it
     * produces are exactly what the columns hold, so any change to its format also changes how
     * rows already on disk are read back.
     */
    val _receiptConverter: ReceiptConverter = ReceiptConverter()

    /**
     * Holds the UtmConverter object itself rather than a new instance, and serves only the utm
     * column, both when binding and when reading.
     */
    val _utmConverter: UtmConverter = UtmConverter

    /**
     * Holds the FailedMarksMutableListConverter object itself and serves only the failed_marks
     * column. It turns the mark list into a string on write and back into a list on read.
     */
    val _failedMarksMutableListConverter: FailedMarksMutableListConverter = FailedMarksMutableListConverter

    /**
     * Every statement, query and transaction below runs against this database. Writes call
     * beginTransaction and endTransaction on it directly around the single statement they execute.
     */
    val __db: RoomDatabase = __db

    /** The database this DAO runs on, for the callables built outside this class. */
    val database: RoomDatabase
        get() = __db

    /**
     * Binds a whole entity into the INSERT OR REPLACE text. insertReceipt is the only method in
     * this class that runs it.
     */
    val __insertionAdapterOfReceiptContainerEntity: EntityInsertionAdapter<ReceiptContainerEntity>

    /**
     * Binds a whole entity into an UPDATE keyed by id. updateReceipt runs it through handle.
     */
    val __updateAdapterOfReceiptContainerEntity: EntityDeletionOrUpdateAdapter<ReceiptContainerEntity>

    /**
     * Each shared statement is compiled on first acquire and returned by release, so every write
     * method that uses one releases it in finally, even when the statement throws. This one
     * deletes rows of an online order in a given status whose transaction_info is NULL.
     */
    val __preparedStmtOfDeleteReceiptsWithoutTransactionInfo: SharedSQLiteStatement

    /**
     * Changes only sync_status of the row with the given id, leaving every other column as it was.
     */
    val __preparedStmtOfUpdateSyncStatus: SharedSQLiteStatement

    /**
     * Changes sync_status and sync_id together in one statement, so the two values cannot land in
     * separate writes.
     */
    val __preparedStmtOfUpdateSyncStatusAndServerId: SharedSQLiteStatement

    /**
     * Deletes by id. If no row has that id, nothing happens and no error is raised.
     */
    val __preparedStmtOfDeleteReceiptById: SharedSQLiteStatement

    /**
     * Deletes the OPEN rows of one online order. Rows of that order in any other status stay.
     */
    val __preparedStmtOfDeleteOpenReceiptsByOnlineOrder: SharedSQLiteStatement

    /**
     * Deletes the OPEN rows of one trade object. Rows of that object in any other status stay.
     */
    val __preparedStmtOfDeleteOpenReceiptsByTradeObject: SharedSQLiteStatement

    /**
     * Deletes the SYNCED rows of one organization, whatever their receipt status.
     */
    val __preparedStmtOfDeleteSyncedReceiptsByOrganization: SharedSQLiteStatement

    /**
     * Creates every adapter and shared statement once for the life of this DAO. Each SQL text is
     * compiled by SQLite only when its statement is first acquired, so a bad text surfaces at
     * first use, not during construction.
     */
    init {
        // The field is assigned an anonymous subclass whose createQuery and bind together define
        // the write. The SQL text and the bind indexes live side by side here, so a column change
        // means editing both in the same place.
        this.__insertionAdapterOfReceiptContainerEntity = object :
            EntityInsertionAdapter<ReceiptContainerEntity>(__db) {
            // INSERT OR REPLACE makes insertReceipt an upsert. When the new row collides with an
            // existing one on the primary key or any unique constraint, SQLite deletes the old row
            // and inserts this one, so every column is overwritten, including those the caller
            // left null. The 30 column names here and bind indexes 1 to 30 below must stay in the
            // same order. Reordering one without the other would put values in the wrong columns
            // without any error.
            // nullif(?, 0) turns an id of 0 into NULL so the database assigns a fresh key.
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `receipts` (`id`,`uid`,`cashier_token`,`cashier_fio`,`status`,`original_id`,`organization_id`,`trade_object_id`,`online_order_id`,`receipt`,`receipt_history`,`fiscalization_info`,`transaction_info`,`loyalty_info`,`loyalty_for_print`,`internal_session`,`utm_info`,`utm`,`order_action`,`sync_id`,`sync_status`,`external_id`,`main_payment_id`,`main_receipt_id`,`comment`,`created`,`changed`,`printReceipt`,`failed_marks`,`valvotra_order_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Binds the 30 values in column order. A null Kotlin value becomes SQL NULL, each enum
            // goes through its companion mapper, and each structured field goes through its
            // converter. A converter that returns null is stored as NULL, not as an empty string,
            // which matters for the IS NULL test in deleteReceiptsWithoutTransactionInfo.
            override fun bind(statement: SupportSQLiteStatement, entity: ReceiptContainerEntity) {
                // Any non-zero id is kept as given. Inserting an entity that already carries id 42
                // therefore replaces the existing row 42 under the REPLACE rule instead of adding
                // a second receipt.
                statement.bindLong(1, entity.id)
                // Plain nullable text columns follow the same pattern throughout: test the Kotlin
                // value, then bind either NULL or the string at that column's fixed index.
                if (entity.uid == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, entity.uid)
                }
                if (entity.cashierToken == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, entity.cashierToken)
                }
                if (entity.cashierFio == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, entity.cashierFio)
                }
                // The status goes through the companion mapper, which stores the constant's own
                // name, so ReceiptStatus.OPEN is written as "OPEN". The delete statements in init
                // compare against those exact literals. A constant the mapper does not list throws
                // IllegalArgumentException here, and the insert fails before anything is written.
                val _tmpStatus: String? = __ReceiptStatus_enumToString(entity.status)
                if (_tmpStatus == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmpStatus)
                }
                // original_id is bound as a number when present. Readers bring it back as Long and
                // return null for SQL NULL.
                if (entity.originalId == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, entity.originalId)
                }
                // organization_id is the column that every organization-scoped read and
                // deleteSyncedReceiptsByOrganization filter on. A NULL here keeps the row out of
                // all of them, because "organization_id = ?" never matches NULL.
                if (entity.organizationId == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, entity.organizationId)
                }
                if (entity.tradeObjectId == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, entity.tradeObjectId)
                }
                // online_order_id is what the online-order lookups, counts and deletes match on. A
                // receipt bound with NULL here is invisible to all of those methods.
                if (entity.onlineOrderId == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, entity.onlineOrderId)
                }
                // The converter alone decides the stored string for the receipt. Whatever it
                // returns for a given input, a null result is bound as NULL.
                val _tmp: String? = _receiptConverter.fromReceipt(entity.receipt)
                if (_tmp == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, _tmp)
                }
                // Receipt history has its own conversion method on the same converter, and its
                // result is stored in a separate column.
                val _tmp_1: String? = _receiptConverter.fromReceiptHistory(entity.receiptHistory)
                if (_tmp_1 == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindString(11, _tmp_1)
                }
                // Fiscalization data is serialised by the shared receipt converter into its own
                // column.
                val _tmp_2: String? =
                    _receiptConverter.fromFiscalizationInfo(entity.fiscalizationInfo)
                if (_tmp_2 == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindString(12, _tmp_2)
                }
                // transaction_info is the column that deleteReceiptsWithoutTransactionInfo tests
                // with IS NULL. A null result from fromTransactionInfo here makes the row eligible
                // for that delete.
                val _tmp_3: String? =
                    _receiptConverter.fromTransactionInfo(entity.transactionInfo)
                if (_tmp_3 == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindString(13, _tmp_3)
                }
                // Both loyalty fields use fromAppliedLoyalty and therefore the same string format.
                // They differ only in the column they land in, 14 for loyalty_info and 15 for
                // loyalty_for_print.
                val _tmp_4: String? = _receiptConverter.fromAppliedLoyalty(entity.loyaltyInfo)
                if (_tmp_4 == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindString(14, _tmp_4)
                }
                // The printable loyalty copy is stored independently, so the two loyalty columns
                // can hold different values for one receipt.
                val _tmp_5: String? = _receiptConverter.fromAppliedLoyalty(entity.loyaltyForPrint)
                if (_tmp_5 == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindString(15, _tmp_5)
                }
                // internal_session is also the join key the last-session queries use against
                // receipt_sessions. A NULL here keeps the receipt out of those joins.
                if (entity.internalSession == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindLong(16, entity.internalSession!!)
                }
                // UTM info is converted by the receipt converter, while the utm column below uses
                // the separate UTM converter, so the two columns can follow different formats.
                val _tmp_6: String? = _receiptConverter.fromUtmInfo(entity.utmInfo)
                if (_tmp_6 == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindString(17, _tmp_6)
                }
                // The utm column is the only one handled by _utmConverter.
                val _tmp_7: String? = _utmConverter.fromUtm(entity.utm)
                if (_tmp_7 == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindString(18, _tmp_7)
                }
                // The order action goes through the instance mapper and is stored as the constant
                // name. Null stays NULL, and an unlisted constant throws before the write.
                val _tmpOrderAction: String? = __OrderAction_enumToString(entity.orderAction)
                if (_tmpOrderAction == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindString(19, _tmpOrderAction)
                }
                // sync_id is the value updateSyncStatusAndServerId later overwrites with a server
                // id.
                if (entity.syncId == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindLong(20, entity.syncId!!)
                }
                // Sync status is stored as "NOT_SYNC", "READY" or "SYNCED".
                // deleteSyncedReceiptsByOrganization matches the literal 'SYNCED' against this
                // column.
                val _tmpSyncStatus: String? = __SyncStatus_enumToString(entity.syncStatus)
                if (_tmpSyncStatus == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindString(21, _tmpSyncStatus)
                }
                // external_id is bound as a number when present and as NULL otherwise.
                if (entity.externalId == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindLong(22, entity.externalId!!)
                }
                // main_payment_id is bound as a number, while main_receipt_id below is bound as
                // text.
                if (entity.mainPaymentId == null) {
                    statement.bindNull(23)
                } else {
                    statement.bindLong(23, entity.mainPaymentId)
                }
                // main_receipt_id is stored as a string and read back as a String.
                if (entity.mainReceiptId == null) {
                    statement.bindNull(24)
                } else {
                    statement.bindString(24, entity.mainReceiptId)
                }
                // The free-text comment is stored as given. Null becomes NULL.
                if (entity.comment == null) {
                    statement.bindNull(25)
                } else {
                    statement.bindString(25, entity.comment!!)
                }
                // Both timestamps are plain longs with no null case. changed drives the period
                // filters, the session filter and the newest-first ordering of several reads,
                // while created orders findReceiptByOnlineOrderAndStatus.
                statement.bindLong(26, entity.created)
                statement.bindLong(27, entity.changed)
                // The flag is stored as 1 or 0. Readers treat any nonzero integer as true, so a
                // stored 2 would also read as true.
                val _tmp_8: Int = if (entity.printReceipt) 1 else 0
                statement.bindLong(28, _tmp_8.toLong())
                // The failed-mark list is turned into one string by its own converter. A null
                // result is stored as NULL.
                val _tmp_9: String? =
                    _failedMarksMutableListConverter.fromMarkCheckList(entity.failedMarks)
                if (_tmp_9 == null) {
                    statement.bindNull(29)
                } else {
                    statement.bindString(29, _tmp_9)
                }
                // This is the last column and must stay at index 30 to match the last name in the
                // column list and the last placeholder.
                if (entity.valvotraOrderId == null) {
                    statement.bindNull(30)
                } else {
                    statement.bindString(30, entity.valvotraOrderId!!)
                }
            }
        }
        // Built but never kept
        object : EntityInsertionAdapter<ReceiptContainerEntity>(__db) {
            override fun createQuery(): String =
                "INSERT OR ABORT INTO `receipts` (`id`,`uid`,`cashier_token`,`cashier_fio`,`status`,`original_id`,`organization_id`,`trade_object_id`,`online_order_id`,`receipt`,`receipt_history`,`fiscalization_info`,`transaction_info`,`loyalty_info`,`loyalty_for_print`,`internal_session`,`utm_info`,`utm`,`order_action`,`sync_id`,`sync_status`,`external_id`,`main_payment_id`,`main_receipt_id`,`comment`,`created`,`changed`,`printReceipt`,`failed_marks`,`valvotra_order_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: ReceiptContainerEntity) {
                statement.bindLong(1, entity.id)
                if (entity.uid == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, entity.uid)
                }
                if (entity.cashierToken == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, entity.cashierToken)
                }
                if (entity.cashierFio == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, entity.cashierFio)
                }
                val _tmpStatus: String? = __ReceiptStatus_enumToString(entity.status)
                if (_tmpStatus == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmpStatus)
                }
                if (entity.originalId == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, entity.originalId)
                }
                if (entity.organizationId == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, entity.organizationId)
                }
                if (entity.tradeObjectId == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, entity.tradeObjectId)
                }
                if (entity.onlineOrderId == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, entity.onlineOrderId)
                }
                val _tmp: String? = _receiptConverter.fromReceipt(entity.receipt)
                if (_tmp == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, _tmp)
                }
                val _tmp_1: String? = _receiptConverter.fromReceiptHistory(entity.receiptHistory)
                if (_tmp_1 == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindString(11, _tmp_1)
                }
                val _tmp_2: String? =
                    _receiptConverter.fromFiscalizationInfo(entity.fiscalizationInfo)
                if (_tmp_2 == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindString(12, _tmp_2)
                }
                val _tmp_3: String? =
                    _receiptConverter.fromTransactionInfo(entity.transactionInfo)
                if (_tmp_3 == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindString(13, _tmp_3)
                }
                val _tmp_4: String? = _receiptConverter.fromAppliedLoyalty(entity.loyaltyInfo)
                if (_tmp_4 == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindString(14, _tmp_4)
                }
                val _tmp_5: String? = _receiptConverter.fromAppliedLoyalty(entity.loyaltyForPrint)
                if (_tmp_5 == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindString(15, _tmp_5)
                }
                if (entity.internalSession == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindLong(16, entity.internalSession!!)
                }
                val _tmp_6: String? = _receiptConverter.fromUtmInfo(entity.utmInfo)
                if (_tmp_6 == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindString(17, _tmp_6)
                }
                val _tmp_7: String? = _utmConverter.fromUtm(entity.utm)
                if (_tmp_7 == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindString(18, _tmp_7)
                }
                val _tmpOrderAction: String? = __OrderAction_enumToString(entity.orderAction)
                if (_tmpOrderAction == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindString(19, _tmpOrderAction)
                }
                if (entity.syncId == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindLong(20, entity.syncId!!)
                }
                val _tmpSyncStatus: String? = __SyncStatus_enumToString(entity.syncStatus)
                if (_tmpSyncStatus == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindString(21, _tmpSyncStatus)
                }
                if (entity.externalId == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindLong(22, entity.externalId!!)
                }
                if (entity.mainPaymentId == null) {
                    statement.bindNull(23)
                } else {
                    statement.bindLong(23, entity.mainPaymentId)
                }
                if (entity.mainReceiptId == null) {
                    statement.bindNull(24)
                } else {
                    statement.bindString(24, entity.mainReceiptId)
                }
                if (entity.comment == null) {
                    statement.bindNull(25)
                } else {
                    statement.bindString(25, entity.comment!!)
                }
                statement.bindLong(26, entity.created)
                statement.bindLong(27, entity.changed)
                val _tmp_8: Int = if (entity.printReceipt) 1 else 0
                statement.bindLong(28, _tmp_8.toLong())
                val _tmp_9: String? =
                    _failedMarksMutableListConverter.fromMarkCheckList(entity.failedMarks)
                if (_tmp_9 == null) {
                    statement.bindNull(29)
                } else {
                    statement.bindString(29, _tmp_9)
                }
                if (entity.valvotraOrderId == null) {
                    statement.bindNull(30)
                } else {
                    statement.bindString(30, entity.valvotraOrderId!!)
                }
            }
        }
        // OR ABORT means a constraint violation undoes this one statement and throws. Inside
        // updateReceipt's transaction, the exception then skips setTransactionSuccessful and the
        // row is left as it was.
        this.__updateAdapterOfReceiptContainerEntity = object :
            EntityDeletionOrUpdateAdapter<ReceiptContainerEntity>(__db) {
            // Sets all 30 columns, including id, and selects the row through the 31st placeholder.
            // If no row has that id, nothing changes and no error is raised.
            override fun createQuery(): String =
                "UPDATE OR ABORT `receipts` SET `id` = ?,`uid` = ?,`cashier_token` = ?,`cashier_fio` = ?,`status` = ?,`original_id` = ?,`organization_id` = ?,`trade_object_id` = ?,`online_order_id` = ?,`receipt` = ?,`receipt_history` = ?,`fiscalization_info` = ?,`transaction_info` = ?,`loyalty_info` = ?,`loyalty_for_print` = ?,`internal_session` = ?,`utm_info` = ?,`utm` = ?,`order_action` = ?,`sync_id` = ?,`sync_status` = ?,`external_id` = ?,`main_payment_id` = ?,`main_receipt_id` = ?,`comment` = ?,`created` = ?,`changed` = ?,`printReceipt` = ?,`failed_marks` = ?,`valvotra_order_id` = ? WHERE `id` = ?"

            // Indexes 1 to 30 follow the SET list in the same order as the insert text, so the
            // column-to-index pairing must match in both adapters.
            override fun bind(statement: SupportSQLiteStatement, entity: ReceiptContainerEntity) {
                // id is bound at 1 as the new value for the id column. Index 31 repeats it for the
                // WHERE clause.
                statement.bindLong(1, entity.id)
                if (entity.uid == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, entity.uid)
                }
                if (entity.cashierToken == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, entity.cashierToken)
                }
                if (entity.cashierFio == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, entity.cashierFio)
                }
                val _tmpStatus: String? = __ReceiptStatus_enumToString(entity.status)
                if (_tmpStatus == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmpStatus)
                }
                if (entity.originalId == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, entity.originalId)
                }
                if (entity.organizationId == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, entity.organizationId)
                }
                if (entity.tradeObjectId == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, entity.tradeObjectId)
                }
                if (entity.onlineOrderId == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, entity.onlineOrderId)
                }
                val _tmp: String? = _receiptConverter.fromReceipt(entity.receipt)
                if (_tmp == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, _tmp)
                }
                val _tmp_1: String? = _receiptConverter.fromReceiptHistory(entity.receiptHistory)
                if (_tmp_1 == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindString(11, _tmp_1)
                }
                val _tmp_2: String? =
                    _receiptConverter.fromFiscalizationInfo(entity.fiscalizationInfo)
                if (_tmp_2 == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindString(12, _tmp_2)
                }
                val _tmp_3: String? =
                    _receiptConverter.fromTransactionInfo(entity.transactionInfo)
                if (_tmp_3 == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindString(13, _tmp_3)
                }
                val _tmp_4: String? = _receiptConverter.fromAppliedLoyalty(entity.loyaltyInfo)
                if (_tmp_4 == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindString(14, _tmp_4)
                }
                val _tmp_5: String? = _receiptConverter.fromAppliedLoyalty(entity.loyaltyForPrint)
                if (_tmp_5 == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindString(15, _tmp_5)
                }
                if (entity.internalSession == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindLong(16, entity.internalSession!!)
                }
                val _tmp_6: String? = _receiptConverter.fromUtmInfo(entity.utmInfo)
                if (_tmp_6 == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindString(17, _tmp_6)
                }
                val _tmp_7: String? = _utmConverter.fromUtm(entity.utm)
                if (_tmp_7 == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindString(18, _tmp_7)
                }
                val _tmpOrderAction: String? = __OrderAction_enumToString(entity.orderAction)
                if (_tmpOrderAction == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindString(19, _tmpOrderAction)
                }
                if (entity.syncId == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindLong(20, entity.syncId!!)
                }
                val _tmpSyncStatus: String? = __SyncStatus_enumToString(entity.syncStatus)
                if (_tmpSyncStatus == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindString(21, _tmpSyncStatus)
                }
                if (entity.externalId == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindLong(22, entity.externalId!!)
                }
                if (entity.mainPaymentId == null) {
                    statement.bindNull(23)
                } else {
                    statement.bindLong(23, entity.mainPaymentId)
                }
                if (entity.mainReceiptId == null) {
                    statement.bindNull(24)
                } else {
                    statement.bindString(24, entity.mainReceiptId)
                }
                if (entity.comment == null) {
                    statement.bindNull(25)
                } else {
                    statement.bindString(25, entity.comment!!)
                }
                statement.bindLong(26, entity.created)
                statement.bindLong(27, entity.changed)
                val _tmp_8: Int = if (entity.printReceipt) 1 else 0
                statement.bindLong(28, _tmp_8.toLong())
                val _tmp_9: String? =
                    _failedMarksMutableListConverter.fromMarkCheckList(entity.failedMarks)
                if (_tmp_9 == null) {
                    statement.bindNull(29)
                } else {
                    statement.bindString(29, _tmp_9)
                }
                if (entity.valvotraOrderId == null) {
                    statement.bindNull(30)
                } else {
                    statement.bindString(30, entity.valvotraOrderId!!)
                }
                // Index 31 fills the WHERE clause with the same id bound at 1, so the id column is
                // rewritten to its own value and the row keeps its key. Example: an entity with id
                // 7 binds 7 at both positions, which amounts to "SET id = 7, ... WHERE id = 7".
                statement.bindLong(31, entity.id)
            }
        }
        // All three conditions must hold: the online order id bound at 1, the status string bound
        // at 2, and no stored transaction data. Rows of the same order that carry transaction data
        // survive.
        this.__preparedStmtOfDeleteReceiptsWithoutTransactionInfo = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String {
                val _query: String =
                    "DELETE FROM receipts WHERE online_order_id = ? AND status = ? AND transaction_info IS NULL"
                return _query
            }
        }
        // The placeholders run status first, then id, so binders fill 1 with the status string and
        // 2 with the row id.
        this.__preparedStmtOfUpdateSyncStatus = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String {
                val _query: String = "UPDATE receipts SET sync_status = ? WHERE id = ?"
                return _query
            }
        }
        // Three placeholders in order: the status string, the new sync_id, then the row id that
        // selects the row.
        this.__preparedStmtOfUpdateSyncStatusAndServerId = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String {
                val _query: String = "UPDATE receipts SET sync_status = ?, sync_id = ? WHERE id = ?"
                return _query
            }
        }
        // Takes a single id. A missing id deletes nothing and raises nothing.
        this.__preparedStmtOfDeleteReceiptById = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String {
                val _query: String = "DELETE FROM receipts WHERE id = ?"
                return _query
            }
        }
        // 'OPEN' is written inline and must equal the string __ReceiptStatus_enumToString stores
        // for ReceiptStatus.OPEN. If the mapper wrote a different spelling, this delete would
        // match nothing.
        this.__preparedStmtOfDeleteOpenReceiptsByOnlineOrder = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String {
                val _query: String = "DELETE FROM receipts WHERE online_order_id = ? AND status = 'OPEN'"
                return _query
            }
        }
        // Same status literal as the online-order delete, here scoped by trade_object_id. The
        // trade object id is the only bound value.
        this.__preparedStmtOfDeleteOpenReceiptsByTradeObject = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String {
                val _query: String = "DELETE FROM receipts WHERE trade_object_id = ? AND status = 'OPEN'"
                return _query
            }
        }
        // The leading newline and indentation are whitespace that SQLite ignores. The statement
        // removes every receipt of the organization whose sync status is exactly 'SYNCED', the
        // string the sync mapper stores for SyncStatus.SYNCED.
        this.__preparedStmtOfDeleteSyncedReceiptsByOrganization = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String {
                val _query: String = "\n" +
                        "        DELETE FROM receipts\n" +
                        "        WHERE\n" +
                        "            organization_id = ?\n" +
                        "            AND sync_status = 'SYNCED'"
                return _query
            }
        }
    }

    /**
     * An instance member, unlike the other mappers, which live in the companion. That is why
     * orderActionToString takes a DAO. Null gives null, which the adapters bind as NULL. Each
     * listed constant gives its own name, and any other constant reaches the else branch and
     * throws IllegalArgumentException, failing the write that called it.
     */
    fun __OrderAction_enumToString(_value: OrderAction?): String? {
        if (_value == null) {
            return null
        }
        // Seven listed constants. The strings returned here must match the ones
        // __OrderAction_stringToEnum accepts, or rows written now would fail to read back.
        return when (_value) {
            OrderAction.FULL_PAYMENT -> "FULL_PAYMENT"
            OrderAction.PREPAYMENT -> "PREPAYMENT"
            OrderAction.CREDIT -> "CREDIT"
            OrderAction.ISSUE -> "ISSUE"
            OrderAction.PAYMENT -> "PAYMENT"
            OrderAction.RETURN -> "RETURN"
            OrderAction.GIVE_ORDER -> "GIVE_ORDER"
            else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value)
        }
    }

    // Builds an entity from a cursor row, using defaults for columns the cursor lacks
    fun __entityCursorConverter_comMelriniaCashdeskAndroidDbEntityReceiptContainerEntity(cursor: Cursor):
            ReceiptContainerEntity {
        // getColumnIndex returns -1 when the cursor has no such column instead of throwing, which
        // lets a raw query select only some columns. Example: "SELECT id, status FROM receipts"
        // yields entities with id and status set, created and changed at 0, printReceipt false,
        // and every other field null.
        val _cursorIndexOfId: Int = getColumnIndex(cursor, "id")
        val _cursorIndexOfUid: Int = getColumnIndex(cursor, "uid")
        val _cursorIndexOfCashierToken: Int = getColumnIndex(cursor, "cashier_token")
        val _cursorIndexOfCashierFio: Int = getColumnIndex(cursor, "cashier_fio")
        val _cursorIndexOfStatus: Int = getColumnIndex(cursor, "status")
        val _cursorIndexOfOriginalId: Int = getColumnIndex(cursor, "original_id")
        val _cursorIndexOfOrganizationUid: Int = getColumnIndex(cursor, "organization_id")
        val _cursorIndexOfTradeObjectUid: Int = getColumnIndex(cursor, "trade_object_id")
        val _cursorIndexOfOnlineOrderId: Int = getColumnIndex(cursor, "online_order_id")
        val _cursorIndexOfReceipt: Int = getColumnIndex(cursor, "receipt")
        val _cursorIndexOfReceiptHistory: Int = getColumnIndex(cursor, "receipt_history")
        val _cursorIndexOfFiscalizationInfo: Int = getColumnIndex(cursor, "fiscalization_info")
        val _cursorIndexOfTransactionInfo: Int = getColumnIndex(cursor, "transaction_info")
        val _cursorIndexOfLoyaltyInfo: Int = getColumnIndex(cursor, "loyalty_info")
        val _cursorIndexOfLoyaltyForPrint: Int = getColumnIndex(cursor, "loyalty_for_print")
        val _cursorIndexOfInternalSession: Int = getColumnIndex(cursor, "internal_session")
        val _cursorIndexOfUtmInfo: Int = getColumnIndex(cursor, "utm_info")
        val _cursorIndexOfUtm: Int = getColumnIndex(cursor, "utm")
        val _cursorIndexOfOrderAction: Int = getColumnIndex(cursor, "order_action")
        val _cursorIndexOfSyncId: Int = getColumnIndex(cursor, "sync_id")
        val _cursorIndexOfSyncStatus: Int = getColumnIndex(cursor, "sync_status")
        val _cursorIndexOfExternalId: Int = getColumnIndex(cursor, "external_id")
        val _cursorIndexOfMainPaymentId: Int = getColumnIndex(cursor, "main_payment_id")
        val _cursorIndexOfMainReceiptUuid: Int = getColumnIndex(cursor, "main_receipt_id")
        val _cursorIndexOfComment: Int = getColumnIndex(cursor, "comment")
        val _cursorIndexOfCreatedOnDevice: Int = getColumnIndex(cursor, "created")
        val _cursorIndexOfChangedOnDevice: Int = getColumnIndex(cursor, "changed")
        val _cursorIndexOfPrintReceipt: Int = getColumnIndex(cursor, "printReceipt")
        val _cursorIndexOfFailedMarks: Int = getColumnIndex(cursor, "failed_marks")
        val _cursorIndexOfValvotraOrderId: Int = getColumnIndex(cursor, "valvotra_order_id")
        // An absent id falls back to 0, the same value the insert text turns into NULL. Writing
        // such an entity through insertReceipt therefore adds a new row rather than replacing one.
        val _tmpId: Long = if (_cursorIndexOfId == -1) 0L else cursor.getLong(_cursorIndexOfId)
        // Nullable text columns check both absence and SQL NULL before reading, so a NULL uid
        // comes back as null, never as an empty string.
        val _tmpUid: String? = if (_cursorIndexOfUid == -1 || cursor.isNull(_cursorIndexOfUid)) null
        else cursor.getString(_cursorIndexOfUid)
        val _tmpCashierToken: String? = if (_cursorIndexOfCashierToken == -1 || cursor.isNull(_cursorIndexOfCashierToken)) null
        else cursor.getString(_cursorIndexOfCashierToken)
        val _tmpCashierFio: String? = if (_cursorIndexOfCashierFio == -1 || cursor.isNull(_cursorIndexOfCashierFio)) null
        else cursor.getString(_cursorIndexOfCashierFio)
        // Enum columns skip the isNull test. A NULL status arrives as null through the cursor's
        // getString and maps to null, while a string the mapper does not know throws
        // IllegalArgumentException and aborts the whole read, including rows already mapped.
        val _tmpStatus: ReceiptStatus? = if (_cursorIndexOfStatus == -1) null
        else __ReceiptStatus_stringToEnum(cursor.getString(_cursorIndexOfStatus))
        // Nullable numeric columns need the isNull test, because reading NULL with getLong would
        // give a number instead of null.
        val _tmpOriginalId: Long? = if (_cursorIndexOfOriginalId == -1 || cursor.isNull(_cursorIndexOfOriginalId)) null
        else cursor.getLong(_cursorIndexOfOriginalId)
        val _tmpOrganizationUid: String? = if (_cursorIndexOfOrganizationUid == -1 || cursor.isNull(_cursorIndexOfOrganizationUid)) null
        else cursor.getString(_cursorIndexOfOrganizationUid)
        val _tmpTradeObjectUid: String? = if (_cursorIndexOfTradeObjectUid == -1 || cursor.isNull(_cursorIndexOfTradeObjectUid)) null
        else cursor.getString(_cursorIndexOfTradeObjectUid)
        val _tmpOnlineOrderId: Long? = if (_cursorIndexOfOnlineOrderId == -1 || cursor.isNull(_cursorIndexOfOnlineOrderId)) null
        else cursor.getLong(_cursorIndexOfOnlineOrderId)
        // For converter-backed fields, an absent column gives null without calling the converter.
        // A present but NULL column passes null to the converter, so what a stored NULL turns into
        // is up to the converter.
        val _tmpReceipt: Receipt? = if (_cursorIndexOfReceipt == -1) null
        else _receiptConverter.toReceipt(if (cursor.isNull(_cursorIndexOfReceipt)) null else cursor.getString(_cursorIndexOfReceipt))
        // Receipt history follows the same rule. Its type is left to the converter's return type.
        val _tmpReceiptHistory = if (_cursorIndexOfReceiptHistory == -1) null
        else _receiptConverter.toReceiptHistory(if (cursor.isNull(_cursorIndexOfReceiptHistory)) null else cursor.getString(_cursorIndexOfReceiptHistory))
        val _tmpFiscalizationInfo: FiscalizationInfo? = if (_cursorIndexOfFiscalizationInfo == -1) null
        else _receiptConverter.toFiscalizationInfo(if (cursor.isNull(_cursorIndexOfFiscalizationInfo)) null else cursor.getString(_cursorIndexOfFiscalizationInfo))
        val _tmpTransactionInfo: TransactionInfo? = if (_cursorIndexOfTransactionInfo == -1) null
        else _receiptConverter.toTransactionInfo(if (cursor.isNull(_cursorIndexOfTransactionInfo)) null else cursor.getString(_cursorIndexOfTransactionInfo))
        val _tmpLoyaltyInfo: AppliedLoyalty? = if (_cursorIndexOfLoyaltyInfo == -1) null
        else _receiptConverter.toAppliedLoyalty(if (cursor.isNull(_cursorIndexOfLoyaltyInfo)) null else cursor.getString(_cursorIndexOfLoyaltyInfo))
        val _tmpLoyaltyForPrint: AppliedLoyalty? = if (_cursorIndexOfLoyaltyForPrint == -1) null
        else _receiptConverter.toAppliedLoyalty(if (cursor.isNull(_cursorIndexOfLoyaltyForPrint)) null else cursor.getString(_cursorIndexOfLoyaltyForPrint))
        // internal_session is read back as a Long whenever the column is present and not NULL.
        val _tmpInternalSession: Long? = if (_cursorIndexOfInternalSession == -1 || cursor.isNull(_cursorIndexOfInternalSession)) null
        else cursor.getLong(_cursorIndexOfInternalSession)
        val _tmpUtmInfo: UtmInfo? = if (_cursorIndexOfUtmInfo == -1) null
        else _receiptConverter.toUtmInfo(if (cursor.isNull(_cursorIndexOfUtmInfo)) null else cursor.getString(_cursorIndexOfUtmInfo))
        // Only the utm column is read through the UTM converter. utm_info above uses the receipt
        // converter.
        val _tmpUtm: Utm? = if (_cursorIndexOfUtm == -1) null
        else _utmConverter.toUtm(if (cursor.isNull(_cursorIndexOfUtm)) null else cursor.getString(_cursorIndexOfUtm))
        // An unknown order action string throws just as an unknown status does, so one bad row
        // fails the entire list being built.
        val _tmpOrderAction: OrderAction? = if (_cursorIndexOfOrderAction == -1) null
        else __OrderAction_stringToEnum(cursor.getString(_cursorIndexOfOrderAction))
        val _tmpSyncId: Long? = if (_cursorIndexOfSyncId == -1 || cursor.isNull(_cursorIndexOfSyncId)) null
        else cursor.getLong(_cursorIndexOfSyncId)
        val _tmpSyncStatus: SyncStatus? = if (_cursorIndexOfSyncStatus == -1) null
        else __SyncStatus_stringToEnum(cursor.getString(_cursorIndexOfSyncStatus))
        val _tmpExternalId: Long? = if (_cursorIndexOfExternalId == -1 || cursor.isNull(_cursorIndexOfExternalId)) null
        else cursor.getLong(_cursorIndexOfExternalId)
        val _tmpMainPaymentId: Long? = if (_cursorIndexOfMainPaymentId == -1 || cursor.isNull(_cursorIndexOfMainPaymentId)) null
        else cursor.getLong(_cursorIndexOfMainPaymentId)
        val _tmpMainReceiptUuid: String? = if (_cursorIndexOfMainReceiptUuid == -1 || cursor.isNull(_cursorIndexOfMainReceiptUuid)) null
        else cursor.getString(_cursorIndexOfMainReceiptUuid)
        val _tmpComment: String? = if (_cursorIndexOfComment == -1 || cursor.isNull(_cursorIndexOfComment)) null
        else cursor.getString(_cursorIndexOfComment)
        // Timestamps are non-nullable, so an absent column gives 0 rather than null. Such entities
        // then sort as the oldest anywhere the caller orders by changed or created.
        val _tmpCreatedOnDevice: Long = if (_cursorIndexOfCreatedOnDevice == -1) 0L
        else cursor.getLong(_cursorIndexOfCreatedOnDevice)
        val _tmpChangedOnDevice: Long = if (_cursorIndexOfChangedOnDevice == -1) 0L
        else cursor.getLong(_cursorIndexOfChangedOnDevice)
        // Any nonzero integer reads as true. An absent column reads as false, the same as a stored
        // 0.
        val _tmpPrintReceipt: Boolean = if (_cursorIndexOfPrintReceipt == -1) false
        else cursor.getInt(_cursorIndexOfPrintReceipt) != 0
        // The failed-mark list is rebuilt by its own converter, which receives null for a stored
        // NULL.
        val _tmpFailedMarks = if (_cursorIndexOfFailedMarks == -1) null
        else _failedMarksMutableListConverter.toMarkCheckList(if (cursor.isNull(_cursorIndexOfFailedMarks)) null else cursor.getString(_cursorIndexOfFailedMarks))
        val _tmpValvotraOrderId: String? = if (_cursorIndexOfValvotraOrderId == -1 || cursor.isNull(_cursorIndexOfValvotraOrderId)) null
        else cursor.getString(_cursorIndexOfValvotraOrderId)
        // Constructor arguments are positional, in the entity's declared order. The same
        // 30-argument order is repeated in each inline reader below, so a new column has to be
        // added to all of them, to this converter and to the bind methods.
        return ReceiptContainerEntity(_tmpId, _tmpUid, _tmpCashierToken, _tmpCashierFio, _tmpStatus,
            _tmpOriginalId, _tmpOrganizationUid, _tmpTradeObjectUid, _tmpOnlineOrderId, _tmpReceipt,
            _tmpReceiptHistory, _tmpFiscalizationInfo, _tmpTransactionInfo, _tmpLoyaltyInfo,
            _tmpLoyaltyForPrint, _tmpInternalSession, _tmpUtmInfo, _tmpUtm, _tmpOrderAction, _tmpSyncId,
            _tmpSyncStatus, _tmpExternalId, _tmpMainPaymentId, _tmpMainReceiptUuid, _tmpComment,
            _tmpCreatedOnDevice, _tmpChangedOnDevice, _tmpPrintReceipt, _tmpFailedMarks, _tmpValvotraOrderId)
    }

    companion object {
        /**
         * Named forms of the mappers below, as the adapter and callable classes of this DAO call
         * them. Writing needs a value: a null order action is bound as NULL by the caller first.
         */
        @JvmStatic
        fun stringToOrderAction(_value: String?): OrderAction? = __OrderAction_stringToEnum(_value)

        /**
         * Delegates to the nullable mapper, so a null string gives a null status and an unknown
         * string throws IllegalArgumentException.
         */
        @JvmStatic
        fun stringToReceiptStatus(_value: String?): ReceiptStatus? = __ReceiptStatus_stringToEnum(_value)

        /**
         * Delegates to the nullable sync mapper with the same null and unknown-value behaviour.
         */
        @JvmStatic
        fun stringToSyncStatus(_value: String?): SyncStatus? = __SyncStatus_stringToEnum(_value)

        /**
         * Forwards to the instance mapper, so static callers must pass a DAO. requireNotNull turns
         * a null input into IllegalArgumentException with the message "order action is null"
         * instead of returning null.
         */
        @JvmStatic
        fun orderActionToString(dao: ReceiptsDao_Impl, _value: OrderAction?): String =
            requireNotNull(dao.__OrderAction_enumToString(_value)) { "order action is null" }

        /**
         * Unlike the nullable mapper it wraps, this throws for null. Any listed status yields its
         * constant name, so REJECTED gives "REJECTED".
         */
        @JvmStatic
        fun receiptStatusToString(_value: ReceiptStatus?): String =
            requireNotNull(__ReceiptStatus_enumToString(_value)) { "receipt status is null" }

        /**
         * Returns one of "NOT_SYNC", "READY" or "SYNCED", and throws IllegalArgumentException for
         * null.
         */
        @JvmStatic
        fun syncStatusToString(_value: SyncStatus?): String =
            requireNotNull(__SyncStatus_enumToString(_value)) { "sync status is null" }

        /**
         * A static entry point to the lenient cursor converter. It needs the DAO because the
         * converter reads through that instance's converter fields.
         */
        @JvmStatic
        fun __entityCursorConverter_comMelriniaCashdeskAndroidDbEntityReceiptContainerEntity(
            dao: ReceiptsDao_Impl,
            cursor: Cursor,
        ): ReceiptContainerEntity =
            dao.__entityCursorConverter_comMelriniaCashdeskAndroidDbEntityReceiptContainerEntity(cursor)

        /**
         * The reverse of the instance order-action mapper. Each accepted string equals a constant
         * name, and matching is exact and case-sensitive, so "return" or " RETURN" throws
         * IllegalArgumentException. Null maps to null.
         */
        @JvmStatic
        fun __OrderAction_stringToEnum(_value: String?): OrderAction? {
            if (_value == null) {
                return null
            }
            // Branch order has no effect on the result, because each string appears in exactly one
            // branch.
            return when (_value) {
                "RETURN" -> OrderAction.RETURN
                "FULL_PAYMENT" -> OrderAction.FULL_PAYMENT
                "PREPAYMENT" -> OrderAction.PREPAYMENT
                "GIVE_ORDER" -> OrderAction.GIVE_ORDER
                "PAYMENT" -> OrderAction.PAYMENT
                "ISSUE" -> OrderAction.ISSUE
                "CREDIT" -> OrderAction.CREDIT
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
            }
        }

        /**
         * Seven listed constants, each written as its own name. These are the strings the status
         * column holds, and the literals 'OPEN', 'CLOSED', 'ON_REGISTRATION' and 'QUEUE' in the
         * SQL of this class compare against them.
         */
        @JvmStatic
        fun __ReceiptStatus_enumToString(_value: ReceiptStatus?): String? {
            if (_value == null) {
                return null
            }
            return when (_value) {
                ReceiptStatus.CLOSED -> "CLOSED"
                ReceiptStatus.OPEN -> "OPEN"
                ReceiptStatus.POSTPONED -> "POSTPONED"
                ReceiptStatus.DELETED -> "DELETED"
                ReceiptStatus.QUEUE -> "QUEUE"
                ReceiptStatus.ON_REGISTRATION -> "ON_REGISTRATION"
                ReceiptStatus.REJECTED -> "REJECTED"
                else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value)
            }
        }

        /**
         * Every reader runs stored status text through here. A row whose status is spelled any
         * other way makes each reader that reaches it throw, not skip it.
         */
        @JvmStatic
        fun __ReceiptStatus_stringToEnum(_value: String?): ReceiptStatus? {
            if (_value == null) {
                return null
            }
            return when (_value) {
                "DELETED" -> ReceiptStatus.DELETED
                "OPEN" -> ReceiptStatus.OPEN
                "QUEUE" -> ReceiptStatus.QUEUE
                "REJECTED" -> ReceiptStatus.REJECTED
                "POSTPONED" -> ReceiptStatus.POSTPONED
                "ON_REGISTRATION" -> ReceiptStatus.ON_REGISTRATION
                "CLOSED" -> ReceiptStatus.CLOSED
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
            }
        }

        /**
         * Three listed constants, stored as their names. Any other constant throws before the
         * value reaches a statement.
         */
        @JvmStatic
        fun __SyncStatus_enumToString(_value: SyncStatus?): String? {
            if (_value == null) {
                return null
            }
            return when (_value) {
                SyncStatus.NOT_SYNC -> "NOT_SYNC"
                SyncStatus.READY -> "READY"
                SyncStatus.SYNCED -> "SYNCED"
                else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value)
            }
        }

        /**
         * Reverses the sync mapper with exact, case-sensitive matching. An unknown stored string
         * throws IllegalArgumentException.
         */
        @JvmStatic
        fun __SyncStatus_stringToEnum(_value: String?): SyncStatus? {
            if (_value == null) {
                return null
            }
            return when (_value) {
                "NOT_SYNC" -> SyncStatus.NOT_SYNC
                "SYNCED" -> SyncStatus.SYNCED
                "READY" -> SyncStatus.READY
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
            }
        }
    }

    /**
     * Runs caller-built SQL with inTransaction false and maps each row through the lenient cursor
     * converter, so the query may select any subset of receipts columns. Column names are all that
     * matter: rows from another table with matching names are mapped the same way, and columns the
     * converter does not know are ignored.
     */
    public override suspend fun executeRawQuery(query: SimpleSQLiteQuery):
            List<ReceiptContainerEntity> {
        return CoroutinesRoom.execute(
            __db,
            false,
            createCancellationSignal(),
            object : Callable<List<ReceiptContainerEntity>> {
                public override fun call(): List<ReceiptContainerEntity> {
                    // The raw query carries its own text and arguments and comes from no pool, so
                    // only the cursor is closed in finally.
                    val _cursor: Cursor = androidx.room.util.query(__db, query, false, null)
                    try {
                        // The list is sized to the cursor's row count up front. An empty result
                        // gives an empty list, never null.
                        val _result: MutableList<ReceiptContainerEntity> =
                            ArrayList<ReceiptContainerEntity>(_cursor.count)
                        // Rows are appended in cursor order, so any ordering comes from the
                        // caller's SQL alone.
                        while (_cursor.moveToNext()) {
                            _result.add(__entityCursorConverter_comMelriniaCashdeskAndroidDbEntityReceiptContainerEntity(_cursor))
                        }
                        return _result
                    } finally {
                        _cursor.close()
                    }
                }
            })
    }

    /**
     * Reads once and returns the list, in the same way as executeRawQuery: lenient row mapping,
     * cursor closed in finally, and an empty list when nothing matches.
     */
    public override suspend fun executeObservedRawQuery(query: SimpleSQLiteQuery):
            List<ReceiptContainerEntity> {
        return CoroutinesRoom.execute(
            __db,
            false,
            createCancellationSignal(),
            object : Callable<List<ReceiptContainerEntity>> {
                public override fun call(): List<ReceiptContainerEntity> {
                    val _cursor: Cursor = androidx.room.util.query(__db, query, false, null)
                    try {
                        val _result: MutableList<ReceiptContainerEntity> =
                            ArrayList<ReceiptContainerEntity>(_cursor.count)
                        while (_cursor.moveToNext()) {
                            _result.add(__entityCursorConverter_comMelriniaCashdeskAndroidDbEntityReceiptContainerEntity(_cursor))
                        }
                        return _result
                    } finally {
                        _cursor.close()
                    }
                }
            })
    }

    /**
     * Binds the id into a pooled RoomSQLiteQuery that has to go back to the pool. The release in
     * finally returns it whether the read succeeds or throws.
     */
    public override suspend fun findReceiptById(id: Long): ReceiptContainerEntity? {
        val _sql: String = "SELECT * FROM receipts WHERE id = ?"
        // The text has one placeholder, so the pooled query is acquired for exactly one argument.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, id)
        // The signal is created on the calling side and handed to CoroutinesRoom.execute, which
        // can cancel it if the calling coroutine is cancelled.
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal,
            object : Callable<ReceiptContainerEntity?> {
                public override fun call(): ReceiptContainerEntity? {
                    val _cursor: Cursor = androidx.room.util.query(__db, _statement, false, null)
                    try {
                        // getColumnIndexOrThrow resolves all 30 columns before the first row is
                        // touched and throws IllegalArgumentException if any is missing. A schema
                        // without one of them therefore fails even when no row matches.
                        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                        val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
                        val _cursorIndexOfCashierToken: Int = getColumnIndexOrThrow(_cursor, "cashier_token")
                        val _cursorIndexOfCashierFio: Int = getColumnIndexOrThrow(_cursor, "cashier_fio")
                        val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
                        val _cursorIndexOfOriginalId: Int = getColumnIndexOrThrow(_cursor, "original_id")
                        val _cursorIndexOfOrganizationUid: Int = getColumnIndexOrThrow(_cursor, "organization_id")
                        val _cursorIndexOfTradeObjectUid: Int = getColumnIndexOrThrow(_cursor, "trade_object_id")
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
                        val _cursorIndexOfMainReceiptUuid: Int = getColumnIndexOrThrow(_cursor, "main_receipt_id")
                        val _cursorIndexOfComment: Int = getColumnIndexOrThrow(_cursor, "comment")
                        val _cursorIndexOfCreatedOnDevice: Int = getColumnIndexOrThrow(_cursor, "created")
                        val _cursorIndexOfChangedOnDevice: Int = getColumnIndexOrThrow(_cursor, "changed")
                        val _cursorIndexOfPrintReceipt: Int = getColumnIndexOrThrow(_cursor, "printReceipt")
                        val _cursorIndexOfFailedMarks: Int = getColumnIndexOrThrow(_cursor, "failed_marks")
                        val _cursorIndexOfValvotraOrderId: Int = getColumnIndexOrThrow(_cursor, "valvotra_order_id")
                        // Only the first row is mapped. null comes back when nothing matches the
                        // id.
                        val _result: ReceiptContainerEntity?
                        if (_cursor.moveToFirst()) {
                            val _tmpId: Long = _cursor.getLong(_cursorIndexOfId)
                            val _tmpUid: String? = if (_cursor.isNull(_cursorIndexOfUid)) null else _cursor.getString(_cursorIndexOfUid)
                            val _tmpCashierToken: String? = if (_cursor.isNull(_cursorIndexOfCashierToken)) null else _cursor.getString(_cursorIndexOfCashierToken)
                            val _tmpCashierFio: String? = if (_cursor.isNull(_cursorIndexOfCashierFio)) null else _cursor.getString(_cursorIndexOfCashierFio)
                            // status, order_action and sync_status are read without an isNull
                            // test. getString gives null for a stored NULL, and the mapper passes
                            // null through.
                            val _tmpStatus: ReceiptStatus? = __ReceiptStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus))
                            val _tmpOriginalId: Long? = if (_cursor.isNull(_cursorIndexOfOriginalId)) null else _cursor.getLong(_cursorIndexOfOriginalId)
                            val _tmpOrganizationUid: String? = if (_cursor.isNull(_cursorIndexOfOrganizationUid)) null else _cursor.getString(_cursorIndexOfOrganizationUid)
                            val _tmpTradeObjectUid: String? = if (_cursor.isNull(_cursorIndexOfTradeObjectUid)) null else _cursor.getString(_cursorIndexOfTradeObjectUid)
                            val _tmpOnlineOrderId: Long? = if (_cursor.isNull(_cursorIndexOfOnlineOrderId)) null else _cursor.getLong(_cursorIndexOfOnlineOrderId)
                            // Converter fields get null for a stored NULL and otherwise the stored
                            // string, exactly as in the lenient converter.
                            val _tmpReceipt: Receipt? = _receiptConverter.toReceipt(if (_cursor.isNull(_cursorIndexOfReceipt)) null else _cursor.getString(_cursorIndexOfReceipt))
                            val _tmpReceiptHistory = _receiptConverter.toReceiptHistory(if (_cursor.isNull(_cursorIndexOfReceiptHistory)) null else _cursor.getString(_cursorIndexOfReceiptHistory))
                            val _tmpFiscalizationInfo: FiscalizationInfo? = _receiptConverter.toFiscalizationInfo(if (_cursor.isNull(_cursorIndexOfFiscalizationInfo)) null else _cursor.getString(_cursorIndexOfFiscalizationInfo))
                            val _tmpTransactionInfo: TransactionInfo? = _receiptConverter.toTransactionInfo(if (_cursor.isNull(_cursorIndexOfTransactionInfo)) null else _cursor.getString(_cursorIndexOfTransactionInfo))
                            val _tmpLoyaltyInfo: AppliedLoyalty? = _receiptConverter.toAppliedLoyalty(if (_cursor.isNull(_cursorIndexOfLoyaltyInfo)) null else _cursor.getString(_cursorIndexOfLoyaltyInfo))
                            val _tmpLoyaltyForPrint: AppliedLoyalty? = _receiptConverter.toAppliedLoyalty(if (_cursor.isNull(_cursorIndexOfLoyaltyForPrint)) null else _cursor.getString(_cursorIndexOfLoyaltyForPrint))
                            val _tmpInternalSession: Long? = if (_cursor.isNull(_cursorIndexOfInternalSession)) null else _cursor.getLong(_cursorIndexOfInternalSession)
                            val _tmpUtmInfo: UtmInfo? = _receiptConverter.toUtmInfo(if (_cursor.isNull(_cursorIndexOfUtmInfo)) null else _cursor.getString(_cursorIndexOfUtmInfo))
                            val _tmpUtm: Utm? = _utmConverter.toUtm(if (_cursor.isNull(_cursorIndexOfUtm)) null else _cursor.getString(_cursorIndexOfUtm))
                            val _tmpOrderAction: OrderAction? = __OrderAction_stringToEnum(_cursor.getString(_cursorIndexOfOrderAction))
                            val _tmpSyncId: Long? = if (_cursor.isNull(_cursorIndexOfSyncId)) null else _cursor.getLong(_cursorIndexOfSyncId)
                            val _tmpSyncStatus: SyncStatus? = __SyncStatus_stringToEnum(_cursor.getString(_cursorIndexOfSyncStatus))
                            val _tmpExternalId: Long? = if (_cursor.isNull(_cursorIndexOfExternalId)) null else _cursor.getLong(_cursorIndexOfExternalId)
                            val _tmpMainPaymentId: Long? = if (_cursor.isNull(_cursorIndexOfMainPaymentId)) null else _cursor.getLong(_cursorIndexOfMainPaymentId)
                            val _tmpMainReceiptUuid: String? = if (_cursor.isNull(_cursorIndexOfMainReceiptUuid)) null else _cursor.getString(_cursorIndexOfMainReceiptUuid)
                            val _tmpComment: String? = if (_cursor.isNull(_cursorIndexOfComment)) null else _cursor.getString(_cursorIndexOfComment)
                            val _tmpCreatedOnDevice: Long = _cursor.getLong(_cursorIndexOfCreatedOnDevice)
                            val _tmpChangedOnDevice: Long = _cursor.getLong(_cursorIndexOfChangedOnDevice)
                            // Nonzero reads as true. Unlike the lenient converter, this reader
                            // requires the column to exist.
                            val _tmpPrintReceipt: Boolean = _cursor.getInt(_cursorIndexOfPrintReceipt) != 0
                            val _tmpFailedMarks = _failedMarksMutableListConverter.toMarkCheckList(if (_cursor.isNull(_cursorIndexOfFailedMarks)) null else _cursor.getString(_cursorIndexOfFailedMarks))
                            val _tmpValvotraOrderId: String? = if (_cursor.isNull(_cursorIndexOfValvotraOrderId)) null else _cursor.getString(_cursorIndexOfValvotraOrderId)
                            // Builds the entity in the same positional order the lenient converter
                            // uses.
                            _result = ReceiptContainerEntity(_tmpId, _tmpUid, _tmpCashierToken, _tmpCashierFio, _tmpStatus,
                                _tmpOriginalId, _tmpOrganizationUid, _tmpTradeObjectUid, _tmpOnlineOrderId, _tmpReceipt,
                                _tmpReceiptHistory, _tmpFiscalizationInfo, _tmpTransactionInfo, _tmpLoyaltyInfo,
                                _tmpLoyaltyForPrint, _tmpInternalSession, _tmpUtmInfo, _tmpUtm, _tmpOrderAction, _tmpSyncId,
                                _tmpSyncStatus, _tmpExternalId, _tmpMainPaymentId, _tmpMainReceiptUuid, _tmpComment,
                                _tmpCreatedOnDevice, _tmpChangedOnDevice, _tmpPrintReceipt, _tmpFailedMarks, _tmpValvotraOrderId)
                        } else {
                            // No row has that id, so the method returns null without building an
                            // entity.
                            _result = null
                        }
                        return _result
                    } finally {
                        // The cursor is closed before the query goes back to the pool. Both calls
                        // run even when mapping throws, for example on an unknown status string.
                        _cursor.close()
                        _statement.release()
                    }
                }
            })
    }

    /**
     * There is no ORDER BY, so rows arrive in whatever order SQLite produces. Each row goes
     * through the lenient converter.
     */
    public override suspend fun findReceiptsByOrganization(orgId: String): List<ReceiptContainerEntity> {
        val _sql: String = "SELECT * FROM receipts WHERE organization_id = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        if (orgId == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, orgId)
        }
        // The signal is passed to execute, as in every read here. The cursor work itself runs
        // inside the callable.
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal,
            object : Callable<List<ReceiptContainerEntity>> {
                public override fun call(): List<ReceiptContainerEntity> {
                    // The pooled query is released in finally, after the cursor is closed, once
                    // all rows are mapped or mapping has thrown.
                    val _cursor: Cursor = androidx.room.util.query(__db, _statement, false, null)
                    try {
                        val _result: MutableList<ReceiptContainerEntity> =
                            ArrayList<ReceiptContainerEntity>(_cursor.count)
                        while (_cursor.moveToNext()) {
                            _result.add(__entityCursorConverter_comMelriniaCashdeskAndroidDbEntityReceiptContainerEntity(_cursor))
                        }
                        return _result
                    } finally {
                        _cursor.close()
                        _statement.release()
                    }
                }
            })
    }

    /**
     * The SQL is built at call time because the IN lists vary in length, and appendPlaceholders
     * writes one comma-separated "?" per element. Example: 2 sync statuses and 3 receipt statuses
     * give "... sync_status in (?,?) AND status in (?,?,?) ORDER BY changed DESC" with 6
     * arguments.
     */
    public override suspend fun findReceiptsByOrganizationAndSyncAndReceiptStatuses(orgId: String, syncStatuses: ArrayList<SyncStatus>, receiptStatuses: List<ReceiptStatus>): List<ReceiptContainerEntity> {
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("SELECT * FROM receipts WHERE organization_id = ")
        _stringBuilder.append("?")
        _stringBuilder.append(" AND sync_status in (")
        val _inputSize: Int = syncStatuses.size
        // An empty list writes nothing between the brackets. SQLite accepts "in ()" as matching no
        // row, so the whole result is then empty.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(") AND status in (")
        val _inputSize_1: Int = receiptStatuses.size
        appendPlaceholders(_stringBuilder, _inputSize_1)
        _stringBuilder.append(") ORDER BY changed DESC")
        val _sql: String = _stringBuilder.toString()
        // One slot for the organization plus one per element of each list. The pooled query must
        // be acquired with this exact count.
        val _argCount: Int = 1 + _inputSize + _inputSize_1
        // A pooled query sized to the computed argument count. It is released in the callable's
        // finally.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        if (orgId == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, orgId)
        }
        // Sync statuses fill indexes 2 to 1 + their count.
        _argIndex = 2
        for (_item: SyncStatus in syncStatuses) {
            // Binds the enum's name directly, not through __SyncStatus_enumToString. For the three
            // listed constants the two agree, so the strings match what writers store.
            _statement.bindString(_argIndex, _item.name)
            _argIndex++
        }
        // Receipt statuses start right after the sync block. With 2 sync statuses they begin at
        // index 4.
        _argIndex = 2 + _inputSize
        for (_item_1: ReceiptStatus in receiptStatuses) {
            _statement.bindString(_argIndex, _item_1.name)
            _argIndex++
        }
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
            Callable<List<ReceiptContainerEntity>> {
            public override fun call(): List<ReceiptContainerEntity> {
                // Rows come newest first by changed and are mapped through the lenient converter.
                val _cursor: Cursor = androidx.room.util.query(__db, _statement, false, null)
                try {
                    val _result: MutableList<ReceiptContainerEntity> =
                        ArrayList<ReceiptContainerEntity>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        _result.add(__entityCursorConverter_comMelriniaCashdeskAndroidDbEntityReceiptContainerEntity(_cursor))
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    /**
     * Statuses arrive as plain strings and are bound unchanged, so callers must pass the stored
     * spellings, such as "CLOSED". SQLite's default text comparison is case-sensitive, so "closed"
     * matches nothing. Example: ["CLOSED", "QUEUE"] gives "status in (?,?)" and 3 arguments.
     */
    public override suspend fun findReceiptsByOrganizationAndStatuses(orgId: String, receiptStatuses: List<String>): List<ReceiptContainerEntity> {
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("SELECT * FROM receipts WHERE organization_id = ")
        _stringBuilder.append("?")
        _stringBuilder.append(" AND status in (")
        val _inputSize: Int = receiptStatuses.size
        // As in the other IN builders, an empty list yields "in ()" and an empty result.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _argCount: Int = 1 + _inputSize
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        if (orgId == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, orgId)
        }
        _argIndex = 2
        // The strings are bound in list order starting at index 2. Duplicates only repeat a value
        // in the IN list and change nothing.
        for (_item: String in receiptStatuses) {
            if (_item == null) {
                _statement.bindNull(_argIndex)
            } else {
                _statement.bindString(_argIndex, _item)
            }
            _argIndex++
        }
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal,
            object : Callable<List<ReceiptContainerEntity>> {
                public override fun call(): List<ReceiptContainerEntity> {
                    val _cursor: Cursor = androidx.room.util.query(__db, _statement, false, null)
                    try {
                        // Unlike the list readers that call the shared converter, this one maps
                        // rows inline with strict column lookups, so a missing column throws
                        // instead of falling back to a default.
                        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                        val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
                        val _cursorIndexOfCashierToken: Int = getColumnIndexOrThrow(_cursor, "cashier_token")
                        val _cursorIndexOfCashierFio: Int = getColumnIndexOrThrow(_cursor, "cashier_fio")
                        val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
                        val _cursorIndexOfOriginalId: Int = getColumnIndexOrThrow(_cursor, "original_id")
                        val _cursorIndexOfOrganizationUid: Int = getColumnIndexOrThrow(_cursor, "organization_id")
                        val _cursorIndexOfTradeObjectUid: Int = getColumnIndexOrThrow(_cursor, "trade_object_id")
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
                        val _cursorIndexOfMainReceiptUuid: Int = getColumnIndexOrThrow(_cursor, "main_receipt_id")
                        val _cursorIndexOfComment: Int = getColumnIndexOrThrow(_cursor, "comment")
                        val _cursorIndexOfCreatedOnDevice: Int = getColumnIndexOrThrow(_cursor, "created")
                        val _cursorIndexOfChangedOnDevice: Int = getColumnIndexOrThrow(_cursor, "changed")
                        val _cursorIndexOfPrintReceipt: Int = getColumnIndexOrThrow(_cursor, "printReceipt")
                        val _cursorIndexOfFailedMarks: Int = getColumnIndexOrThrow(_cursor, "failed_marks")
                        val _cursorIndexOfValvotraOrderId: Int = getColumnIndexOrThrow(_cursor, "valvotra_order_id")
                        // Capacity comes from the row count. No ORDER BY is given, so the order is
                        // up to SQLite.
                        val _result: MutableList<ReceiptContainerEntity> =
                            ArrayList<ReceiptContainerEntity>(_cursor.count)
                        while (_cursor.moveToNext()) {
                            // id is read with getLong without a null test, because the strict
                            // reader expects it to be set.
                            val _tmpId: Long = _cursor.getLong(_cursorIndexOfId)
                            val _tmpUid: String? = if (_cursor.isNull(_cursorIndexOfUid)) null else _cursor.getString(_cursorIndexOfUid)
                            val _tmpCashierToken: String? = if (_cursor.isNull(_cursorIndexOfCashierToken)) null else _cursor.getString(_cursorIndexOfCashierToken)
                            val _tmpCashierFio: String? = if (_cursor.isNull(_cursorIndexOfCashierFio)) null else _cursor.getString(_cursorIndexOfCashierFio)
                            // An unknown status string here throws and discards the rows mapped so
                            // far. The finally block still closes the cursor and releases the
                            // query.
                            val _tmpStatus: ReceiptStatus? = __ReceiptStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus))
                            val _tmpOriginalId: Long? = if (_cursor.isNull(_cursorIndexOfOriginalId)) null else _cursor.getLong(_cursorIndexOfOriginalId)
                            val _tmpOrganizationUid: String? = if (_cursor.isNull(_cursorIndexOfOrganizationUid)) null else _cursor.getString(_cursorIndexOfOrganizationUid)
                            val _tmpTradeObjectUid: String? = if (_cursor.isNull(_cursorIndexOfTradeObjectUid)) null else _cursor.getString(_cursorIndexOfTradeObjectUid)
                            val _tmpOnlineOrderId: Long? = if (_cursor.isNull(_cursorIndexOfOnlineOrderId)) null else _cursor.getLong(_cursorIndexOfOnlineOrderId)
                            // Structured fields pass through the same converters the writers used,
                            // so what comes back depends on the converter reading its own format.
                            val _tmpReceipt: Receipt? = _receiptConverter.toReceipt(if (_cursor.isNull(_cursorIndexOfReceipt)) null else _cursor.getString(_cursorIndexOfReceipt))
                            val _tmpReceiptHistory = _receiptConverter.toReceiptHistory(if (_cursor.isNull(_cursorIndexOfReceiptHistory)) null else _cursor.getString(_cursorIndexOfReceiptHistory))
                            val _tmpFiscalizationInfo: FiscalizationInfo? = _receiptConverter.toFiscalizationInfo(if (_cursor.isNull(_cursorIndexOfFiscalizationInfo)) null else _cursor.getString(_cursorIndexOfFiscalizationInfo))
                            val _tmpTransactionInfo: TransactionInfo? = _receiptConverter.toTransactionInfo(if (_cursor.isNull(_cursorIndexOfTransactionInfo)) null else _cursor.getString(_cursorIndexOfTransactionInfo))
                            val _tmpLoyaltyInfo: AppliedLoyalty? = _receiptConverter.toAppliedLoyalty(if (_cursor.isNull(_cursorIndexOfLoyaltyInfo)) null else _cursor.getString(_cursorIndexOfLoyaltyInfo))
                            val _tmpLoyaltyForPrint: AppliedLoyalty? = _receiptConverter.toAppliedLoyalty(if (_cursor.isNull(_cursorIndexOfLoyaltyForPrint)) null else _cursor.getString(_cursorIndexOfLoyaltyForPrint))
                            val _tmpInternalSession: Long? = if (_cursor.isNull(_cursorIndexOfInternalSession)) null else _cursor.getLong(_cursorIndexOfInternalSession)
                            val _tmpUtmInfo: UtmInfo? = _receiptConverter.toUtmInfo(if (_cursor.isNull(_cursorIndexOfUtmInfo)) null else _cursor.getString(_cursorIndexOfUtmInfo))
                            val _tmpUtm: Utm? = _utmConverter.toUtm(if (_cursor.isNull(_cursorIndexOfUtm)) null else _cursor.getString(_cursorIndexOfUtm))
                            val _tmpOrderAction: OrderAction? = __OrderAction_stringToEnum(_cursor.getString(_cursorIndexOfOrderAction))
                            val _tmpSyncId: Long? = if (_cursor.isNull(_cursorIndexOfSyncId)) null else _cursor.getLong(_cursorIndexOfSyncId)
                            val _tmpSyncStatus: SyncStatus? = __SyncStatus_stringToEnum(_cursor.getString(_cursorIndexOfSyncStatus))
                            val _tmpExternalId: Long? = if (_cursor.isNull(_cursorIndexOfExternalId)) null else _cursor.getLong(_cursorIndexOfExternalId)
                            val _tmpMainPaymentId: Long? = if (_cursor.isNull(_cursorIndexOfMainPaymentId)) null else _cursor.getLong(_cursorIndexOfMainPaymentId)
                            val _tmpMainReceiptUuid: String? = if (_cursor.isNull(_cursorIndexOfMainReceiptUuid)) null else _cursor.getString(_cursorIndexOfMainReceiptUuid)
                            val _tmpComment: String? = if (_cursor.isNull(_cursorIndexOfComment)) null else _cursor.getString(_cursorIndexOfComment)
                            // Timestamps are read directly. The strict path has no default for an
                            // absent column, because the lookup above would already have thrown.
                            val _tmpCreatedOnDevice: Long = _cursor.getLong(_cursorIndexOfCreatedOnDevice)
                            val _tmpChangedOnDevice: Long = _cursor.getLong(_cursorIndexOfChangedOnDevice)
                            val _tmpPrintReceipt: Boolean = _cursor.getInt(_cursorIndexOfPrintReceipt) != 0
                            val _tmpFailedMarks = _failedMarksMutableListConverter.toMarkCheckList(if (_cursor.isNull(_cursorIndexOfFailedMarks)) null else _cursor.getString(_cursorIndexOfFailedMarks))
                            val _tmpValvotraOrderId: String? = if (_cursor.isNull(_cursorIndexOfValvotraOrderId)) null else _cursor.getString(_cursorIndexOfValvotraOrderId)
                            _result.add(ReceiptContainerEntity(_tmpId, _tmpUid, _tmpCashierToken, _tmpCashierFio, _tmpStatus,
                                _tmpOriginalId, _tmpOrganizationUid, _tmpTradeObjectUid, _tmpOnlineOrderId, _tmpReceipt,
                                _tmpReceiptHistory, _tmpFiscalizationInfo, _tmpTransactionInfo, _tmpLoyaltyInfo,
                                _tmpLoyaltyForPrint, _tmpInternalSession, _tmpUtmInfo, _tmpUtm, _tmpOrderAction, _tmpSyncId,
                                _tmpSyncStatus, _tmpExternalId, _tmpMainPaymentId, _tmpMainReceiptUuid, _tmpComment,
                                _tmpCreatedOnDevice, _tmpChangedOnDevice, _tmpPrintReceipt, _tmpFailedMarks, _tmpValvotraOrderId))
                        }
                        return _result
                    } finally {
                        _cursor.close()
                        _statement.release()
                    }
                }
            })
    }

    /**
     * Arguments are bound in placeholder order, not parameter order: toId is bound first even
     * though it is the last parameter, then the two bounds, then the status.
     */
    public override suspend fun findReceiptsByTradeObjectAndPeriod(beginDate: Long, endDate: Long, receiptStatus: ReceiptStatus, toId: String): List<ReceiptContainerEntity> {
        val _sql: String =
            "SELECT * FROM receipts WHERE trade_object_id = ? AND changed >= ? AND changed < ? AND status = ? ORDER BY changed DESC"
        // The text is fixed, so the pooled query is acquired for exactly 4 arguments.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 4)
        var _argIndex: Int = 1
        // The trade object id fills the first placeholder, trade_object_id.
        if (toId == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, toId)
        }
        _argIndex = 2
        _statement.bindLong(_argIndex, beginDate)
        _argIndex = 3
        // Start binds at 2 and end at 3, matching ">=" and "<" in the text. If endDate is not
        // greater than beginDate, for example start 2000 and end 1000, no value of changed
        // fits and the list is empty.
        _statement.bindLong(_argIndex, endDate)
        _argIndex = 4
        // A null receiptStatus binds NULL. "receiptStatus = NULL" matches no row, so the caller gets an empty
        // list, not receipts of every receiptStatus.
        val _tmp: String? = __ReceiptStatus_enumToString(receiptStatus)
        if (_tmp == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, _tmp)
        }
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal,
            object : Callable<List<ReceiptContainerEntity>> {
                public override fun call(): List<ReceiptContainerEntity> {
                    val _cursor: Cursor = androidx.room.util.query(__db, _statement, false, null)
                    try {
                        val _result: MutableList<ReceiptContainerEntity> =
                            ArrayList<ReceiptContainerEntity>(_cursor.count)
                        while (_cursor.moveToNext()) {
                            _result.add(__entityCursorConverter_comMelriniaCashdeskAndroidDbEntityReceiptContainerEntity(_cursor))
                        }
                        return _result
                    } finally {
                        _cursor.close()
                        _statement.release()
                    }
                }
            })
    }

    /**
     * Keeps one organization's receipts of one status whose changed falls in the half-open window
     * [beginDate, endDate), newest first. Example: begin 1000 and end 2000 keep changed 1000 and
     * 1999 but drop 2000, so back-to-back windows 1000–2000 and 2000–3000 never list the same
     * receipt twice.
     */
    public override suspend fun findReceiptsByOrganizationAndPeriod(beginDate: Long, endDate: Long, receiptStatus: ReceiptStatus, orgId: String): List<ReceiptContainerEntity> {
        val _sql: String =
            "SELECT * FROM receipts WHERE organization_id = ? AND changed >= ? AND changed < ? AND status = ? ORDER BY changed DESC"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 4)
        var _argIndex: Int = 1
        if (orgId == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, orgId)
        }
        // The lower bound goes to index 2 and the upper bound to index 3, matching ">=" and "<" in
        // the text.
        _argIndex = 2
        _statement.bindLong(_argIndex, beginDate)
        _argIndex = 3
        _statement.bindLong(_argIndex, endDate)
        _argIndex = 4
        // The status is compared as the constant name the mapper produces, the same form the
        // insert adapter stored.
        val _tmp: String? = __ReceiptStatus_enumToString(receiptStatus)
        if (_tmp == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, _tmp)
        }
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        // Rows are mapped through the lenient converter, and the pooled query is released in
        // finally.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal,
            object : Callable<List<ReceiptContainerEntity>> {
                public override fun call(): List<ReceiptContainerEntity> {
                    val _cursor: Cursor = androidx.room.util.query(__db, _statement, false, null)
                    try {
                        val _result: MutableList<ReceiptContainerEntity> =
                            ArrayList<ReceiptContainerEntity>(_cursor.count)
                        while (_cursor.moveToNext()) {
                            _result.add(__entityCursorConverter_comMelriniaCashdeskAndroidDbEntityReceiptContainerEntity(_cursor))
                        }
                        return _result
                    } finally {
                        _cursor.close()
                        _statement.release()
                    }
                }
            })
    }

    /**
     * Reads every matching row, newest created first, then keeps only the head. Example: receipts
     * for the order created at 100 and 250 come back as [250, 100], and the one created at 250 is
     * returned. With no match, firstOrNull yields null.
     */
    public override suspend fun findReceiptByOnlineOrderAndStatus(orderId: Long, status: ReceiptStatus): ReceiptContainerEntity? {
        val _sql: String =
            "SELECT * FROM receipts WHERE online_order_id = ? AND status = ? ORDER BY created DESC"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
        var _argIndex: Int = 1
        // The order id is bound as a number at 1 and compared with online_order_id.
        _statement.bindLong(_argIndex, orderId)
        _argIndex = 2
        // The status string goes to index 2.
        val _tmp: String? = __ReceiptStatus_enumToString(status)
        if (_tmp == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, _tmp)
        }
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        // The callable returns the whole list, so the cursor is closed and the query released
        // before firstOrNull runs on the result.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal,
            object : Callable<List<ReceiptContainerEntity>> {
                public override fun call(): List<ReceiptContainerEntity> {
                    val _cursor: Cursor = androidx.room.util.query(__db, _statement, false, null)
                    try {
                        val _result: MutableList<ReceiptContainerEntity> =
                            ArrayList<ReceiptContainerEntity>(_cursor.count)
                        while (_cursor.moveToNext()) {
                            _result.add(__entityCursorConverter_comMelriniaCashdeskAndroidDbEntityReceiptContainerEntity(_cursor))
                        }
                        return _result
                    } finally {
                        _cursor.close()
                        _statement.release()
                    }
                }
            }).firstOrNull()
    }

    /**
     * Two equality filters with no ordering. Rows are mapped inline with strict column lookups.
     */
    public override suspend fun findReceiptsByOrganizationAndSyncStatus(orgId: String, status: SyncStatus): List<ReceiptContainerEntity> {
        val _sql: String = "SELECT * FROM receipts WHERE organization_id = ? AND sync_status = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
        var _argIndex: Int = 1
        if (orgId == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, orgId)
        }
        _argIndex = 2
        // The sync status is bound as its stored name, so READY is compared as "READY".
        val _tmp: String? = __SyncStatus_enumToString(status)
        if (_tmp == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, _tmp)
        }
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal,
            object : Callable<List<ReceiptContainerEntity>> {
                public override fun call(): List<ReceiptContainerEntity> {
                    val _cursor: Cursor = androidx.room.util.query(__db, _statement, false, null)
                    try {
                        // Every column must exist, or IllegalArgumentException is thrown before
                        // any row is read.
                        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                        val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
                        val _cursorIndexOfCashierToken: Int = getColumnIndexOrThrow(_cursor, "cashier_token")
                        val _cursorIndexOfCashierFio: Int = getColumnIndexOrThrow(_cursor, "cashier_fio")
                        val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
                        val _cursorIndexOfOriginalId: Int = getColumnIndexOrThrow(_cursor, "original_id")
                        val _cursorIndexOfOrganizationUid: Int = getColumnIndexOrThrow(_cursor, "organization_id")
                        val _cursorIndexOfTradeObjectUid: Int = getColumnIndexOrThrow(_cursor, "trade_object_id")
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
                        val _cursorIndexOfMainReceiptUuid: Int = getColumnIndexOrThrow(_cursor, "main_receipt_id")
                        val _cursorIndexOfComment: Int = getColumnIndexOrThrow(_cursor, "comment")
                        val _cursorIndexOfCreatedOnDevice: Int = getColumnIndexOrThrow(_cursor, "created")
                        val _cursorIndexOfChangedOnDevice: Int = getColumnIndexOrThrow(_cursor, "changed")
                        val _cursorIndexOfPrintReceipt: Int = getColumnIndexOrThrow(_cursor, "printReceipt")
                        val _cursorIndexOfFailedMarks: Int = getColumnIndexOrThrow(_cursor, "failed_marks")
                        val _cursorIndexOfValvotraOrderId: Int = getColumnIndexOrThrow(_cursor, "valvotra_order_id")
                        val _result: MutableList<ReceiptContainerEntity> =
                            ArrayList<ReceiptContainerEntity>(_cursor.count)
                        while (_cursor.moveToNext()) {
                            val _tmpId: Long = _cursor.getLong(_cursorIndexOfId)
                            val _tmpUid: String? = if (_cursor.isNull(_cursorIndexOfUid)) null else _cursor.getString(_cursorIndexOfUid)
                            val _tmpCashierToken: String? = if (_cursor.isNull(_cursorIndexOfCashierToken)) null else _cursor.getString(_cursorIndexOfCashierToken)
                            val _tmpCashierFio: String? = if (_cursor.isNull(_cursorIndexOfCashierFio)) null else _cursor.getString(_cursorIndexOfCashierFio)
                            val _tmpStatus: ReceiptStatus? = __ReceiptStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus))
                            val _tmpOriginalId: Long? = if (_cursor.isNull(_cursorIndexOfOriginalId)) null else _cursor.getLong(_cursorIndexOfOriginalId)
                            val _tmpOrganizationUid: String? = if (_cursor.isNull(_cursorIndexOfOrganizationUid)) null else _cursor.getString(_cursorIndexOfOrganizationUid)
                            val _tmpTradeObjectUid: String? = if (_cursor.isNull(_cursorIndexOfTradeObjectUid)) null else _cursor.getString(_cursorIndexOfTradeObjectUid)
                            val _tmpOnlineOrderId: Long? = if (_cursor.isNull(_cursorIndexOfOnlineOrderId)) null else _cursor.getLong(_cursorIndexOfOnlineOrderId)
                            val _tmpReceipt: Receipt? = _receiptConverter.toReceipt(if (_cursor.isNull(_cursorIndexOfReceipt)) null else _cursor.getString(_cursorIndexOfReceipt))
                            val _tmpReceiptHistory = _receiptConverter.toReceiptHistory(if (_cursor.isNull(_cursorIndexOfReceiptHistory)) null else _cursor.getString(_cursorIndexOfReceiptHistory))
                            val _tmpFiscalizationInfo: FiscalizationInfo? = _receiptConverter.toFiscalizationInfo(if (_cursor.isNull(_cursorIndexOfFiscalizationInfo)) null else _cursor.getString(_cursorIndexOfFiscalizationInfo))
                            val _tmpTransactionInfo: TransactionInfo? = _receiptConverter.toTransactionInfo(if (_cursor.isNull(_cursorIndexOfTransactionInfo)) null else _cursor.getString(_cursorIndexOfTransactionInfo))
                            val _tmpLoyaltyInfo: AppliedLoyalty? = _receiptConverter.toAppliedLoyalty(if (_cursor.isNull(_cursorIndexOfLoyaltyInfo)) null else _cursor.getString(_cursorIndexOfLoyaltyInfo))
                            val _tmpLoyaltyForPrint: AppliedLoyalty? = _receiptConverter.toAppliedLoyalty(if (_cursor.isNull(_cursorIndexOfLoyaltyForPrint)) null else _cursor.getString(_cursorIndexOfLoyaltyForPrint))
                            val _tmpInternalSession: Long? = if (_cursor.isNull(_cursorIndexOfInternalSession)) null else _cursor.getLong(_cursorIndexOfInternalSession)
                            val _tmpUtmInfo: UtmInfo? = _receiptConverter.toUtmInfo(if (_cursor.isNull(_cursorIndexOfUtmInfo)) null else _cursor.getString(_cursorIndexOfUtmInfo))
                            val _tmpUtm: Utm? = _utmConverter.toUtm(if (_cursor.isNull(_cursorIndexOfUtm)) null else _cursor.getString(_cursorIndexOfUtm))
                            val _tmpOrderAction: OrderAction? = __OrderAction_stringToEnum(_cursor.getString(_cursorIndexOfOrderAction))
                            val _tmpSyncId: Long? = if (_cursor.isNull(_cursorIndexOfSyncId)) null else _cursor.getLong(_cursorIndexOfSyncId)
                            val _tmpSyncStatus: SyncStatus? = __SyncStatus_stringToEnum(_cursor.getString(_cursorIndexOfSyncStatus))
                            val _tmpExternalId: Long? = if (_cursor.isNull(_cursorIndexOfExternalId)) null else _cursor.getLong(_cursorIndexOfExternalId)
                            val _tmpMainPaymentId: Long? = if (_cursor.isNull(_cursorIndexOfMainPaymentId)) null else _cursor.getLong(_cursorIndexOfMainPaymentId)
                            val _tmpMainReceiptUuid: String? = if (_cursor.isNull(_cursorIndexOfMainReceiptUuid)) null else _cursor.getString(_cursorIndexOfMainReceiptUuid)
                            val _tmpComment: String? = if (_cursor.isNull(_cursorIndexOfComment)) null else _cursor.getString(_cursorIndexOfComment)
                            val _tmpCreatedOnDevice: Long = _cursor.getLong(_cursorIndexOfCreatedOnDevice)
                            val _tmpChangedOnDevice: Long = _cursor.getLong(_cursorIndexOfChangedOnDevice)
                            val _tmpPrintReceipt: Boolean = _cursor.getInt(_cursorIndexOfPrintReceipt) != 0
                            val _tmpFailedMarks = _failedMarksMutableListConverter.toMarkCheckList(if (_cursor.isNull(_cursorIndexOfFailedMarks)) null else _cursor.getString(_cursorIndexOfFailedMarks))
                            val _tmpValvotraOrderId: String? = if (_cursor.isNull(_cursorIndexOfValvotraOrderId)) null else _cursor.getString(_cursorIndexOfValvotraOrderId)
                            _result.add(ReceiptContainerEntity(_tmpId, _tmpUid, _tmpCashierToken, _tmpCashierFio, _tmpStatus,
                                _tmpOriginalId, _tmpOrganizationUid, _tmpTradeObjectUid, _tmpOnlineOrderId, _tmpReceipt,
                                _tmpReceiptHistory, _tmpFiscalizationInfo, _tmpTransactionInfo, _tmpLoyaltyInfo,
                                _tmpLoyaltyForPrint, _tmpInternalSession, _tmpUtmInfo, _tmpUtm, _tmpOrderAction, _tmpSyncId,
                                _tmpSyncStatus, _tmpExternalId, _tmpMainPaymentId, _tmpMainReceiptUuid, _tmpComment,
                                _tmpCreatedOnDevice, _tmpChangedOnDevice, _tmpPrintReceipt, _tmpFailedMarks, _tmpValvotraOrderId))
                        }
                        return _result
                    } finally {
                        _cursor.close()
                        _statement.release()
                    }
                }
            })
    }

    /**
     * Despite its name, this also filters by organization: the first argument is compared with
     * organization_id and the second with trade_object_id. All four conditions must hold.
     */
    public override suspend fun findReceiptsByTradeObjectAndSyncAndStatus(orgId: String, tradeObjectId: String, syncStatus: SyncStatus, receiptStatus: ReceiptStatus): List<ReceiptContainerEntity> {
        val _sql: String =
            "SELECT * FROM receipts WHERE organization_id = ? AND trade_object_id = ? AND sync_status = ? AND status = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 4)
        var _argIndex: Int = 1
        // orgId fills index 1 and tradeObjectId fills index 2, following the order of the text.
        if (orgId == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, orgId)
        }
        _argIndex = 2
        if (tradeObjectId == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, tradeObjectId)
        }
        _argIndex = 3
        // The sync status string goes to index 3.
        val _tmp: String? = __SyncStatus_enumToString(syncStatus)
        if (_tmp == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, _tmp)
        }
        _argIndex = 4
        // The receipt status string goes to index 4. Rows are then mapped inline with strict
        // lookups.
        val _tmp_1: String? = __ReceiptStatus_enumToString(receiptStatus)
        if (_tmp_1 == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, _tmp_1)
        }
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal,
            object : Callable<List<ReceiptContainerEntity>> {
                public override fun call(): List<ReceiptContainerEntity> {
                    val _cursor: Cursor = androidx.room.util.query(__db, _statement, false, null)
                    try {
                        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                        val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
                        val _cursorIndexOfCashierToken: Int = getColumnIndexOrThrow(_cursor, "cashier_token")
                        val _cursorIndexOfCashierFio: Int = getColumnIndexOrThrow(_cursor, "cashier_fio")
                        val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
                        val _cursorIndexOfOriginalId: Int = getColumnIndexOrThrow(_cursor, "original_id")
                        val _cursorIndexOfOrganizationUid: Int = getColumnIndexOrThrow(_cursor, "organization_id")
                        val _cursorIndexOfTradeObjectUid: Int = getColumnIndexOrThrow(_cursor, "trade_object_id")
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
                        val _cursorIndexOfMainReceiptUuid: Int = getColumnIndexOrThrow(_cursor, "main_receipt_id")
                        val _cursorIndexOfComment: Int = getColumnIndexOrThrow(_cursor, "comment")
                        val _cursorIndexOfCreatedOnDevice: Int = getColumnIndexOrThrow(_cursor, "created")
                        val _cursorIndexOfChangedOnDevice: Int = getColumnIndexOrThrow(_cursor, "changed")
                        val _cursorIndexOfPrintReceipt: Int = getColumnIndexOrThrow(_cursor, "printReceipt")
                        val _cursorIndexOfFailedMarks: Int = getColumnIndexOrThrow(_cursor, "failed_marks")
                        val _cursorIndexOfValvotraOrderId: Int = getColumnIndexOrThrow(_cursor, "valvotra_order_id")
                        val _result: MutableList<ReceiptContainerEntity> =
                            ArrayList<ReceiptContainerEntity>(_cursor.count)
                        while (_cursor.moveToNext()) {
                            val _tmpId: Long = _cursor.getLong(_cursorIndexOfId)
                            val _tmpUid: String? = if (_cursor.isNull(_cursorIndexOfUid)) null else _cursor.getString(_cursorIndexOfUid)
                            val _tmpCashierToken: String? = if (_cursor.isNull(_cursorIndexOfCashierToken)) null else _cursor.getString(_cursorIndexOfCashierToken)
                            val _tmpCashierFio: String? = if (_cursor.isNull(_cursorIndexOfCashierFio)) null else _cursor.getString(_cursorIndexOfCashierFio)
                            val _tmpStatus: ReceiptStatus? = __ReceiptStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus))
                            val _tmpOriginalId: Long? = if (_cursor.isNull(_cursorIndexOfOriginalId)) null else _cursor.getLong(_cursorIndexOfOriginalId)
                            val _tmpOrganizationUid: String? = if (_cursor.isNull(_cursorIndexOfOrganizationUid)) null else _cursor.getString(_cursorIndexOfOrganizationUid)
                            val _tmpTradeObjectUid: String? = if (_cursor.isNull(_cursorIndexOfTradeObjectUid)) null else _cursor.getString(_cursorIndexOfTradeObjectUid)
                            val _tmpOnlineOrderId: Long? = if (_cursor.isNull(_cursorIndexOfOnlineOrderId)) null else _cursor.getLong(_cursorIndexOfOnlineOrderId)
                            val _tmpReceipt: Receipt? = _receiptConverter.toReceipt(if (_cursor.isNull(_cursorIndexOfReceipt)) null else _cursor.getString(_cursorIndexOfReceipt))
                            val _tmpReceiptHistory = _receiptConverter.toReceiptHistory(if (_cursor.isNull(_cursorIndexOfReceiptHistory)) null else _cursor.getString(_cursorIndexOfReceiptHistory))
                            val _tmpFiscalizationInfo: FiscalizationInfo? = _receiptConverter.toFiscalizationInfo(if (_cursor.isNull(_cursorIndexOfFiscalizationInfo)) null else _cursor.getString(_cursorIndexOfFiscalizationInfo))
                            val _tmpTransactionInfo: TransactionInfo? = _receiptConverter.toTransactionInfo(if (_cursor.isNull(_cursorIndexOfTransactionInfo)) null else _cursor.getString(_cursorIndexOfTransactionInfo))
                            val _tmpLoyaltyInfo: AppliedLoyalty? = _receiptConverter.toAppliedLoyalty(if (_cursor.isNull(_cursorIndexOfLoyaltyInfo)) null else _cursor.getString(_cursorIndexOfLoyaltyInfo))
                            val _tmpLoyaltyForPrint: AppliedLoyalty? = _receiptConverter.toAppliedLoyalty(if (_cursor.isNull(_cursorIndexOfLoyaltyForPrint)) null else _cursor.getString(_cursorIndexOfLoyaltyForPrint))
                            val _tmpInternalSession: Long? = if (_cursor.isNull(_cursorIndexOfInternalSession)) null else _cursor.getLong(_cursorIndexOfInternalSession)
                            val _tmpUtmInfo: UtmInfo? = _receiptConverter.toUtmInfo(if (_cursor.isNull(_cursorIndexOfUtmInfo)) null else _cursor.getString(_cursorIndexOfUtmInfo))
                            val _tmpUtm: Utm? = _utmConverter.toUtm(if (_cursor.isNull(_cursorIndexOfUtm)) null else _cursor.getString(_cursorIndexOfUtm))
                            val _tmpOrderAction: OrderAction? = __OrderAction_stringToEnum(_cursor.getString(_cursorIndexOfOrderAction))
                            val _tmpSyncId: Long? = if (_cursor.isNull(_cursorIndexOfSyncId)) null else _cursor.getLong(_cursorIndexOfSyncId)
                            val _tmpSyncStatus: SyncStatus? = __SyncStatus_stringToEnum(_cursor.getString(_cursorIndexOfSyncStatus))
                            val _tmpExternalId: Long? = if (_cursor.isNull(_cursorIndexOfExternalId)) null else _cursor.getLong(_cursorIndexOfExternalId)
                            val _tmpMainPaymentId: Long? = if (_cursor.isNull(_cursorIndexOfMainPaymentId)) null else _cursor.getLong(_cursorIndexOfMainPaymentId)
                            val _tmpMainReceiptUuid: String? = if (_cursor.isNull(_cursorIndexOfMainReceiptUuid)) null else _cursor.getString(_cursorIndexOfMainReceiptUuid)
                            val _tmpComment: String? = if (_cursor.isNull(_cursorIndexOfComment)) null else _cursor.getString(_cursorIndexOfComment)
                            val _tmpCreatedOnDevice: Long = _cursor.getLong(_cursorIndexOfCreatedOnDevice)
                            val _tmpChangedOnDevice: Long = _cursor.getLong(_cursorIndexOfChangedOnDevice)
                            val _tmpPrintReceipt: Boolean = _cursor.getInt(_cursorIndexOfPrintReceipt) != 0
                            val _tmpFailedMarks = _failedMarksMutableListConverter.toMarkCheckList(if (_cursor.isNull(_cursorIndexOfFailedMarks)) null else _cursor.getString(_cursorIndexOfFailedMarks))
                            val _tmpValvotraOrderId: String? = if (_cursor.isNull(_cursorIndexOfValvotraOrderId)) null else _cursor.getString(_cursorIndexOfValvotraOrderId)
                            _result.add(ReceiptContainerEntity(_tmpId, _tmpUid, _tmpCashierToken, _tmpCashierFio, _tmpStatus,
                                _tmpOriginalId, _tmpOrganizationUid, _tmpTradeObjectUid, _tmpOnlineOrderId, _tmpReceipt,
                                _tmpReceiptHistory, _tmpFiscalizationInfo, _tmpTransactionInfo, _tmpLoyaltyInfo,
                                _tmpLoyaltyForPrint, _tmpInternalSession, _tmpUtmInfo, _tmpUtm, _tmpOrderAction, _tmpSyncId,
                                _tmpSyncStatus, _tmpExternalId, _tmpMainPaymentId, _tmpMainReceiptUuid, _tmpComment,
                                _tmpCreatedOnDevice, _tmpChangedOnDevice, _tmpPrintReceipt, _tmpFailedMarks, _tmpValvotraOrderId))
                        }
                        return _result
                    } finally {
                        _cursor.close()
                        _statement.release()
                    }
                }
            })
    }

    /**
     * There is no ORDER BY and only the first row is mapped, so when several receipts share the
     * online order id, SQLite decides which one comes back. findReceiptByOnlineOrderAndStatus, by
     * contrast, orders by created.
     */
    public override suspend fun findReceiptByOnlineOrder(onlineOrderId: Long):
            ReceiptContainerEntity? {
        val _sql: String = "SELECT * FROM receipts WHERE online_order_id = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, onlineOrderId)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal,
            object : Callable<ReceiptContainerEntity?> {
                public override fun call(): ReceiptContainerEntity? {
                    val _cursor: Cursor = androidx.room.util.query(__db, _statement, false, null)
                    try {
                        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                        val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
                        val _cursorIndexOfCashierToken: Int = getColumnIndexOrThrow(_cursor, "cashier_token")
                        val _cursorIndexOfCashierFio: Int = getColumnIndexOrThrow(_cursor, "cashier_fio")
                        val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
                        val _cursorIndexOfOriginalId: Int = getColumnIndexOrThrow(_cursor, "original_id")
                        val _cursorIndexOfOrganizationUid: Int = getColumnIndexOrThrow(_cursor, "organization_id")
                        val _cursorIndexOfTradeObjectUid: Int = getColumnIndexOrThrow(_cursor, "trade_object_id")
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
                        val _cursorIndexOfMainReceiptUuid: Int = getColumnIndexOrThrow(_cursor, "main_receipt_id")
                        val _cursorIndexOfComment: Int = getColumnIndexOrThrow(_cursor, "comment")
                        val _cursorIndexOfCreatedOnDevice: Int = getColumnIndexOrThrow(_cursor, "created")
                        val _cursorIndexOfChangedOnDevice: Int = getColumnIndexOrThrow(_cursor, "changed")
                        val _cursorIndexOfPrintReceipt: Int = getColumnIndexOrThrow(_cursor, "printReceipt")
                        val _cursorIndexOfFailedMarks: Int = getColumnIndexOrThrow(_cursor, "failed_marks")
                        val _cursorIndexOfValvotraOrderId: Int = getColumnIndexOrThrow(_cursor, "valvotra_order_id")
                        // Either the first row mapped inline or null when the order has no
                        // receipt.
                        val _result: ReceiptContainerEntity?
                        if (_cursor.moveToFirst()) {
                            val _tmpId: Long = _cursor.getLong(_cursorIndexOfId)
                            val _tmpUid: String? = if (_cursor.isNull(_cursorIndexOfUid)) null else _cursor.getString(_cursorIndexOfUid)
                            val _tmpCashierToken: String? = if (_cursor.isNull(_cursorIndexOfCashierToken)) null else _cursor.getString(_cursorIndexOfCashierToken)
                            val _tmpCashierFio: String? = if (_cursor.isNull(_cursorIndexOfCashierFio)) null else _cursor.getString(_cursorIndexOfCashierFio)
                            val _tmpStatus: ReceiptStatus? = __ReceiptStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus))
                            val _tmpOriginalId: Long? = if (_cursor.isNull(_cursorIndexOfOriginalId)) null else _cursor.getLong(_cursorIndexOfOriginalId)
                            val _tmpOrganizationUid: String? = if (_cursor.isNull(_cursorIndexOfOrganizationUid)) null else _cursor.getString(_cursorIndexOfOrganizationUid)
                            val _tmpTradeObjectUid: String? = if (_cursor.isNull(_cursorIndexOfTradeObjectUid)) null else _cursor.getString(_cursorIndexOfTradeObjectUid)
                            val _tmpOnlineOrderId: Long? = if (_cursor.isNull(_cursorIndexOfOnlineOrderId)) null else _cursor.getLong(_cursorIndexOfOnlineOrderId)
                            val _tmpReceipt: Receipt? = _receiptConverter.toReceipt(if (_cursor.isNull(_cursorIndexOfReceipt)) null else _cursor.getString(_cursorIndexOfReceipt))
                            val _tmpReceiptHistory = _receiptConverter.toReceiptHistory(if (_cursor.isNull(_cursorIndexOfReceiptHistory)) null else _cursor.getString(_cursorIndexOfReceiptHistory))
                            val _tmpFiscalizationInfo: FiscalizationInfo? = _receiptConverter.toFiscalizationInfo(if (_cursor.isNull(_cursorIndexOfFiscalizationInfo)) null else _cursor.getString(_cursorIndexOfFiscalizationInfo))
                            val _tmpTransactionInfo: TransactionInfo? = _receiptConverter.toTransactionInfo(if (_cursor.isNull(_cursorIndexOfTransactionInfo)) null else _cursor.getString(_cursorIndexOfTransactionInfo))
                            val _tmpLoyaltyInfo: AppliedLoyalty? = _receiptConverter.toAppliedLoyalty(if (_cursor.isNull(_cursorIndexOfLoyaltyInfo)) null else _cursor.getString(_cursorIndexOfLoyaltyInfo))
                            val _tmpLoyaltyForPrint: AppliedLoyalty? = _receiptConverter.toAppliedLoyalty(if (_cursor.isNull(_cursorIndexOfLoyaltyForPrint)) null else _cursor.getString(_cursorIndexOfLoyaltyForPrint))
                            val _tmpInternalSession: Long? = if (_cursor.isNull(_cursorIndexOfInternalSession)) null else _cursor.getLong(_cursorIndexOfInternalSession)
                            val _tmpUtmInfo: UtmInfo? = _receiptConverter.toUtmInfo(if (_cursor.isNull(_cursorIndexOfUtmInfo)) null else _cursor.getString(_cursorIndexOfUtmInfo))
                            val _tmpUtm: Utm? = _utmConverter.toUtm(if (_cursor.isNull(_cursorIndexOfUtm)) null else _cursor.getString(_cursorIndexOfUtm))
                            val _tmpOrderAction: OrderAction? = __OrderAction_stringToEnum(_cursor.getString(_cursorIndexOfOrderAction))
                            val _tmpSyncId: Long? = if (_cursor.isNull(_cursorIndexOfSyncId)) null else _cursor.getLong(_cursorIndexOfSyncId)
                            val _tmpSyncStatus: SyncStatus? = __SyncStatus_stringToEnum(_cursor.getString(_cursorIndexOfSyncStatus))
                            val _tmpExternalId: Long? = if (_cursor.isNull(_cursorIndexOfExternalId)) null else _cursor.getLong(_cursorIndexOfExternalId)
                            val _tmpMainPaymentId: Long? = if (_cursor.isNull(_cursorIndexOfMainPaymentId)) null else _cursor.getLong(_cursorIndexOfMainPaymentId)
                            val _tmpMainReceiptUuid: String? = if (_cursor.isNull(_cursorIndexOfMainReceiptUuid)) null else _cursor.getString(_cursorIndexOfMainReceiptUuid)
                            val _tmpComment: String? = if (_cursor.isNull(_cursorIndexOfComment)) null else _cursor.getString(_cursorIndexOfComment)
                            val _tmpCreatedOnDevice: Long = _cursor.getLong(_cursorIndexOfCreatedOnDevice)
                            val _tmpChangedOnDevice: Long = _cursor.getLong(_cursorIndexOfChangedOnDevice)
                            val _tmpPrintReceipt: Boolean = _cursor.getInt(_cursorIndexOfPrintReceipt) != 0
                            val _tmpFailedMarks = _failedMarksMutableListConverter.toMarkCheckList(if (_cursor.isNull(_cursorIndexOfFailedMarks)) null else _cursor.getString(_cursorIndexOfFailedMarks))
                            val _tmpValvotraOrderId: String? = if (_cursor.isNull(_cursorIndexOfValvotraOrderId)) null else _cursor.getString(_cursorIndexOfValvotraOrderId)
                            _result = ReceiptContainerEntity(_tmpId, _tmpUid, _tmpCashierToken, _tmpCashierFio, _tmpStatus,
                                _tmpOriginalId, _tmpOrganizationUid, _tmpTradeObjectUid, _tmpOnlineOrderId, _tmpReceipt,
                                _tmpReceiptHistory, _tmpFiscalizationInfo, _tmpTransactionInfo, _tmpLoyaltyInfo,
                                _tmpLoyaltyForPrint, _tmpInternalSession, _tmpUtmInfo, _tmpUtm, _tmpOrderAction, _tmpSyncId,
                                _tmpSyncStatus, _tmpExternalId, _tmpMainPaymentId, _tmpMainReceiptUuid, _tmpComment,
                                _tmpCreatedOnDevice, _tmpChangedOnDevice, _tmpPrintReceipt, _tmpFailedMarks, _tmpValvotraOrderId)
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

    /**
     * COUNT(*) always returns one row, even when nothing matches, so the result is that row's
     * integer. Example: two matching receipts give 2, and none gives 0.
     */
    public override suspend fun countReceiptsByOnlineOrderAndSyncStatus(orderId: Long, status: SyncStatus): Int {
        val _sql: String =
            "SELECT COUNT(*) FROM receipts WHERE online_order_id = ? AND sync_status = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, orderId)
        _argIndex = 2
        val _tmp: String? = __SyncStatus_enumToString(status)
        if (_tmp == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, _tmp)
        }
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        // The callable is typed Int? so the moveToFirst and isNull branches can return null. The
        // "?: 0" after execute turns that null into 0.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Int?> {
            public override fun call(): Int? {
                val _cursor: Cursor = androidx.room.util.query(__db, _statement, false, null)
                try {
                    // Holds the count read from column 0 of the single result row.
                    val _result: Int?
                    if (_cursor.moveToFirst()) {
                        val _tmp: Int?
                        if (_cursor.isNull(0)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getInt(0)
                        }
                        _result = _tmp
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        }) ?: 0
    }

    /**
     * Counts one online order's rows whose status is in the list. Example: [CLOSED, QUEUE] builds
     * "status IN (?,?)" with the order id at 1 and the two status strings at 2 and 3. An empty
     * list gives "IN ()" and a count of 0.
     */
    public override suspend fun countReceiptsByOnlineOrderAndStatuses(
        onlineOrderId: Long,
        statuses: List<ReceiptStatus>,
    ): Int {
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("SELECT COUNT(*) FROM receipts WHERE online_order_id = ")
        _stringBuilder.append("?")
        _stringBuilder.append(" AND status IN (")
        val _inputSize: Int = statuses.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _argCount: Int = 1 + _inputSize
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, onlineOrderId)
        _argIndex = 2
        for (_item: ReceiptStatus in statuses) {
            // Each status goes through the companion mapper rather than the enum name, so an
            // unlisted constant throws before the query runs.
            val _tmp: String? = __ReceiptStatus_enumToString(_item)
            if (_tmp == null) {
                _statement.bindNull(_argIndex)
            } else {
                _statement.bindString(_argIndex, _tmp)
            }
            _argIndex++
        }
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Int?> {
            public override fun call(): Int? {
                val _cursor: Cursor = androidx.room.util.query(__db, _statement, false, null)
                try {
                    val _result: Int?
                    if (_cursor.moveToFirst()) {
                        val _tmp_1: Int?
                        if (_cursor.isNull(0)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getInt(0)
                        }
                        _result = _tmp_1
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        }) ?: 0
    }

    /**
     * Returns the trade object's CLOSED, ON_REGISTRATION and QUEUE receipts that belong to the
     * latest opening of the given internal session and were changed after that opening.
     */
    public override suspend fun findLastSessionReceiptsByTradeObject(tradeObjectId: String, internalSession: String): List<ReceiptContainerEntity> {
        // max_session takes the receipt_sessions rows for the given internal session and picks the
        // latest open value. Under SQLite's rule for a lone max() aggregate, it also picks the id
        // of the row holding that value. The main query joins receipts to sessions on
        // internal_session, keeps only that session row, and filters by trade object, status and
        // changed strictly after open.
        val _sql: String =
            "WITH max_session as (SELECT rst.id, max(open) max_open FROM receipt_sessions rst WHERE rst.internal_session = ?)SELECT r.* FROM receipts r JOIN receipt_sessions rs on r.internal_session = rs.internal_session JOIN max_session ON rs.id = max_session.id   WHERE r.trade_object_id = ?   AND (r.status = 'CLOSED' OR r.status = 'ON_REGISTRATION' OR r.status = 'QUEUE')   AND r.internal_session = ?   AND rs.open = max_session.max_open   AND r.changed > rs.open"
        // Three placeholders in text order: the session inside the CTE, the trade object, then the
        // session again in the outer WHERE.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
        var _argIndex: Int = 1
        // The same internalSession string is bound at 1 and at 3, so the CTE and the outer filter
        // always refer to the same session.
        if (internalSession == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, internalSession)
        }
        _argIndex = 2
        if (tradeObjectId == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, tradeObjectId)
        }
        _argIndex = 3
        if (internalSession == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, internalSession)
        }
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        // Example: two session rows for the session opened at 100 and at 500 give max_open 500. A
        // receipt changed at 600 is listed, while one changed at 400 or exactly at 500 is not. If
        // no session row matches, the aggregate still yields one row with a NULL id that joins to
        // nothing, so the list is empty.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal,
            object : Callable<List<ReceiptContainerEntity>> {
                public override fun call(): List<ReceiptContainerEntity> {
                    val _cursor: Cursor = androidx.room.util.query(__db, _statement, false, null)
                    try {
                        // Only r.* is selected, so the cursor holds the receipts columns and the
                        // strict lookups find all 30 of them.
                        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                        val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
                        val _cursorIndexOfCashierToken: Int = getColumnIndexOrThrow(_cursor, "cashier_token")
                        val _cursorIndexOfCashierFio: Int = getColumnIndexOrThrow(_cursor, "cashier_fio")
                        val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
                        val _cursorIndexOfOriginalId: Int = getColumnIndexOrThrow(_cursor, "original_id")
                        val _cursorIndexOfOrganizationUid: Int = getColumnIndexOrThrow(_cursor, "organization_id")
                        val _cursorIndexOfTradeObjectUid: Int = getColumnIndexOrThrow(_cursor, "trade_object_id")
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
                        val _cursorIndexOfMainReceiptUuid: Int = getColumnIndexOrThrow(_cursor, "main_receipt_id")
                        val _cursorIndexOfComment: Int = getColumnIndexOrThrow(_cursor, "comment")
                        val _cursorIndexOfCreatedOnDevice: Int = getColumnIndexOrThrow(_cursor, "created")
                        val _cursorIndexOfChangedOnDevice: Int = getColumnIndexOrThrow(_cursor, "changed")
                        val _cursorIndexOfPrintReceipt: Int = getColumnIndexOrThrow(_cursor, "printReceipt")
                        val _cursorIndexOfFailedMarks: Int = getColumnIndexOrThrow(_cursor, "failed_marks")
                        val _cursorIndexOfValvotraOrderId: Int = getColumnIndexOrThrow(_cursor, "valvotra_order_id")
                        val _result: MutableList<ReceiptContainerEntity> =
                            ArrayList<ReceiptContainerEntity>(_cursor.count)
                        while (_cursor.moveToNext()) {
                            val _tmpId: Long = _cursor.getLong(_cursorIndexOfId)
                            val _tmpUid: String? = if (_cursor.isNull(_cursorIndexOfUid)) null else _cursor.getString(_cursorIndexOfUid)
                            val _tmpCashierToken: String? = if (_cursor.isNull(_cursorIndexOfCashierToken)) null else _cursor.getString(_cursorIndexOfCashierToken)
                            val _tmpCashierFio: String? = if (_cursor.isNull(_cursorIndexOfCashierFio)) null else _cursor.getString(_cursorIndexOfCashierFio)
                            val _tmpStatus: ReceiptStatus? = __ReceiptStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus))
                            val _tmpOriginalId: Long? = if (_cursor.isNull(_cursorIndexOfOriginalId)) null else _cursor.getLong(_cursorIndexOfOriginalId)
                            val _tmpOrganizationUid: String? = if (_cursor.isNull(_cursorIndexOfOrganizationUid)) null else _cursor.getString(_cursorIndexOfOrganizationUid)
                            val _tmpTradeObjectUid: String? = if (_cursor.isNull(_cursorIndexOfTradeObjectUid)) null else _cursor.getString(_cursorIndexOfTradeObjectUid)
                            val _tmpOnlineOrderId: Long? = if (_cursor.isNull(_cursorIndexOfOnlineOrderId)) null else _cursor.getLong(_cursorIndexOfOnlineOrderId)
                            val _tmpReceipt: Receipt? = _receiptConverter.toReceipt(if (_cursor.isNull(_cursorIndexOfReceipt)) null else _cursor.getString(_cursorIndexOfReceipt))
                            val _tmpReceiptHistory = _receiptConverter.toReceiptHistory(if (_cursor.isNull(_cursorIndexOfReceiptHistory)) null else _cursor.getString(_cursorIndexOfReceiptHistory))
                            val _tmpFiscalizationInfo: FiscalizationInfo? = _receiptConverter.toFiscalizationInfo(if (_cursor.isNull(_cursorIndexOfFiscalizationInfo)) null else _cursor.getString(_cursorIndexOfFiscalizationInfo))
                            val _tmpTransactionInfo: TransactionInfo? = _receiptConverter.toTransactionInfo(if (_cursor.isNull(_cursorIndexOfTransactionInfo)) null else _cursor.getString(_cursorIndexOfTransactionInfo))
                            val _tmpLoyaltyInfo: AppliedLoyalty? = _receiptConverter.toAppliedLoyalty(if (_cursor.isNull(_cursorIndexOfLoyaltyInfo)) null else _cursor.getString(_cursorIndexOfLoyaltyInfo))
                            val _tmpLoyaltyForPrint: AppliedLoyalty? = _receiptConverter.toAppliedLoyalty(if (_cursor.isNull(_cursorIndexOfLoyaltyForPrint)) null else _cursor.getString(_cursorIndexOfLoyaltyForPrint))
                            val _tmpInternalSession: Long? = if (_cursor.isNull(_cursorIndexOfInternalSession)) null else _cursor.getLong(_cursorIndexOfInternalSession)
                            val _tmpUtmInfo: UtmInfo? = _receiptConverter.toUtmInfo(if (_cursor.isNull(_cursorIndexOfUtmInfo)) null else _cursor.getString(_cursorIndexOfUtmInfo))
                            val _tmpUtm: Utm? = _utmConverter.toUtm(if (_cursor.isNull(_cursorIndexOfUtm)) null else _cursor.getString(_cursorIndexOfUtm))
                            val _tmpOrderAction: OrderAction? = __OrderAction_stringToEnum(_cursor.getString(_cursorIndexOfOrderAction))
                            val _tmpSyncId: Long? = if (_cursor.isNull(_cursorIndexOfSyncId)) null else _cursor.getLong(_cursorIndexOfSyncId)
                            val _tmpSyncStatus: SyncStatus? = __SyncStatus_stringToEnum(_cursor.getString(_cursorIndexOfSyncStatus))
                            val _tmpExternalId: Long? = if (_cursor.isNull(_cursorIndexOfExternalId)) null else _cursor.getLong(_cursorIndexOfExternalId)
                            val _tmpMainPaymentId: Long? = if (_cursor.isNull(_cursorIndexOfMainPaymentId)) null else _cursor.getLong(_cursorIndexOfMainPaymentId)
                            val _tmpMainReceiptUuid: String? = if (_cursor.isNull(_cursorIndexOfMainReceiptUuid)) null else _cursor.getString(_cursorIndexOfMainReceiptUuid)
                            val _tmpComment: String? = if (_cursor.isNull(_cursorIndexOfComment)) null else _cursor.getString(_cursorIndexOfComment)
                            val _tmpCreatedOnDevice: Long = _cursor.getLong(_cursorIndexOfCreatedOnDevice)
                            val _tmpChangedOnDevice: Long = _cursor.getLong(_cursorIndexOfChangedOnDevice)
                            val _tmpPrintReceipt: Boolean = _cursor.getInt(_cursorIndexOfPrintReceipt) != 0
                            val _tmpFailedMarks = _failedMarksMutableListConverter.toMarkCheckList(if (_cursor.isNull(_cursorIndexOfFailedMarks)) null else _cursor.getString(_cursorIndexOfFailedMarks))
                            val _tmpValvotraOrderId: String? = if (_cursor.isNull(_cursorIndexOfValvotraOrderId)) null else _cursor.getString(_cursorIndexOfValvotraOrderId)
                            _result.add(ReceiptContainerEntity(_tmpId, _tmpUid, _tmpCashierToken, _tmpCashierFio, _tmpStatus,
                                _tmpOriginalId, _tmpOrganizationUid, _tmpTradeObjectUid, _tmpOnlineOrderId, _tmpReceipt,
                                _tmpReceiptHistory, _tmpFiscalizationInfo, _tmpTransactionInfo, _tmpLoyaltyInfo,
                                _tmpLoyaltyForPrint, _tmpInternalSession, _tmpUtmInfo, _tmpUtm, _tmpOrderAction, _tmpSyncId,
                                _tmpSyncStatus, _tmpExternalId, _tmpMainPaymentId, _tmpMainReceiptUuid, _tmpComment,
                                _tmpCreatedOnDevice, _tmpChangedOnDevice, _tmpPrintReceipt, _tmpFailedMarks, _tmpValvotraOrderId))
                        }
                        return _result
                    } finally {
                        _cursor.close()
                        _statement.release()
                    }
                }
            })
    }

    /**
     * Same shape as findLastSessionReceiptsByTradeObject, with organization_id in place of
     * trade_object_id. The organization is bound at index 2, between the two copies of the
     * session.
     */
    public override suspend fun findLastSessionReceiptsByOrganization(orgId: String, internalSession: String): List<ReceiptContainerEntity> {
        val _sql: String =
            "WITH max_session as (SELECT rst.id, max(open) max_open FROM receipt_sessions rst WHERE rst.internal_session = ?)SELECT r.* FROM receipts r JOIN receipt_sessions rs on r.internal_session = rs.internal_session JOIN max_session ON rs.id = max_session.id   WHERE r.organization_id = ?   AND (r.status = 'CLOSED' OR r.status = 'ON_REGISTRATION' OR r.status = 'QUEUE')   AND r.internal_session = ?   AND rs.open = max_session.max_open   AND r.changed > rs.open"
        // Three arguments again: session, organization, session.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
        var _argIndex: Int = 1
        if (internalSession == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, internalSession)
        }
        _argIndex = 2
        if (orgId == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, orgId)
        }
        _argIndex = 3
        if (internalSession == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, internalSession)
        }
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal,
            object : Callable<List<ReceiptContainerEntity>> {
                public override fun call(): List<ReceiptContainerEntity> {
                    // Rows are mapped inline with strict lookups, and the pooled query is released
                    // in finally.
                    val _cursor: Cursor = androidx.room.util.query(__db, _statement, false, null)
                    try {
                        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                        val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
                        val _cursorIndexOfCashierToken: Int = getColumnIndexOrThrow(_cursor, "cashier_token")
                        val _cursorIndexOfCashierFio: Int = getColumnIndexOrThrow(_cursor, "cashier_fio")
                        val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
                        val _cursorIndexOfOriginalId: Int = getColumnIndexOrThrow(_cursor, "original_id")
                        val _cursorIndexOfOrganizationUid: Int = getColumnIndexOrThrow(_cursor, "organization_id")
                        val _cursorIndexOfTradeObjectUid: Int = getColumnIndexOrThrow(_cursor, "trade_object_id")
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
                        val _cursorIndexOfMainReceiptUuid: Int = getColumnIndexOrThrow(_cursor, "main_receipt_id")
                        val _cursorIndexOfComment: Int = getColumnIndexOrThrow(_cursor, "comment")
                        val _cursorIndexOfCreatedOnDevice: Int = getColumnIndexOrThrow(_cursor, "created")
                        val _cursorIndexOfChangedOnDevice: Int = getColumnIndexOrThrow(_cursor, "changed")
                        val _cursorIndexOfPrintReceipt: Int = getColumnIndexOrThrow(_cursor, "printReceipt")
                        val _cursorIndexOfFailedMarks: Int = getColumnIndexOrThrow(_cursor, "failed_marks")
                        val _cursorIndexOfValvotraOrderId: Int = getColumnIndexOrThrow(_cursor, "valvotra_order_id")
                        val _result: MutableList<ReceiptContainerEntity> =
                            ArrayList<ReceiptContainerEntity>(_cursor.count)
                        while (_cursor.moveToNext()) {
                            val _tmpId: Long = _cursor.getLong(_cursorIndexOfId)
                            val _tmpUid: String? = if (_cursor.isNull(_cursorIndexOfUid)) null else _cursor.getString(_cursorIndexOfUid)
                            val _tmpCashierToken: String? = if (_cursor.isNull(_cursorIndexOfCashierToken)) null else _cursor.getString(_cursorIndexOfCashierToken)
                            val _tmpCashierFio: String? = if (_cursor.isNull(_cursorIndexOfCashierFio)) null else _cursor.getString(_cursorIndexOfCashierFio)
                            val _tmpStatus: ReceiptStatus? = __ReceiptStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus))
                            val _tmpOriginalId: Long? = if (_cursor.isNull(_cursorIndexOfOriginalId)) null else _cursor.getLong(_cursorIndexOfOriginalId)
                            val _tmpOrganizationUid: String? = if (_cursor.isNull(_cursorIndexOfOrganizationUid)) null else _cursor.getString(_cursorIndexOfOrganizationUid)
                            val _tmpTradeObjectUid: String? = if (_cursor.isNull(_cursorIndexOfTradeObjectUid)) null else _cursor.getString(_cursorIndexOfTradeObjectUid)
                            val _tmpOnlineOrderId: Long? = if (_cursor.isNull(_cursorIndexOfOnlineOrderId)) null else _cursor.getLong(_cursorIndexOfOnlineOrderId)
                            val _tmpReceipt: Receipt? = _receiptConverter.toReceipt(if (_cursor.isNull(_cursorIndexOfReceipt)) null else _cursor.getString(_cursorIndexOfReceipt))
                            val _tmpReceiptHistory = _receiptConverter.toReceiptHistory(if (_cursor.isNull(_cursorIndexOfReceiptHistory)) null else _cursor.getString(_cursorIndexOfReceiptHistory))
                            val _tmpFiscalizationInfo: FiscalizationInfo? = _receiptConverter.toFiscalizationInfo(if (_cursor.isNull(_cursorIndexOfFiscalizationInfo)) null else _cursor.getString(_cursorIndexOfFiscalizationInfo))
                            val _tmpTransactionInfo: TransactionInfo? = _receiptConverter.toTransactionInfo(if (_cursor.isNull(_cursorIndexOfTransactionInfo)) null else _cursor.getString(_cursorIndexOfTransactionInfo))
                            val _tmpLoyaltyInfo: AppliedLoyalty? = _receiptConverter.toAppliedLoyalty(if (_cursor.isNull(_cursorIndexOfLoyaltyInfo)) null else _cursor.getString(_cursorIndexOfLoyaltyInfo))
                            val _tmpLoyaltyForPrint: AppliedLoyalty? = _receiptConverter.toAppliedLoyalty(if (_cursor.isNull(_cursorIndexOfLoyaltyForPrint)) null else _cursor.getString(_cursorIndexOfLoyaltyForPrint))
                            val _tmpInternalSession: Long? = if (_cursor.isNull(_cursorIndexOfInternalSession)) null else _cursor.getLong(_cursorIndexOfInternalSession)
                            val _tmpUtmInfo: UtmInfo? = _receiptConverter.toUtmInfo(if (_cursor.isNull(_cursorIndexOfUtmInfo)) null else _cursor.getString(_cursorIndexOfUtmInfo))
                            val _tmpUtm: Utm? = _utmConverter.toUtm(if (_cursor.isNull(_cursorIndexOfUtm)) null else _cursor.getString(_cursorIndexOfUtm))
                            val _tmpOrderAction: OrderAction? = __OrderAction_stringToEnum(_cursor.getString(_cursorIndexOfOrderAction))
                            val _tmpSyncId: Long? = if (_cursor.isNull(_cursorIndexOfSyncId)) null else _cursor.getLong(_cursorIndexOfSyncId)
                            val _tmpSyncStatus: SyncStatus? = __SyncStatus_stringToEnum(_cursor.getString(_cursorIndexOfSyncStatus))
                            val _tmpExternalId: Long? = if (_cursor.isNull(_cursorIndexOfExternalId)) null else _cursor.getLong(_cursorIndexOfExternalId)
                            val _tmpMainPaymentId: Long? = if (_cursor.isNull(_cursorIndexOfMainPaymentId)) null else _cursor.getLong(_cursorIndexOfMainPaymentId)
                            val _tmpMainReceiptUuid: String? = if (_cursor.isNull(_cursorIndexOfMainReceiptUuid)) null else _cursor.getString(_cursorIndexOfMainReceiptUuid)
                            val _tmpComment: String? = if (_cursor.isNull(_cursorIndexOfComment)) null else _cursor.getString(_cursorIndexOfComment)
                            val _tmpCreatedOnDevice: Long = _cursor.getLong(_cursorIndexOfCreatedOnDevice)
                            val _tmpChangedOnDevice: Long = _cursor.getLong(_cursorIndexOfChangedOnDevice)
                            val _tmpPrintReceipt: Boolean = _cursor.getInt(_cursorIndexOfPrintReceipt) != 0
                            val _tmpFailedMarks = _failedMarksMutableListConverter.toMarkCheckList(if (_cursor.isNull(_cursorIndexOfFailedMarks)) null else _cursor.getString(_cursorIndexOfFailedMarks))
                            val _tmpValvotraOrderId: String? = if (_cursor.isNull(_cursorIndexOfValvotraOrderId)) null else _cursor.getString(_cursorIndexOfValvotraOrderId)
                            _result.add(ReceiptContainerEntity(_tmpId, _tmpUid, _tmpCashierToken, _tmpCashierFio, _tmpStatus,
                                _tmpOriginalId, _tmpOrganizationUid, _tmpTradeObjectUid, _tmpOnlineOrderId, _tmpReceipt,
                                _tmpReceiptHistory, _tmpFiscalizationInfo, _tmpTransactionInfo, _tmpLoyaltyInfo,
                                _tmpLoyaltyForPrint, _tmpInternalSession, _tmpUtmInfo, _tmpUtm, _tmpOrderAction, _tmpSyncId,
                                _tmpSyncStatus, _tmpExternalId, _tmpMainPaymentId, _tmpMainReceiptUuid, _tmpComment,
                                _tmpCreatedOnDevice, _tmpChangedOnDevice, _tmpPrintReceipt, _tmpFailedMarks, _tmpValvotraOrderId))
                        }
                        return _result
                    } finally {
                        _cursor.close()
                        _statement.release()
                    }
                }
            })
    }

    /**
     * Binds uid at 1 and maps the first matching row through the lenient converter. With several
     * rows sharing a uid, only one is returned. With none, the result is null.
     */
    public override suspend fun findReceiptByUid(uid: String): ReceiptContainerEntity? {
        val _sql: String = "SELECT * FROM receipts WHERE uid = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, uid)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
            Callable<ReceiptContainerEntity?> {
            public override fun call(): ReceiptContainerEntity? {
                val _cursor: Cursor = androidx.room.util.query(__db, _statement, false, null)
                try {
                    // moveToFirst decides between mapping one row and returning null. Later rows
                    // are never read.
                    val _result: ReceiptContainerEntity? = if (_cursor.moveToFirst())
                        __entityCursorConverter_comMelriniaCashdeskAndroidDbEntityReceiptContainerEntity(_cursor)
                    else null
                    return _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    /**
     * Runs with inTransaction true and also opens its own transaction around the insert, so
     * setTransactionSuccessful is reached only if the insert completes. If binding or the insert
     * throws, endTransaction rolls back and the exception reaches the caller. The row id SQLite
     * assigns is not returned.
     */
    public override suspend fun insertReceipt(receiptEntity: ReceiptContainerEntity): Unit =
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            public override fun call() {
                // Opened before the insert. The matching endTransaction sits in finally so the
                // transaction is always closed.
                __db.beginTransaction()
                try {
                    // Acquires the adapter's shared statement, binds all 30 values, executes the
                    // INSERT OR REPLACE, and returns the statement for reuse.
                    __insertionAdapterOfReceiptContainerEntity.insert(receiptEntity)
                    // Marks the work to be kept. Without this call, endTransaction discards the
                    // insert.
                    __db.setTransactionSuccessful()
                } finally {
                    // Commits when the success flag is set and rolls back otherwise.
                    __db.endTransaction()
                }
            }
        })

    /**
     * handle runs the UPDATE keyed by entity.id. The number of changed rows is not returned, so
     * the caller cannot tell whether a row with that id existed.
     */
    public override suspend fun updateReceipt(receiptEntity: ReceiptContainerEntity): Unit =
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            public override fun call() {
                __db.beginTransaction()
                try {
                    // Binds 31 values and executes the shared UPDATE statement.
                    __updateAdapterOfReceiptContainerEntity.handle(receiptEntity)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })

    /**
     * Binds before opening the transaction, then executes inside it. release follows
     * endTransaction in finally, so the shared statement goes back even when execution throws. A
     * missing id changes no row and raises nothing.
     */
    public override suspend fun updateSyncStatus(id: Long, status: SyncStatus): Unit =
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            public override fun call() {
                // Takes the shared statement. It is returned to reuse only by the release call in
                // finally.
                val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateSyncStatus.acquire()
                var _argIndex: Int = 1
                // The status string goes to index 1 to match "SET sync_status = ?".
                val _tmp: String? = __SyncStatus_enumToString(status)
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindString(_argIndex, _tmp)
                }
                _argIndex = 2
                _stmt.bindLong(_argIndex, id)
                // A one-statement transaction, so either the update lands or nothing changes.
                __db.beginTransaction()
                try {
                    // Runs the bound UPDATE. Its count of changed rows is not used.
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                    // Runs after endTransaction, so the statement is returned whatever the
                    // outcome.
                    __preparedStmtOfUpdateSyncStatus.release(_stmt)
                }
            }
        })

    /**
     * Deletes the row with the given id in its own transaction, releasing the shared statement in
     * finally.
     */
    public override suspend fun deleteReceiptById(id: Long): Unit =
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            public override fun call() {
                // The id is the only argument, bound at index 1.
                val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteReceiptById.acquire()
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, id)
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                    __preparedStmtOfDeleteReceiptById.release(_stmt)
                }
            }
        })

    /**
     * Removes every OPEN receipt of the trade object in one transaction. Receipts in any other
     * status remain.
     */
    public override suspend fun deleteOpenReceiptsByTradeObject(toId: String): Unit =
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            public override fun call() {
                val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteOpenReceiptsByTradeObject.acquire()
                var _argIndex: Int = 1
                // The trade object id is bound at index 1 and compared with trade_object_id.
                if (toId == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindString(_argIndex, toId)
                }
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                    __preparedStmtOfDeleteOpenReceiptsByTradeObject.release(_stmt)
                }
            }
        })

    /**
     * The parameter named uid carries the online order id and is bound against online_order_id.
     * Only rows whose status is 'OPEN' are removed.
     */
    public override suspend fun deleteOpenReceiptsByOnlineOrder(uid: Long): Unit =
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            public override fun call() {
                val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteOpenReceiptsByOnlineOrder.acquire()
                var _argIndex: Int = 1
                // Bound as a number at index 1, the statement's only placeholder.
                _stmt.bindLong(_argIndex, uid)
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                    __preparedStmtOfDeleteOpenReceiptsByOnlineOrder.release(_stmt)
                }
            }
        })

    /**
     * Writes status and server id together. Example: id 12, serverId 900 and READY bind "READY" at
     * 1, 900 at 2 and 12 at 3, leaving row 12 with sync_status 'READY' and sync_id 900.
     */
    public override suspend fun updateSyncStatusAndServerId(id: Long, serverId: Long, status: SyncStatus): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            // The shared statement is held from here until the release after endTransaction.
            val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateSyncStatusAndServerId.acquire()
            var _argIndex: Int = 1
            val _tmp: String? = __SyncStatus_enumToString(status)
            if (_tmp == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindString(_argIndex, _tmp)
            }
            _argIndex = 2
            // The server id goes into sync_id, replacing whatever the insert stored there.
            _stmt.bindLong(_argIndex, serverId)
            _argIndex = 3
            _stmt.bindLong(_argIndex, id)
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
                __preparedStmtOfUpdateSyncStatusAndServerId.release(_stmt)
            }
        }
    })

    /**
     * Deletes an order's receipts in the given status that carry no transaction data. Example:
     * order 5 with status OPEN removes the OPEN rows of order 5 whose transaction_info is NULL and
     * keeps those that have it.
     */
    public override suspend fun deleteReceiptsWithoutTransactionInfo(orderId: Long, status: ReceiptStatus): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteReceiptsWithoutTransactionInfo.acquire()
            var _argIndex: Int = 1
            // The order id is bound at 1 and compared with online_order_id.
            _stmt.bindLong(_argIndex, orderId)
            _argIndex = 2
            // The status is bound at 2 as the constant name the mapper stores.
            val _tmp: String? = __ReceiptStatus_enumToString(status)
            if (_tmp == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindString(_argIndex, _tmp)
            }
            __db.beginTransaction()
            try {
                // Runs the delete inside the transaction. The number of deleted rows is not
                // returned.
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
                __preparedStmtOfDeleteReceiptsWithoutTransactionInfo.release(_stmt)
            }
        }
    })

    /**
     * Removes every SYNCED receipt of the organization in one transaction. NOT_SYNC and READY rows
     * remain for later sync.
     */
    public override suspend fun deleteSyncedReceiptsByOrganization(orgId: String): Unit =
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            public override fun call() {
                val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteSyncedReceiptsByOrganization.acquire()
                var _argIndex: Int = 1
                // The organization id is the statement's only argument, bound at index 1.
                if (orgId == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindString(_argIndex, orgId)
                }
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                    __preparedStmtOfDeleteSyncedReceiptsByOrganization.release(_stmt)
                }
            }
        })

}
