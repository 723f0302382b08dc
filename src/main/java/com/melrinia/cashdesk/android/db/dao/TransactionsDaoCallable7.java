package com.melrinia.cashdesk.android.db.dao;

import java.util.concurrent.Callable;

/**
 * Raw Callable: call() has no typed result and never returns normally.
 */
class TransactionsDaoCallable7 implements Callable {
    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        // Always fails with a NullPointerException.
        throw null;
    }
}
