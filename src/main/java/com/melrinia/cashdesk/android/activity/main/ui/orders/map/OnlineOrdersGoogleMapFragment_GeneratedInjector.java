/*
 * Entry point interface that Hilt installs in the fragment component. The base fragment casts its
 * generated component to this type and calls the inject method on attach to fill the map
 * fragment's fields.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OnlineOrdersGoogleMapFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OnlineOrdersGoogleMapFragment_GeneratedInjector {
  /**
   * Receives the concrete fragment; the base class casts itself to this type before calling.
   */
  void injectOnlineOrdersGoogleMapFragment(OnlineOrdersGoogleMapFragment onlineOrdersGoogleMapFragment);
}
