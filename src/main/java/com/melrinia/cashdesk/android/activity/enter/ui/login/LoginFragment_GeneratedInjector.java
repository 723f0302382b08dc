/*
 * A Hilt entry point on the fragment component; Hilt_LoginFragment casts its component to this
 * interface and calls injectLoginFragment on the first attach.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoginFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
