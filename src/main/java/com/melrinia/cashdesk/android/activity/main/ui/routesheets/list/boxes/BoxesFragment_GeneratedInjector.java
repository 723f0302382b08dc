/*
 * Hilt entry point installed in the fragment component; Hilt_BoxesFragment calls its single method
 * to inject a BoxesFragment's dependencies on first attach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BoxesFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BoxesFragment_GeneratedInjector {
  void injectBoxesFragment(BoxesFragment boxesFragment);
}
