/*
 * Factory whose get returns Boolean.TRUE, the same value on every call. InstanceHolder constructs
 * one factory in its static initializer, which runs when that nested class is first initialized.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ReceiptsRetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new ReceiptsRetailViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
