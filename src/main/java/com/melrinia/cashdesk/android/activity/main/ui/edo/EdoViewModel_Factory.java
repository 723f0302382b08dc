/*
 * Implements Dagger's Factory for EdoViewModel, marked with scope, qualifier and DaggerGenerated
 * annotations; its get method throws instead of returning an object.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EdoViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
