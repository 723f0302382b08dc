/*
 * Implements Dagger's Factory interface for the close-shift view model type, and get is its only
 * member.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.closeShift;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CloseShiftViewModel_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
