package com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.permissive_regime_settings.multy_check_box_permissive_regime;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in FragmentComponent, which lets the base class cast the component from generatedComponent() to this
 * type.
 */
@OriginatingElement(
    topLevelClass = MultiCheckBoxPermissiveRegimeDialogFragmentCompat.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MultiCheckBoxPermissiveRegimeDialogFragmentCompat_GeneratedInjector {
  void injectMultiCheckBoxPermissiveRegimeDialogFragmentCompat(MultiCheckBoxPermissiveRegimeDialogFragmentCompat multiCheckBoxPermissiveRegimeDialogFragmentCompat);
}
