/*
 * Empty class with no members, so it provides no navigation actions.
 */
package com.melrinia.cashdesk.android.dialog.returnDelivery;

public class ReturnDeliveryDialogDirections {
}
