/*
 * Dagger factory for the open-shift view model. get builds a new OpenShiftViewModel through its
 * no-argument constructor on every call, with no caching, and InstanceHolder's static initializer
 * creates one factory.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.openShift;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OpenShiftViewModel_Factory implements Factory {
  @Override
  public Object get() {
    return new OpenShiftViewModel();
  }

  public static final class InstanceHolder {
    static {
      new OpenShiftViewModel_Factory();
    }
  }
}
