/*
 * Hilt entry point in FragmentComponent that exposes injectAddTerminalFragment.
 * Hilt_AddTerminalFragment casts the fragment's component to this type and calls it once on
 * attach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.terminals.add;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddTerminalFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface AddTerminalFragment_GeneratedInjector {

void injectAddTerminalFragment(AddTerminalFragment addTerminalFragment);
}
