package com.melrinia.cashdesk.android.activity.main.ui.orders.list.tab.finished;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point installed in FragmentComponent. Hilt_FinishedOrdersFragment casts its component to this type to inject
 * the fragment.
 */
@OriginatingElement(
    topLevelClass = FinishedOrdersFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FinishedOrdersFragment_GeneratedInjector {
  void injectFinishedOrdersFragment(FinishedOrdersFragment finishedOrdersFragment);
}
