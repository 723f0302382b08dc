/*
 * Binds a NomenclatureItem to a catalog row: name, price, optional picture, points, focus and mark
 * icons, and an editable quantity whose colour follows the receipt type. Dirty bits link sources
 * to views: 0x1 is a new item or item field 0, while 0x2, 0x4 and 0x8 come from item fields 357,
 * 495 and 440. 0x10 marks a full invalidation. executeBindings takes and clears the bits under a
 * lock, computes only the values whose mask is hit and writes only those views. Text typed into
 * the quantity view flows back into the item through textInverseListener.
 */
package app.databinding

import adapters.ErrorTextHelper
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.facebook.drawee.view.SimpleDraweeView
import app.calretec.search.NomenclatureItem
import app.receipt.util.MoneyFormatter
import java.math.BigDecimal

class NomenclatureBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : BaseNomenclatureBinding(
    component,
    view,
    os[3] as ImageView,
    os[4] as TextView,
    os[1] as SimpleDraweeView,
    os[5] as TextView,
    os[6] as TextView,
    os[2] as ImageView,
    os[7] as TextView
) {

    /**
     * mapBindings collects 11 views. Indices 0 to 7 become the base class fields, and 8 to 10 are
     * the views listed in viewIds, which are not passed on.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 11, null, viewIds)
    )

    /**
     * Writes the typed text into item.quantityText and raises field 440. onFieldChange turns that
     * into bit 0x8, so the next pass rewrites quantityView from the item. With no item the edit is
     * dropped.
     */
    val textInverseListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(this@NomenclatureBinding.quantityView)
            val item = this@NomenclatureBinding.item
            if (item != null) {
                item.quantityText = text
                item.notifyPropertyChanged(440)
            }
        }
    }

    /**
     * Starts with every bit set; the init block then replaces it with 0x10 through invalidateAll.
     */
    var dirtyFlags: Long = -1L

    init {
        focusIcon.tag = null
        (os[0] as ConstraintLayout).tag = null
        nameView.tag = null
        pictureView.tag = null
        priceView.tag = null
        quantityView.tag = null
        markIcon.tag = null
        pointsView.tag = null
        setRootTag(view)
        invalidateAll()
    }

    public override fun executeBindings() {
        var flags: Long
        synchronized(this) {
            flags = this.dirtyFlags
            this.dirtyFlags = 0L
        }

        val item = this.item
        var quantityText: String? = null
        var pictureUrl: String? = null
        var priceText: String? = null
        var titleText: String? = null
        var markVisibility = 0
        var pointsVisibility = 0
        var accountText: String? = null
        var quantityColor = 0
        var focusVisibility = 0
        var pictureVisibility = 0

        // 0x1f is the union of all source bits, so with none of them set nothing is read from the
        // item.
        if (flags and 0x1fL != 0L) {
            if (flags and 0x15L != 0L && item != null) {
                markVisibility = item.markVisibility
            }
            // Bit 0x11 (a new item or a full invalidation) recomputes everything that depends on
            // the item's entity and receipt type.
            if (flags and 0x11L != 0L) {
                val context = root.context
                var receiptType: ReceiptType? = null
                var name: String? = null
                var sellingPrice: BigDecimal? = null
                var focused = false
                var orgMemberPoints: BigDecimal? = null

                if (item != null) {
                    // The points text is built even when orgMemberPoints is null, but pointsView
                    // is then hidden by pointsVisibility.
                    accountText = "KPI ${item.entity.orgMemberPoints}"
                    receiptType = item.receiptType
                    val nomenclature = item.entity
                    orgMemberPoints = nomenclature.orgMemberPoints
                    focused = nomenclature.focused
                    sellingPrice = nomenclature.sellingPrice
                    name = nomenclature.name
                    if (item.showPicture) {
                        // The URL joins base_url, base_api, "protected/pictures/" and the file
                        // name with no separators. For example, picture "a.png" gives
                        // "<base_url><base_api>protected/pictures/a.png".
                        pictureUrl = if (nomenclature.picture != null) {
                            "${context.resources.getString(R.string.base_url)}${context.resources.getString(R.string.base_api)}protected/pictures/${nomenclature.picture}"
                        } else {
                            null
                        }
                    } else {
                        pictureUrl = null
                    }
                } else {
                    accountText = null
                    pictureUrl = null
                    sellingPrice = null
                    name = null
                    focused = false
                    orgMemberPoints = null
                }

                // A null receipt type, including the case with no item, falls to the else branch
                // and uses colorAccent, the same colour as REGISTER.
                val colorRes = when (receiptType) {
                    ReceiptType.REGISTER,
                    ReceiptType.REGISTER_REFUND -> R.color.colorAccent
                    ReceiptType.VALIDATE,
                    ReceiptType.VALIDATE_REFUND -> R.color.orangeText
                    ReceiptType.BATCH_REGISTER -> R.color.blueText
                    ReceiptType.RETURN -> R.color.redText
                    ReceiptType.UPDATE,
                    ReceiptType.UPDATE_REFUND -> R.color.greenText
                    else -> R.color.colorAccent
                }
                quantityColor = ContextCompat.getColor(context, colorRes)
                priceText = MoneyFormatter.format(sellingPrice)
                if (flags and 0x11L != 0L) {
                    flags = flags or if (focused) 0x100L else 0x80L
                }
                if (flags and 0x11L != 0L) {
                    flags = flags or if (orgMemberPoints != null) 0x40L else 0x20L
                }
                // Points and focus icon use GONE rather than INVISIBLE, so hidden icons give up
                // their space in the layout.
                pointsVisibility = if (orgMemberPoints != null) View.VISIBLE else View.GONE
                focusVisibility = if (focused) View.VISIBLE else View.GONE
                titleText = name
            }
            // Bit 0x2 (field 357) alone refreshes only the picture visibility, which is read from
            // the item rather than the entity.
            if (flags and 0x13L != 0L && item != null) {
                pictureVisibility = item.pictureVisibility
            }
            // Bit 0x8 (field 440), which textInverseListener also raises, refreshes only the
            // quantity text.
            if (flags and 0x19L != 0L && item != null) {
                quantityText = item.quantityText
            }
        }

        if (flags and 0x11L != 0L) {
            focusIcon.visibility = focusVisibility
            TextViewBindingAdapter.setText(nameView, titleText)
            ErrorTextHelper.setImageUrl(pictureView, pictureUrl)
            TextViewBindingAdapter.setText(priceView, priceText)
            quantityView.setTextColor(quantityColor)
            pointsView.visibility = pointsVisibility
            TextViewBindingAdapter.setText(pointsView, accountText)
        }
        if (flags and 0x13L != 0L) {
            pictureView.visibility = pictureVisibility
        }
        if (flags and 0x19L != 0L) {
            TextViewBindingAdapter.setText(quantityView, quantityText)
        }
        // The text watcher is attached only on a full invalidation (0x10), not on each item
        // change, so the same listener stays in place across rebinds.
        if (flags and 0x10L != 0L) {
            TextViewBindingAdapter.setTextWatcher(quantityView, null, null, null, textInverseListener)
        }
        // Bit 0x4 (field 495) refreshes only the mark icon. With no item, markVisibility stays 0,
        // which is View.VISIBLE.
        if (flags and 0x15L != 0L) {
            markIcon.visibility = markVisibility
        }
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) {
        this.dirtyFlags != 0L
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 16L
        }
        requestRebind()
    }

    /**
     * Only source 0, the registered item, is watched. A field id other than 0, 357, 495 or 440
     * returns false and marks nothing.
     */
    public override fun onFieldChange(index: Int, observable: Any?, fieldId: Int): Boolean {
        when (index) {
            0 -> {
                val item = observable as NomenclatureItem?
                when (fieldId) {
                    0 -> {
                        synchronized(this) { dirtyFlags = dirtyFlags or 1L }
                        return true
                    }
                    357 -> {
                        synchronized(this) { dirtyFlags = dirtyFlags or 2L }
                        return true
                    }
                    495 -> {
                        synchronized(this) { dirtyFlags = dirtyFlags or 4L }
                        return true
                    }
                    440 -> {
                        synchronized(this) { dirtyFlags = dirtyFlags or 8L }
                        return true
                    }
                }
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (266 == variableId) {
            val newItem = value as NomenclatureItem?
            updateRegistration(0, newItem)
            item = newItem
            synchronized(this) {
                dirtyFlags = dirtyFlags or (1L shl 0)
            }
            notifyPropertyChanged(266)
            super.requestRebind()
            return true
        }
        return false
    }

    companion object {
        /**
         * Holds view ids with their mapBindings indices for the views that have no field of their
         * own.
         */
        val viewIds = SparseIntArray()

        init {
            viewIds.put(R.id.picture_wrapper, 8)
            viewIds.put(R.id.frame_image, 9)
            viewIds.put(R.id.barrier, 10)
        }
    }
}
