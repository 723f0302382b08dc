/*
 * Empty class declaring no fields, constructors or methods.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings;

public class SettingsFragmentDirections {
}
