package com.melrinia.cashdesk.android.activity.main.ui.calretec.features;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point whose inject method Hilt_FeaturesFragment calls once, on first attach, with the instance
 * to inject.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = FeaturesFragment.class
)
public interface FeaturesFragment_GeneratedInjector {
  void injectFeaturesFragment(FeaturesFragment featuresFragment);
}
