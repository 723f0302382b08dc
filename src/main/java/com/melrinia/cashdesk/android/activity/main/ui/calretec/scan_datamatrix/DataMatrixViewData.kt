/*
 * Holds a scanned value for data binding and a nullable message, both starting empty.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_datamatrix

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class DataMatrixViewData @Inject constructor(@ApplicationContext context: Context):
    BaseObservable() {

    var message: String? = ""

    @get:Bindable
    var value: String = ""
        set(newValue) {
            field = newValue
            // data binding field id
            notifyPropertyChanged(57)
        }
}
