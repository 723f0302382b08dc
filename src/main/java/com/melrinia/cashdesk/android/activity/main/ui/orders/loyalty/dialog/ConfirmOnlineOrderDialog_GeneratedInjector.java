/*
 * Hilt entry point installed in the FragmentComponent. The dialog's Hilt base class casts that
 * component to this interface and calls its single method to inject the dialog.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ConfirmOnlineOrderDialog.class
)
public interface ConfirmOnlineOrderDialog_GeneratedInjector {
  /**
   * Sets the dialog's injected members from the fragment component.
   */
  void injectConfirmOnlineOrderDialog(ConfirmOnlineOrderDialog confirmOnlineOrderDialog);
}
