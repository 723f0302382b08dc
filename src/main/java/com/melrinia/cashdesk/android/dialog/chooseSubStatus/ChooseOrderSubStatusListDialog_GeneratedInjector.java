/*
 * Hilt entry point installed in the fragment component; Hilt_ChooseOrderSubStatusListDialog casts
 * its generated component to this type and calls the inject method once, on first attach.
 */
package com.melrinia.cashdesk.android.dialog.chooseSubStatus;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChooseOrderSubStatusListDialog.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface ChooseOrderSubStatusListDialog_GeneratedInjector {
  void injectChooseOrderSubStatusListDialog(ChooseOrderSubStatusListDialog chooseOrderSubStatusListDialog);
}
