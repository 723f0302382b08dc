package com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.cps_settings.multi_check_box_cps;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in FragmentComponent so that the result of generatedComponent() in the Hilt base class can be cast to
 * this interface.
 */
@OriginatingElement(
    topLevelClass = MultiCheckBoxCpsPreferenceDialogFragmentCompat.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MultiCheckBoxCpsPreferenceDialogFragmentCompat_GeneratedInjector {
  void injectMultiCheckBoxCpsPreferenceDialogFragmentCompat(MultiCheckBoxCpsPreferenceDialogFragmentCompat multiCheckBoxCpsPreferenceDialogFragmentCompat);
}
