/*
 * Hilt entry point installed in FragmentComponent. Hilt_AssignRouteSheetDialog casts its component
 * to this interface and calls injectAssignRouteSheetDialog once, on first attach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.assign;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AssignRouteSheetDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AssignRouteSheetDialog_GeneratedInjector {
  void injectAssignRouteSheetDialog(AssignRouteSheetDialog assignRouteSheetDialog);
}
