/*
 * Hilt entry point in FragmentComponent; Hilt_InventoryCommentDialog casts its component to this
 * interface and calls injectInventoryCommentDialog on its first attach only.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.dialogs.comment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InventoryCommentDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InventoryCommentDialog_GeneratedInjector {
  void injectInventoryCommentDialog(InventoryCommentDialog inventoryCommentDialog);
}
