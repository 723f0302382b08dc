/*
 * A Dagger factory for the login view-model key module whose get always returns Boolean.TRUE.
 * InstanceHolder's static block constructs one factory when that holder class is first
 * initialised.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  public static final class InstanceHolder {
    static {
      new LoginViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }

  @Override
  public final Object get() {
    return Boolean.TRUE;
  }
}
