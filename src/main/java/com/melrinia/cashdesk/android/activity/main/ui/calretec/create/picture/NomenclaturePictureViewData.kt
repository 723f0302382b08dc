/*
 * Holds a bindable bitmap and a has-picture flag; the setters do not notify bindings, so callers
 * must call notifyPropertyChanged.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.create.picture

import android.graphics.Bitmap
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class NomenclaturePictureViewData : BaseObservable() {
    @get:Bindable
    var picture: Bitmap? = null

    @get:Bindable
    var hasPicture: Boolean = false
}
