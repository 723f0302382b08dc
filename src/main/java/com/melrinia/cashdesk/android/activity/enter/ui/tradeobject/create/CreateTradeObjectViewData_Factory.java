/*
 * Declares a Dagger Factory class, marked with empty scope and qualifier metadata, that has no
 * fields or constructor arguments.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.tradeobject.create;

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
public final class CreateTradeObjectViewData_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
