/*
 * Dagger factory that builds a new WebServerTokenAuthenticator.TokenManager with no arguments on
 * each get() call, so two calls never return the same object through this factory.
 */
package com.melrinia.cashdesk.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WebServerTokenAuthenticator_TokenManager_Factory implements Factory {
  @Override
  public Object get() {
    return new WebServerTokenAuthenticator.TokenManager();
  }

  /**
   * Its static block creates one factory the first time this holder class is initialized, and
   * keeps no reference to it.
   */
  public static final class InstanceHolder {
    static {
      new WebServerTokenAuthenticator_TokenManager_Factory();
    }
  }
}
