/*
 * A package-private Callable with a no-argument constructor; its call method completes only by
 * throwing, never returning a value.
 */
package com.melrinia.cashdesk.android.db.dao;

import java.util.concurrent.Callable;

class DocumentRegistrationResultsDao_Impl$5 implements Callable {
    @Override
    public final Object call() throws Exception {
        throw null;
    }

    DocumentRegistrationResultsDao_Impl$5() {
    }
}
