/*
 * Factory behind the view model's Hilt key module. get returns Boolean.TRUE on each call and keeps
 * no state, so every instance gives the same value.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.refund;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ValvotraOrderRefundViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new ValvotraOrderRefundViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
