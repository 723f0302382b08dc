/*
 * Entry point installed in the fragment component. Hilt_GoodInfoFragment casts its component to
 * this type and calls injectGoodInfoFragment on the first attach to fill the fragment's injected
 * members.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search.info;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = GoodInfoFragment.class
)
public interface GoodInfoFragment_GeneratedInjector {
  void injectGoodInfoFragment(GoodInfoFragment goodInfoFragment);
}
