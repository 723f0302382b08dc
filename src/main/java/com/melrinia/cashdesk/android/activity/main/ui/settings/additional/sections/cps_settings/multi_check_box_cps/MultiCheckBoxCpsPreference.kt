package com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.cps_settings.multi_check_box_cps

import android.content.Context
import android.util.AttributeSet
import androidx.preference.DialogPreference
import com.melrinia.cashdesk.android.activity.R

/**
 * Opens MultiCheckBoxCpsPreferenceDialogFragmentCompat, whose checkboxes choose the fields sent
 * with a CPS payment; the dialog stores each choice in its own preference.
 */
class MultiCheckBoxCpsPreference(
    context: Context,
    attrs: AttributeSet,
) : DialogPreference(
    context,
    attrs,
) {

    init {
        dialogLayoutResource = R.layout.pref_dialog_multicheckbox_cps
    }
}
