/*
 * Navigation directions holder for the workplace settings fragment, with no actions.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.workplace;

public class WorkplaceFragmentDirections {
}
