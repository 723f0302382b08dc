/*
 * Declares a Hilt entry point installed in FragmentComponent, with one method that takes an
 * InventoryFragment to inject; OriginatingElement ties it to that fragment class.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InventoryFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface InventoryFragment_GeneratedInjector {
  void injectInventoryFragment(InventoryFragment inventoryFragment);
}
