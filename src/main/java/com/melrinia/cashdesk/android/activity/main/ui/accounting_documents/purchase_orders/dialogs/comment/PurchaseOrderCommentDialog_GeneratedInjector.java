/*
 * Hilt entry point in the fragment component; Hilt_PurchaseOrderCommentDialog casts its generated
 * component to this interface and calls it once to inject the dialog's members.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.dialogs.comment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PurchaseOrderCommentDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PurchaseOrderCommentDialog_GeneratedInjector {
  void injectPurchaseOrderCommentDialog(PurchaseOrderCommentDialog purchaseOrderCommentDialog);
}
