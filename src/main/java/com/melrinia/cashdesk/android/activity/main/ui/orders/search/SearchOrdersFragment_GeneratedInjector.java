/*
 * Entry point installed in Hilt's fragment component. Hilt_SearchOrdersFragment casts its
 * component to this interface and calls the one method to inject a SearchOrdersFragment on attach.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SearchOrdersFragment.class
)
@GeneratedEntryPoint
public interface SearchOrdersFragment_GeneratedInjector {
    void injectSearchOrdersFragment(SearchOrdersFragment searchOrdersFragment);
}
