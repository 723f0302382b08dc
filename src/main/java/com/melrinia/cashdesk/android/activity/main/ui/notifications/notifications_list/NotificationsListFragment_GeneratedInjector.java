/*
 * Entry point that Hilt installs in the fragment component; Hilt_NotificationsListFragment casts
 * its generated component to this type and calls it to inject the fragment.
 */
package com.melrinia.cashdesk.android.activity.main.ui.notifications.notifications_list;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NotificationsListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NotificationsListFragment_GeneratedInjector {
  void injectNotificationsListFragment(NotificationsListFragment notificationsListFragment);
}
