/*
 * Hands Dagger the UserContext made by ContextModule.provideUserContext() and refuses a null
 * result. The factory holds no state, so create() returns one shared instance. Each get() calls
 * the module again; the factory itself caches nothing.
 */
package com.melrinia.cashdesk.android.di;

import com.melrinia.cashdesk.android.context.UserContext;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ContextModule_ProvideUserContextFactory implements Factory<UserContext> {
  private static final ContextModule_ProvideUserContextFactory INSTANCE = new ContextModule_ProvideUserContextFactory();

  @Override
  public UserContext get() {
    return provideUserContext();
  }

  public static ContextModule_ProvideUserContextFactory create() {
    return INSTANCE;
  }

  public static UserContext provideUserContext() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(ContextModule.INSTANCE.provideUserContext());
  }
}
