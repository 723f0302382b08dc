/*
 * Entry point installed in FragmentComponent. Hilt_MarkCodesScanDeleteFragment casts its component
 * to this interface and calls the inject method during its first onAttach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism.scanDelete;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = MarkCodesScanDeleteFragment.class)
@GeneratedEntryPoint
public interface MarkCodesScanDeleteFragment_GeneratedInjector {
    void injectMarkCodesScanDeleteFragment(MarkCodesScanDeleteFragment markCodesScanDeleteFragment);
}
