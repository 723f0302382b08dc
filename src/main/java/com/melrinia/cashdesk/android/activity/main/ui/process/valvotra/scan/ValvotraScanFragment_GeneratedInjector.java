/*
 * Entry point installed in the fragment component; the component implements it, so the fragment
 * base casts generatedComponent() to this type and calls the inject method on attach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.scan;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ValvotraScanFragment.class
)
@GeneratedEntryPoint
@InstallIn(value = FragmentComponent.class)
public interface ValvotraScanFragment_GeneratedInjector {
  void injectValvotraScanFragment(ValvotraScanFragment valvotraScanFragment);
}
