/*
 * Dagger factory for one repository binding whose get() never hands back an object; "throw null"
 * raises a NullPointerException at every call.
 */
package com.melrinia.cashdesk.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideWorkplacesRepositoryFactory implements Factory {
  @Override
  public Object get() {
    // Always fails; no repository is provided here.
    throw null;
  }
}
