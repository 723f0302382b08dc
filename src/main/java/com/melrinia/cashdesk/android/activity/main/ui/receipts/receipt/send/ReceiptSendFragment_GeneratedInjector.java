/*
 * Hilt entry point installed in FragmentComponent; the base fragment casts its component to this
 * type and calls the method once, on first attach, to inject the fragment.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt.send;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReceiptSendFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ReceiptSendFragment_GeneratedInjector {
  void injectReceiptSendFragment(ReceiptSendFragment receiptSendFragment);
}
