/*
 * Declares a Hilt entry point installed in the fragment component, whose single method injects a
 * DisplacementDocumentFragment; the OriginatingElement annotation ties it to that fragment class.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DisplacementDocumentFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DisplacementDocumentFragment_GeneratedInjector {
  void injectDisplacementDocumentFragment(DisplacementDocumentFragment displacementDocumentFragment);
}
