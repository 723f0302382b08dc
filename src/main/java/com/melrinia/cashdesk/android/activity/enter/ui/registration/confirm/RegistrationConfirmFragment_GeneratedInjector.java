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
   // Called from onAttach at most once per fragment instance, as the injected flag guards it. It
   // takes no argument.
   void injectRegistrationConfirmFragment(RegistrationConfirmFragment registrationConfirmFragment);
}
