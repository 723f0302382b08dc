/*
 * Dagger members injector for BaseSettingsFragment whose injectMembers has an empty body, so it
 * sets no fields and accepts any instance, even null.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BaseSettingsFragment_MembersInjector implements MembersInjector<BaseSettingsFragment> {
  @Override
  public void injectMembers(BaseSettingsFragment instance) {
  }
}
