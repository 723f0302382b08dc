/*
 * Dagger Factory bound for CalretecViewModel, declared with raw types and with empty scope and
 * qualifier metadata.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec;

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
public final class CalretecViewModel_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
