package com.melrinia.cashdesk.android.activity.main.ui.settings.additional.dialog

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.preference.DialogPreference

/**
 * Dialog preference whose value, a whole number picked in NumberPickerPreferenceDialog, is
 * persisted as a string and shown as the summary.
 */
class NumberPickerPreference(
    context: Context,
    attrs: AttributeSet,
) : DialogPreference(
    context,
    attrs,
) {

    /**
     * The stored text, or an empty string while nothing is stored.
     */
    fun persistedValue(): String = getPersistedString("")

    fun persistValue(value: String) {
        persistString(value)
        summary = value
    }

    override fun onGetDefaultValue(a: TypedArray, index: Int): Any? = a.getString(index)

    override fun onSetInitialValue(defaultValue: Any?) {
        val value = getPersistedString(defaultValue?.toString() ?: "")
        if (value.isNotEmpty()) {
            summary = value
        }
    }
}
