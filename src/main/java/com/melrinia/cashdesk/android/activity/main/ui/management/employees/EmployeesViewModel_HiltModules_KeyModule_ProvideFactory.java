/*
 * Dagger Factory for the key module of EmployeesViewModel; get always yields Boolean.TRUE, so
 * every call returns the same constant without reading state.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.employees;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EmployeesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // Constant result, identical on every call.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new EmployeesViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
