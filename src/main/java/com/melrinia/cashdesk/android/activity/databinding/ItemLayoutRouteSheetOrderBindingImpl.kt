/*
 * Binds one route-sheet order row: a RouteSheetItemModel given to setVariable becomes the row's
 * texts, visibilities, text color and drawables. setVariable stores the item, sets dirty bit 0x1
 * and asks for a rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears the
 * flags under the lock, recomputes every value from the item when either bit is set, and then
 * writes all of them to the views. The connector lines above and below the row depend on
 * ordersSize, on routeSheetDocumentPosition and on whether the neighbouring orders are completed,
 * so a row redraws correctly only if the item carries up-to-date values for its neighbours.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.SparseIntArray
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
import androidx.databinding.adapters.ViewBindingAdapter

import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.enter.ui.components.CustomTypefaceSpan
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.items.RouteSheetItemModel
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetOrder
import com.melrinia.cashdesk.android.utils.PlainUtils

/**
 * The os array comes from mapBindings and holds views by slot. Slots 0–13 are views found through
 * their binding tags, and 14–16 are the views listed in sViewsWithIds; each index here must match
 * the slot of the view the base class expects.
 */
class ItemLayoutRouteSheetOrderBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) :
    ItemLayoutRouteSheetOrderBinding(
        component,
        view,
        os[7] as TextView,
        os[6] as TextView,
        os[13] as View,
        os[1] as ConstraintLayout,
        os[5] as TextView,
        os[4] as TextView,
        os[10] as TextView,
        os[9] as TextView,
        os[8] as TextView,
        os[2] as TextView,
        os[12] as ImageView,
        os[3] as TextView,
        os[11] as View
    ) {

    /**
     * Starts at -1 so every bit is set before the first bind. Bit 0x1 means the item changed and
     * bit 0x2 means a full invalidation; every read and write holds the lock on this.
     */
    var mDirtyFlags = -1L

    /**
     * 17 is the number of slots mapBindings fills, covering the 14 tagged views plus the 3 ids in
     * sViewsWithIds.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 17, null, sViewsWithIds)
    )

    /**
     * Clears the tags that were used to find the bound views, marks the root with setRootTag, and
     * schedules a first full bind through invalidateAll.
     */
    init {
        this.addressTextView.tag = null
        this.addressTitleTextView.tag = null
        this.lineAfterView.tag = null
        this.orderLayout.tag = null
        this.clientNameTextView.tag = null
        this.clientNameTitleTextView.tag = null
        this.commentTextView.tag = null
        this.commentTitleTextView.tag = null
        this.deliveryDateTextView.tag = null
        (os[0] as ConstraintLayout).tag = null
        this.orderNumberTextView.tag = null
        this.statusView.tag = null
        this.statusViewMoney.tag = null
        this.lineBeforeView.tag = null
        setRootTag(view)
        invalidateAll()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        // The flags are copied and reset in one locked step, so a setVariable that lands during
        // this pass sets a fresh bit and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val item: RouteSheetItemModel? = mItem
        var ordersMoneyInfo: String? = null
        var drawableLineBefore: Drawable? = null
        var drawableStatusCompleted: Drawable? = null
        var statusTextColor = 0
        var drawableCellBg: Drawable? = null
        var orderNumberText: SpannableString? = null
        var drawableLineAfter: Drawable? = null
        var orderAddress: String? = null
        var orderComment: String? = null
        var orderClientName: String? = null
        var orderAddressIsNullOrEmpty = 0
        var writeDeliveryTime: String? = null
        var orderCommentIsNullOrEmpty = 0
        var orderClientNameIsNullOrEmpty = 0
        // If item is null, every value keeps its default: null texts and drawables and color 0.
        // The visibilities are still computed from null strings, and the time is formatted from 0.
        if (dirtyFlags and 0x3L != 0L) {
            var order: RouteSheetOrder? = null
            if (item != null) {
                val context = root.context
                // A null paid flag counts as not paid.
                ordersMoneyInfo = if (item.order.paid == true) {
                    context.getString(R.string.paid)
                } else {
                    context.getString(R.string.not_paid)
                }
                // No line above a single order or the first order of the sheet
                val ordersSize = item.ordersSize
                // Example: with ordersSize 5, position 1 gives no line and position 3 gives a
                // line; ordersSize 1 never gives one. The solid accent line is used only when the
                // previous order and this one are both completed, otherwise the line is dotted.
                drawableLineBefore =
                    if (ordersSize != 1 && (ordersSize <= 1 || item.order.routeSheetDocumentPosition != 1)) {
                        if (item.previousPositionCompleted && item.isFinalStatus) {
                            ContextCompat.getDrawable(context, R.color.colorAccent)
                        } else {
                            ContextCompat.getDrawable(context, R.drawable.shape_dotted_line_vertical)
                        }
                    } else {
                        null
                    }
                drawableStatusCompleted = if (item.isFinalStatus) {
                    ContextCompat.getDrawable(context, R.drawable.ic_route_order_done)
                } else {
                    ContextCompat.getDrawable(context, R.drawable.ic_route_order_in_progress)
                }
                statusTextColor = if (item.isFinalStatus) {
                    ContextCompat.getColor(context, R.color.greenText)
                } else {
                    ContextCompat.getColor(context, R.color.dark50Text)
                }
                order = item.order
                drawableCellBg = if (item.isFinalStatus) {
                    ContextCompat.getDrawable(context, R.drawable.cell_border_bg)
                } else {
                    ContextCompat.getDrawable(context, R.drawable.cell_bg)
                }
                // External id followed by the order size in a regular, resized font
                val itemOrder = item.order
                // Example: externalId "A17" with 3 box numbers gives "№ A17 (3)", and both spans
                // cover " (3)". A null boxNumbers list counts as 0.
                val externalIdText = String.format("№ %s", itemOrder.externalId)
                val orderNumberSpannable =
                    SpannableString(externalIdText + String.format(" (%d)", itemOrder.boxNumbers.orEmpty().size))
                val font = ResourcesCompat.getFont(context, R.font.regular)
                // 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE. font!! throws if the regular font
                // resource cannot be loaded.
                orderNumberSpannable.setSpan(
                    CustomTypefaceSpan(font!!),
                    externalIdText.length,
                    orderNumberSpannable.length,
                    18
                )
                // AbsoluteSizeSpan reads this value as pixels, so the size comes from PlainUtils
                // in pixels.
                val textSize = PlainUtils.getTextSizePx(context)
                orderNumberSpannable.setSpan(
                    AbsoluteSizeSpan(textSize),
                    externalIdText.length,
                    orderNumberSpannable.length,
                    18
                )
                orderNumberText = orderNumberSpannable
                // No line below a single order or the last order of the sheet
                val ordersCount = item.ordersSize
                // Example: with ordersSize 5, position 5 gives no line below and position 3 gives
                // one. The line is solid only when this order and the next are both completed.
                drawableLineAfter =
                    if (ordersCount != 1 && ordersCount != item.order.routeSheetDocumentPosition) {
                        if (item.nextPositionCompleted && item.isFinalStatus) {
                            ContextCompat.getDrawable(context, R.color.colorAccent)
                        } else {
                            ContextCompat.getDrawable(context, R.drawable.shape_dotted_line_vertical)
                        }
                    } else {
                        null
                    }
            }
            var orderDeliveryTime: Long? = null
            // Without an order, address, comment and client name stay null and the delivery time
            // stays null, which safeUnbox turns into 0.
            if (order != null) {
                orderAddress = order.address
                orderDeliveryTime = order.deliveryTime
                orderComment = order.comment
                orderClientName = order.clientName
            }
            // The same visibility value goes to both the value view and its title view, so a label
            // disappears together with its empty value.
            orderAddressIsNullOrEmpty = PlainUtils.getEmptyVisibility(orderAddress)
            val deliveryTime = ViewDataBinding.safeUnbox(orderDeliveryTime)
            orderCommentIsNullOrEmpty = PlainUtils.getEmptyVisibility(orderComment)
            orderClientNameIsNullOrEmpty = PlainUtils.getEmptyVisibility(orderClientName)
            writeDeliveryTime = PlainUtils.formatTime(deliveryTime)
        }
        // Views are written only after every value has been computed, and all with the same 0x3
        // mask, so a bind pass always updates the whole row.
        if (dirtyFlags and 0x3L != 0L) {
            TextViewBindingAdapter.setText(this.addressTextView, orderAddress)
            this.addressTextView.setVisibility(orderAddressIsNullOrEmpty)
            this.addressTitleTextView.setVisibility(orderAddressIsNullOrEmpty)
            ViewBindingAdapter.setBackground(this.lineAfterView, drawableLineAfter)
            ViewBindingAdapter.setBackground(this.orderLayout, drawableCellBg)
            TextViewBindingAdapter.setText(this.clientNameTextView, orderClientName)
            this.clientNameTextView.setVisibility(orderClientNameIsNullOrEmpty)
            this.clientNameTitleTextView.setVisibility(orderClientNameIsNullOrEmpty)
            TextViewBindingAdapter.setText(this.commentTextView, orderComment)
            this.commentTextView.setVisibility(orderCommentIsNullOrEmpty)
            this.commentTitleTextView.setVisibility(orderCommentIsNullOrEmpty)
            TextViewBindingAdapter.setText(this.deliveryDateTextView, writeDeliveryTime)
            TextViewBindingAdapter.setText(this.orderNumberTextView, orderNumberText)
            ImageViewBindingAdapter.setImageDrawable(this.statusView, drawableStatusCompleted)
            TextViewBindingAdapter.setText(this.statusViewMoney, ordersMoneyInfo)
            this.statusViewMoney.setTextColor(statusTextColor)
            ViewBindingAdapter.setBackground(this.lineBeforeView, drawableLineBefore)
        }
    }

    /**
     * Returns true while any dirty bit set by setVariable or invalidateAll has not yet been
     * consumed by executeBindings.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // This assigns 0x2 rather than OR-ing it in; both bits trigger the same full
            // recomputation, so dropping 0x1 here changes nothing.
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * Only BR.item is accepted; for any other id nothing is stored and false is returned.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.item == variableId) {
            mItem = variable as RouteSheetItemModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(245)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * No observable fields are registered, so field changes never cause a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Maps the ids of views that have no binding expressions to slots 14–16, so mapBindings still
     * places them in the os array.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.separator, 14)
            sViewsWithIds.put(R.id.linesConstraintLayout, 15)
            sViewsWithIds.put(R.id.deliveryDateTitleTextView, 16)
        }
    }
}
