/*
 * Dagger factory for the raw Factory type whose get() never returns a value, because throw null
 * raises a NullPointerException on every call.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.additional;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AdditionalSettingsViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
