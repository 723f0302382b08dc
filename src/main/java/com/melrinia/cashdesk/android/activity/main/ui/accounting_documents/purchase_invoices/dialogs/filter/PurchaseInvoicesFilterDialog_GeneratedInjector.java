/*
 * Hilt entry point installed in FragmentComponent, so the fragment component implements it;
 * Hilt_PurchaseInvoicesFilterDialog casts its component to this type during onAttach and injects
 * the dialog once.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.filter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = PurchaseInvoicesFilterDialog.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface PurchaseInvoicesFilterDialog_GeneratedInjector {
    void injectPurchaseInvoicesFilterDialog(PurchaseInvoicesFilterDialog purchaseInvoicesFilterDialog);
}
