/*
 * Declares a Hilt entry point, installed in the fragment component and tied to
 * PurchaseOrderFragment by OriginatingElement, whose single method takes a PurchaseOrderFragment
 * to inject.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.purchase_order;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PurchaseOrderFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface PurchaseOrderFragment_GeneratedInjector {
  void injectPurchaseOrderFragment(PurchaseOrderFragment purchaseOrderFragment);
}
