package com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Called once from onAttach on the cast component. It takes no arguments.
 */
@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface OnlineOrdersRetailFragment_GeneratedInjector {
  void injectOnlineOrdersRetailFragment(OnlineOrdersRetailFragment onlineOrdersRetailFragment);
}
