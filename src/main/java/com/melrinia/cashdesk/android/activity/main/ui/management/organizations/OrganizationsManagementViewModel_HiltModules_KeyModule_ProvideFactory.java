/*
 * Raw Dagger factory for the KeyModule entry of OrganizationsManagementViewModel; get takes no
 * inputs and returns the same Boolean.TRUE on every call, so the class needs no provider fields.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.organizations;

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
public final class OrganizationsManagementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new OrganizationsManagementViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
