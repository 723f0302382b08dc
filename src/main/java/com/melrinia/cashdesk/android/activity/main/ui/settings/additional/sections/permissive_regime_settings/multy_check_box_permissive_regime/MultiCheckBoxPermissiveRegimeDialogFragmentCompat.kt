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

@AndroidEntryPoint
class MultiCheckBoxPermissiveRegimeDialogFragmentCompat : PreferenceDialogFragmentCompat() {

    @Inject
    lateinit var userContext: UserContext

    private var binding: PrefDialogMulticheckboxPermissiveRegimeBinding? = null

    override fun onBindDialogView(view: View) {
        super.onBindDialogView(view)
        PrefDialogMulticheckboxPermissiveRegimeBinding.bind(view).also {
            binding = it
            dialog?.setTitle(requireActivity().getString(R.string.choose_crpt_types))

            // CRPT_TYPES holds a JSON object mapping each key below to a boolean. An empty string
            // means nothing is stored, so the checkboxes keep their layout defaults.
            val crptTypes = userContext.getStringProperty(StringPref.CRPT_TYPES)
            if (crptTypes.isNotEmpty()) {
                // A key that is absent or null leaves its checkbox unchecked.
                val checkBoxMap = PlainUtils.parseJsonMap(crptTypes, String::class.java, Boolean::class.javaObjectType)
                it.realizable.isChecked = checkBoxMap["realizable"] ?: false
                it.utilised.isChecked = checkBoxMap["utilised"] ?: false
                it.sold.isChecked = checkBoxMap["sold"] ?: false
                it.isBlocked.isChecked = checkBoxMap["isBlocked"] ?: false
                it.grayZone.isChecked = checkBoxMap["grayZone"] ?: false
                it.isFound.isChecked = checkBoxMap["isFound"] ?: false
                it.verified.isChecked = checkBoxMap["verified"] ?: false
                it.expireDate.isChecked = checkBoxMap["expireDate"] ?: false
                it.mrp.isChecked = checkBoxMap["mrp"] ?: false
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
                // These keys must match the ones read in onBindDialogView. If a key is renamed on
                // only one side, that checkbox's saved state is lost.
                val dialogMap = mapOf(
                    Pair("realizable", realizable.isChecked),
                    Pair("utilised", utilised.isChecked),
                    Pair("sold", sold.isChecked),
                    Pair("isBlocked", isBlocked.isChecked),
                    Pair("grayZone", grayZone.isChecked),
                    Pair("isFound", isFound.isChecked),
                    Pair("verified", verified.isChecked),
                    Pair("expireDate", expireDate.isChecked),
                    Pair("mrp", mrp.isChecked),
                )
                val dialogJson = toJson(dialogMap)
                // If serialization yields null, nothing is saved and the previous value remains.
                if (dialogJson != null) {
                    // The change listener can veto the update. Returning false leaves shared
                    // preferences untouched.
                    if (preference.callChangeListener(dialogJson)) {
                        (preference as MultiCheckBoxPermissiveRegimePreference).run {
                            // If sharedPreferences is null, the editor is null and nothing is
                            // written.
                            val editor = preferenceManager.sharedPreferences?.edit()
                            editor?.putString(key, dialogJson)
                            // apply updates memory at once and writes to disk in the background,
                            // so it does not block the UI thread.
                            editor?.apply()
                        }
                    }
                }
            }
        }
    }

    companion object
}
