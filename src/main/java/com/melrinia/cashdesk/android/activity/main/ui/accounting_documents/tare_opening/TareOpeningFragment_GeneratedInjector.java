/*
 * Hilt entry point installed in the fragment component; Hilt_TareOpeningFragment casts its
 * component to this interface in onAttach to inject the TareOpeningFragment.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = TareOpeningFragment.class)
@InstallIn({ FragmentComponent.class })
@GeneratedEntryPoint
public interface TareOpeningFragment_GeneratedInjector {
    void injectTareOpeningFragment(TareOpeningFragment tareOpeningFragment);
}
