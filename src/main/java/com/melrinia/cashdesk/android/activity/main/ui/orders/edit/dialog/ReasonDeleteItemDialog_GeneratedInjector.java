package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement
@GeneratedEntryPoint
@InstallIn
public interface ReasonDeleteItemDialog_GeneratedInjector {
  /**
   * Takes no argument; callers cast the dialog's component to this interface before calling it.
   */
  void injectReasonDeleteItemDialog(ReasonDeleteItemDialog reasonDeleteItemDialog);
}
