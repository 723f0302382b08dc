/*
 * Binds a TransactionEntity to an update of the transactions row with the same id, rewriting all
 * nine columns. Parameters 1 to 9 follow the SET list and use the same conversions as
 * TransactionInsertAdapter. Parameter 10 repeats the id for the WHERE clause.
 */
package com.melrinia.cashdesk.android.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.core.ExtensionsKt;
import com.melrinia.cashdesk.android.core.enums.TerminalType;
import com.melrinia.cashdesk.android.db.AppDatabase;
import com.melrinia.cashdesk.android.db.converters.BigDecimalConverter;
import com.melrinia.cashdesk.android.db.entity.TransactionEntity;

class TransactionUpdateAdapter extends EntityDeletionOrUpdateAdapter<TransactionEntity> {
    public final TransactionsDao_Impl dao;

    public TransactionUpdateAdapter(TransactionsDao_Impl transactionsDao_Impl, AppDatabase appDatabase) {
        super(appDatabase);
        this.dao = transactionsDao_Impl;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // OR ABORT makes a constraint failure stop this statement and undo its changes. An id with
        // no matching row updates nothing, so unlike the insert statement this never creates a
        // row.
        return "UPDATE OR ABORT `transactions` SET `id` = ?,`amount` = ?,`card_reader_provider` = ?,`receipt_id` = ?,`slip` = ?,`terminal_id` = ?,`transaction_id` = ?,`transaction_time` = ?,`terminal_type` = ? WHERE `id` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, TransactionEntity transactionEntity) {
        // id is both set at index 1 and matched at index 10 from the same getter, so an update
        // cannot move a row to a new id.
        supportSQLiteStatement.bindLong(1, transactionEntity.getId());
        this.dao.bigDecimalConverter.getClass();
        // When the converter returns null, the amount column is set to NULL.
        String fromBigDecimal = BigDecimalConverter.fromBigDecimal(transactionEntity.getAmount());
        if (fromBigDecimal == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, fromBigDecimal);
        }
        if (transactionEntity.getCardReaderProvider() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, transactionEntity.getCardReaderProvider());
        }
        supportSQLiteStatement.bindLong(4, transactionEntity.getReceiptId());
        if (transactionEntity.getSlip() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, transactionEntity.getSlip());
        }
        if (transactionEntity.getTerminalId() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, transactionEntity.getTerminalId());
        }
        if (transactionEntity.getTransactionId() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, transactionEntity.getTransactionId());
        }
        supportSQLiteStatement.bindLong(8, transactionEntity.getTransactionTime());
        TerminalType terminalType = transactionEntity.getTerminalType();
        this.dao.terminalTypeConverter.getClass();
        // The terminal type is stored as the text ExtensionsKt.toJson returns. This is the same
        // form the insert adapter writes and the reader parses with Gson.
        String fromTerminalType = ExtensionsKt.toJson(terminalType);
        if (fromTerminalType == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, fromTerminalType);
        }
        // This must stay the last binding and match the WHERE placeholder. Binding a different
        // value here would update a different row.
        supportSQLiteStatement.bindLong(10, transactionEntity.getId());
    }
}
