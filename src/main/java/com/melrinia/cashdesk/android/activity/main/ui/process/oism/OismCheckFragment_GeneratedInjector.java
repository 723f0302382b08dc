/*
 * Entry point installed in Hilt's FragmentComponent; Hilt_OismCheckFragment casts its fragment
 * component to this interface and calls injectOismCheckFragment once, on the first attach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = OismCheckFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OismCheckFragment_GeneratedInjector {
    void injectOismCheckFragment(OismCheckFragment oismCheckFragment);
}
