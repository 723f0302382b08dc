/*
 * Entry-point interface installed in Hilt's FragmentComponent, which implements it. In onAttach,
 * Hilt_GiveOnlineOrderDialog casts its component to this type and calls the single method to
 * inject the dialog.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.give;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = GiveOnlineOrderDialog.class
)
@GeneratedEntryPoint
public interface GiveOnlineOrderDialog_GeneratedInjector {
  void injectGiveOnlineOrderDialog(GiveOnlineOrderDialog giveOnlineOrderDialog);
}
