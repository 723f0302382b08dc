/*
 * Binds one route-sheet order box row: the order number text, a status drawable, and a hint naming
 * the other boxes of the same order. setVariable stores the item and marks bit 0x1, and
 * invalidateAll marks bit 0x2. executeBindings writes the views when either bit is in its
 * snapshot. The view fields orderBox and otherBox are assigned in the init block at the end of the
 * class.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.enums.BoxStatus
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.model.OrderBoxItemModel

class ItemLayoutOrderBoxBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View,
    bindings: Array<Any?>
) :
    ItemLayoutOrderBoxBinding(bindingComponent, root, bindings[1] as ImageView) {

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces pending bits with 0x2 instead of OR-ing; the 0x3 mask in executeBindings
            // still catches it.
            dirtyFlags = 0x2
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0.toLong()
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet: Boolean = true
        // Only id 245 is accepted; other ids return false and mark nothing dirty.
        if (245 == variableId) {
            mOrderBoxItem = variable as OrderBoxItemModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1.toLong()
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
     * Kotlin runs property initializers and init blocks in source order, so this -1 is set before
     * the init block's invalidateAll writes 0x2. If this initializer came after the init block, it
     * would overwrite that 0x2.
     */
    var dirtyFlags: Long = (-1).toLong()
    /**
     * These are assigned from bindings[2] and bindings[3] in the init block, which must stay below
     * these declarations.
     */
    val orderBox: TextView
    val otherBox: TextView

    constructor(
        root: View,
        bindingComponent: DataBindingComponent?
    ) :
    this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null)
    )

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var longDirtyFlags: Long = 0
        var orderBoxString: String? = null
        var otherBoxText: String? = null
        var visibilityViewDrawable: Drawable? = null
        var subTitleVisibility: Int = 0
        synchronized(this) {
            longDirtyFlags = dirtyFlags
            dirtyFlags = 0x0.toLong()
        }
        val orderBoxItem = mOrderBoxItem

        if ((longDirtyFlags and 0x3) != 0L) {
            var notFailed = false
            if (orderBoxItem != null) {
                orderBoxString = root.context.getString(R.string.number_of_order, orderBoxItem.orderId)
                notFailed = orderBoxItem.status != BoxStatus.FAIL

                var subTitle = ""
                // For subtitles A and B this builds " A, B,", and drop(1) and dropLast(1) then
                // strip the leading space and trailing comma to give "A, B". An empty list stays
                // "".
                for (box in orderBoxItem.subTitle) {
                    subTitle = subTitle + " " + box + ","
                }
                otherBoxText = root.context.getString(R.string.part_order_in_other_box, subTitle.drop(1).dropLast(1))

                // The when is an expression without else, so it covers every BoxStatus. A missing
                // drawable throws on !!.
                visibilityViewDrawable = when (orderBoxItem.status) {
                    BoxStatus.SUCCESS -> root.context.getDrawable(R.drawable.box_done)!!
                    BoxStatus.FAIL -> root.context.getDrawable(R.drawable.box_fail)!!
                    BoxStatus.DEFAULT -> root.context.getDrawable(R.drawable.box_default)!!
                }
            }
            // A null item leaves notFailed false, so the hint view keeps visibility 0 (VISIBLE)
            // with null text and no drawable.
            longDirtyFlags = if (notFailed) longDirtyFlags or 0x8 else longDirtyFlags or 0x4
            // the hint about other boxes is shown only for a failed box
            if (notFailed) {
                subTitleVisibility = View.GONE
            }
        }

        // Views are written only when the snapshot held bit 0x1 or 0x2.
        if ((longDirtyFlags and 0x3) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(
                this.boxDrawable,
                visibilityViewDrawable
            )
            TextViewBindingAdapter.setText(this.orderBox, orderBoxString)
            TextViewBindingAdapter.setText(this.otherBox, otherBoxText)
            this.otherBox.setVisibility(subTitleVisibility)
        }
    }

    init {
        this.boxDrawable.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.orderBox = bindings[2] as TextView
        this.orderBox.setTag(null)
        this.otherBox = bindings[3] as TextView
        this.otherBox.setTag(null)

        setRootTag(root)

        invalidateAll()
    }
}
