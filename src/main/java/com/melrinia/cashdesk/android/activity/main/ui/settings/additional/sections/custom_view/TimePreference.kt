package com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.custom_view

import android.content.Context
import android.util.AttributeSet
import androidx.preference.EditTextPreference

/**
 * Text preference holding a time typed as "H" or "H:M"; TimePreferenceDialogFragmentCompat edits
 * it in the EditText of the standard edit-text dialog and accepts only valid times.
 */
class TimePreference(
    context: Context,
    attrs: AttributeSet,
) : EditTextPreference(
    context,
    attrs,
) {

    /**
     * Shows the accepted time as the summary.
     */
    fun onTimeChanged(newTime: String) {
        summary = newTime
    }
}
