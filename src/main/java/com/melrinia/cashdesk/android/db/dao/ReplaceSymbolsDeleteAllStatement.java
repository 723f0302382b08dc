package com.melrinia.cashdesk.android.db.dao;

import androidx.room.SharedSQLiteStatement;

import com.melrinia.cashdesk.android.db.AppDatabase;

class ReplaceSymbolsDeleteAllStatement extends SharedSQLiteStatement {
          public ReplaceSymbolsDeleteAllStatement(AppDatabase database) {
            super(database);
          }

          @Override
          public String createQuery() {
            // The statement has no WHERE clause. It runs only through deleteAll, inside a
            // transaction.
            final String _query = "DELETE FROM replace_symbols";
            return _query;
          }
        }
