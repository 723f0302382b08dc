/*
 * Empty class: it declares no fields, methods or constructors of its own.
 */
package com.melrinia.cashdesk.android.dialog.paymentVerificationNotification;

public class PaymentVerificationNotificationDialogDirections {
}
