package com.melrinia.cashdesk.android.activity.main.ui.calretec.features;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in FragmentComponent; inject takes no fragment argument.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = FeaturesFragment.class
)
public interface FeaturesFragment_GeneratedInjector {
  void injectFeaturesFragment(FeaturesFragment featuresFragment);
}
