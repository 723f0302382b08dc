/*
 * Edits a TimePickerPreference's hour:minute text with a 24-hour TimePicker found in the dialog
 * view. onCreate caches the preference before the view is bound. Binding splits the stored text on
 * ":" to preset the picker. A positive close saves the picked hour and minute and shows the stored
 * time as the summary.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.additional.dialog

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TimePicker
import androidx.annotation.RequiresApi
import androidx.preference.PreferenceDialogFragmentCompat
import com.melrinia.cashdesk.android.activity.R

class TimePickerPreferenceDialog: PreferenceDialogFragmentCompat() {
    lateinit var timePicker: TimePicker
    lateinit var timePickerPreference: TimePickerPreference

    /**
     * The hour and minute setters need API 23, hence the annotation. "09:30" presets 9 and 30,
     * while an empty hour or minute part leaves the picker at its own time.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onBindDialogView(view: View) {
        super.onBindDialogView(view)
        val time = timePickerPreference.getTime().split(":")
        timePicker = view.findViewById<TimePicker>(R.id.timePicker)!!
        if(time[0].isNotEmpty() && time[1].isNotEmpty()){
            val hour = time[0].toInt()
            val minute = time[1].toInt()
            timePicker.hour = hour
            timePicker.minute = minute
        }
        timePicker.setIs24HourView(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        timePickerPreference = preference as TimePickerPreference
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onDialogClosed(positiveResult: Boolean) {
        if (positiveResult) {
            val hour = timePicker.getHour()
            val minute = timePicker.getMinute()
            timePickerPreference.setTime(hour, minute)
            timePickerPreference.summary = timePickerPreference.getTime()
        }
    }

    companion object {
        /**
         * The dialog for the preference with this key, which PreferenceDialogFragmentCompat reads
         * from its "key" argument.
         */
        fun newInstance(key: String): TimePickerPreferenceDialog =
            TimePickerPreferenceDialog().apply { arguments = Bundle(1).apply { putString(ARG_KEY, key) } }
    }
}
