/*
 * Entry point installed in Hilt's FragmentComponent. The fragment's base class casts its component
 * to this interface and calls injectMarkCodesScanFragment once, on the first attach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.scan.mark;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MarkCodesScanFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MarkCodesScanFragment_GeneratedInjector {
  void injectMarkCodesScanFragment(MarkCodesScanFragment markCodesScanFragment);
}
