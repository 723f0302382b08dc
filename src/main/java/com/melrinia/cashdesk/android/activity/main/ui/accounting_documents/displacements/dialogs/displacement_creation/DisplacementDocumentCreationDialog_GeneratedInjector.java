/*
 * Hilt entry point installed in the fragment component. Hilt_DisplacementDocumentCreationDialog
 * casts its component to this interface on attach and calls its single method to inject the
 * dialog.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.dialogs.displacement_creation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = DisplacementDocumentCreationDialog.class
)
public interface DisplacementDocumentCreationDialog_GeneratedInjector {
  void injectDisplacementDocumentCreationDialog(DisplacementDocumentCreationDialog displacementDocumentCreationDialog);
}
