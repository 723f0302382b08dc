/*
 * Dagger Factory for the sales view model key module that returns Boolean.TRUE; the nested holder
 * creates an instance on class initialization.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.sales;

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
public final class SalesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // The same shared constant on every call, so results never differ.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new SalesViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
