/*
 * Shared Room statement whose query removes every row of the action_nomenclature table at once.
 */
package com.melrinia.cashdesk.android.db.dao;

import androidx.room.SharedSQLiteStatement;

class ActionNomenclatureDao_Impl$2 extends SharedSQLiteStatement {
    protected ActionNomenclatureDao_Impl$2() {
        super(null);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM action_nomenclature";
    }
}
