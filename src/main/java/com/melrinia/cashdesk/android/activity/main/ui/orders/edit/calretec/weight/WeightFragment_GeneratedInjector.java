/*
 * Declares the entry point, installed in Hilt's FragmentComponent, that Hilt_WeightFragment casts
 * its component to when it injects WeightFragment's members on attach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.weight;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = WeightFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WeightFragment_GeneratedInjector {
    void injectWeightFragment(WeightFragment weightFragment);
}
