/*
 * Hilt entry point installed in FragmentComponent, as marked by @GeneratedEntryPoint and
 * @InstallIn; Hilt_ReceiptCommentDialog casts its component to this interface and calls its single
 * method to inject the dialog.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_comment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReceiptCommentDialog.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface ReceiptCommentDialog_GeneratedInjector {
  void injectReceiptCommentDialog(ReceiptCommentDialog receiptCommentDialog);
}
