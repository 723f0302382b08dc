/*
 * Binds one receipt row's views to a ReceiptItemModel and redraws them when the model is replaced
 * or the whole binding is invalidated. setVariable and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the same lock and
 * computes every display value from the model's container. The status icon and the coloured status
 * text come from two private helpers. A null model leaves every computed value at its null or
 * false default, so the views are cleared and the date row is hidden.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.receipts.ReceiptItemModel
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.Receipt
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.kkm.receipt.SyncStatus
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.utils.PlainUtils
import java.math.BigDecimal
import java.text.DateFormat
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Slot 1 of the view array is kept in mboundView1 here, and slots 0 and 2 to 6 are passed to the
 * superclass in the order it expects, so the indexes must match the array built by mapBindings.
 */
class ItemLayoutReceiptItemBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ItemLayoutReceiptItemBinding(
    bindingComponent,
    root,
    bindings[2] as ImageView,
    bindings[0] as ConstraintLayout,
    bindings[3] as TextView,
    bindings[5] as TextView,
    bindings[6] as TextView,
    bindings[4] as TextView
) {
    /**
     * Bit 0x1 marks a new model and bit 0x2 a full invalidate. Starting at -1 sets every bit, so
     * the first executeBindings passes the 0x3 test and binds all views; reads and writes are made
     * under synchronized(this).
     */
    @JvmField
    var mDirtyFlags: Long = -1

    @JvmField
    val mboundView1: TextView = bindings[1] as TextView

    /**
     * mapBindings looks up the 7 bound views under root; the two null arguments mean no included
     * layouts and no extra views by id.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null) as Array<Any?>
    ) {
    }

    /**
     * Tags on the bound views are cleared once the views are held, the binding is attached to the
     * root, and invalidateAll schedules the first bind.
     */
    init {
        imageView.tag = null
        receiptLayout.tag = null
        mboundView1.tag = null
        receiptNumberTextView.tag = null
        statusTextView.tag = null
        totalTextView.tag = null
        typeTextView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * The flags are replaced with 0x2 rather than OR-ed; 0x2 alone still satisfies the 0x3 mask in
     * executeBindings, so every view is rebound.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * Only variable id 245 is accepted; it stores the model, marks bit 0x1, notifies observers of
     * 245 and schedules a rebind. Any other id returns false and changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            245 -> {
                receiptItemModel = variable as ReceiptItemModel?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                notifyPropertyChanged(245)
                super.requestRebind()
            }
            else -> variableSet = false
        }
        return variableSet
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Every bound view is written in a single pass whenever bit 0x1 or 0x2 is set; no view is
     * updated on its own.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        // The flags are copied and zeroed under the lock, so a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val receiptItemModel = receiptItemModel
        val changedFlags = dirtyFlags and 0x3L
        var isFirstDateDescriptionAttrValue: SpannableString? = null
        var isFirstDateAttrValue = false
        var isFirstDateDateFormatMethodResult: String? = null
        var receiptItemModelReceiptNumberJavaLangStringUtilsGetReceiptNumberCaptio: String? = null
        var isFirstDateStringValueOfIsFirstDate = 0
        var drawableContainerStatusStatusDrawable: Drawable? = null
        var totalString: String? = null
        var typeDescription: String? = null
        if (changedFlags != 0L) {
            var container: ReceiptContainerEntity? = null
            // With a null model the drawable, texts and container stay null and
            // isFirstDateAttrValue stays false.
            if (receiptItemModel != null) {
                drawableContainerStatusStatusDrawable =
                    getDrawableContainerStatusStatus(root.context, receiptItemModel.container)
                // The date row uses the default-locale date format, with container.changed taken
                // as epoch milliseconds.
                isFirstDateDateFormatMethodResult =
                    DateFormat.getDateInstance().format(Date(receiptItemModel.container.changed))
                isFirstDateDescriptionAttrValue =
                    getStatusDescription(root.context, receiptItemModel.container)
                isFirstDateAttrValue = receiptItemModel.isFirstDate
                receiptItemModelReceiptNumberJavaLangStringUtilsGetReceiptNumberCaptio =
                    receiptItemModel.getReceiptNumber()
                container = receiptItemModel.container
            }
            if (changedFlags != 0L) {
                dirtyFlags = if (isFirstDateAttrValue) {
                    dirtyFlags or 0x20L
                } else {
                    dirtyFlags or 0x10L
                }
            }
            if (isFirstDateAttrValue) {
                val plainUtils = PlainUtils
            }
            // These extra bits go only into the local copy; the update block below tests just 0x3.
            if (dirtyFlags and 0x3L != 0L) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            // Safe calls let a null container or receipt give null total and type instead of
            // throwing.
            val receipt: Receipt? = container?.receipt
            val total: BigDecimal? = receipt?.total
            val type: ReceiptType? = receipt?.type
            totalString = PriceFormat.format(total)
            // The date row shows only on the first receipt of its date.
            isFirstDateStringValueOfIsFirstDate = if (isFirstDateAttrValue) View.VISIBLE else View.GONE
            typeDescription = type?.description
        }
        // Setting each view to its computed value, null included, keeps a reused row from showing
        // a previous model's data.
        if (dirtyFlags and 0x3L != 0L) {
            ImageViewBindingAdapter.setImageDrawable(imageView, drawableContainerStatusStatusDrawable)
            mboundView1.setVisibility(isFirstDateStringValueOfIsFirstDate)
            TextViewBindingAdapter.setText(mboundView1, isFirstDateDateFormatMethodResult)
            TextViewBindingAdapter.setText(
                receiptNumberTextView,
                receiptItemModelReceiptNumberJavaLangStringUtilsGetReceiptNumberCaptio
            )
            TextViewBindingAdapter.setText(statusTextView, isFirstDateDescriptionAttrValue)
            TextViewBindingAdapter.setText(totalTextView, totalString)
            TextViewBindingAdapter.setText(typeTextView, typeDescription)
        }
    }

    /**
     * The icon is picked first by status, then by sync state for CLOSED, then by whether
     * mainReceiptId is set. For example, CLOSED, not SYNCED and with mainReceiptId set gives
     * ic_icon_recreated_receipt_not_sync_receipt. DELETED ignores mainReceiptId, and any other
     * status takes one of the two in-cloud icons.
     */
    private fun getDrawableContainerStatusStatus(
        context: Context,
        container: ReceiptContainerEntity
    ): Drawable? {
        return when (container.status) {
            ReceiptStatus.CLOSED -> if (container.syncStatus == SyncStatus.SYNCED) {
                if (container.mainReceiptId != null) {
                    ContextCompat.getDrawable(context, R.drawable.ic_icon_recreated_receipt_sync)
                } else {
                    ContextCompat.getDrawable(context, R.drawable.ic_icon_receipt_registered_sync)
                }
            } else {
                if (container.mainReceiptId != null) {
                    ContextCompat.getDrawable(context, R.drawable.ic_icon_recreated_receipt_not_sync_receipt)
                } else {
                    ContextCompat.getDrawable(context, R.drawable.ic_icon_receipt_registered_not_sync)
                }
            }
            ReceiptStatus.REJECTED -> if (container.mainReceiptId != null) {
                ContextCompat.getDrawable(context, R.drawable.ic_icon_receipt_recreated_rejected)
            } else {
                ContextCompat.getDrawable(context, R.drawable.ic_icon_receipt_rejected)
            }
            ReceiptStatus.DELETED -> ContextCompat.getDrawable(context, R.drawable.ic_icon_receipt_deleted)
            else -> if (container.mainReceiptId != null) {
                ContextCompat.getDrawable(context, R.drawable.ic_icon_recreated_receipt_in_cloud)
            } else {
                ContextCompat.getDrawable(context, R.drawable.ic_icon_receipt_in_cloud)
            }
        }
    }

    // Time of the change followed by the status description, the description coloured by status.
    private fun getStatusDescription(
        context: Context,
        container: ReceiptContainerEntity
    ): SpannableString {
        // Format.format receives container.changed directly, and a Number there is read as epoch
        // milliseconds.
        val format: Format = SimpleDateFormat("", Locale.ENGLISH)
        val time = (format.format(container.changed) + "")
        val description = SpannableString((time + container.status.description))
        // CLOSED is green, REJECTED is red, and every other status is dark gray.
        val color = when (container.status) {
            ReceiptStatus.CLOSED -> ContextCompat.getColor(context, R.color.greenText)
            ReceiptStatus.REJECTED -> ContextCompat.getColor(context, R.color.redText)
            else -> ContextCompat.getColor(context, R.color.darkGrayText)
        }
        // The colour span starts at time.length, so only the status text is coloured. For example,
        // a 5-character time and an 11-character result colour characters 5 to 11.
        // INCLUSIVE_INCLUSIVE lets text inserted at either edge take the colour too.
        description.setSpan(
            ForegroundColorSpan(color),
            time.length,
            description.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        return description
    }
}
