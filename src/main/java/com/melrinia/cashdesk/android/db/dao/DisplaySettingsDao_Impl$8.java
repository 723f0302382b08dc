/*
 * Callable typed to return one DisplaySettingEntity; each call throws a NullPointerException
 * rather than returning anything.
 */
package com.melrinia.cashdesk.android.db.dao;

import com.melrinia.cashdesk.android.db.entity.DisplaySettingEntity;

import java.util.concurrent.Callable;

class DisplaySettingsDao_Impl$8 implements Callable<DisplaySettingEntity> {
    @Override
    public DisplaySettingEntity call() throws Exception {
        throw null;
    }
}
