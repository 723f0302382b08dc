/*
 * Hilt entry point installed in the fragment component. Hilt_EdoWebViewFragment casts its
 * component to this interface and calls injectEdoWebViewFragment on the first attach only, which
 * is when the fragment's dependencies are injected.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.web_view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EdoWebViewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EdoWebViewFragment_GeneratedInjector {
  void injectEdoWebViewFragment(EdoWebViewFragment edoWebViewFragment);
}
