/*
 * MembersInjector for UserProfileFragment. Its injectMembers body is empty, so calling it leaves
 * the given fragment unchanged.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.user_profile;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class UserProfileFragment_MembersInjector implements MembersInjector<UserProfileFragment> {
  @Override
  public void injectMembers(UserProfileFragment instance) {
  }
}
