/*
 * Hilt entry point installed in FragmentComponent. The fragment's generated base class casts its
 * component to this type and calls the single method to inject the fragment.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.remove_mark_codes;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = RemoveMarkCodesFragment.class
)
@GeneratedEntryPoint
public interface RemoveMarkCodesFragment_GeneratedInjector {
  void injectRemoveMarkCodesFragment(RemoveMarkCodesFragment removeMarkCodesFragment);
}
