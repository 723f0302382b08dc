/*
 * Members injector for the CPS multi-checkbox dialog. Its injectMembers body is empty, so calling
 * it changes nothing on the fragment.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.cps_settings.multi_check_box_cps;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MultiCheckBoxCpsPreferenceDialogFragmentCompat_MembersInjector implements MembersInjector<MultiCheckBoxCpsPreferenceDialogFragmentCompat> {
  @Override
  public void injectMembers(MultiCheckBoxCpsPreferenceDialogFragmentCompat instance) {
  }
}
