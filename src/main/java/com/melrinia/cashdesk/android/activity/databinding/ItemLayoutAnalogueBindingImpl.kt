/*
 * Binds one analogue-product row: an AnalogueItemModel set through setVariable drives a picture,
 * name, price, remaining-stock text and contractor name, and switches between the picture and a
 * selection icon. setVariable and onFieldChange only raise bits in analogueDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the same lock and writes only
 * the views those bits cover. The model is registered as observable slot 0, so its property
 * notifications come back through onFieldChange. The constructor maps the inflated view tree into
 * an 11-slot array, and fixed positions in that array become the base-class view fields.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.calretec.analog.AnalogueItemModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.utils.NumberFormat
import com.facebook.drawee.view.SimpleDraweeView
import java.math.BigDecimal

/**
 * Slots 1 to 6 of the mapped array become the picture, the selection icon and four text views of
 * the base binding. Slot 0 is the root layout, and slots 7 to 10 hold views with no binding
 * expressions.
 */
class ItemLayoutAnalogueBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ItemLayoutAnalogueBinding(
    bindingComponent, root,  bindings[1] as SimpleDraweeView,
    bindings[2] as ImageView,
    bindings[6] as TextView,
    bindings[4] as TextView,
    bindings[3] as TextView,
    bindings[5] as TextView
) {
    // Dirty bits: 1 item, 2 selection (field 452), 4 full rebind
    var analogueDirtyFlags: Long = -1

    /**
     * mapBindings walks the inflated view and fills 11 slots; analogueViewIndexes supplies the
     * slots for the views it finds by id.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component, view, ViewDataBinding.mapBindings(component, view, 11, null, analogueViewIndexes)
    )

    public override fun executeBindings() {
        // The flags are copied and cleared under the lock, so a change reported during binding
        // sets fresh bits and causes another pass instead of being lost.
        var analogueDirtyFlags: Long = 0
        synchronized(this) {
            analogueDirtyFlags = this.analogueDirtyFlags
            this.analogueDirtyFlags = 0
        }
        val model = this.model
        // With a null model these defaults are what gets bound; 0 equals View.VISIBLE.
        var contractorVisibility = 0
        var remainQuantity: String? = null
        var name: String? = null
        var pictureVisibility = 0
        var shortName: String? = null
        var remainColor = 0
        var price: String? = null
        var pictureUrl: String? = null
        var selectedVisibility = 0
        var remainVisibility = 0
        // Mask 7 covers bits 1, 2 and 4. For example, flags of 2 from field 452 alone skip the
        // mask-5 block below and only re-toggle the picture and selection icon visibility.
        if (analogueDirtyFlags and 7L != 0L) {
            // Mask 5 means the model was replaced or a full rebind was requested; only then are
            // the texts, URL and color recomputed.
            if (analogueDirtyFlags and 5L != 0L) {
                var nomenclature: NomenclatureEntity? = null
                if (model != null) {
                    // A missing contractor gives an empty short name and hides the contractor
                    // text.
                    shortName = model.contractorEntity?.info?.shortName ?: ""
                    contractorVisibility = if (model.contractorEntity != null) View.VISIBLE else View.GONE
                    remainVisibility = if (model.displayRemainGoods) View.VISIBLE else View.GONE
                    remainQuantity = model.remainQuantity
                    nomenclature = model.nomenclature
                    val context = this.root.context
                    // The URL is base_url, then base_api, then "protected/pictures/", then the
                    // picture name; with no picture, null goes to bindImageUri.
                    pictureUrl = if (model.nomenclature.picture != null) {
                        context.resources.getString(R.string.base_url) +
                            context.resources.getString(R.string.base_api) + "protected/pictures/" +
                            model.nomenclature.picture
                    } else {
                        null
                    }
                    val quantity = model.good?.quantity
                    // Non-positive stock is highlighted only when negative stock is not allowed
                    remainColor =
                        if (model.notAllowedNegativeStock && quantity != null && quantity <= BigDecimal.ZERO) {
                            // For example, with notAllowedNegativeStock true and a quantity of -2
                            // the text is redBright. A quantity of 5, a null good, or the flag set
                            // to false gives iconColor.
                            ContextCompat.getColor(context, R.color.redBright)
                        } else {
                            ContextCompat.getColor(context, R.color.iconColor)
                        }
                }
                // Name and price come from the nomenclature captured above, so with a null model
                // both are computed from null.
                name = nomenclature?.name
                price = NumberFormat.formatMoney(nomenclature?.sellingPrice)
            }
            // selected is read even when only bit 2 is set. The picture and the icon always get
            // opposite visibilities.
            val selected = model?.selected ?: false
            if (model != null) {
                pictureVisibility = if (selected) View.GONE else View.VISIBLE
                selectedVisibility = if (selected) View.VISIBLE else View.GONE
            }
        }
        // Because this block runs only under mask 5, a field-452 change leaves the text, color and
        // image untouched.
        if (analogueDirtyFlags and 5L != 0L) {
            DataBindingAdapters.bindImageUri(picture, pictureUrl)
            TextViewBindingAdapter.setText(remainText, remainQuantity)
            remainText.setVisibility(remainVisibility)
            remainText.setTextColor(remainColor)
            TextViewBindingAdapter.setText(contractorText, shortName)
            contractorText.setVisibility(contractorVisibility)
            TextViewBindingAdapter.setText(nameText, name)
            TextViewBindingAdapter.setText(priceText, price)
        }
        if (analogueDirtyFlags and 7L != 0L) {
            picture.setVisibility(pictureVisibility)
            selectedIcon.setVisibility(selectedVisibility)
        }
    }

    /**
     * Returns true while any bit is set, including the initial 4 before the first pass.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return analogueDirtyFlags != 0L }
    }

    /**
     * Bit 4 matches both masks 5 and 7, so every view is rewritten.
     */
    override fun invalidateAll() {
        synchronized(this) { analogueDirtyFlags = 4 }
        requestRebind()
    }

    /**
     * modelIndex 0 is the model registered in setVariable. id 0 marks the whole model as changed,
     * and 452 marks only the selection part. Returning true makes the base class schedule a
     * rebind, and false ignores the event.
     */
    public override fun onFieldChange(modelIndex: Int, sender: Any?, id: Int): Boolean {
        when (modelIndex) {
            0 -> {
            sender as AnalogueItemModel?
            when (id) {
                0 -> {
                    synchronized(this) {
                        analogueDirtyFlags = analogueDirtyFlags or 0x1L
                    }
                    return true
                }
                452 -> {
                    synchronized(this) {
                        analogueDirtyFlags = analogueDirtyFlags or 0x2L
                    }
                    return true
                }
                else -> return false
            }
        }
        }
        return false
    }

    /**
     * Only variable id 245 is accepted. updateRegistration(0, ...) moves property observation to
     * the new model, and bit 1 schedules the content block.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (245 == variableId) {
            val model = variable as AnalogueItemModel?
            updateRegistration(0, model)
            this.model = model
            synchronized(this) { analogueDirtyFlags = analogueDirtyFlags or 0x1L }
            notifyPropertyChanged(245)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    companion object {
        /**
         * Maps the layout ids of views without expressions to slots 7 to 10.
         */
        val analogueViewIndexes =
            SparseIntArray()

        init {
            analogueViewIndexes.put(R.id.picture_wrapper, 7)
            analogueViewIndexes.put(R.id.frame_image, 8)
            analogueViewIndexes.put(R.id.flow, 9)
            analogueViewIndexes.put(R.id.barrier, 10)
        }
    }

    /**
     * The tags are cleared after mapping, setRootTag links the root to this binding, and
     * invalidateAll queues the first full pass.
     */
    init {
        // Views without bindings are only type-checked
        bindings[10] as Barrier
        bindings[9] as Flow
        bindings[8] as FrameLayout
        bindings[7] as ConstraintLayout
        (bindings[0] as ConstraintLayout).setTag(null)
        picture.setTag(null)
        selectedIcon.setTag(null)
        remainText.setTag(null)
        contractorText.setTag(null)
        nameText.setTag(null)
        priceText.setTag(null)

        setRootTag(root)
        invalidateAll()
    }
}
