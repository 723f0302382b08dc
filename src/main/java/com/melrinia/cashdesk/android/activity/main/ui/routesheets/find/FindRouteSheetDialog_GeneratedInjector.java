/*
 * Entry point interface installed in the fragment component; Hilt_FindRouteSheetDialog casts its
 * component to this type and calls the inject method once from onAttach to fill the dialog's
 * injected members.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.find;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = FindRouteSheetDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FindRouteSheetDialog_GeneratedInjector {
  void injectFindRouteSheetDialog(FindRouteSheetDialog findRouteSheetDialog);
}
