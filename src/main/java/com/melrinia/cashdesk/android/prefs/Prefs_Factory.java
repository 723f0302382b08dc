/*
 * Dagger Factory implementation marked as generated, with empty scope and qualifier metadata,
 * whose get() the component calls for an object.
 */
package com.melrinia.cashdesk.android.prefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Prefs_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
