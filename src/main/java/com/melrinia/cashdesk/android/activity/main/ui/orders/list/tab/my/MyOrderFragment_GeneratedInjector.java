package com.melrinia.cashdesk.android.activity.main.ui.orders.list.tab.my;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point installed in FragmentComponent. Hilt_MyOrderFragment casts its component to this type to inject
 * the fragment.
 */
@OriginatingElement(
    topLevelClass = MyOrderFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MyOrderFragment_GeneratedInjector {
  void injectMyOrderFragment(MyOrderFragment myOrderFragment);
}
