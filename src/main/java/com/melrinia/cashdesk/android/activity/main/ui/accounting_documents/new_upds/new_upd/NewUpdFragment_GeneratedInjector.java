/*
 * Entry point installed in FragmentComponent; Hilt_NewUpdFragment casts its fragment component to
 * this interface and calls injectNewUpdFragment once, on the first attach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds.new_upd;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = NewUpdFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface NewUpdFragment_GeneratedInjector {
    void injectNewUpdFragment(NewUpdFragment newUpdFragment);
}
