package com.melrinia.cashdesk.android.db.dao;

import androidx.room.SharedSQLiteStatement;

import com.melrinia.cashdesk.android.db.AppDatabase;

class ReceiptTemplatesDeleteByIdStatement extends SharedSQLiteStatement {
          public ReceiptTemplatesDeleteByIdStatement(AppDatabase database) {
            super(database);
          }

          @Override
          public String createQuery() {
            // Removes the rows whose id equals the single bound argument; no match is not an
            // error.
            final String _query = "DELETE FROM receipt_templates WHERE id = ?";
            return _query;
          }
        }
