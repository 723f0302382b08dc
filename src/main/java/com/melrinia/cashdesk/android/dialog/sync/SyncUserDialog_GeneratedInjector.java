/*
 * Entry point installed in FragmentComponent; Hilt_SyncUserDialog casts its component to this
 * interface during onAttach to inject the dialog.
 */
package com.melrinia.cashdesk.android.dialog.sync;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint()
@OriginatingElement(topLevelClass = com.melrinia.cashdesk.android.dialog.sync.SyncUserDialog.class)
public interface SyncUserDialog_GeneratedInjector {
    void injectSyncUserDialog(SyncUserDialog syncUserDialog);
}
