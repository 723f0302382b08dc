/*
 * Entry point installed in the fragment component. Hilt_GoodsSearchFragment casts its component to
 * this type and calls injectGoodsSearchFragment on the first attach to fill the fragment's
 * injected members.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = GoodsSearchFragment.class
)
public interface GoodsSearchFragment_GeneratedInjector {
  void injectGoodsSearchFragment(GoodsSearchFragment goodsSearchFragment);
}
