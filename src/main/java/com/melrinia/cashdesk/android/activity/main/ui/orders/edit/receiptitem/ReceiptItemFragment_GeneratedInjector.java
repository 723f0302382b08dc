package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.receiptitem;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point whose inject method Hilt_ReceiptItemFragment calls once, on first attach, with the instance
 * to inject.
 */
@OriginatingElement(
    topLevelClass = ReceiptItemFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ReceiptItemFragment_GeneratedInjector {
  void injectReceiptItemFragment(ReceiptItemFragment receiptItemFragment);
}
