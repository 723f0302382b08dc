package com.melrinia.cashdesk.android.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.AppDatabase;
import com.melrinia.cashdesk.android.db.entity.ReplaceSymbolsEntity;

class ReplaceSymbolsEntityInsertionAdapter extends EntityInsertionAdapter<ReplaceSymbolsEntity> {
          public ReplaceSymbolsEntityInsertionAdapter(AppDatabase database) {
            super(database);
          }

          @Override
          public String createQuery() {
            // OR REPLACE settles key conflicts by replacing the old row, so one duplicate does not
            // abort the batch.
            return "INSERT OR REPLACE INTO `replace_symbols` (`symbol`) VALUES (?)";
          }
      
          @Override
          public void bind(SupportSQLiteStatement stmt, ReplaceSymbolsEntity value) {
            // A null symbol is stored as SQL NULL.
            if (value.getSymbol() == null) {
              stmt.bindNull(1);
            } else {
              stmt.bindString(1, value.getSymbol());
            }
          }
        }
