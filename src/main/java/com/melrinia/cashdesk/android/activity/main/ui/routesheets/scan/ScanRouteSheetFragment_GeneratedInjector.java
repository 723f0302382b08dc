/*
 * Hilt entry point installed in the fragment component; the fragment's base class casts its
 * component to this type and calls the inject method when it is first attached.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.scan;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ScanRouteSheetFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ScanRouteSheetFragment_GeneratedInjector {
  void injectScanRouteSheetFragment(ScanRouteSheetFragment scanRouteSheetFragment);
}
