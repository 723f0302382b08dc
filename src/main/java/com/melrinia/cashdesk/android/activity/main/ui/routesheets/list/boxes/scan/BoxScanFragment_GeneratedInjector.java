/*
 * Entry point installed in the fragment component. The Hilt base fragment casts its component to
 * this interface and passes itself to injectBoxScanFragment when attaching.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.scan;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

    @OriginatingElement(
            topLevelClass = BoxScanFragment.class
    )
    @GeneratedEntryPoint
    @InstallIn(FragmentComponent.class)
    public interface BoxScanFragment_GeneratedInjector {
        void injectBoxScanFragment(BoxScanFragment boxScanFragment);
    }
