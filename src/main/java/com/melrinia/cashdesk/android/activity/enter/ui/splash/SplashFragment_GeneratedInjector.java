/*
 * Entry point in the fragment component. Hilt_SplashFragment casts its component to it to inject a
 * SplashFragment once on attach.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.splash;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
   topLevelClass = SplashFragment.class
)
public interface SplashFragment_GeneratedInjector {
   void injectSplashFragment(SplashFragment splashFragment);
}
