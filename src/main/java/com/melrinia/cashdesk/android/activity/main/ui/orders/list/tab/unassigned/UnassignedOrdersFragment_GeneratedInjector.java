package com.melrinia.cashdesk.android.activity.main.ui.orders.list.tab.unassigned;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point installed in FragmentComponent. Hilt_UnassignedOrdersFragment casts its component to this type to inject
 * the fragment.
 */
@OriginatingElement(
    topLevelClass = UnassignedOrdersFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UnassignedOrdersFragment_GeneratedInjector {
  void injectUnassignedOrdersFragment(UnassignedOrdersFragment unassignedOrdersFragment);
}
