package com.melrinia.cashdesk.android.dialog.returnDelivery;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement
@GeneratedEntryPoint
@InstallIn
public interface ReturnDeliveryDialog_GeneratedInjector {
  /**
   * Called at most once per instance, guarded by the injected flag in onAttach.
   */
  void injectReturnDeliveryDialog(ReturnDeliveryDialog returnDeliveryDialog);
}
