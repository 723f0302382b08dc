/*
 * Declares the entry point, installed in the fragment component, that Hilt_ModifiersFragment casts
 * its component to and calls during onAttach to inject a ModifiersFragment.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.modifier;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = ModifiersFragment.class
)
@GeneratedEntryPoint
public interface ModifiersFragment_GeneratedInjector {
    void injectModifiersFragment(ModifiersFragment modifiersFragment);
}
