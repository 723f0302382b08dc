/*
 * Dagger factory class for the period report view model, marked as Dagger generated and with empty
 * scope and qualifier metadata, written against the raw Factory type.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.periodReport;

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
public final class PeriodReportViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
