/*
 * Hilt entry point installed in the fragment component. Hilt_CancelOnlineOrderDialog calls its
 * single method once per dialog instance to inject the dialog's dependencies.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.cancel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CancelOnlineOrderDialog.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface CancelOnlineOrderDialog_GeneratedInjector {
  void injectCancelOnlineOrderDialog(CancelOnlineOrderDialog cancelOnlineOrderDialog);
}
