/*
 * Factory paired with KeyModule. Its get has no dependencies and returns Boolean.TRUE on every
 * call. The nested InstanceHolder creates an instance in its static initializer the first time
 * that holder class is loaded.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.items;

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
public final class RouteSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new RouteSheetViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
