/*
 * Hilt entry point installed in the fragment component. Hilt_CloseShiftDialog casts its generated
 * component to this interface and calls injectCloseShiftDialog when the dialog attaches.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.closeShift;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = CloseShiftDialog.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface CloseShiftDialog_GeneratedInjector {
  void injectCloseShiftDialog(CloseShiftDialog closeShiftDialog);
}
