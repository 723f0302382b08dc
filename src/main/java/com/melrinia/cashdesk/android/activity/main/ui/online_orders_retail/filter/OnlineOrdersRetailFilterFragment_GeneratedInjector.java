package com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail.filter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point whose inject method Hilt_OnlineOrdersRetailFilterFragment calls once, on first attach, with the instance
 * to inject.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = OnlineOrdersRetailFilterFragment.class
)
@GeneratedEntryPoint
public interface OnlineOrdersRetailFilterFragment_GeneratedInjector {
  void injectOnlineOrdersRetailFilterFragment(OnlineOrdersRetailFilterFragment onlineOrdersRetailFilterFragment);
}
