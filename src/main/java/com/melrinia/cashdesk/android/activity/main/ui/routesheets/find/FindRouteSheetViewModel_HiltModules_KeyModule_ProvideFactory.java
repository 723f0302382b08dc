/*
 * Dagger Factory that returns Boolean.TRUE from each get() call, with no scope or qualifier
 * declared.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.find;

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
    "KotlinInternalInJava"
})
public final class FindRouteSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // Takes no dependencies, so every call returns the same constant whatever component asks for
    // it.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new FindRouteSheetViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
