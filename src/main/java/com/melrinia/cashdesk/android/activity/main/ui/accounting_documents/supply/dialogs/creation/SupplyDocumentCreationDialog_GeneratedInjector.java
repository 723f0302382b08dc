/*
 * Entry point installed in Hilt's FragmentComponent, so that component implements it; the creation
 * dialog's Hilt base class casts its component to this type and calls the method to inject the
 * dialog.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.creation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = SupplyDocumentCreationDialog.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface SupplyDocumentCreationDialog_GeneratedInjector {
    void injectSupplyDocumentCreationDialog(SupplyDocumentCreationDialog supplyDocumentCreationDialog);
}
