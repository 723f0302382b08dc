/*
 * Implements Dagger's Factory with a raw type, so get() is declared to return Object rather than a
 * typed value; the class holds no fields or dependencies.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.create.print;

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
public final class PrintPriceViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
