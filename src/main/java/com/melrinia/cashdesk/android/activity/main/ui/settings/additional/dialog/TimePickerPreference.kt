/*
 * A dialog preference that stores a time of day as a persisted "HH:mm" string and uses the
 * preference_time_picker layout as its dialog. setTime formats a new value and persists it once
 * the change listener accepts it. onSetInitialValue restores the stored string and reads the
 * minute back into the minute field.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.additional.dialog

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.preference.DialogPreference
import com.melrinia.cashdesk.android.activity.R

class TimePickerPreference(
    context: Context,
    attrs: AttributeSet,
) : DialogPreference(
    context,
    attrs,
) {
    var minute = 0

    init {
        dialogLayoutResource = R.layout.preference_time_picker
    }

    fun getTime(): String = getPersistedString("00:00")

    fun setTime(
        hour: Int,
        minute: Int,
    ) {
        this.minute = minute
        // Both parts are zero-padded, so hour 7 and minute 5 become "07:05".
        val time = "%02d:%02d".format(hour, this.minute)
        // If the listener returns false, the change is vetoed and the persisted string stays as it
        // was.
        if (!callChangeListener(time)) return
        persistString(time)
        notifyChanged()
    }

    override fun onGetDefaultValue(
        a: TypedArray,
        index: Int,
    ): Any = a.getString(index) ?: "00:00"

    override fun onSetInitialValue(defaultValue: Any?) {
        val time = getPersistedString(defaultValue?.toString() ?: "00:00")
        persistString(time)
        val parts = time.split(":")
        if (parts.size == 2) {
            // the hour part is parsed but not stored
            parts[0].toInt()
            this.minute = parts[1].toInt()
        }
    }
}
