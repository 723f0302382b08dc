package com.melrinia.cashdesk.android.activity.main.ui.receipts;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point installed in FragmentComponent. Hilt_ReceiptsFragment casts its component to this type to inject
 * the fragment.
 */
@OriginatingElement(
    topLevelClass = ReceiptsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ReceiptsFragment_GeneratedInjector {
  void injectReceiptsFragment(ReceiptsFragment receiptsFragment);
}
