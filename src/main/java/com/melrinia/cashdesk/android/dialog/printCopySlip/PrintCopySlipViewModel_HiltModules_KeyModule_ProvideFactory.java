/*
 * Stateless Dagger Factory whose get returns Boolean.TRUE on every call.
 */
package com.melrinia.cashdesk.android.dialog.printCopySlip;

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
public final class PrintCopySlipViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      // This static initializer runs when InstanceHolder is loaded; it constructs one factory and
      // keeps no reference to it afterwards.
      new PrintCopySlipViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
