/*
 * Dagger Factory returning a constant: every get call yields the shared Boolean.TRUE object and
 * creates nothing new. The factory keeps no state, so one instance serves any number of calls.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.tradeobject;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelectTradeObjectViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
   @Override
   public final Object get() {
      return Boolean.TRUE;
   }

   public static final class InstanceHolder {
      // Creates a factory instance when the holder class is loaded.
      static {
         new SelectTradeObjectViewModel_HiltModules_KeyModule_ProvideFactory();
      }
   }
}
