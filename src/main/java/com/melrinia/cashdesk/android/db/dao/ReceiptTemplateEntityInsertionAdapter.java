package com.melrinia.cashdesk.android.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.AppDatabase;
import com.melrinia.cashdesk.android.db.entity.ReceiptTemplateEntity;

/**
 * Writes a whole ReceiptTemplateEntity. The bind slot order must match the column list in
 * createQuery.
 */
class ReceiptTemplateEntityInsertionAdapter extends EntityInsertionAdapter<ReceiptTemplateEntity> {
          public final ReceiptTemplatesDao_Impl dao;

          public ReceiptTemplateEntityInsertionAdapter(ReceiptTemplatesDao_Impl impl, AppDatabase database) {
            super(database);
            this.dao = impl;
          }

          @Override
          public String createQuery() {
            // OR REPLACE removes any row that conflicts on a key and inserts the new one, so an
            // insert with an existing id acts as an update.
            return "INSERT OR REPLACE INTO `receipt_templates` (`id`,`visible`,`organization_id`,`document_type`,`name`,`templates`,`created`,`changed`) VALUES (?,?,?,?,?,?,?,?)";
          }
      
          @Override
          public void bind(SupportSQLiteStatement stmt, ReceiptTemplateEntity value) {
            stmt.bindLong(1, value.getId());
            final int _tmp;
            // Booleans are stored as 1 or 0, matching the read side that treats nonzero as true.
            _tmp = value.getVisible() ? 1 : 0;
            stmt.bindLong(2, _tmp);
            if (value.getOrganizationId() == null) {
              stmt.bindNull(3);
            } else {
              stmt.bindString(3, value.getOrganizationId());
            }
            if (value.getDocumentType() == null) {
              stmt.bindNull(4);
            } else {
              stmt.bindString(4, ReceiptTemplatesDao_Impl.__ReceiptTemplateDocumentType_enumToString(dao, value.getDocumentType()));
            }
            if (value.getName() == null) {
              stmt.bindNull(5);
            } else {
              stmt.bindString(5, value.getName());
            }
            final String _tmp_1;
            // A null result from the converter is stored as SQL NULL.
            _tmp_1 = dao.__listConverter.fromList(value.getTemplates());
            if (_tmp_1 == null) {
              stmt.bindNull(6);
            } else {
              stmt.bindString(6, _tmp_1);
            }
            stmt.bindLong(7, value.getCreated());
            stmt.bindLong(8, value.getChanged());
          }
        }
