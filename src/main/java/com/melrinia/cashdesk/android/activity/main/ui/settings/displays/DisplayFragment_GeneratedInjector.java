package com.melrinia.cashdesk.android.activity.main.ui.settings.displays;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in FragmentComponent so that the base class can cast the result of generatedComponent() to this
 * interface.
 */
@OriginatingElement(
    topLevelClass = DisplayFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DisplayFragment_GeneratedInjector {
  void injectDisplayFragment(DisplayFragment displayFragment);
}
