/*
 * Hilt entry point installed in the fragment component. Hilt_ReceiptsSearchDialog casts its
 * component to this type and calls injectReceiptsSearchDialog once to fill the dialog's injected
 * members.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = ReceiptsSearchDialog.class
)
public interface ReceiptsSearchDialog_GeneratedInjector {
  void injectReceiptsSearchDialog(ReceiptsSearchDialog receiptsSearchDialog);
}
