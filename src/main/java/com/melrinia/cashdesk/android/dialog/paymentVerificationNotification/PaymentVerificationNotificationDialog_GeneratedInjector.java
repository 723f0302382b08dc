package com.melrinia.cashdesk.android.dialog.paymentVerificationNotification;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * This entry point is installed in FragmentComponent, and onAttach casts the result of generatedComponent() to this
 * type.
 */
@OriginatingElement(
    topLevelClass = PaymentVerificationNotificationDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PaymentVerificationNotificationDialog_GeneratedInjector {
  void injectPaymentVerificationNotificationDialog(PaymentVerificationNotificationDialog paymentVerificationNotificationDialog);
}
