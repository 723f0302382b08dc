/*
 * Observable holder for what a retail payment screen binds: visibility, amount, error text, change
 * and total strings, and a text colour. Getters marked @Bindable expose the fields to data
 * binding. Each setter writes its field and then calls notifyPropertyChanged with a fixed id so
 * bound views refresh. amount and errorText have no such setter, so changing them notifies
 * nothing.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.base

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.melrinia.cashdesk.android.activity.R
import java.math.BigDecimal

abstract class BaseRetailPaymentViewData(context: Context) : BaseObservable() {

    @JvmField var isVisible = false
    var amount = BigDecimal.ZERO
    var errorText : String? = null
    @JvmField var changeText = "0,00 \u20bd"
    /**
     * The colour is resolved from the passed Context once, at construction.
     */
    @JvmField var textColor = ContextCompat.getColor(context, R.color.alfaAppBar)
    @JvmField var totalText = "0,00 \u20bd"

    @Bindable
    fun isVisible() : Boolean = isVisible
    @Bindable
    fun getChangeText() : String = changeText
    @Bindable
    fun getTextColor(): Int = textColor
    @Bindable
    fun getTotalText(): String = totalText

    fun setChangeText(value: String) {
        changeText = value
        notifyPropertyChanged(96)
    }

    fun setVisible(visible: Boolean) {
        isVisible = visible
        notifyPropertyChanged(314)
    }

    fun setTextColor(color: Int) {
        textColor = color
        notifyPropertyChanged(97)
    }

    fun setTotalText(value: String) {
        totalText = value
        notifyPropertyChanged(531)
    }

}
