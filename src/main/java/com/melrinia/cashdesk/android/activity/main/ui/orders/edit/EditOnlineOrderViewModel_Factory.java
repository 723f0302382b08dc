/*
 * Dagger Factory for the edit-order view model whose get returns no object: it executes throw
 * null, which raises NullPointerException at the caller.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit;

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
public final class EditOnlineOrderViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
