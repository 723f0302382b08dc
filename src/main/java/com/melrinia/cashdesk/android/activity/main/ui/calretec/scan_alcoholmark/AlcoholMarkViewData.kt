/*
 * Holds a scanned value for data binding and a nullable message, both starting empty, as an
 * injectable observable object.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_alcoholmark

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class AlcoholMarkViewData @Inject constructor(@ApplicationContext context: Context):
    BaseObservable() {

    var message: String? = ""

    @Bindable
    var value: String = ""
}
