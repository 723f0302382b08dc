/*
 * Dagger factory carrying the qualifier of Hilt's view-model key set, whose get always returns
 * Boolean.TRUE; the nested InstanceHolder constructs one instance when it is initialized.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.web_view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class EdoWebViewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // This constant is the only value the factory ever supplies, so it carries no per-call data.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new EdoWebViewViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
