/*
 * Dagger members injector for PurchaseOrderFragment; injectMembers has an empty body, so any
 * instance passed, null included, is left as it was.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.purchase_order;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PurchaseOrderFragment_MembersInjector implements MembersInjector<PurchaseOrderFragment> {
  @Override
  public void injectMembers(PurchaseOrderFragment instance) {
    // Nothing to inject.
  }
}
