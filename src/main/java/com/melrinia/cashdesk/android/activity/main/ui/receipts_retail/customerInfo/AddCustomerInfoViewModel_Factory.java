/*
 * Dagger Factory with empty scope and qualifier metadata annotations, holding no fields or
 * provider arguments.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddCustomerInfoViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
