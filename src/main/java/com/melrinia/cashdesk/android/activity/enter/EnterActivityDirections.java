/*
 * Declares no members, so it offers no navigation actions for the enter activity.
 */
package com.melrinia.cashdesk.android.activity.enter;

public class EnterActivityDirections {
}
