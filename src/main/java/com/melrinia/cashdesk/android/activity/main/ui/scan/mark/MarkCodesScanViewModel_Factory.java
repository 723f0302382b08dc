/*
 * Dagger factory class tied to MarkCodesScanViewModel. Its get() ends in throw null, which raises
 * a NullPointerException, so any call fails rather than yielding a value.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.mark;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarkCodesScanViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
