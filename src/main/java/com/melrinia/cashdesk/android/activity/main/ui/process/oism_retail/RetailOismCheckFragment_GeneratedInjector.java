/*
 * Hilt entry point in FragmentComponent. Hilt_RetailOismCheckFragment casts its component to this
 * interface and calls the inject method once per instance.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = RetailOismCheckFragment.class)
@GeneratedEntryPoint
public interface RetailOismCheckFragment_GeneratedInjector {
    void injectRetailOismCheckFragment(RetailOismCheckFragment retailOismCheckFragment);
}
