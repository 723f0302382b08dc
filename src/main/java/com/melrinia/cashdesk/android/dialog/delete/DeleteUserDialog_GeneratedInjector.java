/*
 * Hilt entry point installed in FragmentComponent and tied to DeleteUserDialog.
 * Hilt_DeleteUserDialog casts its fragment component to this type in onAttach and calls the single
 * method to inject the dialog.
 */
package com.melrinia.cashdesk.android.dialog.delete;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DeleteUserDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DeleteUserDialog_GeneratedInjector {
  void injectDeleteUserDialog(DeleteUserDialog deleteUserDialog);
}
