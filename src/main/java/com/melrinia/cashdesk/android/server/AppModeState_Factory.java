/*
 * Dagger factory whose get() builds a new AppModeState on every call with no dependencies; the
 * nested holder's static initializer creates one factory instance when that class loads.
 */
package com.melrinia.cashdesk.android.server;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModeState_Factory implements Factory {
  @Override
  public final Object get() {
    return new AppModeState();
  }

  public static final class InstanceHolder {
    static {
      new AppModeState_Factory();
    }
  }
}
