/*
 * Hilt entry point installed in the fragment component; the Hilt base fragment casts its generated
 * component to this interface and calls the method to inject a PurchaseOrdersFragment's members on
 * attach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PurchaseOrdersFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PurchaseOrdersFragment_GeneratedInjector {
  void injectPurchaseOrdersFragment(PurchaseOrdersFragment purchaseOrdersFragment);
}
