/*
 * Dagger Factory for the splash view model binding. Its get method provides no instance and ends
 * every call by throwing.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplashViewModel_Factory implements Factory {
   @Override
   public final Object get() {
      // Always fails with a NullPointerException.
      throw null;
   }
}
