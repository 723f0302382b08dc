/*
 * Hilt entry point in the fragment component: Hilt_PrintReceiptDialog casts its component to this
 * type and calls injectPrintReceiptDialog once, on first attach.
 */
package com.melrinia.cashdesk.android.dialog.printReceiptDialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PrintReceiptDialog.class
)
@GeneratedEntryPoint
public interface PrintReceiptDialog_GeneratedInjector {
    void injectPrintReceiptDialog(PrintReceiptDialog printReceiptDialog);
}
