/*
 * Binds one beer-opening list row: a BeerOpeningItemModel set through setVariable fills a picture,
 * a title and a subtitle. setVariable raises a dirty bit and requests a rebind. executeBindings
 * then takes and clears the bits under the lock and rewrites all three views whenever bit 1 or bit
 * 4 is present. The model is never registered for observation, so only a new setVariable call or
 * invalidateAll refreshes the row.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_opening.list_beer_opening.BeerOpeningItemModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.client.bean.EgaisUnitType
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.utils.PlainUtils
import com.facebook.drawee.view.SimpleDraweeView

/**
 * Slot 0 is the container, slot 3 the photo, and slots 1 and 2 the title and subtitle. Slot 4 is a
 * plain view that is only cast in init.
 */
class ItemLayoutBeerOpeningBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ItemLayoutBeerOpeningBinding(
    bindingComponent, root, bindings[3] as SimpleDraweeView, bindings[0] as ConstraintLayout,
    bindings[1] as TextView,
    bindings[2] as TextView
) {
    // Dirty bits: 1 item, 4 full rebind
    var beerOpeningDirtyFlags: Long = -1

    /**
     * mapBindings fills 5 slots; viewIndexes supplies the one view found by id.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component, view, ViewDataBinding.mapBindings(component, view, 5, null, viewIndexes)
    )

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.beerOpeningDirtyFlags
            this.beerOpeningDirtyFlags = 0
        }
        val model = itemModel
        var pictureUrl: String? = null
        // Mask 5 means the item was replaced or a full rebind was requested; no other bit is ever
        // set.
        val changed = dirtyFlags and 5L
        val strModelCapacity: String?
        val productName: String?
        if (changed != 0L && model != null) {
            val info = model.egaisBeerOpeningInfo
            // Packed products show their capacity followed by the unit, so a capacity of 0.5 gives
            // "0.5 л.". Every other unit type gets the fixed label.
            strModelCapacity = if (info.egaisProduct.unitType == EgaisUnitType.Packed) {
                "${info.egaisProduct.capacity} л."
            } else {
                "Кега"
            }
            val context = root.context
            val nomenclature = info.nomenclature
            // A picture loads only when the nomenclature has a non-empty picture name and the
            // LOAD_CALRETEC_IMAGES preference is on. Otherwise null is bound.
            if (nomenclature != null &&
                !PlainUtils.isNullOrEmpty(nomenclature.picture) &&
                model.userContext.getBooleanProperty(BoolPref.LOAD_CALRETEC_IMAGES))
            {
                pictureUrl = context.resources.getString(R.string.base_url) +
                    context.resources.getString(R.string.base_api) + "protected/pictures/" +
                    nomenclature.picture
            }
            // shortName is preferred and fullName is the fallback; the !! throws
            // NullPointerException if both are null.
            productName = if (info.egaisProduct.shortName == null) {
                info.egaisProduct.fullName!!
            } else {
                info.egaisProduct.shortName!!
            }
        } else {
            // This branch also runs for a null model. The texts and pictureUrl stay null, so the
            // views below are cleared rather than left stale.
            strModelCapacity = null
            productName = null
        }
        // All three views are written together under mask 5.
        if (changed != 0L) {
            DataBindingAdapters.bindImageUri(photoView, pictureUrl)
            TextViewBindingAdapter.setText(titleText, productName)
            TextViewBindingAdapter.setText(subtitleText, strModelCapacity)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return beerOpeningDirtyFlags != 0L }
    }

    override fun invalidateAll() {
        synchronized(this) { beerOpeningDirtyFlags = 4 }
        requestRebind()
    }

    /**
     * Nothing is registered for observation, so no field change is ever handled.
     */
    public override fun onFieldChange(modelIndex: Int, sender: Any?, id: Int): Boolean {
        return false
    }

    /**
     * Id 245 stores the item and schedules a pass. Id 184 returns true without setting any field
     * or bit, and any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (245 == variableId) {
            itemModel = variable as BeerOpeningItemModel?
            synchronized(this) { beerOpeningDirtyFlags = beerOpeningDirtyFlags or 0x1L }
            notifyPropertyChanged(245)
            super.requestRebind()
        } else if (184 == variableId) {
            // Accepted but not bound
            variable as EgaisUnitType?
        } else {
            variableSet = false
        }
        return variableSet
    }

    companion object {
        val viewIndexes =
            SparseIntArray()

        /**
         * view5 has no expressions; it is placed in slot 4 of the 5-slot array.
         */
        init {
            viewIndexes.put(R.id.view5, 4)
        }
    }

    /**
     * invalidateAll sets bit 4, which falls under mask 5, so the first pass binds or clears all
     * three views.
     */
    init {
        // View without bindings is only type-checked
        bindings[4] as View
        photoView.setTag(null)
        container.setTag(null)
        titleText.setTag(null)
        subtitleText.setTag(null)
        setRootTag(root)
        invalidateAll()
    }
}
