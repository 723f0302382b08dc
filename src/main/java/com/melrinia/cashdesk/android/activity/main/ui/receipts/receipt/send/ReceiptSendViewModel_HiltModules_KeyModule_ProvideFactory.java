/*
 * A Dagger factory whose get returns Boolean.TRUE on every call. Its InstanceHolder's static
 * initializer creates one factory instance when the holder class is first initialized and keeps no
 * reference to it.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt.send;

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
public final class ReceiptSendViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new ReceiptSendViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
