/*
 * Declares no members, so no navigation actions are defined for this fragment.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.remove_mark_codes;

public class RemoveMarkCodesFragmentDirections {
}
