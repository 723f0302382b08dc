/*
 * A Hilt entry point installed in FragmentComponent. In onAttach, Hilt_AlcoholMarkFragment casts
 * its component to this interface and calls its single method to inject the fragment.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_alcoholmark;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AlcoholMarkFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AlcoholMarkFragment_GeneratedInjector {
  void injectAlcoholMarkFragment(AlcoholMarkFragment alcoholMarkFragment);
}
