/*
 * Empty class that declares no fields, methods or navigation actions.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.cps_settings;

public class CpsSettingsFragmentDirections {
}
