package com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point whose inject method Hilt_OnlineOrdersRetailFragment calls once, on first attach, with the instance
 * to inject.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = OnlineOrdersRetailFragment.class
)
@GeneratedEntryPoint
public interface OnlineOrdersRetailFragment_GeneratedInjector {
  void injectOnlineOrdersRetailFragment(OnlineOrdersRetailFragment onlineOrdersRetailFragment);
}
