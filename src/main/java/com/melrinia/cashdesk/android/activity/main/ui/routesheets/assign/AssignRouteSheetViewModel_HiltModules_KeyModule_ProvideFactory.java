/*
 * Factory whose get returns Boolean.TRUE on every call. The nested InstanceHolder class creates
 * one instance of it in its static initializer, the first time that class is initialized.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.assign;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AssignRouteSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new AssignRouteSheetViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
