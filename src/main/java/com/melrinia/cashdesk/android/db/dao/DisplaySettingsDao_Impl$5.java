/*
 * Callable typed to return a list of DisplaySettingEntity; each call throws a NullPointerException
 * rather than returning a value.
 */
package com.melrinia.cashdesk.android.db.dao;

import com.melrinia.cashdesk.android.db.entity.DisplaySettingEntity;

import java.util.List;
import java.util.concurrent.Callable;

class DisplaySettingsDao_Impl$5 implements Callable<List<DisplaySettingEntity>> {

    @Override
    public List<DisplaySettingEntity> call() throws Exception {
        throw null;
    }
}
