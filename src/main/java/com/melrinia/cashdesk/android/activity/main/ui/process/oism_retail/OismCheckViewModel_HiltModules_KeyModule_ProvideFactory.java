/*
 * Dagger factory whose get() always returns Boolean.TRUE, shared through one holder instance.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OismCheckViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first initialised; one instance can be shared because the
     * factory keeps no state.
     */
    static final OismCheckViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OismCheckViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
