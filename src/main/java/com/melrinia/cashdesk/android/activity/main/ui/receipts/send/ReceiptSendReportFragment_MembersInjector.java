/*
 * Dagger members injector for ReceiptSendReportFragment; the body of injectMembers is empty, so
 * the given fragment is returned unchanged.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts.send;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReceiptSendReportFragment_MembersInjector implements MembersInjector<ReceiptSendReportFragment> {
  @Override
  public void injectMembers(ReceiptSendReportFragment instance) {
  }
}
