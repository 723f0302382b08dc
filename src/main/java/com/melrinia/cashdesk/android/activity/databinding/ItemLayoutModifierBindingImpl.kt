/*
 * Binds one modifier item row from a ModifierItemModel: picture, name, price, contractor,
 * remaining stock and quantity label. The model is registered as an observable, so its change
 * notifications arrive through onFieldChange and onChangeModel, which turn them into dirty bits.
 * setVariable and invalidateAll raise bits directly. executeBindings snapshots and clears the bits
 * under the instance lock, derives values from the model, resource strings and UiUtils colors, and
 * writes only the views whose bits are set. A field-127 notification refreshes just the quantity
 * text, while the other bits rewrite the whole row.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.calretec.modifier.ModifierItemModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.utils.NumberFormat
import com.melrinia.cashdesk.android.utils.UiUtils
import com.facebook.drawee.view.SimpleDraweeView
import java.math.BigDecimal

class ItemLayoutModifierBindingImpl : ItemLayoutModifierBinding {
    companion object {
        /**
         * These views are found by id instead of by binding tag and are mapped to slots 7 to 10 of
         * the bindings array.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.picture_wrapper, 7)
            sViewsWithIds.put(R.id.frame_image, 8)
            sViewsWithIds.put(R.id.flow, 9)
            sViewsWithIds.put(R.id.barrier, 10)
        }
    }

    /**
     * Bit 0x1 means the model was replaced or fully changed, 0x2 that field 127 changed, and 0x4 a
     * full refresh from invalidateAll. The -1 start value lasts only until the constructor calls
     * invalidateAll.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * There are eleven slots: 0 is the root, 1 to 6 are the bound picture and text views, and 7 to
     * 10 are the id-only views listed in sViewsWithIds.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds))
    private constructor(root: View, bindingComponent: DataBindingComponent?, bindings: Array<Any?>) : super(
        bindingComponent, root, bindings[1] as SimpleDraweeView?, bindings[6] as TextView?, bindings[3] as TextView?, bindings[5] as TextView?, bindings[2] as TextView?, bindings[4] as TextView?
    ) {
        // views that are looked up by id but not bound
        bindings[10] as Barrier?
        bindings[9] as Flow?
        bindings[8] as FrameLayout?
        bindings[7] as ConstraintLayout?

        picture.tag = null
        titleView.tag = null
        contractorView.tag = null
        quantityView.tag = null
        nameView.tag = null
        priceView.tag = null

        (bindings[0] as ConstraintLayout).tag = null
        setRootTag(root)
        invalidateAll()
    }
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 245 is the id of the model variable
        if (245 == variableId) {
            // The listener registered under local id 0 moves to the new model, so later property
            // changes of that model reach onFieldChange with localFieldId 0.
            val model = variable as ModifierItemModel?
            updateRegistration(0, model)
            this.mModel = model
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

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                // Only local id 0 is ever registered, so any other id is ignored and reported as
                // unhandled.
                return onChangeModel(`object` as ModifierItemModel?, fieldId)
            }
        }
        return false
    }
    private fun onChangeModel(model: ModifierItemModel?, fieldId: Int): Boolean {
        when (fieldId) {
            // Field id 0 signals that all properties may have changed, so it is treated like a
            // model replacement.
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            // Field 127 only sets 0x2, which executeBindings uses for the quantity label alone.
            127 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var pictureUrl: String? = null
        var viewModelDisplayRemainGoodsVisibility = 0
        var viewModelContractorEntityVisibility = 0
        var colorCode = 0
        var colorCode2 = 0
        var viewModelRemainQuantity: String? = null
        var viewModelQuantityLabel: String? = null
        var nomenclatureName: String? = null
        var priceText: String? = null
        var contractor: String? = null
        var viewModel: ModifierItemModel? = mModel

        if ((dirtyFlags and 0x7L) != 0L) {
            // The 0x5 mask covers model replacement and full refresh. A lone 0x2 skips this block
            // and leaves the other views untouched.
            if ((dirtyFlags and 0x5L) != 0L) {
                var viewModelNameImageModelReceiptType: ReceiptType? = null
                var nomenclature: NomenclatureEntity? = null
                if (viewModel != null) {
                    // short name of the contractor, empty when there is none
                    contractor = viewModel.contractorEntity?.info?.shortName ?: ""
                    viewModelNameImageModelReceiptType = viewModel.receiptType
                    viewModelContractorEntityVisibility = if (viewModel.contractorEntity != null) View.VISIBLE else View.GONE
                    viewModelDisplayRemainGoodsVisibility = if (viewModel.displayRemainGoods) View.VISIBLE else View.GONE
                    viewModelRemainQuantity = viewModel.remainQuantity
                    nomenclature = viewModel.nomenclature

                    val context = root.context
                    val viewModelNomenclature = viewModel.nomenclature
                    // For a picture value "a.png" the URL is base_url, then base_api, then
                    // "protected/pictures/a.png". Without a picture the URL passed to bindImageUri
                    // is null.
                    pictureUrl = if (viewModelNomenclature.picture != null)
                        context.resources.getString(R.string.base_url) + context.resources.getString(R.string.base_api) + "protected/pictures/" + viewModelNomenclature.picture
                    else null

                    colorCode2 = getColorCodeRed(viewModel)
                }

                // This runs even without a model, and then uses a null receipt type.
                colorCode = UiUtils.getAccentColor(viewModelNameImageModelReceiptType, root.context)

                nomenclatureName = nomenclature?.name
                priceText = NumberFormat.formatMoney(nomenclature?.sellingPrice)
            }

            // This is read on any of the three bits, so the label follows field 127 changes as
            // well as full rebinds.
            if (viewModel != null) {
                viewModelQuantityLabel = viewModel.quantityLabel
            }
        }

        if ((dirtyFlags and 0x5L) != 0L) {
            DataBindingAdapters.bindImageUri(picture, pictureUrl)
            TextViewBindingAdapter.setText(titleView, viewModelRemainQuantity)
            // The visibility and color locals start at 0. With a null model the title view is
            // therefore set to View.VISIBLE (0) with text color 0.
            titleView.visibility = viewModelDisplayRemainGoodsVisibility
            titleView.setTextColor(colorCode2)
            TextViewBindingAdapter.setText(contractorView, contractor)
            contractorView.visibility = viewModelContractorEntityVisibility
            quantityView.setTextColor(colorCode)
            TextViewBindingAdapter.setText(nameView, nomenclatureName)
            TextViewBindingAdapter.setText(priceView, priceText)
        }

        if ((dirtyFlags and 0x7L) != 0L) {
            TextViewBindingAdapter.setText(quantityView, viewModelQuantityLabel)
        }
    }

    // Receipt type color when the good is out of stock, icon color otherwise
    private fun getColorCodeRed(viewModel: ModifierItemModel): Int {
        val context = root.context
        if (viewModel.notAllowedNegativeStock) {
            val good = viewModel.good
            // The accent color applies only when negative stock is disallowed and the good's
            // quantity is 0 or below. A quantity of -1 or 0 gives the accent color, while 0.5, a
            // missing good or a missing quantity falls through to the icon color. compareTo
            // ignores scale, so 0.00 counts as zero.
            if (good != null && good.quantity != null && good.quantity!!.compareTo(BigDecimal.ZERO) <= 0) {
                return UiUtils.getAccentColor(viewModel.receiptType, context)
            }
        }
        return ContextCompat.getColor(context, R.color.iconColor)
    }
}
