/*
 * Entry point installed in FragmentComponent with a single method; Hilt_AddPrinterFragment casts
 * its component to this interface and calls injectAddPrinterFragment once on attach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.printers.add;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AddPrinterFragment.class
)
@GeneratedEntryPoint
public interface AddPrinterFragment_GeneratedInjector {
  void injectAddPrinterFragment(AddPrinterFragment addPrinterFragment);
}
