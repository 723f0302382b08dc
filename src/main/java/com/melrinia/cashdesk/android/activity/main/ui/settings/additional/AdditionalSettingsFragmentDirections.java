/*
 * Declares an empty public class with no fields, methods or state.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.additional;

public class AdditionalSettingsFragmentDirections {}
