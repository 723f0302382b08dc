/*
 * Provides the Dagger Factory type registered for ModifiersViewModel, with a single get method
 * that takes no arguments.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.modifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ModifiersViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    // Always fails with a NullPointerException
    throw null;
  }

}
