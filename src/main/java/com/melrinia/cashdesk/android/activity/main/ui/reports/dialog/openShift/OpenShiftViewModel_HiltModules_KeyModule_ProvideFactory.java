/*
 * Dagger factory for the open-shift view model's key module. get returns Boolean.TRUE on every
 * call, and InstanceHolder's static initializer constructs one factory when that class loads.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.openShift;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OpenShiftViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new OpenShiftViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
