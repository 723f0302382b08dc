/*
 * Callable with no result; each call throws a NullPointerException instead of returning.
 */
package com.melrinia.cashdesk.android.db.dao;

import java.util.concurrent.Callable;

class ActionNomenclatureDao_Impl$4 implements Callable<Void> {
    @Override
    public Void call() throws Exception {
        throw null;
    }
}
