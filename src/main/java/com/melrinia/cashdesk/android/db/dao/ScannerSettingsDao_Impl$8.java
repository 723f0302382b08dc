/*
 * A Callable whose call method never returns; it always throws.
 */
package com.melrinia.cashdesk.android.db.dao;

import java.util.concurrent.Callable;

class ScannerSettingsDao_Impl$8 implements Callable {
    @Override
    public final Object call() throws Exception {
        throw null;
    }
}
