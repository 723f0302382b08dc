/*
 * Declares the FragmentComponent entry point that injects a ConfirmCodeFragment.
 * Hilt_ConfirmCodeFragment casts the fragment's component to this interface and calls its single
 * method once per instance.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.password.confirmcode;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ConfirmCodeFragment.class
)
@GeneratedEntryPoint
public interface ConfirmCodeFragment_GeneratedInjector {
    void injectConfirmCodeFragment(ConfirmCodeFragment confirmCodeFragment);
}
