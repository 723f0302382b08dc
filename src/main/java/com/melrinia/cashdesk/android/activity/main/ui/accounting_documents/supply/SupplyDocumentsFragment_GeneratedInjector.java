package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point installed in FragmentComponent; its inject method takes no fragment argument.
 */
@OriginatingElement(
    topLevelClass = SupplyDocumentsFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface SupplyDocumentsFragment_GeneratedInjector {
  void injectSupplyDocumentsFragment(SupplyDocumentsFragment supplyDocumentsFragment);
}
