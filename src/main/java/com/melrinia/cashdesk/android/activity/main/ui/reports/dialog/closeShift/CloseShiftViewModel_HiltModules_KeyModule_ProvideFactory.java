/*
 * Dagger factory for the close-shift view model's key module. get returns Boolean.TRUE on each
 * call, and loading the nested InstanceHolder class creates one factory in its static initializer.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.closeShift;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CloseShiftViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new CloseShiftViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
