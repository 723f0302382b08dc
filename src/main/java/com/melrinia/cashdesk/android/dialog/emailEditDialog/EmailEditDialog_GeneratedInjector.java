/*
 * Hilt entry point installed in FragmentComponent and tied to EmailEditDialog.
 * Hilt_EmailEditDialog casts its fragment component to this type in onAttach and calls the single
 * method to inject the dialog.
 */
package com.melrinia.cashdesk.android.dialog.emailEditDialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EmailEditDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EmailEditDialog_GeneratedInjector {
  void injectEmailEditDialog(EmailEditDialog emailEditDialog);
}
