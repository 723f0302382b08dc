/*
 * Binds a GoodSearchItemViewModel to a goods search row: name, price, picture, KPI points,
 * remaining stock, focus marker, quantity text and quantity menu visibility. setVariable registers
 * the model, so its property changes arrive through onFieldChange and onChangeModel, each setting
 * its own bit in mDirtyFlags. executeBindings then refreshes only the views tied to the raised
 * bits. Bit 0 (model replaced or field 0) and bit 4 (invalidateAll) refresh everything, while bits
 * 1, 2 and 3 refresh only picture visibility, menu visibility and quantity text.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search.GoodSearchItemViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.goods.GoodEntity
import com.melrinia.cashdesk.android.utils.NumberFormat
import com.facebook.drawee.view.SimpleDraweeView
import java.math.BigDecimal

open class ItemLayoutGoodItemBindingImpl : ItemLayoutGoodItemBinding {

    // bit 0: model changed, bits 1-3: observed model fields, bit 4: full rebind requested
    @JvmField
    var mDirtyFlags = -1L

    constructor(view: View, component: DataBindingComponent?) : this(
        component, view,
        ViewDataBinding.mapBindings(component, view, 12, null, includedIdIndexes)
    )

    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        bindings[3] as ImageView,
        bindings[4] as TextView,
        bindings[1] as SimpleDraweeView,
        bindings[5] as TextView,
        bindings[6] as TextView,
        bindings[2] as ImageView,
        bindings[7] as TextView,
        bindings[8] as TextView
    ) {
        // Clears the view tags used for mapping, ties the binding to the root and schedules the
        // first full bind.
        focusedView.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.nameView.setTag(null)
        pictureView.setTag(null)
        this.priceView.setTag(null)
        quantityView.setTag(null)
        this.quantityMenuView.setTag(null)
        this.remainsView.setTag(null)
        this.kpiView.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    final override fun executeBindings() {
        // Snapshots and clears the flags under the lock shared with setVariable and onChangeModel,
        // so a change raised during this pass waits for the next one.
        var dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val model = mModel
        val qtyTextMenuVisibility: Int
        val kpiString: String?
        val remainsVisibility: Int
        val remainsText: String?
        val makeImageUrl: String?
        val remainsColor: Int
        val name: String?
        val focusedVisibility: Int
        val priceString: String?
        val quantityText: String?
        val kpiVisibility: Int
        // 0x1f covers every bit; with none set, all locals get defaults and no view is written.
        if ((dirtyFlags and 0x1fL) != 0L) {
            // Mask 0x15 means model replaced, bit 2 or full rebind; otherwise 0, the value of
            // View.VISIBLE, is kept, and it is written only under the same mask.
            qtyTextMenuVisibility =
                if ((dirtyFlags and 0x15L) != 0L && model != null) model.itemVisibility else 0
            // Mask 0x11 (model replaced or full rebind) is the only case that recomputes the
            // nomenclature-based values.
            if ((dirtyFlags and 0x11L) != 0L) {
                val nomenclatureData: NomenclatureEntity?
                if (model != null) {
                    // A null orgMemberPoints makes this "KPI null", but hasKpi below then hides
                    // kpiView.
                    kpiString = "KPI " + model.item.orgMemberPoints
                    remainsVisibility = if (model.displayRemainGoods) View.VISIBLE else View.GONE
                    nomenclatureData = model.item
                    remainsText = model.remainQuantity

                    val context = root.context
                    val pictureData = model.item
                    // Joins the base_url and base_api resources, the fixed path
                    // protected/pictures/ and the picture name, so picture "42.jpg" ends the URL
                    // with protected/pictures/42.jpg; with server loading off or no picture the
                    // URL is null.
                    makeImageUrl = if (model.loadImageFromServer && pictureData.picture != null) {
                        (context.resources.getString(R.string.base_url)
                                + context.resources.getString(R.string.base_api) + "protected/pictures/"
                                + pictureData.picture)
                    } else {
                        null
                    }

                    val colorContext = root.context
                    // Stock shows in redBright only when negative stock is not allowed and the
                    // linked good has quantity zero or less, e.g. -1; every other case, including
                    // no good, uses iconColor.
                    remainsColor = if (model.notAllowedNegativeStock) {
                        val good: GoodEntity? = model.good
                        if (good?.quantity != null && good.quantity.compareTo(BigDecimal.ZERO) <= 0) {
                            ContextCompat.getColor(colorContext, R.color.redBright)
                        } else {
                            ContextCompat.getColor(colorContext, R.color.iconColor)
                        }
                    } else {
                        ContextCompat.getColor(colorContext, R.color.iconColor)
                    }
                } else {
                    // A null model clears the texts, image URL and colour while remainsView stays
                    // visible; the null checks below hide the focus marker and KPI.
                    makeImageUrl = null
                    remainsText = null
                    kpiString = null
                    nomenclatureData = null
                    remainsColor = 0
                    remainsVisibility = View.VISIBLE
                }

                val orgMemberPoints: BigDecimal?
                val focused: Boolean
                val price: BigDecimal?
                if (nomenclatureData != null) {
                    orgMemberPoints = nomenclatureData.orgMemberPoints
                    focused = nomenclatureData.focused
                    price = nomenclatureData.sellingPrice
                    name = nomenclatureData.name
                } else {
                    orgMemberPoints = null
                    name = null
                    price = null
                    focused = false
                }

                dirtyFlags = dirtyFlags or (if (focused) 0x100L else 0x80L)

                val hasKpi = orgMemberPoints != null
                // The focus marker shows only for focused nomenclatures; formatMoney receives a
                // null price when there is no nomenclature.
                focusedVisibility = if (focused) View.VISIBLE else View.GONE
                priceString = NumberFormat.formatMoney(price)
                if ((dirtyFlags and 0x11L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (hasKpi) 0x40L else 0x20L)
                }
                kpiVisibility = if (hasKpi) View.VISIBLE else View.GONE
            } else {
                makeImageUrl = null
                remainsText = null
                kpiString = null
                priceString = null
                name = null
                remainsColor = 0
                focusedVisibility = View.VISIBLE
                remainsVisibility = View.VISIBLE
                kpiVisibility = View.VISIBLE
            }
            // Quantity text refreshes on mask 0x19: model replaced, bit 3 or full rebind. Example:
            // a change to field 406 alone sets 0x8, so quantityView is the only view rewritten.
            quantityText = if ((dirtyFlags and 0x19L) != 0L && model != null) model.quantityText else null
        } else {
            quantityText = null
            makeImageUrl = null
            remainsText = null
            kpiString = null
            priceString = null
            name = null
            remainsColor = 0
            qtyTextMenuVisibility = View.VISIBLE
            kpiVisibility = View.VISIBLE
            focusedVisibility = View.VISIBLE
            remainsVisibility = View.VISIBLE
        }

        // Name, price, picture URL, stock and KPI views are written only on mask 0x11; a
        // field-only change leaves them as they were.
        if ((dirtyFlags and 0x11L) != 0L) {
            focusedView.setVisibility(focusedVisibility)
            TextViewBindingAdapter.setText(this.nameView, name)
            (pictureView as? com.facebook.drawee.view.SimpleDraweeView)?.let { DataBindingAdapters.bindImageUri(it, makeImageUrl) }
            TextViewBindingAdapter.setText(this.priceView, priceString)
            TextViewBindingAdapter.setText(this.remainsView, remainsText)
            this.remainsView.setVisibility(remainsVisibility)
            this.remainsView.setTextColor(remainsColor)
            TextViewBindingAdapter.setText(this.kpiView, kpiString)
            this.kpiView.setVisibility(kpiVisibility)
        }

        if ((dirtyFlags and 0x13L) != 0L)
            // On mask 0x13, including a field 328 change, the picture is made visible; no model
            // value decides it.
            pictureView.setVisibility(View.VISIBLE)

        if ((dirtyFlags and 0x19L) != 0L)
            TextViewBindingAdapter.setText(quantityView, quantityText)

        if ((dirtyFlags and 0x15L) != 0L)
            this.quantityMenuView.setVisibility(qtyTextMenuVisibility)
    }

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    final override fun invalidateAll() {
        synchronized(this) {
            // Bit 4 matches every mask used in executeBindings, so the next pass writes all views.
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * Maps model property ids to dirty bits: 0 (the whole object) to bit 0, and 328, 456 and 406
     * to bits 1, 2 and 3; any other id returns false and requests nothing.
     */
    private fun onChangeModel(Model: GoodSearchItemViewModel?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            328 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
            456 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
            406 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        var result = false
        // Only local field 0, the model registered in setVariable, is watched.
        when (localFieldId) {
            0 -> {
                result = onChangeModel(`object` as GoodSearchItemViewModel?, fieldId)
            }
        }
        return result
    }

    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (245 == variableId) {
            val model = variable as GoodSearchItemViewModel?
            updateRegistration(0, model)
            mModel = model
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

    companion object {
        @JvmField
        val includedIdIndexes = SparseIntArray()

        init {
            // Slots 9 to 11 hold picture_wrapper, frame_image and barrier, which the constructor
            // does not read.
            includedIdIndexes.put(R.id.picture_wrapper, 9)
            includedIdIndexes.put(R.id.frame_image, 10)
            includedIdIndexes.put(R.id.barrier, 11)
        }
    }
}
