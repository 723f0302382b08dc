/*
 * Dagger Factory type for ComScannerViewModel. Dagger calls get on it when it needs an instance,
 * and its annotations carry empty scope and qualifier metadata for Dagger's processing.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.com_scanner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ComScannerViewModel_Factory implements Factory<ComScannerViewModel> {
  @Override
  public final ComScannerViewModel get() {
    throw null;
  }
}
