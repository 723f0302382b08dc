/*
 * Raw Dagger Factory registered for the OrganizationsManagementViewModel binding; it holds no
 * providers or constructor parameters and get produces no instance.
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
public final class OrganizationsManagementViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
