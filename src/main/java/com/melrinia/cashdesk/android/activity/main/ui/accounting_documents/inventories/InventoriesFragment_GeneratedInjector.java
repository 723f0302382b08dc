/*
 * Hilt entry point installed in FragmentComponent; Hilt_InventoriesFragment casts its component to
 * this interface and calls injectInventoriesFragment once, on the first attach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InventoriesFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InventoriesFragment_GeneratedInjector {
  void injectInventoriesFragment(InventoriesFragment inventoriesFragment);
}
