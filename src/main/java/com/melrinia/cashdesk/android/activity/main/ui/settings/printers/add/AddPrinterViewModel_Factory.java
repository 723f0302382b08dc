/*
 * Dagger Factory for the add-printer view model, carrying Dagger's generation, qualifier and scope
 * metadata annotations but no fields, constructor arguments or dependencies.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.printers.add;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AddPrinterViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
