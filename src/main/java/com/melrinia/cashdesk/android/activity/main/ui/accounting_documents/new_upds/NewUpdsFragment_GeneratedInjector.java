/*
 * Entry point installed in FragmentComponent; Hilt_NewUpdsFragment casts its fragment component to
 * this interface and calls injectNewUpdsFragment once, on first attach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = NewUpdsFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface NewUpdsFragment_GeneratedInjector {
    void injectNewUpdsFragment(NewUpdsFragment newUpdsFragment);
}
