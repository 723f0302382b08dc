/*
 * Dagger Factory whose get() always returns Boolean.TRUE. Loading InstanceHolder runs its static
 * block, which builds one instance and keeps no reference to it.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.payments;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IntroductionPaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new IntroductionPaymentViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
