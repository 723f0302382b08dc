/*
 * Raw Callable with no fields or constructor arguments, whose only behaviour is the throw in call.
 */
package com.melrinia.cashdesk.android.db.dao;

import java.util.concurrent.Callable;

class ScannersSettingsStepsCallable1 implements Callable {
   // Always fails with a NullPointerException.
   @Override
   public final Object call() throws Exception {
      throw null;
   }
}
