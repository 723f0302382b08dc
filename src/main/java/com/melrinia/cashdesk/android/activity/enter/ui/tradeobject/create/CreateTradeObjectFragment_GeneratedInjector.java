/*
 * Declares the Hilt entry point, installed in the fragment component.
 * Hilt_CreateTradeObjectFragment casts its component to this type and calls
 * injectCreateTradeObjectFragment once on attach.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.tradeobject.create;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * This generated component is used to inject the {@code CreateTradeObjectFragment} class.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CreateTradeObjectFragment.class
)
public interface CreateTradeObjectFragment_GeneratedInjector {
  void injectCreateTradeObjectFragment(CreateTradeObjectFragment createTradeObjectFragment);
}
