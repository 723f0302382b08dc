package com.melrinia.cashdesk.android.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.entity.ActionNomenclatureEntity;

class ActionNomenclatureEntityInsertionAdapter extends EntityInsertionAdapter<ActionNomenclatureEntity> {
    protected ActionNomenclatureEntityInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // INSERT OR REPLACE deletes any row that clashes on a unique or primary key and writes
        // this one in its place. Parameters follow the listed column order.
        return "INSERT OR REPLACE INTO `action_nomenclature` (`action_id`,`nomenclature_id`,`type`,`value`) VALUES (?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, ActionNomenclatureEntity value) {
        statement.bindLong(1, value.getActionId());
        statement.bindLong(2, value.getNomenclatureId());
        if (value.getType() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getType());
        }
        // A null value is bound as SQL NULL; bindString is used only for non-null text.
        if (value.getValue() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.getValue());
        }
    }
}
