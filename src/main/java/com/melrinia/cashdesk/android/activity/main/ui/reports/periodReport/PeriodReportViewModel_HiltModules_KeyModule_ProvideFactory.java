/*
 * Dagger factory named after KeyModule's provide method, with empty scope and qualifier metadata,
 * whose get returns the same value on every call.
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
public final class PeriodReportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // Boolean.TRUE is a shared constant, so every call returns the identical instance and no state
    // is kept between calls.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new PeriodReportViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
