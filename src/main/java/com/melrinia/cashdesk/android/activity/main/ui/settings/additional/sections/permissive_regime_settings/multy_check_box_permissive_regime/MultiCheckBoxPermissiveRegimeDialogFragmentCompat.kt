/*
 * Lets the user choose which CRPT types are enabled using nine checkboxes, stored as a JSON object
 * of nine named booleans. On bind, the saved string is read through UserContext under
 * StringPref.CRPT_TYPES, parsed into a map, and used to tick the boxes. On a positive close, the
 * boxes are rebuilt into a map and serialised with toJson. The change listener is then asked to
 * approve the JSON, and only if it does is the string written to the preference's
 * SharedPreferences under the preference's own key.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.permissive_regime_settings.multy_check_box_permissive_regime

import android.view.View

import androidx.preference.PreferenceDialogFragmentCompat

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.PrefDialogMulticheckboxPermissiveRegimeBinding
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.utils.PlainUtils

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(PreferenceDialogFragmentCompat::class)
class MultiCheckBoxPermissiveRegimeDialogFragmentCompat : Hilt_MultiCheckBoxPermissiveRegimeDialogFragmentCompat() {

    @Inject
    lateinit var userContext: UserContext

    private var binding: PrefDialogMulticheckboxPermissiveRegimeBinding? = null

    override fun onBindDialogView(view: View) {
        super.onBindDialogView(view)
        PrefDialogMulticheckboxPermissiveRegimeBinding.bind(view).also {
            binding = it
            // The title is set from a string resource each time the view is bound, replacing any
            // title supplied elsewhere.
            dialog?.setTitle(requireActivity().getString(R.string.choose_crpt_types))

            val crptTypes = userContext.getStringProperty(StringPref.CRPT_TYPES)
            // An empty string means nothing has been saved yet, so parsing is skipped and every
            // box keeps its checked state from the layout.
            if (crptTypes.isNotEmpty()) {
                val checkBoxMap = PlainUtils.parseJsonMap(crptTypes, String::class.java, Boolean::class.javaObjectType)
                // A missing key or a non-Boolean value leaves the box unchecked; for example,
                // {"sold":true} ticks only option3. These key names must match the ones written in
                // onDialogClosed.
                it.option1.isChecked = (checkBoxMap["realizable"] as? Boolean) ?: false
                it.option2.isChecked = (checkBoxMap["utilised"] as? Boolean) ?: false
                it.option3.isChecked = (checkBoxMap["sold"] as? Boolean) ?: false
                it.option4.isChecked = (checkBoxMap["isBlocked"] as? Boolean) ?: false
                it.option5.isChecked = (checkBoxMap["grayZone"] as? Boolean) ?: false
                it.option6.isChecked = (checkBoxMap["isFound"] as? Boolean) ?: false
                it.option7.isChecked = (checkBoxMap["verified"] as? Boolean) ?: false
                it.option8.isChecked = (checkBoxMap["expireDate"] as? Boolean) ?: false
                it.option9.isChecked = (checkBoxMap["mrp"] as? Boolean) ?: false
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDialogClosed(positiveResult: Boolean) {
        if (positiveResult) {
            binding!!.apply {
                // All nine keys are always written, so the next read finds an explicit value for
                // every box.
                val dialogMap = mapOf(
                    Pair("realizable", option1.isChecked),
                    Pair("utilised", option2.isChecked),
                    Pair("sold", option3.isChecked),
                    Pair("isBlocked", option4.isChecked),
                    Pair("grayZone", option5.isChecked),
                    Pair("isFound", option6.isChecked),
                    Pair("verified", option7.isChecked),
                    Pair("expireDate", option8.isChecked),
                    Pair("mrp", option9.isChecked),
                )
                val dialogJson = toJson(dialogMap)
                // If serialisation returns null, nothing is saved and the previous value stays.
                if (dialogJson != null) {
                    // A listener that returns false vetoes the save; listeners receive the JSON
                    // string, not the map.
                    if (preference.callChangeListener(dialogJson)) {
                        (preference as MultiCheckBoxPermissiveRegimePreference).run {
                            // If there are no SharedPreferences, the editor is null and the safe
                            // calls skip the write; apply commits asynchronously.
                            val editor = preferenceManager.sharedPreferences?.edit()
                            editor?.putString(key, dialogJson)
                            editor?.apply()
                        }
                    }
                }
            }
        }
    }

    companion object
}
