/*
 * Dagger Factory for the receipt send view model, carrying Dagger's scope and qualifier metadata,
 * with unchecked and raw-type warnings suppressed for the raw Factory type.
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
public final class ReceiptSendViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
