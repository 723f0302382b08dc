package com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.permissive_regime_settings.multy_check_box_permissive_regime

import android.content.Context
import android.util.AttributeSet
import androidx.preference.DialogPreference
import com.melrinia.cashdesk.android.activity.R

/**
 * Opens MultiCheckBoxPermissiveRegimeDialogFragmentCompat, whose checkboxes choose the mark-check
 * results that block a sale; the choice is persisted under this preference's key as a JSON map.
 */
class MultiCheckBoxPermissiveRegimePreference(
    context: Context,
    attrs: AttributeSet,
) : DialogPreference(
    context,
    attrs,
) {

    init {
        dialogLayoutResource = R.layout.pref_dialog_multicheckbox_permissive_regime
    }
}
