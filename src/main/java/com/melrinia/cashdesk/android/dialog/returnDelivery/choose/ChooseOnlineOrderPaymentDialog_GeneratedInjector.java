/*
 * Entry-point interface installed in FragmentComponent. Hilt_ChooseOnlineOrderPaymentDialog casts
 * its component to this type during onAttach and calls the one method to inject the dialog's
 * fields.
 */
package com.melrinia.cashdesk.android.dialog.returnDelivery.choose;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint()
@OriginatingElement(topLevelClass = com.melrinia.cashdesk.android.dialog.returnDelivery.choose.ChooseOnlineOrderPaymentDialog.class)
public interface ChooseOnlineOrderPaymentDialog_GeneratedInjector {
    void injectChooseOnlineOrderPaymentDialog(ChooseOnlineOrderPaymentDialog chooseOnlineOrderPaymentDialog);
}
