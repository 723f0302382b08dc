/*
 * Hilt entry point installed in the fragment component. Hilt_ReceiptsFilterFragment casts its
 * component to this type and calls injectReceiptsFilterFragment once to fill the fragment's
 * injected members.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts.filter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = ReceiptsFilterFragment.class
)
public interface ReceiptsFilterFragment_GeneratedInjector {
  void injectReceiptsFilterFragment(ReceiptsFilterFragment receiptsFilterFragment);
}
