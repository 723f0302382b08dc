/*
 * Entry point installed in FragmentComponent with a single method; Hilt_PrintersFragment casts its
 * component to this interface and calls injectPrintersFragment once on attach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.printers;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PrintersFragment.class
)
@GeneratedEntryPoint
public interface PrintersFragment_GeneratedInjector {
  void injectPrintersFragment(PrintersFragment printersFragment);
}
