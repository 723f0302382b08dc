package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point whose inject method Hilt_SupplyDocumentsFragment calls once, on first attach, with the instance
 * to inject.
 */
@OriginatingElement(
    topLevelClass = SupplyDocumentsFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface SupplyDocumentsFragment_GeneratedInjector {
  void injectSupplyDocumentsFragment(SupplyDocumentsFragment supplyDocumentsFragment);
}
