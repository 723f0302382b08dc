/*
 * Dagger Factory for the trade-object view model binding. Its get method provides no instance and
 * ends every call by throwing, so nothing is returned.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.tradeobject;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelectTradeObjectViewModel_Factory implements Factory {
   @Override
   public final Object get() {
      // Always fails with a NullPointerException.
      throw null;
   }
}
