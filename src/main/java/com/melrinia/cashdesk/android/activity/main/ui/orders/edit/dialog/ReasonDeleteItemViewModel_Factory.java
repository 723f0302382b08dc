/*
 * Dagger Factory that builds a fresh ReasonDeleteItemViewModel through its no-argument constructor
 * on every get call; nothing is cached here, so each call returns a distinct instance.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.dialog;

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
public final class ReasonDeleteItemViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    return new ReasonDeleteItemViewModel();
  }

  public static final class InstanceHolder {
    static {
      new ReasonDeleteItemViewModel_Factory();
    }
  }
}
