package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.scan;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The Hilt base class casts the result of generatedComponent() to this interface and calls inject at most once per
 * fragment instance.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CalretecScanFragment.class
)
public interface CalretecScanFragment_GeneratedInjector {
  void injectCalretecScanFragment(CalretecScanFragment calretecScanFragment);
}
