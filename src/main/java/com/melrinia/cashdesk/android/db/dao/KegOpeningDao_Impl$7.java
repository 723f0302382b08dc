/*
 * Callable whose call always throws NullPointerException, never returning a value.
 */
package com.melrinia.cashdesk.android.db.dao;

import java.util.concurrent.Callable;

class KegOpeningDao_Impl$7 implements Callable<Object> {
  @Override
  public Object call() throws Exception {
    throw null;
  }
}
