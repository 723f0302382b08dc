/*
 * Dagger factory with the qualifier of Hilt's view-model key set; get always returns Boolean.TRUE,
 * and InstanceHolder's static block constructs one instance.
 */
package com.melrinia.cashdesk.android.activity.main.ui.exit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ExitViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // The same constant comes back on every call, so the value marks membership and carries no
    // data.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new ExitViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
