/*
 * Dagger Factory for the DashBoardViewModel key module whose get always returns Boolean.TRUE as
 * the provided value; InstanceHolder's static block constructs an instance when that holder class
 * is first loaded.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DashBoardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new DashBoardViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
