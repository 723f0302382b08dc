/*
 * Dagger Factory for the receipt send report view model, carrying Dagger's scope and qualifier
 * metadata, with unchecked and raw-type warnings suppressed for the raw type.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts.send;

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
public final class ReceiptSendReportViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
