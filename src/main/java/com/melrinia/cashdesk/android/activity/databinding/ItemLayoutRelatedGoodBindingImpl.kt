/*
 * Binds a RelatedGoodItemModel to a list row showing a picture, remaining stock, contractor,
 * quantity, name and selling price. The model is observed. A new model, an all-property change or
 * a full invalidation recomputes every view, while a change under field id 127 rewrites only the
 * quantity text. executeBindings copies and clears the dirty bits under the lock, derives strings,
 * colors and visibilities from the model and its nomenclature, then applies them. Resource strings
 * and colors are read from the root view's context at bind time.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.calretec.related.RelatedGoodItemModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.utils.NumberFormat
import com.melrinia.cashdesk.android.utils.UiUtils
import com.facebook.drawee.view.SimpleDraweeView
import java.math.BigDecimal

/**
 * mapBindings fills eleven slots: 0 is the root, 1 to 6 are the bound views and 7 to 10 are layout
 * helpers without fields.
 */
open class ItemLayoutRelatedGoodBindingImpl private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) :
    ItemLayoutRelatedGoodBinding(component, view, os[1] as SimpleDraweeView, os[6] as TextView, os[3] as TextView, os[5] as TextView, os[2] as TextView, os[4] as TextView) {
    @JvmField
    var dirtyFlags : Long = -1L

    constructor(view: View, component: DataBindingComponent?) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, null, sViewsWithIds))

    init {
        (os[0] as ConstraintLayout).tag = null
        pictureView.tag = null
        titleText.tag = null
        contractorText.tag = null
        quantityText.tag = null
        nameText.tag = null
        priceText.tag = null
        setRootTag(view)
        invalidateAll()
    }
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }
    final override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4
        }
        requestRebind()
    }
    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return when (variableId) {
            245 -> {
                val model = variable as RelatedGoodItemModel?
                updateRegistration(0, model)
                this.model = model
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                notifyPropertyChanged(245)
                super.requestRebind()
                true
            }
            else -> {
                false
            }
        }
    }
    public final override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                when (fieldId) {
                    0 -> {
                        synchronized(this) {
                            dirtyFlags = dirtyFlags or 0x1L
                        }
                        true
                    }
                    // This bit lies outside the 0x5 mask used by every other view, so it refreshes
                    // only the quantity text.
                    127 -> {
                        synchronized(this) {
                            dirtyFlags = dirtyFlags or 0x2L
                        }
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
            else -> {
                false
            }
        }
    }
    public final override fun executeBindings() {
        // These defaults apply when the model is null: both optional texts stay visible, and both
        // colors are 0, which as an ARGB int is fully transparent.
        var titleVisibility = View.VISIBLE
        var contractorVisibility = View.VISIBLE
        var titleColor = 0
        var quantityColor = 0
        var image : String? = null
        var title : String? = null
        var shortName : String? = null
        var name : String? = null
        var price : String? = null
        var quantity : String? = null
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val model = this.model
        if (dirtyFlags and 0x7L != 0L) {
            if (dirtyFlags and 0x5L != 0L) {
                var receiptType : ReceiptType? = null
                var nomenclature : NomenclatureEntity? = null
                if (model != null) {
                    // A missing contractor gives an empty short name and hides the contractor
                    // text.
                    shortName = model.contractor?.info?.shortName ?: ""
                    receiptType = model.receiptType
                    contractorVisibility = if (model.contractor != null) View.VISIBLE else View.GONE
                    // The remaining-stock text stays visible by default and is hidden only when
                    // the model turns off displayRemainGoods.
                    if (!model.displayRemainGoods) {
                        titleVisibility = View.GONE
                    }
                    title = model.remainQuantity
                    nomenclature = model.nomenclature
                    val context = root.context
                    val picturedNomenclature = model.nomenclature
                    // The picture URL joins the two configured base strings, the fixed path and
                    // the picture value as they are. Without a picture the image binds null.
                    image = if (picturedNomenclature.picture != null) {
                        context.resources.getString(R.string.base_url) +
                            context.resources.getString(R.string.base_api) + "protected/pictures/" +
                            picturedNomenclature.picture
                    } else {
                        null
                    }
                    val colorContext = root.context
                    // out-of-stock goods are highlighted when negative stock is not allowed
                    titleColor = if (model.notAllowedNegativeStock) {
                        val good = model.good
                        // Only a known stock of zero or less gets the accent color. For example,
                        // stock 0 gets the accent, while stock 3, a missing good or a null
                        // quantity gets the icon color.
                        if (good?.quantity != null && good.quantity!!.compareTo(BigDecimal.ZERO) <= 0) {
                            UiUtils.getAccentColor(model.receiptType, colorContext)
                        } else {
                            ContextCompat.getColor(colorContext, R.color.iconColor)
                        }
                    } else {
                        ContextCompat.getColor(colorContext, R.color.iconColor)
                    }
                }
                // The quantity color is computed even without a model, in which case a null
                // receipt type is passed.
                quantityColor = UiUtils.getAccentColor(receiptType, root.context)
                val sellingPrice : BigDecimal?
                if (nomenclature != null) {
                    name = nomenclature.name
                    sellingPrice = nomenclature.sellingPrice
                } else {
                    name = null
                    sellingPrice = null
                }
                // Without a nomenclature the name binds null and the price is formatted from null.
                price = NumberFormat.formatMoney(sellingPrice)
            }
            // The quantity text is re-read for any dirty bit, so the field id 127 change still
            // picks up the current value.
            quantity = model?.quantityText
        }
        if (dirtyFlags and 0x5L != 0L) {
            DataBindingAdapters.bindImageUri(pictureView, image)
            TextViewBindingAdapter.setText(titleText, title)
           titleText.setTextColor(titleColor)
           titleText.setVisibility(titleVisibility)
            TextViewBindingAdapter.setText(contractorText, shortName)
           contractorText.setVisibility(contractorVisibility)
           quantityText.setTextColor(quantityColor)
            TextViewBindingAdapter.setText(nameText, name)
            TextViewBindingAdapter.setText(priceText, price)
        }
        // 0x7 covers every bit, so the quantity text is written on each pass.
        if (dirtyFlags and 0x7L!= 0L) {
            TextViewBindingAdapter.setText(quantityText, quantity)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds : SparseIntArray = SparseIntArray()

        init {
            // Registering the four layout helpers in slots 7 to 10 lets mapBindings collect them,
            // though no field here binds them.
            sViewsWithIds.put(R.id.picture_wrapper, 7)
            sViewsWithIds.put(R.id.frame_image, 8)
            sViewsWithIds.put(R.id.flow, 9)
            sViewsWithIds.put(R.id.barrier, 10)
        }
    }
}
