/*
 * Implements a Dagger Factory with no dependencies whose get always returns the shared
 * Boolean.TRUE constant. Its scope and qualifier metadata carry no values, so the provided value
 * is neither scoped nor qualified.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.info;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ValvotraOrderInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
   @Override
   public final Object get() {
      return Boolean.TRUE;
   }

   public static final class InstanceHolder {
      static {
         new ValvotraOrderInfoViewModel_HiltModules_KeyModule_ProvideFactory();
      }
   }
}
