/*
 * Raw Dagger Factory with no fields or injected dependencies; get() is the only method it
 * declares.
 */
package com.melrinia.cashdesk.android.dialog.phoneEditDialog;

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
public final class PhoneEditViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
