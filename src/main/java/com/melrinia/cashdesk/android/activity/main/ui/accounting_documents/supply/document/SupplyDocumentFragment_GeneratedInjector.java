/*
 * Hilt entry point installed in the fragment component. Hilt_SupplyDocumentFragment casts its
 * generated component to this interface and calls it once, on the first onAttach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = SupplyDocumentFragment.class
)
public interface SupplyDocumentFragment_GeneratedInjector {
    // Injects the dependencies of the given fragment.
    void injectSupplyDocumentFragment(SupplyDocumentFragment supplyDocumentFragment);
}
