/*
 * Shows six checkboxes in a preference dialog, each tied to one boolean setting in the injected
 * Prefs. Each box is filled from Prefs when the dialog view is bound, and all six are written back
 * only when the dialog closes with a positive result. The view binding is kept from binding until
 * onDestroyView, so onDialogClosed reads the boxes through that stored binding.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.cps_settings.multi_check_box_cps

import android.view.View

import androidx.preference.PreferenceDialogFragmentCompat

import com.melrinia.cashdesk.android.activity.databinding.PrefDialogMulticheckboxCpsBinding
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.Prefs

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(PreferenceDialogFragmentCompat::class)
class MultiCheckBoxCpsPreferenceDialogFragmentCompat : Hilt_MultiCheckBoxCpsPreferenceDialogFragmentCompat() {

    @Inject
    lateinit var prefs: Prefs

    /**
     * Set in onBindDialogView and cleared in onDestroyView so the fragment does not hold views
     * after they are destroyed.
     */
    private var binding: PrefDialogMulticheckboxCpsBinding? = null

    override fun onBindDialogView(view: View) {
        super.onBindDialogView(view)
        PrefDialogMulticheckboxCpsBinding.bind(view).also {
            binding = it
            // option1 to option6 map in this order to the six BoolPref keys, and onDialogClosed
            // uses the same order; swapping one side alone would cross-wire settings.
            it.option1.isChecked = prefs.getBoolean(BoolPref.RAIF_TRADE_OBJECT_NAME)
            it.option2.isChecked = prefs.getBoolean(BoolPref.RAIF_PAYMENT_METHOD)
            it.option3.isChecked = prefs.getBoolean(BoolPref.RAIF_VENDOR)
            it.option4.isChecked = prefs.getBoolean(BoolPref.RAIF_PAYMENT_DATE)
            it.option5.isChecked = prefs.getBoolean(BoolPref.RAIF_ORDER_NAME)
            it.option6.isChecked = prefs.getBoolean(BoolPref.RAIF_KKT_FACTORY_NUMBER)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * A negative result writes nothing, so stored values stay as they were. A positive result
     * writes all six settings, including those the user did not change.
     */
    override fun onDialogClosed(positiveResult: Boolean) {
        if (positiveResult) {
            binding!!.apply {
                prefs.setBoolean(BoolPref.RAIF_TRADE_OBJECT_NAME, option1.isChecked)
                prefs.setBoolean(BoolPref.RAIF_PAYMENT_METHOD, option2.isChecked)
                prefs.setBoolean(BoolPref.RAIF_VENDOR, option3.isChecked)
                prefs.setBoolean(BoolPref.RAIF_PAYMENT_DATE, option4.isChecked)
                prefs.setBoolean(BoolPref.RAIF_ORDER_NAME, option5.isChecked)
                prefs.setBoolean(BoolPref.RAIF_KKT_FACTORY_NUMBER, option6.isChecked)
            }
        }
    }

    companion object
}
