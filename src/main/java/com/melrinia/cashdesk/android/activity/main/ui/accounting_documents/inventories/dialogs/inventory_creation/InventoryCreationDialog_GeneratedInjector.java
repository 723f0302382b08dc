/*
 * Entry point in the fragment component that Hilt_InventoryCreationDialog.onAttach casts to and
 * calls to inject an InventoryCreationDialog's fields.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.dialogs.inventory_creation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = InventoryCreationDialog.class
)
@GeneratedEntryPoint
public interface InventoryCreationDialog_GeneratedInjector {
  void injectInventoryCreationDialog(InventoryCreationDialog inventoryCreationDialog);
}
