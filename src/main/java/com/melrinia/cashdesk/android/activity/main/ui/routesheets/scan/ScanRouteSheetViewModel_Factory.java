/*
 * Dagger factory type registered for the route-sheet scan view model, with empty scope and
 * qualifier metadata.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.scan;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScanRouteSheetViewModel_Factory implements Factory<ScanRouteSheetViewModel> {
  @Override
  public ScanRouteSheetViewModel get() {
    throw null;
  }
}
