/*
 * Stands as the Dagger Factory for SelectOrganizationViewModel, but its get() yields no instance
 * to any caller.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SelectOrganizationViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    // Always fails with a NullPointerException
    throw null;
  }

}
