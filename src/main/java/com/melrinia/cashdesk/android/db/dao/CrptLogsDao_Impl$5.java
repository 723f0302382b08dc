/*
 * Callable typed as returning a CrptLogEntity list; each call throws a NullPointerException
 * instead of returning.
 */
package com.melrinia.cashdesk.android.db.dao;

import com.melrinia.cashdesk.android.db.entity.CrptLogEntity;

import java.util.List;
import java.util.concurrent.Callable;

class CrptLogsDao_Impl$5 implements Callable<List<CrptLogEntity>> {
    @Override
    public List<CrptLogEntity> call() throws Exception {
        throw null;
    }
}
