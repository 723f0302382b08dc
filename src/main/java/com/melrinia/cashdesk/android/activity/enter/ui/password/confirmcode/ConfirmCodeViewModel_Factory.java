/*
 * Declares a Dagger Factory for the confirm-code view model, with empty qualifier and scope
 * metadata and no fields or dependencies.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.password.confirmcode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ConfirmCodeViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
