/*
 * Binds a WorkplaceTemplateEntity to an UPDATE of workplace_templates that rewrites all five
 * columns of the row whose id equals the entity's id.
 */
package com.melrinia.cashdesk.android.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.AppDatabase;
import com.melrinia.cashdesk.android.db.entity.WorkplaceTemplateEntity;

class WorkplaceTemplateUpdateAdapter extends EntityDeletionOrUpdateAdapter<WorkplaceTemplateEntity> {
    public WorkplaceTemplateUpdateAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint conflict abort this statement; an id that matches no row
        // updates nothing and raises no error.
        return "UPDATE OR ABORT `workplace_templates` SET `id` = ?,`organization_id` = ?,`name` = ?,`changed` = ?,`visible` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, WorkplaceTemplateEntity workplaceTemplateEntity) {
        // Parameters 1 to 5 carry the new column values in the order of the SET list.
        supportSQLiteStatement.bindLong(1, workplaceTemplateEntity.getId());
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
        // Visible is written as 1 for true and 0 for false, matching how getById reads it back.
        supportSQLiteStatement.bindLong(5, workplaceTemplateEntity.getVisible() ? 1L : 0L);
        // Parameter 6 feeds the WHERE clause; it comes from the same getId as parameter 1, so the
        // row keeps its id.
        supportSQLiteStatement.bindLong(6, workplaceTemplateEntity.getId());
    }
}
