/*
 * Factory whose get returns Boolean.TRUE on every call and keeps no state. InstanceHolder creates
 * one instance in its static initializer, which runs when that nested class is first initialized.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo;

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
public final class AddCustomerInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new AddCustomerInfoViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
