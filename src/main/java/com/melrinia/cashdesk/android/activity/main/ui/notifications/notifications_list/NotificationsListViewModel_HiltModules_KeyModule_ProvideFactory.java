/*
 * Singleton-scoped Dagger factory for the notifications-list view model's key binding; its get
 * always returns Boolean.TRUE, so every request yields the same shared boxed value whoever the
 * caller is.
 */
package com.melrinia.cashdesk.android.activity.main.ui.notifications.notifications_list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NotificationsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new NotificationsListViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
