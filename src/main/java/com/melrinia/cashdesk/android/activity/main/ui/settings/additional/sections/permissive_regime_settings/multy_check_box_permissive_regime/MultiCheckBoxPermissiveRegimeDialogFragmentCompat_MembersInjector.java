/*
 * Members injector for the permissive-regime multi-checkbox dialog. injectMembers has an empty
 * body, so the instance passed in is left unchanged.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.permissive_regime_settings.multy_check_box_permissive_regime;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MultiCheckBoxPermissiveRegimeDialogFragmentCompat_MembersInjector implements MembersInjector<MultiCheckBoxPermissiveRegimeDialogFragmentCompat> {
  @Override
  public void injectMembers(MultiCheckBoxPermissiveRegimeDialogFragmentCompat instance) {
  }
}
