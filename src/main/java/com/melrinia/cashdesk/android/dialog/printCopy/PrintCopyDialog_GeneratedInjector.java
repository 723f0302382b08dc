/*
 * Entry point installed in Hilt's FragmentComponent. Hilt_PrintCopyDialog casts its component to
 * this type on attach and calls injectPrintCopyDialog.
 */
package com.melrinia.cashdesk.android.dialog.printCopy;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PrintCopyDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PrintCopyDialog_GeneratedInjector {
  void injectPrintCopyDialog(PrintCopyDialog printCopyDialog);
}
