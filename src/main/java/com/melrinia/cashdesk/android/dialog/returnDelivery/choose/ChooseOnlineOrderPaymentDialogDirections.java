/*
 * Empty class with no members, so it defines no navigation actions.
 */
package com.melrinia.cashdesk.android.dialog.returnDelivery.choose;

public class ChooseOnlineOrderPaymentDialogDirections {
}
