/*
 * Dagger factory for the display view model, carrying empty scope and qualifier metadata. It has
 * no fields and takes no dependencies.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.displays;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DisplayViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }

}
