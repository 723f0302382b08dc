/*
 * Entry point installed in FragmentComponent, whose single method injects the fields of a
 * RouteSheetFragment. Hilt_RouteSheetFragment casts its component to this type in onAttach and
 * calls the method once.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.items;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RouteSheetFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RouteSheetFragment_GeneratedInjector {
  void injectRouteSheetFragment(RouteSheetFragment routeSheetFragment);
}
