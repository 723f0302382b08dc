/*
 * Hilt entry point installed in FragmentComponent. Hilt_UserProfileFragment casts its component to
 * this interface and calls injectUserProfileFragment once, on first attach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.user_profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UserProfileFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UserProfileFragment_GeneratedInjector {
  void injectUserProfileFragment(UserProfileFragment userProfileFragment);
}
