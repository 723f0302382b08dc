/*
 * Entry point installed in the fragment component; Hilt_CorrectionFragment casts its component to
 * this interface and calls injectCorrectionFragment on the first attach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.correction;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CorrectionFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CorrectionFragment_GeneratedInjector {
  void injectCorrectionFragment(CorrectionFragment correctionFragment);
}
