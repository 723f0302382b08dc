/*
 * Dagger factory for a Boolean binding of KeyModule that always yields Boolean.TRUE.
 * InstanceHolder keeps one shared instance in a static final field, created when the holder class
 * is first initialized. Its private constructor stops other code from creating holders.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentAmountsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    private static final PaymentAmountsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentAmountsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() { }
  }
}
