/*
 * Hilt entry-point interface installed in the fragment component; Hilt_AnalogueFragment casts its
 * component to this type and calls injectAnalogueFragment on itself during its first onAttach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.analog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AnalogueFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AnalogueFragment_GeneratedInjector {
  void injectAnalogueFragment(AnalogueFragment analogueFragment);
}
