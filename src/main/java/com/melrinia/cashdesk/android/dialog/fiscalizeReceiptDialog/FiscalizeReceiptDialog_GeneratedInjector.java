/*
 * Hilt entry point installed in FragmentComponent. Hilt_FiscalizeReceiptDialog casts its component
 * to this interface and calls injectFiscalizeReceiptDialog from onAttach to fill the dialog's
 * injected members.
 */
package com.melrinia.cashdesk.android.dialog.fiscalizeReceiptDialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FiscalizeReceiptDialog.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface FiscalizeReceiptDialog_GeneratedInjector {
  void injectFiscalizeReceiptDialog(FiscalizeReceiptDialog fiscalizeReceiptDialog);
}
