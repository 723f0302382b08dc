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
  /**
   * Takes no argument, so the call receives no reference to the fragment.
   */
  void injectAboutFragment(AboutFragment aboutFragment);
}
