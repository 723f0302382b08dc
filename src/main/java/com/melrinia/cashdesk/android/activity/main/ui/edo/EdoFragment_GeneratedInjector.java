/*
 * Hilt entry point installed in the fragment component; Hilt_EdoFragment casts its component to
 * this interface and calls injectEdoFragment to fill an EdoFragment's fields during onAttach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EdoFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EdoFragment_GeneratedInjector {
  void injectEdoFragment(EdoFragment edoFragment);
}
