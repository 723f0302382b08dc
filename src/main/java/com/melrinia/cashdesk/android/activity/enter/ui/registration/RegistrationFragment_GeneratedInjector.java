/*
 * Declares the entry point Hilt installs in FragmentComponent; Hilt_RegistrationFragment casts its
 * component to this interface and calls injectRegistrationFragment once when the fragment
 * attaches.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.registration;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = RegistrationFragment.class
)
public interface RegistrationFragment_GeneratedInjector {
  void injectRegistrationFragment(RegistrationFragment registrationFragment);
}
