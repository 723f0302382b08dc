/*
 * Declares the entry point, installed in the fragment component, that
 * Hilt_ReceiptFragment.onAttach uses to have ReceiptFragment's members injected.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReceiptFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ReceiptFragment_GeneratedInjector {
  /**
   * Called at most once per fragment instance, guarded by the injected flag.
   */
  void injectReceiptFragment(ReceiptFragment receiptFragment);
}
