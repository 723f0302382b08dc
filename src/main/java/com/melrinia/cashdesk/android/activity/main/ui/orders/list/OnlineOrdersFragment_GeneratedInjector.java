/*
 * Entry point installed in the fragment component, through which Hilt injects fields into
 * OnlineOrdersFragment; Hilt_OnlineOrdersFragment casts its component to this type in onAttach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.list;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = OnlineOrdersFragment.class
)
public interface OnlineOrdersFragment_GeneratedInjector {
    void injectOnlineOrdersFragment(OnlineOrdersFragment onlineOrdersFragment);
}
