/*
 * Navigation directions holder for the utm settings fragment, declaring no actions.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.utm;

public class UtmFragmentDirections {
}
