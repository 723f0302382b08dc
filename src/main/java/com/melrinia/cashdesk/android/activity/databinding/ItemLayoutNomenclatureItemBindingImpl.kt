/*
 * Binds a NomenclatureItemViewModel to a list item that shows a nomenclature entry's name,
 * picture, price, points, focus icon and an editable quantity. Changes are tracked in a bitmask:
 * setVariable and onChangeModel set bits under a lock, and executeBindings takes and clears the
 * mask, recomputes only the values whose bits are set, then writes them to the views. The quantity
 * edit also feeds back, because its text watcher, attached on a full rebind, copies typed text
 * into the model's quantityText.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged
import androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged
import androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.NomenclatureItemViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.utils.NumberFormat
import com.melrinia.cashdesk.android.utils.UiUtils
import com.facebook.drawee.view.SimpleDraweeView
import java.math.BigDecimal

/**
 * The os array comes from mapBindings; slot 0 is the root ConstraintLayout and slots 1 to 7 are
 * the bound child views, so the order passed to the superclass must match the base binding's
 * constructor parameters.
 */
class ItemLayoutNomenclatureItemBindingImpl private constructor(component: DataBindingComponent?, view: View, os:Array<Any?>) : ItemLayoutNomenclatureItemBinding(component, view, os[3] as ImageView, os[4] as TextView, os[1] as SimpleDraweeView, os[5] as TextView, os[6] as TextView, os[2] as ImageView, os[7] as TextView) {
    // Bit 0x1: model, 0x2/0x4/0x8: model properties, 0x10: full rebind
    var dirtyFlags:Long = -0x1

    /**
     * Eleven view slots are mapped: indices 8 to 10 come from VIEW_ID_MAP for views found by id
     * that have no binding expressions.
     */
    constructor(view: View, component: DataBindingComponent?) : this(component, view, ViewDataBinding.mapBindings(component, view, 11, null, VIEW_ID_MAP))

