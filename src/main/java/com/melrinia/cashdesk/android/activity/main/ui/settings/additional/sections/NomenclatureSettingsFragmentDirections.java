/*
 * Declares an empty public class that has no fields or methods.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections;

public class NomenclatureSettingsFragmentDirections {}
