/*
 * Declares no members, so it offers no navigation actions from the scales screen.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scales;

public class ScalesFragmentDirections {

}