    init {
        // Tags are cleared once mapBindings has located each view, and setRootTag then ties the
        // root view to this binding.
        this.focusedIcon.tag = null
        (os[0] as ConstraintLayout).tag = null
        this.nameText.tag = null
        this.pictureImage.tag = null
        this.priceText.tag = null
        this.quantityEdit.tag = null
        this.indicatorImage.tag = null
        this.pointsText.tag = null
        setRootTag(view)
        invalidateAll()
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        // The mask is copied and reset inside the lock, so a change that arrives while bindings
        // run sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        var orgMemberPoints: BigDecimal? = null
        var sellingPrice: BigDecimal? = null
        val model = this.model
        var idPointsTextBoolean = false
        var idPointsTextBoolean1 = 0
        var idPointsTextBoolean2 = 0
        var textFromImageUrlLoad: String? = null
        var name: String? = null
        var sb: String? = null
        var pictureVisibility = 0
        var textFromIdPointsTextTIDName = 0
        var pointsVisibility = 0
        var textFromIdPricePriceBD: String? = null
        var quantityText: String? = null
        // 0x1f covers the model bit, its three property bits and the full-rebind bit; for example
        // a change that sets only 0x8 matches 0x19 but not 0x11, so only quantityText is
        // recomputed and name, price and picture are left untouched.
        if (dirtyFlags and 0x1fL != 0L) {
            idPointsTextBoolean2 = if (dirtyFlags and 0x15L != 0L) {
                model?.visibility ?: 0
            } else {
                0
            }
            if (dirtyFlags and 0x11L != 0L) {
                var receiptType: ReceiptType? = null
                var entity: NomenclatureEntity? = null
                if (model != null) {
                    sb = "KPI " + model.entity.orgMemberPoints
                    receiptType = model.receiptType
                    entity = model.entity
                    val context: Context = this.root.context
                    // The URL is base_url plus base_api plus "protected/pictures/" plus the
                    // picture value; otherwise textFromImageUrlLoad stays null when it reaches
                    // bindImageUri.
                    if (model.loadImageFromServer && model.entity.picture != null) {
                        val url = context.resources.getString(R.string.base_url) + context.resources.getString(R.string.base_api) + "protected/pictures/" + model.entity.picture
                        textFromImageUrlLoad = url
                    }
                }
                // receiptType is still null here when the model is null, and that null is passed
                // on to getAccentColor.
                idPointsTextBoolean1 = UiUtils.getAccentColor(receiptType, this.root.context)
                if (entity != null) {
                    orgMemberPoints = entity.orgMemberPoints
                    idPointsTextBoolean = entity.focused
                    sellingPrice = entity.sellingPrice
                    name = entity.name
                }
                dirtyFlags = if (idPointsTextBoolean) {
                    dirtyFlags or 0x100L
                } else {
                    dirtyFlags or 0x80L
                }
                // A focused entity shows the focus icon; an unfocused entity or a missing model
                // hides it with GONE.
                textFromIdPointsTextTIDName = if (idPointsTextBoolean) View.VISIBLE else View.GONE
                textFromIdPricePriceBD = NumberFormat.formatMoney(sellingPrice)
                if (orgMemberPoints != null) {
                    dirtyFlags = dirtyFlags or 0x40L
                } else {
                    dirtyFlags = dirtyFlags or 0x20L
                }
                // The points row is shown only when the entity has orgMemberPoints; otherwise it
                // is GONE, even though sb is still set whenever a model exists.
                pointsVisibility = if (orgMemberPoints != null) View.VISIBLE else View.GONE
            }
            // Bit 0x2 or a model or full change refreshes this value, which is read from
            // selectedPosition and later applied as the picture's visibility.
            pictureVisibility = if (dirtyFlags and 0x13L != 0L) model?.selectedPosition ?: 0 else 0
            quantityText = if (dirtyFlags and 0x19L != 0L) model?.quantityText else null
        }
        if (dirtyFlags and 0x11L != 0L) {
            this.focusedIcon.visibility = textFromIdPointsTextTIDName
            TextViewBindingAdapter.setText(this.nameText, name)
            DataBindingAdapters.bindImageUri(this.pictureImage, textFromImageUrlLoad)
            TextViewBindingAdapter.setText(this.priceText, textFromIdPricePriceBD)
            this.quantityEdit.setTextColor(idPointsTextBoolean1)
            this.pointsText.visibility = pointsVisibility
            TextViewBindingAdapter.setText(this.pointsText, sb)
        }
        if (dirtyFlags and 0x13L != 0L) {
            this.pictureImage.visibility = pictureVisibility
        }
        if (dirtyFlags and 0x19L != 0L) {
            TextViewBindingAdapter.setText(this.quantityEdit, quantityText)
        }
        // The text watcher is attached only on a full rebind (0x10), so it is set once after
        // invalidateAll rather than on every model change.
        if (dirtyFlags and 0x10L != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.quantityEdit, null as BeforeTextChanged?, null as OnTextChanged?, null as AfterTextChanged?, this.inverseBindingListener)
        }
        if (dirtyFlags and 0x15L != 0L) {
            this.indicatorImage.visibility = idPointsTextBoolean2
        }

    }

    /**
     * True while any bit is set, including the initial full-rebind bit before the first
     * executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        return synchronized(this) {
            dirtyFlags != 0L
        }

    }

    /**
     * Replaces the mask with only the full-rebind bit; since 0x10 falls in every mask tested in
     * executeBindings, every view is rewritten on the next pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeModel(`object` as NomenclatureItemViewModel?, fieldId)
        }
        return false
    }

    /**
     * Field id 0 means the whole model changed (0x1); ids 328, 456 and 406 set 0x2, 0x4 and 0x8,
     * which executeBindings links to the picture visibility, indicator visibility and quantity
     * text. Any other id returns false and schedules nothing.
     */
    private fun onChangeModel(Model: NomenclatureItemViewModel?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
            328 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
            456 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
            406 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            245 -> {
                // Registering the model at local field 0 routes its change notifications to
                // onFieldChange, which then dispatches to onChangeModel.
                updateRegistration(0, variable as NomenclatureItemViewModel?)
                this.model = variable
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                notifyPropertyChanged(245)
                super.requestRebind()
            }
            else -> variableSet = false
        }
        return variableSet
    }

    companion object {
        @JvmField
        val VIEW_ID_MAP = SparseIntArray()

        /**
         * These ids map to view slots 8 to 10 so mapBindings can find those views without binding
         * tags.
         */
        init {
            VIEW_ID_MAP.put(R.id.picture_wrapper, 8)
            VIEW_ID_MAP.put(R.id.frame_image, 9)
            VIEW_ID_MAP.put(R.id.barrier, 10)
        }
    }

    /**
     * Reads the edit's current text and stores it in model.quantityText; when no model is set the
     * typed text is dropped.
     */
    val inverseBindingListener = InverseBindingListener {
        val quantityTextString = TextViewBindingAdapter.getTextString(quantityEdit)
        var model = model
        if (model != null) {
            model.quantityText = quantityTextString
        }
    }

}
