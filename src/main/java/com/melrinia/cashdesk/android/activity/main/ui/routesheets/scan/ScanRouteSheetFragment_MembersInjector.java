/*
 * Dagger members injector for the route-sheet scan fragment; its injectMembers body is empty, so
 * it sets no fields on the instance.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.scan;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ScanRouteSheetFragment_MembersInjector implements MembersInjector<ScanRouteSheetFragment> {
  @Override
  public void injectMembers(ScanRouteSheetFragment instance) {
  }
}
