/*
 * Hilt entry point installed in FragmentComponent. The generated component implements this
 * interface, and calling injectOnlineOrderFragment with a fragment fills in that fragment's
 * injected members.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OnlineOrderFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface OnlineOrderFragment_GeneratedInjector {
  void injectOnlineOrderFragment(OnlineOrderFragment onlineOrderFragment);
}
