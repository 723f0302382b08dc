/*
 * Entry point installed in Hilt's FragmentComponent. On attach, Hilt_PrintCopySlipDialog casts its
 * generated component to this interface and calls injectPrintCopySlipDialog.
 */
package com.melrinia.cashdesk.android.dialog.printCopySlip;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PrintCopySlipDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PrintCopySlipDialog_GeneratedInjector {
  void injectPrintCopySlipDialog(PrintCopySlipDialog printCopySlipDialog);
}
