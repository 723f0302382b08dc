/*
 * Hilt entry point in FragmentComponent whose single method injects members into an
 * InterdictionOfAlcComDialog; Hilt_InterdictionOfAlcComDialog casts its fragment component to this
 * interface and calls it during attach.
 */
package com.melrinia.cashdesk.android.dialog.checkPassportDialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InterdictionOfAlcComDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InterdictionOfAlcComDialog_GeneratedInjector {
  void injectInterdictionOfAlcComDialog(InterdictionOfAlcComDialog interdictionOfAlcComDialog);
}
