/*
 * Hilt entry point installed in FragmentComponent; Hilt_SyncRefsDialog casts its component to this
 * type in onAttach and calls its one method to inject the dialog.
 */
package com.melrinia.cashdesk.android.dialog.refs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SyncRefsDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SyncRefsDialog_GeneratedInjector {
  void injectSyncRefsDialog(SyncRefsDialog syncRefsDialog);
}
