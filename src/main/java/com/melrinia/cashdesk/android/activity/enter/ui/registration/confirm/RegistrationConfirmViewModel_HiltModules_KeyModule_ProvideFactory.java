/*
 * Factory whose get returns Boolean.TRUE on every call; the nested InstanceHolder builds one
 * instance in its static initializer when that class is first initialized.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.registration.confirm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegistrationConfirmViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new RegistrationConfirmViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
