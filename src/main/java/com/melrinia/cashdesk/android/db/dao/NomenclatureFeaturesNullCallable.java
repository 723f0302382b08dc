/*
 * A Callable whose call never returns, because throwing a null reference raises
 * NullPointerException.
 */
package com.melrinia.cashdesk.android.db.dao;

import java.util.concurrent.Callable;

class NomenclatureFeaturesNullCallable implements Callable {

    @Override
    public Object call() throws Exception {
        throw null;
    }
}
