package com.melrinia.cashdesk.android.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.AppDatabase;
import com.melrinia.cashdesk.android.db.entity.ReceiptTemplateEntity;

/**
 * Update adapter keyed on id. It has nine slots: the eight column values, then the id used in the
 * WHERE clause.
 */
class ReceiptTemplateEntityUpdateAdapter extends EntityDeletionOrUpdateAdapter<ReceiptTemplateEntity> {
          public final ReceiptTemplatesDao_Impl dao;

          public ReceiptTemplateEntityUpdateAdapter(ReceiptTemplatesDao_Impl impl, AppDatabase database) {
            super(database);
            this.dao = impl;
          }

          @Override
          public String createQuery() {
            // OR ABORT makes a constraint conflict fail this statement. An id with no row updates
            // nothing and raises no error.
            return "UPDATE OR ABORT `receipt_templates` SET `id` = ?,`visible` = ?,`organization_id` = ?,`document_type` = ?,`name` = ?,`templates` = ?,`created` = ?,`changed` = ? WHERE `id` = ?";
          }
      
          @Override
          public void bind(SupportSQLiteStatement stmt, ReceiptTemplateEntity value) {
            stmt.bindLong(1, value.getId());
            final int _tmp;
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
            _tmp_1 = dao.__listConverter.fromList(value.getTemplates());
            if (_tmp_1 == null) {
              stmt.bindNull(6);
            } else {
              stmt.bindString(6, _tmp_1);
            }
            stmt.bindLong(7, value.getCreated());
            stmt.bindLong(8, value.getChanged());
            // Slot 9 selects the row. Because it repeats slot 1, an entity with id 42 binds 42 to
            // both and its key stays the same.
            stmt.bindLong(9, value.getId());
          }
        }
