/*
 * Hilt entry point installed in the fragment component. The fragment base class casts its
 * component to this interface and calls the method below to fill in the injected members of
 * DisplacementDocumentsFragment.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = DisplacementDocumentsFragment.class
)
@GeneratedEntryPoint
public interface DisplacementDocumentsFragment_GeneratedInjector {
    void injectDisplacementDocumentsFragment(DisplacementDocumentsFragment displacementDocumentsFragment);
}
