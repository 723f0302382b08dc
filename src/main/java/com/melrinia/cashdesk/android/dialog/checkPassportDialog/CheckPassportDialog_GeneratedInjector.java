/*
 * Hilt entry point in FragmentComponent whose single method injects members into a
 * CheckPassportDialog; Hilt_CheckPassportDialog casts its fragment component to this type and
 * calls it.
 */
package com.melrinia.cashdesk.android.dialog.checkPassportDialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CheckPassportDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CheckPassportDialog_GeneratedInjector {
  void injectCheckPassportDialog(CheckPassportDialog checkPassportDialog);
}
