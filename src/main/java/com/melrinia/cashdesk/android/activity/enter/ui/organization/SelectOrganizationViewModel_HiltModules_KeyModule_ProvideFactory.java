/*
 * Supplies a fixed Boolean: get() returns Boolean.TRUE on each call and needs no dependencies. The
 * nested holder class builds one instance of this factory when it is first initialized.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SelectOrganizationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new SelectOrganizationViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
