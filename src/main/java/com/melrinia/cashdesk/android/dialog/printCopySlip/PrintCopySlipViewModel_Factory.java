/*
 * Dagger Factory implementation with no fields. Its get does not return a value, since throw null
 * raises a NullPointerException each time.
 */
package com.melrinia.cashdesk.android.dialog.printCopySlip;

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
public final class PrintCopySlipViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
