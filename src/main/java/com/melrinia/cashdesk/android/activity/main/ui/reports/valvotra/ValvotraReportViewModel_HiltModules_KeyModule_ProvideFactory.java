/*
 * Dagger factory named after KeyModule's provide method, with empty scope and qualifier metadata;
 * its get ignores all state and returns one fixed value.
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
public final class ValvotraReportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // Boolean.TRUE is a shared constant, so each call returns the identical instance without
    // allocating.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new ValvotraReportViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
