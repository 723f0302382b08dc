/*
 * Holds no navigation actions: the class declares no members at all.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.move;

public class CalretecGroupChangeFragmentDirections {
}
