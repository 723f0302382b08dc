/*
 * Holds the user profile screen state: the name, start, end and break time texts, their visibility
 * flags and an enabled flag.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.user_profile

import androidx.databinding.BaseObservable
import com.melrinia.cashdesk.android.activity.R

class UserProfileViewData: BaseObservable() {
    var showStart: Boolean = false
    var showEnd: Boolean = false
    var showBreak: Boolean = false
    var name: String = ""
    /**
     * "--:--" is the text each time shows until a real value is set.
     */
    var startTime: String = "--:--"
    /**
     * Colours here are resource ids, not resolved colour values.
     */
    var startColor: Int = R.color.colorAccent
    var endTime: String = "--:--"
    var endColor: Int = R.color.colorPrimary
    var breakTime: String = "--:--"
    var enabled: Boolean = true
}
