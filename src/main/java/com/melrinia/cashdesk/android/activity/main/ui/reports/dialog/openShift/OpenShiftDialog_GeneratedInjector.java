/*
 * Hilt entry point installed in the fragment component. Hilt_OpenShiftDialog casts its generated
 * component to this interface and calls injectOpenShiftDialog when the dialog first attaches.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.openShift;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = OpenShiftDialog.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface OpenShiftDialog_GeneratedInjector {
  void injectOpenShiftDialog(OpenShiftDialog openShiftDialog);
}
