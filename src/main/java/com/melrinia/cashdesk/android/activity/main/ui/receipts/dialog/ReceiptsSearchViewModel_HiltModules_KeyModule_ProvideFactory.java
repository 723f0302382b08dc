/*
 * Dagger Factory for the search view model's KeyModule whose get() always returns Boolean.TRUE.
 * Its InstanceHolder builds one instance in a static initializer when that holder class is first
 * initialized.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts.dialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReceiptsSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new ReceiptsSearchViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
