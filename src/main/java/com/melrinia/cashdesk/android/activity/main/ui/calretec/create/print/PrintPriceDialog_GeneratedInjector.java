/*
 * Entry point installed in Hilt's FragmentComponent. Hilt_PrintPriceDialog casts its component to
 * this interface and calls injectPrintPriceDialog on the first attach to inject the dialog.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.create.print;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PrintPriceDialog.class
)
public interface PrintPriceDialog_GeneratedInjector {
  void injectPrintPriceDialog(PrintPriceDialog printPriceDialog);
}
