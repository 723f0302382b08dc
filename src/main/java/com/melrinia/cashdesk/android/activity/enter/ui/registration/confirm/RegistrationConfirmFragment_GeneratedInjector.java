/*
 * Injection entry point installed in FragmentComponent; Hilt_RegistrationConfirmFragment casts its
 * component to this type in onAttach and calls the method to fill the fragment's fields.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.registration.confirm;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = RegistrationConfirmFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface RegistrationConfirmFragment_GeneratedInjector {
   void injectRegistrationConfirmFragment(RegistrationConfirmFragment registrationConfirmFragment);
}
