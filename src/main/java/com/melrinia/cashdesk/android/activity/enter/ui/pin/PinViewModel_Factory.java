/*
 * Declares the Dagger Factory type for PinViewModel; it holds no provider fields, so get receives
 * no dependencies.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.pin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PinViewModel_Factory implements Factory<PinViewModel> {
  @Override
  public final PinViewModel get() {
    throw null;
  }
}
