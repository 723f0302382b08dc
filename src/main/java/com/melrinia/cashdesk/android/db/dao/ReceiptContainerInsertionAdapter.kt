/*
 * Writes a ReceiptContainerEntity into the receipts table by binding its thirty fields to the
 * placeholders of one INSERT statement. createQuery lists the columns, and bind fills placeholders
 * 1 to 30 in exactly that order. Nullable values become SQL NULL, enums become text through
 * ReceiptsDao_Impl helpers, nested objects become JSON through toJson, and the boolean becomes 1
 * or 0. The bind body appears twice, once for a missing status and once for a present one, so each
 * column is bound in two places.
 */
package com.melrinia.cashdesk.android.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity

/**
 * dao is used only as an argument to ReceiptsDao_Impl.orderActionToString. database goes to the
 * base adapter, which compiles the statement and reuses it.
 */
class ReceiptContainerInsertionAdapter(
    private val dao: ReceiptsDao_Impl,
    database: AppDatabase
) : EntityInsertionAdapter<ReceiptContainerEntity>(database) {
    /**
     * OR ABORT makes a constraint conflict fail the insert with an exception instead of replacing
     * the row. nullif(?, 0) turns an id of 0 into NULL, so SQLite picks the row id if id is the
     * integer primary key; an id of 42 is inserted as 42.
     */
    override fun createQuery(): String =
        "INSERT OR ABORT INTO `receipts` (`id`,`uid`,`cashier_token`,`cashier_fio`,`status`,`original_id`,`organization_id`,`trade_object_id`,`online_order_id`,`receipt`,`receipt_history`,`fiscalization_info`,`transaction_info`,`loyalty_info`,`loyalty_for_print`,`internal_session`,`utm_info`,`utm`,`order_action`,`sync_id`,`sync_status`,`external_id`,`main_payment_id`,`main_receipt_id`,`comment`,`created`,`changed`,`printReceipt`,`failed_marks`,`valvotra_order_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Placeholder indices start at 1 and must match the column order in createQuery. A new column
     * has to be added to the query and to both bind branches at the same index.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: ReceiptContainerEntity) {
        // id is always bound as a long, even 0, which the query's nullif then replaces.
        statement.bindLong(1, entity.id)
        // Each nullable field is checked first because bindString expects a non-null String; null
        // values go through bindNull instead.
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

        // Without a status, column 5 is bound as NULL and the remaining columns are bound here
        val status: ReceiptStatus = entity.status ?: return run {
            // The run block's value is returned from bind itself, so the status-present bindings
            // further down never run for this entity. Its bindings must stay column-for-column
            // identical to those below.
            statement.bindNull(5)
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

            // toJson produces the text for each object column, and a null result is stored as SQL
            // NULL. The reader later passes that NULL back to ReceiptConverter.toReceipt.
            val receiptJson: String? = toJson(entity.receipt)
            if (receiptJson == null) {
                statement.bindNull(10)
            } else {
                statement.bindString(10, receiptJson)
            }

            val receiptHistoryJson: String? = toJson(entity.receiptHistory)
            if (receiptHistoryJson == null) {
                statement.bindNull(11)
            } else {
                statement.bindString(11, receiptHistoryJson)
            }

            val fiscalizationInfoJson: String? = toJson(entity.fiscalizationInfo)
            if (fiscalizationInfoJson == null) {
                statement.bindNull(12)
            } else {
                statement.bindString(12, fiscalizationInfoJson)
            }

            val transactionInfoJson: String? = toJson(entity.transactionInfo)
            if (transactionInfoJson == null) {
                statement.bindNull(13)
            } else {
                statement.bindString(13, transactionInfoJson)
            }

            val loyaltyInfoJson: String? = toJson(entity.loyaltyInfo)
            if (loyaltyInfoJson == null) {
                statement.bindNull(14)
            } else {
                statement.bindString(14, loyaltyInfoJson)
            }

            val loyaltyForPrintJson: String? = toJson(entity.loyaltyForPrint)
            if (loyaltyForPrintJson == null) {
                statement.bindNull(15)
            } else {
                statement.bindString(15, loyaltyForPrintJson)
            }

            if (entity.internalSession == null) {
                statement.bindNull(16)
            } else {
                statement.bindLong(16, entity.internalSession!!)
            }

            val utmInfoJson: String? = toJson(entity.utmInfo)
            if (utmInfoJson == null) {
                statement.bindNull(17)
            } else {
                statement.bindString(17, utmInfoJson)
            }

            val utmJson: String? = toJson(entity.utm)
            if (utmJson == null) {
                statement.bindNull(18)
            } else {
                statement.bindString(18, utmJson)
            }

            if (entity.orderAction == null) {
                statement.bindNull(19)
            } else {
                // Order action is stored as the text from orderActionToString, and the reader
                // turns it back with stringToOrderAction, so both helpers must agree on the names.
                val orderActionName: String = ReceiptsDao_Impl.orderActionToString(dao, entity.orderAction)
                statement.bindString(19, orderActionName)
            }

            if (entity.syncId == null) {
                statement.bindNull(20)
            } else {
                statement.bindLong(20, entity.syncId!!)
            }

            if (entity.syncStatus == null) {
                statement.bindNull(21)
            } else {
                // Sync status makes the same text round trip through stringToSyncStatus.
                // DeleteSyncedReceiptsByOrganizationStatement matches the literal SYNCED in this
                // column, so it depends on the string this helper produces.
                val syncStatusName: String = ReceiptsDao_Impl.syncStatusToString(entity.syncStatus)
                statement.bindString(21, syncStatusName)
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

            // created and changed are non-null longs, bound without a null check.
            statement.bindLong(26, entity.created)
            statement.bindLong(27, entity.changed)
            // The boolean becomes 1 or 0; the reader treats any non-zero value as true.
            statement.bindLong(28, if (entity.printReceipt) 1L else 0L)
            // Failed marks are encoded here with the shared toJson but decoded with
            // FailedMarksMutableListConverter, so both must use a compatible JSON form.
            val failedMarksJson: String? = toJson(entity.failedMarks)
            if (failedMarksJson == null) {
                statement.bindNull(29)
            } else {
                statement.bindString(29, failedMarksJson)
            }

            if (entity.valvotraOrderId == null) {
                statement.bindNull(30)
            } else {
                statement.bindString(30, entity.valvotraOrderId!!)
            }

        }

        // This path runs only when status is non-null. Its text comes from receiptStatusToString,
        // which stringToReceiptStatus reverses when rows are read.
        val statusName: String = ReceiptsDao_Impl.receiptStatusToString(status)
        statement.bindString(5, statusName)
        // From here to the end the bindings repeat the status-missing branch column by column; for
        // example, column 6 is original_id and column 30 is valvotra_order_id in both.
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

        val receiptJson: String? = toJson(entity.receipt)
        if (receiptJson == null) {
            statement.bindNull(10)
        } else {
            statement.bindString(10, receiptJson)
        }

        val receiptHistoryJson: String? = toJson(entity.receiptHistory)
        if (receiptHistoryJson == null) {
            statement.bindNull(11)
        } else {
            statement.bindString(11, receiptHistoryJson)
        }

        val fiscalizationInfoJson: String? = toJson(entity.fiscalizationInfo)
        if (fiscalizationInfoJson == null) {
            statement.bindNull(12)
        } else {
            statement.bindString(12, fiscalizationInfoJson)
        }

        val transactionInfoJson: String? = toJson(entity.transactionInfo)
        if (transactionInfoJson == null) {
            statement.bindNull(13)
        } else {
            statement.bindString(13, transactionInfoJson)
        }

        val loyaltyInfoJson: String? = toJson(entity.loyaltyInfo)
        if (loyaltyInfoJson == null) {
            statement.bindNull(14)
        } else {
            statement.bindString(14, loyaltyInfoJson)
        }

        val loyaltyForPrintJson: String? = toJson(entity.loyaltyForPrint)
        if (loyaltyForPrintJson == null) {
            statement.bindNull(15)
        } else {
            statement.bindString(15, loyaltyForPrintJson)
        }

        if (entity.internalSession == null) {
            statement.bindNull(16)
        } else {
            statement.bindLong(16, entity.internalSession!!)
        }

        val utmInfoJson: String? = toJson(entity.utmInfo)
        if (utmInfoJson == null) {
            statement.bindNull(17)
        } else {
            statement.bindString(17, utmInfoJson)
        }

        val utmJson: String? = toJson(entity.utm)
        if (utmJson == null) {
            statement.bindNull(18)
        } else {
            statement.bindString(18, utmJson)
        }

        if (entity.orderAction == null) {
            statement.bindNull(19)
        } else {
            // The dao is passed here as in the other branch; among the enum helpers, only
            // orderActionToString takes it.
            val orderActionName: String = ReceiptsDao_Impl.orderActionToString(dao, entity.orderAction)
            statement.bindString(19, orderActionName)
        }

        if (entity.syncId == null) {
            statement.bindNull(20)
        } else {
            statement.bindLong(20, entity.syncId!!)
        }

        if (entity.syncStatus == null) {
            statement.bindNull(21)
        } else {
            val syncStatusName: String = ReceiptsDao_Impl.syncStatusToString(entity.syncStatus)
            statement.bindString(21, syncStatusName)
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

        // created and changed fill columns 26 and 27, matching their positions in the query's
        // column list.
        statement.bindLong(26, entity.created)
        statement.bindLong(27, entity.changed)
        statement.bindLong(28, if (entity.printReceipt) 1L else 0L)
        val failedMarksJson: String? = toJson(entity.failedMarks)
        if (failedMarksJson == null) {
            statement.bindNull(29)
        } else {
            statement.bindString(29, failedMarksJson)
        }

        // Column 30 is the last of the query's thirty placeholders.
        if (entity.valvotraOrderId == null) {
            statement.bindNull(30)
        } else {
            statement.bindString(30, entity.valvotraOrderId!!)
        }

    }
}
