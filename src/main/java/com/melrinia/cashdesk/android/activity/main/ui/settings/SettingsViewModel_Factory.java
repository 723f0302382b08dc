/*
 * Raw-typed Dagger Factory with empty scope and qualifier metadata annotations, taking no
 * constructor arguments and declaring get() as its only method.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings;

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
public final class SettingsViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
