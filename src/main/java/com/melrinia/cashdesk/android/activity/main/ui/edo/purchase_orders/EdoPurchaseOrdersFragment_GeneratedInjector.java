/*
 * Hilt entry point installed in the fragment component. The base fragment casts its component to
 * this interface and calls the single inject method to fill the fragment's injected members.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.purchase_orders;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EdoPurchaseOrdersFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@SuppressWarnings({
    "unchecked",
    "cast"
})
public interface EdoPurchaseOrdersFragment_GeneratedInjector {
  void injectEdoPurchaseOrdersFragment(EdoPurchaseOrdersFragment edoPurchaseOrdersFragment);
}
