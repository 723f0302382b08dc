/*
 * Same shape: a Callable whose call throws NullPointerException on every invocation.
 */
package com.melrinia.cashdesk.android.db.dao;

import java.util.concurrent.Callable;

class KegOpeningDao_Impl$9 implements Callable<Object> {
  @Override
  public Object call() throws Exception {
    throw null;
  }
}
