/*
 * Declares the entry point Hilt installs in FragmentComponent; Hilt_PinFragment casts its
 * component to this interface and calls injectPinFragment on the first attach.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.pin;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PinFragment.class
)
public interface PinFragment_GeneratedInjector {
  void injectPinFragment(PinFragment pinFragment);
}
