/*
 * Entry point in the fragment component. Hilt_SelectTradeObjectFragment casts its component to it
 * and calls injectSelectTradeObjectFragment once on the first attach to fill the fragment's
 * injected members.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.tradeobject;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
   topLevelClass = SelectTradeObjectFragment.class
)
public interface SelectTradeObjectFragment_GeneratedInjector {
   void injectSelectTradeObjectFragment(SelectTradeObjectFragment selectTradeObjectFragment);
}
