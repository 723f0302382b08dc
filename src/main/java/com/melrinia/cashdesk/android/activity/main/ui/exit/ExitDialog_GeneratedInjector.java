/*
 * Hilt entry point in the fragment component; Hilt_ExitDialog casts its component to this
 * interface and calls injectExitDialog once, on the dialog's first attach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.exit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ExitDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ExitDialog_GeneratedInjector {
  void injectExitDialog(ExitDialog exitDialog);
}
