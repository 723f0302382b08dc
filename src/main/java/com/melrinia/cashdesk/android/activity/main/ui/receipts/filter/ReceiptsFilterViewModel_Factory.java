/*
 * Dagger Factory class tied to the filter view model; its DaggerGenerated, QualifierMetadata and
 * ScopeMetadata annotations carry no values.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts.filter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ReceiptsFilterViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
