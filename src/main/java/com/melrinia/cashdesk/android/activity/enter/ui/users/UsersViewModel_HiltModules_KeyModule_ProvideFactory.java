/*
 * Key module factory whose get hands back the shared Boolean.TRUE constant each time; it has no
 * fields, so every instance behaves the same.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.users;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UsersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new UsersViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
