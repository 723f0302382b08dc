/*
 * Hilt entry point installed in the fragment component. Hilt_AddItemsMethodDialog casts its
 * component to this interface and calls the inject method on first attach to fill the dialog's
 * dependencies.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.add_items_method;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddItemsMethodDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AddItemsMethodDialog_GeneratedInjector {
  void injectAddItemsMethodDialog(AddItemsMethodDialog addItemsMethodDialog);
}
