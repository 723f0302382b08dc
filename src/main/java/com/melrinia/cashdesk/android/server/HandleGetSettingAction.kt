/*
 * Looks up a workplace setting by key and returns its value as a string. The key's type in the
 * workplace template map picks the lookup. BOOLEAN keys are matched against BoolPref and read from
 * the user context with toString. Any other type, or an unmapped key, goes through StringPref.
 */
package com.melrinia.cashdesk.android.server

import com.melrinia.cashdesk.android.core.enums.SettingsValueType
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.utils.PlainUtils

internal class HandleGetSettingAction(
    private val setting: ServerAction.GetSetting,
    private val controller: ServerController
) {
    suspend operator fun invoke(): ViewModelAction<out String> {
        // An unknown preference yields an empty value; only a missing string value is an error
        val settingsValue = when (PlainUtils.getWorkplaceTemplateValueTypeMap()[setting.settingKey]) {
            SettingsValueType.BOOLEAN -> BoolPref.values().find { it.key == setting.settingKey }
                ?.let { controller.userContext.getBooleanProperty(it).toString() } ?: ""

            else -> StringPref.values().find { it.key == setting.settingKey }
                .let { if (it != null) controller.userContext.getStringProperty(it) else "" }
        }
        // Only the string branch's property read can leave this null, and a null produces the
        // Error.
        return settingsValue?.let {
            ViewModelAction.Success(it)
        } ?: ViewModelAction.Error("Ошибка получения значения настройки рабочего места")
    }
}
