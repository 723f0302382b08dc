/*
 * Holds the bindable state of the quantity calculation form. Only name and factor notify bindings
 * when set; minimumValue and result change silently, so whoever writes them must trigger a refresh
 * for the view to update.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.calculate

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.melrinia.cashdesk.android.activity.BR

// Numbers passed to notifyPropertyChanged are ids of the generated BR class.
class NomenclatureCalculateViewData : BaseObservable() {

    @Bindable
    var name: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.name)
        }

    @Bindable
    var factor: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(322)
        }

    @Bindable
    var minimumValue: String = ""

    @Bindable
    var result: String = ""

}
