/*
 * Dagger Factory for the key module of ManagementViewModel; its get returns the same Boolean
 * constant on every call and reads no state.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ManagementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // The result never varies, so repeated calls are interchangeable.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new ManagementViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
