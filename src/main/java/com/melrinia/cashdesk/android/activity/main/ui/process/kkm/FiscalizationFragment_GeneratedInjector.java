/*
 * Hilt entry point installed in FragmentComponent. Hilt_FiscalizationFragment casts its generated
 * component to this interface and calls injectFiscalizationFragment once per instance, guarded by
 * its injected flag.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.kkm;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = FiscalizationFragment.class)
@GeneratedEntryPoint
public interface FiscalizationFragment_GeneratedInjector {
  void injectFiscalizationFragment(FiscalizationFragment fiscalizationFragment);
}
