/*
 * Dagger Factory whose get() returns Boolean.TRUE on every call and keeps no state, so every
 * caller receives the same boxed constant.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization.create;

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
public final class CreateOrganizationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new CreateOrganizationViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
