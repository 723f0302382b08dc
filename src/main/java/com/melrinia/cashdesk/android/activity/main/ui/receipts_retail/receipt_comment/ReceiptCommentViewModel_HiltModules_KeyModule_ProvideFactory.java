/*
 * Dagger Factory for the KeyModule's provided value: get ignores all state and returns
 * Boolean.TRUE on every call, the same shared boxed constant, so callers may compare results by
 * identity.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_comment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReceiptCommentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new ReceiptCommentViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
