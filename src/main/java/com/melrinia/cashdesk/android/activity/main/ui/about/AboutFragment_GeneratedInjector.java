/*
 * Hilt entry point installed in the fragment component; Hilt_AboutFragment casts its component to
 * this interface and calls injectAboutFragment to inject the fragment.
 */
package com.melrinia.cashdesk.android.activity.main.ui.about;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AboutFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AboutFragment_GeneratedInjector {
  void injectAboutFragment(AboutFragment aboutFragment);
}
