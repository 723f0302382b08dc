/*
 * Hilt entry point installed in the fragment component; Hilt_ChooseTerminalListDialog casts its
 * component to this interface to inject the dialog on first attach.
 */
package com.melrinia.cashdesk.android.dialog.chooseTerminal;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChooseTerminalListDialog.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface ChooseTerminalListDialog_GeneratedInjector {
  void injectChooseTerminalListDialog(ChooseTerminalListDialog chooseTerminalListDialog);
}
