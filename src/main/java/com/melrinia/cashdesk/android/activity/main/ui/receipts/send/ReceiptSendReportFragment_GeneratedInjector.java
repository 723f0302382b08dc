/*
 * Hilt entry point in FragmentComponent; the report fragment's base class casts its component to
 * this interface and calls the method once, on first attach, to inject the fragment.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts.send;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReceiptSendReportFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ReceiptSendReportFragment_GeneratedInjector {
  void injectReceiptSendReportFragment(ReceiptSendReportFragment receiptSendReportFragment);
}
