/*
 * Declares the FragmentComponent entry point that Hilt_AddKkmFragment casts its component to and
 * calls to inject an AddKkmFragment.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.kkms.add;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AddKkmFragment.class
)
@GeneratedEntryPoint
public interface AddKkmFragment_GeneratedInjector {
    void injectAddKkmFragment(AddKkmFragment addKkmFragment);
}
