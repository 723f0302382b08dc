/*
 * Hilt entry point in the FragmentComponent that the loyalty-save dialog's Hilt base class casts
 * its component to, so it can inject the dialog.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.save;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = LoyaltySaveDialog.class
)
public interface LoyaltySaveDialog_GeneratedInjector {
  /**
   * Fills the dialog's injected fields from the fragment component.
   */
  void injectLoyaltySaveDialog(LoyaltySaveDialog loyaltySaveDialog);
}
