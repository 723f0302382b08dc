/*
 * Hilt entry point installed in the fragment component; Hilt_ConfirmBackDialog casts its generated
 * component to this type and calls the inject method during attach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.dialog.back;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ConfirmBackDialog.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ConfirmBackDialog_GeneratedInjector {
  void injectConfirmBackDialog(ConfirmBackDialog confirmBackDialog);
}
