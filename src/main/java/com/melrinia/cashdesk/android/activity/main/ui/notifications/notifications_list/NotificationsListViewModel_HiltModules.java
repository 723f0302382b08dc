/*
 * Groups the Hilt modules tied to the notifications-list view model: one is installed in the
 * ViewModelComponent and one in the SingletonComponent, and neither declares a binding method.
 */
package com.melrinia.cashdesk.android.activity.main.ui.notifications.notifications_list;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = NotificationsListViewModel.class
)
public final class NotificationsListViewModel_HiltModules {

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
