/*
 * Declares the Dagger Factory type for RegistrationViewModel; it keeps no provider fields, so get
 * has no dependencies passed to it.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.registration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegistrationViewModel_Factory implements Factory<RegistrationViewModel> {
  @Override
  public final RegistrationViewModel get() {
    throw null;
  }
}
