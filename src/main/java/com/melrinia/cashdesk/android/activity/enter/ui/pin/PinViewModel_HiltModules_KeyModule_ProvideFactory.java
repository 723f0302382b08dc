/*
 * Supplies a Boolean through Dagger's Factory interface; get returns the shared Boolean.TRUE
 * instance on every call and reads no state.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.pin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PinViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new PinViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
