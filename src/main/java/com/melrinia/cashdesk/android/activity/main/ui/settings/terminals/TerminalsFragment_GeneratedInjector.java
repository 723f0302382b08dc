/*
 * Entry point installed in Hilt's FragmentComponent. The fragment's component therefore implements
 * it, so Hilt_TerminalsFragment can cast to it and call injectTerminalsFragment.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.terminals;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TerminalsFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface TerminalsFragment_GeneratedInjector {

void injectTerminalsFragment(TerminalsFragment terminalsFragment);
}
