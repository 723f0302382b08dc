/*
 * Dagger Factory that supplies a constant: get returns the shared Boolean.TRUE object on every
 * call, so callers never receive a new instance. The factory holds no state and needs no
 * dependencies.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplashViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
   @Override
   public final Object get() {
      return Boolean.TRUE;
   }

   public static final class InstanceHolder {
      // Creates a factory instance when the holder class is loaded.
      static {
         new SplashViewModel_HiltModules_KeyModule_ProvideFactory();
      }
   }
}
