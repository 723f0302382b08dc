/*
 * Hilt entry point in the fragment component; Hilt_DashBoardFragment casts its component to this
 * interface and calls injectDashBoardFragment once during onAttach to fill the fragment's fields.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DashBoardFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DashBoardFragment_GeneratedInjector {
  void injectDashBoardFragment(DashBoardFragment dashBoardFragment);
}
