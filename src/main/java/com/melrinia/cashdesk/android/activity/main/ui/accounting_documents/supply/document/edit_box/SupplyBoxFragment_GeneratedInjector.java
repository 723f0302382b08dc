/*
 * Hilt entry point installed in FragmentComponent. It exposes injectSupplyBoxFragment, through
 * which the fragment component injects a SupplyBoxFragment, which is recorded as its originating
 * class.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.edit_box;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SupplyBoxFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface SupplyBoxFragment_GeneratedInjector {
  void injectSupplyBoxFragment(SupplyBoxFragment supplyBoxFragment);
}
