/*
 * Entry point that Hilt installs in the fragment component; Hilt_NotificationWebViewFragment casts
 * its generated component to this type and calls it to inject the fragment.
 */
package com.melrinia.cashdesk.android.activity.main.ui.notifications.web_view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NotificationWebViewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NotificationWebViewFragment_GeneratedInjector {
  void injectNotificationWebViewFragment(NotificationWebViewFragment notificationWebViewFragment);
}
