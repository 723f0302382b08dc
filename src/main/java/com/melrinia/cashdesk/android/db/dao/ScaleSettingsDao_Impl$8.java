/*
 * A Callable whose call() returns nothing: its throw null throws a NullPointerException.
 */
package com.melrinia.cashdesk.android.db.dao;

import java.util.concurrent.Callable;

class ScaleSettingsDao_Impl$8 implements Callable {
  public final Object call() throws Exception {
    throw null;
  }
}
