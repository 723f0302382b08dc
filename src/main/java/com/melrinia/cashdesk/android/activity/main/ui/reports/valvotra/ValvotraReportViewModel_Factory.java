/*
 * Dagger factory class for the Valvotra report view model, marked as Dagger generated with empty
 * scope and qualifier metadata and typed against raw Factory.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.valvotra;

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
public final class ValvotraReportViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
