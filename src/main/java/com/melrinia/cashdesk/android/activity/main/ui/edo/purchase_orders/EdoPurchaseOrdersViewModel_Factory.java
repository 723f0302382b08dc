/*
 * Dagger Factory type for the purchase orders view model, carrying scope and qualifier metadata
 * markers that hold no values, so the binding has no scope and no qualifier.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.purchase_orders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EdoPurchaseOrdersViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
