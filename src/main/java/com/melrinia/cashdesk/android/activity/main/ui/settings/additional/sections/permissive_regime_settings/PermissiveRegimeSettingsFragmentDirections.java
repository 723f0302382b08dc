/*
 * Empty class that declares no fields, methods or navigation actions.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.permissive_regime_settings;

public class PermissiveRegimeSettingsFragmentDirections {
}
