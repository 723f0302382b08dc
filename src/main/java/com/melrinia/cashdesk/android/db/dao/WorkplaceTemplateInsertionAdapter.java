/*
 * Binds a WorkplaceTemplateEntity's five fields to the positional parameters of an insert into
 * workplace_templates, in the same order as the column list in the query.
 */
package com.melrinia.cashdesk.android.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.AppDatabase;
import com.melrinia.cashdesk.android.db.entity.WorkplaceTemplateEntity;

class WorkplaceTemplateInsertionAdapter extends EntityInsertionAdapter<WorkplaceTemplateEntity> {
    public WorkplaceTemplateInsertionAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public String createQuery() {
        // OR REPLACE means inserting an entity whose id already exists replaces that row instead
        // of failing on the conflict.
        return "INSERT OR REPLACE INTO `workplace_templates` (`id`,`organization_id`,`name`,`changed`,`visible`) VALUES (?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, WorkplaceTemplateEntity workplaceTemplateEntity) {
        // Parameter indexes are 1-based and follow the column list: id, organization_id, name,
        // changed, visible.
        supportSQLiteStatement.bindLong(1, workplaceTemplateEntity.getId());
        // Nullable text fields are bound as SQL NULL when absent, since bindString cannot take a
        // null value.
        if (workplaceTemplateEntity.getOrganizationId() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, workplaceTemplateEntity.getOrganizationId());
        }
        if (workplaceTemplateEntity.getName() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, workplaceTemplateEntity.getName());
        }
        supportSQLiteStatement.bindLong(4, workplaceTemplateEntity.getChanged());
        // The boolean is stored as an integer, for example true becomes 1 and false becomes 0.
        supportSQLiteStatement.bindLong(5, workplaceTemplateEntity.getVisible() ? 1L : 0L);
    }
}
