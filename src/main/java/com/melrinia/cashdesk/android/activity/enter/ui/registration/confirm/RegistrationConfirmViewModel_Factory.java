/*
 * Dagger Factory placed beside RegistrationConfirmViewModel; get returns nothing and, through
 * throw null, raises a NullPointerException.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.registration.confirm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegistrationConfirmViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    // Not meant to be called directly; always throws
    throw null;
  }
}
