/*
 * A bindable visibility flag, true by default, whose setter stores the value and then notifies
 * observers using a numeric property id.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization_promotions.promotion_picture

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class PromotionPictureViewData : BaseObservable() {
    @get:Bindable
    var isVisible: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(72)
        }
}
