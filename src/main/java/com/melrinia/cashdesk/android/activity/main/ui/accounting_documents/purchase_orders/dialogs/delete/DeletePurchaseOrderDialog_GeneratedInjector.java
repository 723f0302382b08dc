/*
 * Declares the Hilt entry point in FragmentComponent through which the component fills a
 * DeletePurchaseOrderDialog's injected members, and Hilt_DeletePurchaseOrderDialog casts its
 * component to this type and calls the method on attach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.dialogs.delete;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DeletePurchaseOrderDialog.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface DeletePurchaseOrderDialog_GeneratedInjector {
  void injectDeletePurchaseOrderDialog(DeletePurchaseOrderDialog deletePurchaseOrderDialog);
}
