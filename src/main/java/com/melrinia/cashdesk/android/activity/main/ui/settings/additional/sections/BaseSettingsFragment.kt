/*
 * Base for the additional-settings preference screens, which inflates the screen from a resource
 * chosen by each subclass. It hides a fixed set of preferences, disables those the server fixes,
 * and opens custom dialogs for the custom preference types. Every shared-preference change is
 * copied into both MainActivity's properties holder and the activity-scoped
 * AdditionalSettingsViewModel. The change listener is registered in onResume and removed in
 * onPause, so changes are only mirrored while the fragment is resumed.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections

import android.content.SharedPreferences
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.preference.Preference
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.AdditionalSettingsViewModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.dialog.NumberPickerPreference
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.dialog.NumberPickerPreferenceDialog
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.dialog.TimePickerPreference
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.dialog.TimePickerPreferenceDialog
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.cps_settings.multi_check_box_cps.MultiCheckBoxCpsPreference
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.cps_settings.multi_check_box_cps.MultiCheckBoxCpsPreferenceDialogFragmentCompat
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.custom_view.TimePreference
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.custom_view.TimePreferenceDialogFragmentCompat
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.permissive_regime_settings.multy_check_box_permissive_regime.MultiCheckBoxPermissiveRegimeDialogFragmentCompat
import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.permissive_regime_settings.multy_check_box_permissive_regime.MultiCheckBoxPermissiveRegimePreference
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.Prefs
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.utils.PlainUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
abstract class BaseSettingsFragment : Hilt_BaseSettingsFragment(),
    SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Scoped to the activity, so every settings section fragment shares this one view model and
     * adds its changes to it.
     */
    val viewModel: AdditionalSettingsViewModel by activityViewModels()

    /**
     * Subclasses return the XML preference resource; it may be inflated twice if the first attempt
     * throws.
     */
    abstract fun getPreferencesResId(): Int

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var prefs: Prefs

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {

        try {
            // A ClassCastException here is handled by reading the stored
            // DISABLE_PRINT_RECEIPT_WITH_CLIENT_INFO value as a Boolean and rewriting it through
            // prefs as a string: true becomes "2" and false becomes "1". Inflation is then
            // retried.
            setPreferencesFromResource(getPreferencesResId(), rootKey)
        } catch (ne: ClassCastException) {
            val sharedPreferences = this.preferenceManager.sharedPreferences
            val key = StringPref.DISABLE_PRINT_RECEIPT_WITH_CLIENT_INFO.key
            val disabled = sharedPreferences!!.getBoolean(key, false)
            if (disabled) prefs.putString(key, "2")
            else if (!disabled) prefs.putString(key, "1")
            setPreferencesFromResource(getPreferencesResId(), rootKey)
        }

        // Requires the host to be MainActivity; any other host makes this cast throw.
        val activity = activity as MainActivity
        // locked.containsKey is only reached when wpActive is true, which already requires this
        // map to be non-null and non-empty.
        val locked = activity.getPropertiesHolder().serverProperties

        // preferences fixed by the server are locked unless the view model allows ignoring them
        val wpActive = !viewModel.ignoreServerProperties && !activity.getPropertiesHolder().serverProperties.isNullOrEmpty()

        preferenceScreen.run {
            val workplaceTemplateProperties = PlainUtils.getWorkplaceTemplateValueTypeMap()
            // Only direct children of the screen are visited, so preferences nested inside
            // categories are neither hidden nor locked here.
            for (i in 0 until preferenceCount) {
                val preference = getPreference(i)
                // These five keys are hidden whatever the server properties say.
                if (preference.key == StringPref.TYPE_OF_RECEIPT_TOTAL_ROUNDING.key) {
                    preference.isVisible = false
                }
                if (preference.key == StringPref.TAX_SYSTEM_TYPE.key) {
                    preference.isVisible = false
                }
                if (preference.key == StringPref.RECEIPTS_FISCALIZATION.key) {
                    preference.isVisible = false
                }
                if (preference.key == BoolPref.DISABLE_FISCALIZATION_ZERO_RECEIPTS.key) {
                    preference.isVisible = false
                }
                if (preference.key == BoolPref.AUTO_ATTENDANCE_CHECK.key) {
                    preference.isVisible = false
                }
                // The listener returns true, so any new value for a workplace-template key is
                // accepted and persisted as entered, replacing any change listener set earlier.
                if (workplaceTemplateProperties.containsKey(preference.key)) {
                    val key = preference.key
                    findPreference<Preference>(key)?.setOnPreferenceChangeListener { _, _ ->
                        true
                    }
                }

                // Example: if the server properties contain key X and ignoreServerProperties is
                // false, X is shown disabled; if ignoreServerProperties is true, every preference
                // stays enabled.
                if (wpActive && locked.containsKey(preference.key)) {
                    findPreference<Preference>(preference.key)?.isEnabled = false
                }
            }
        }
    }

    /**
     * Made final so subclasses cannot change how preference types are routed to dialogs.
     */
    final override fun onDisplayPreferenceDialog(preference: Preference) {
        var dialogFragment: DialogFragment? = null
        when {
            // The when stops at the first match, so while a dialog with either tag exists no
            // dialog opens for any preference. This blocks repeated taps; dialogs shown with a
            // null tag are not guarded this way.
            parentFragmentManager.findFragmentByTag("NUMBER_PICKER_DIALOG") != null -> {}
            parentFragmentManager.findFragmentByTag("AUTO_CLOSE_SHIFT_TIME_DIALOG") != null -> {}
            preference is NumberPickerPreference -> {
                dialogFragment = NumberPickerPreferenceDialog.newInstance(preference.key)
                // Targets this fragment so the dialog can reach back to the preference it edits.
                dialogFragment.setTargetFragment(this, 0)
                dialogFragment.show(parentFragmentManager, "NUMBER_PICKER_DIALOG")
            }
            preference is MultiCheckBoxCpsPreference -> {
                dialogFragment = MultiCheckBoxCpsPreferenceDialogFragmentCompat()
                // The key is passed under "key", the argument name the androidx preference dialog
                // fragments read.
                dialogFragment.arguments = Bundle(1).apply { putString("key", preference.key) }
                dialogFragment.setTargetFragment(this, 0)
                dialogFragment.show(parentFragmentManager, null)
            }
            preference is MultiCheckBoxPermissiveRegimePreference -> {
                dialogFragment = MultiCheckBoxPermissiveRegimeDialogFragmentCompat()
                dialogFragment.arguments = Bundle(1).apply { putString("key", preference.key) }
                dialogFragment.setTargetFragment(this, 0)
                dialogFragment.show(parentFragmentManager, null)
            }
            preference is TimePickerPreference -> {
                // For the auto shift close time, a stored time that reads as the literal "null" is
                // first set to 0:00 so the picker opens at midnight.
                if (preference.key == StringPref.AUTO_SHIFT_CLOSE_TIME.key && preference.getTime() == "null")
                    preference.setTime(0, 0)
                dialogFragment = TimePickerPreferenceDialog.newInstance(preference.key)
                dialogFragment.setTargetFragment(this, 0)
                dialogFragment.show(parentFragmentManager, "AUTO_CLOSE_SHIFT_TIME_DIALOG")
            }
            preference is TimePreference -> {
                dialogFragment = TimePreferenceDialogFragmentCompat()
                dialogFragment.arguments = Bundle(1).apply { putString("key", preference.key) }
                dialogFragment.setTargetFragment(this, 0)
                dialogFragment.show(parentFragmentManager, null)
            }
            else -> {
                // Other preference types get the library's default dialog.
                super.onDisplayPreferenceDialog(preference)
            }
        }
    }

    final override fun onPause() {
        super.onPause()
        // Paired with onResume so the listener is never registered twice or left behind after the
        // fragment stops.
        preferenceScreen.sharedPreferences!!.unregisterOnSharedPreferenceChangeListener(this)
    }

    final override fun onResume() {
        super.onResume()
        preferenceScreen.sharedPreferences!!.registerOnSharedPreferenceChangeListener(this)
    }

    final override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        val activity = activity as MainActivity
        // The key must not be null or this throws. The value is stored as a string: a Boolean true
        // becomes "true", and a key with no value becomes "null".
        activity.getPropertiesHolder().properties[key!!] = preferences?.all?.get(key).toString()
        // The shared view model collects the change too; leaving the settings saves its map.
        viewModel.putSetting(key, preferences?.all?.get(key).toString())
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
