/*
 * A package-private Callable whose call method never returns and always throws.
 */
package com.melrinia.cashdesk.android.db.dao;

import java.util.concurrent.Callable;

class NomenclatureBarcodesDao_Impl$5 implements Callable {
    @Override
    public final Object call() throws Exception {
        throw null;
    }
}
