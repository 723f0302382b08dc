/*
 * Binds a TransactionEntity to an insert-or-replace statement on the transactions table, one
 * parameter per column in the order the SQL lists them. Text columns bind NULL when the entity's
 * value is null. The amount is written as the string BigDecimalConverter returns, and the terminal
 * type as the string ExtensionsKt.toJson returns. TransactionsDao_Impl reads both back in those
 * forms.
 */
package com.melrinia.cashdesk.android.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.core.ExtensionsKt;
import com.melrinia.cashdesk.android.core.enums.TerminalType;
import com.melrinia.cashdesk.android.db.AppDatabase;
import com.melrinia.cashdesk.android.db.converters.BigDecimalConverter;
import com.melrinia.cashdesk.android.db.entity.TransactionEntity;

class TransactionInsertAdapter extends EntityInsertionAdapter<TransactionEntity> {
    public final TransactionsDao_Impl dao;

    public TransactionInsertAdapter(TransactionsDao_Impl transactionsDao_Impl, AppDatabase appDatabase) {
        super(appDatabase);
        this.dao = transactionsDao_Impl;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // nullif(?, 0) stores NULL in id when the entity's id is 0 and keeps any other id. OR
        // REPLACE means a row that conflicts on a key is replaced instead of raising a conflict
        // error.
        return "INSERT OR REPLACE INTO `transactions` (`id`,`amount`,`card_reader_provider`,`receipt_id`,`slip`,`terminal_id`,`transaction_id`,`transaction_time`,`terminal_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, TransactionEntity transactionEntity) {
        // Parameter indexes must follow the column list in createQuery: 1 is id, 2 is amount, 3 is
        // card_reader_provider, and so on through 9, terminal_type.
        supportSQLiteStatement.bindLong(1, transactionEntity.getId());
        this.dao.bigDecimalConverter.getClass();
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
        // receipt_id here and transaction_time at index 8 are plain longs, so they are bound
        // directly with no null branch.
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
        // The terminal type becomes text here. TransactionsDao_Impl parses that column with Gson
        // back into a TerminalType.
        String fromTerminalType = ExtensionsKt.toJson(terminalType);
        if (fromTerminalType == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, fromTerminalType);
        }
    }
}
