/*
 * Entry point interface installed in the fragment component; Hilt_DeleteRouteSheetDialog casts its
 * component to this type and calls the inject method once from onAttach to fill the dialog's
 * injected members.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.delete;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = DeleteRouteSheetDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DeleteRouteSheetDialog_GeneratedInjector {
  void injectDeleteRouteSheetDialog(DeleteRouteSheetDialog deleteRouteSheetDialog);
}
