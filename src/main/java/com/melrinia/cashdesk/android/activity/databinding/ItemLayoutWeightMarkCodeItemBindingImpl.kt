/*
 * Binds one weighted mark-code row to a MarkCodeItemViewModel. Bit 1 (a new model) or bit 2 (a
 * full invalidate) makes executeBindings rebuild every view. What it writes comes from formatting
 * and resources; the model itself is only checked for null. With a model, the icon and code view
 * are hidden, and a styled weight line and a span from makeSerialSpan are shown. Without a model,
 * the texts and icon are cleared and both views stay visible.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.enter.ui.components.CustomTypefaceSpan
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.MarkCodeItemViewModel
import com.melrinia.cashdesk.android.utils.NumberFormat

class ItemLayoutWeightMarkCodeItemBindingImpl private constructor(
    view: View,
    bindingComponent: DataBindingComponent?,
    views: Array<out Any?>
) : ItemLayoutWeightMarkCodeItemBinding(
    view, views[1] as ImageView, views[2] as TextView, views[4] as TextView, views[3] as TextView,
    bindingComponent
) {

    constructor(view: View, bindingComponent: DataBindingComponent?) :
            this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null))

    /**
     * Bit 1 marks a new model and bit 2 a full invalidate. It starts as all ones until the
     * invalidateAll in init sets it to 2.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    init {
        iconView.setTag(null)
        codeView.setTag(null)
        weightView.setTag(null)
        (views[0] as ConstraintLayout).setTag(null)
        statusView.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    public override fun executeBindings() {
        val flags: Long = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val model = viewModel
        // 0 is View.VISIBLE; it changes to GONE only when a model is present.
        var visibility = 0
        val changed = flags and 3L
        var weightText: SpannableString? = null
        var icon: Drawable? = null
        var codeText: SpannableString? = null
        if (changed != 0L && model != null) {
            val context: Context = root.context
            val text = ("Вес: " + NumberFormat.formatQuantity(null))
            weightText = SpannableString(text)
            val font: Typeface = ResourcesCompat.getFont(context, R.font.medium)!!
            // Caption "Вес:" in the medium font, the whole line in gray
            weightText.setSpan(CustomTypefaceSpan(font), 0, 4, 0x12)
            val color = ContextCompat.getColor(context, R.color.darkGrayText)
            weightText.setSpan(ForegroundColorSpan(color), 0, weightText.length, 0x12)
            icon = ContextCompat.getDrawable(root.context, R.drawable.ic_barcode_icon)
            codeText = MarkCodeItemViewModel.makeSerialSpan(root.context)
            visibility = View.GONE
        }
        // Runs whenever any bit is set, even without a model, so a model set to null resets the
        // icon and texts to empty.
        if (changed != 0L) {
            iconView.visibility = visibility
            ImageViewBindingAdapter.setImageDrawable(iconView, icon)
            TextViewBindingAdapter.setText(codeView, null)
            codeView.visibility = visibility
            // The serial span goes into weightView, and the weight line goes into statusView.
            TextViewBindingAdapter.setText(weightView, codeText)
            TextViewBindingAdapter.setText(statusView, weightText)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * Accepts only variable id 245: it stores the model, marks bit 1 and requests a rebind. Any
     * other id returns false and changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val variableSet: Boolean
        if (245 == variableId) {
            viewModel = variable as MarkCodeItemViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            notifyPropertyChanged(245)
            super.requestRebind()
            variableSet = true
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Returns false for every field, because no observers are registered.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
}
