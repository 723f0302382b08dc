/*
 * Binds the related-goods screen to a RelatedGoodsViewModel: the LiveData list of good items feeds
 * the RecyclerView, and the add button is tinted from the view model's receipt type. Setting the
 * view model or a change in the observed list sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the object lock and refreshes only the
 * views they affect. Tapping a list item runs OnItemClickListenerImpl, which adds that item's
 * quantity to the view model's running count and pushes the new total back into the item.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.content.res.ColorStateList
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.main.ui.calretec.related.RelatedGoodItemModel
import com.melrinia.cashdesk.android.activity.main.ui.calretec.related.RelatedGoodsViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.models.OnItemClickListener
import com.melrinia.cashdesk.android.utils.UiUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.math.BigDecimal

/**
 * In bindings, index 0 is the root FrameLayout, index 1 the RecyclerView and index 2 the
 * FloatingActionButton, in the order mapBindings fills them.
 */
class FragmentRelatedGoodsBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View,
    bindings: Array<Any?>
) : FragmentRelatedGoodsBinding(bindingComponent, root, bindings[2] as FloatingActionButton?,
        bindings[1] as RecyclerView?
) {
    /**
     * Created once, on the first bind that has a view model, and then reused, so the list adapter
     * keeps getting the same listener while only its viewModel is swapped.
     */
    @JvmField
    var itemClickListener: OnItemClickListenerImpl? = null
    /**
     * Bit 0x1 means the observed list changed, 0x2 a new view model, 0x4 a full invalidation; -1
     * leaves every bit set until init calls invalidateAll.
     */
    @JvmField
    var mDirtyFlags = -1L

    init {
        addButton.tag = null
        (bindings[0] as FrameLayout).tag = null
        goodsList.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * mapBindings is sized for three views, which matches indices 0 to 2 read by the primary
     * constructor.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null)!!)

    class OnItemClickListenerImpl : OnItemClickListener {
        @JvmField
        var viewModel: RelatedGoodsViewModel? = null

        // Needs viewModel to be set, which executeBindings does before handing this listener to
        // the list, and needs the item to be a RelatedGoodItemModel, since the cast throws
        // otherwise.
        override fun onItemClick(view: View, itemModel: ItemViewModel) {
            viewModel!!.apply {
                itemModel as RelatedGoodItemModel
                val id = itemModel.nomenclature.id
                // A missing quantity counts as zero; with a stored count of 2 and a quantity of 3
                // the new count is 5, and with no stored count it is just 3.
                val newValue = relatedGoodsCount[id]
                    ?.let { it + (itemModel.compositeGood.quantity ?: BigDecimal.ZERO) }
                    ?: (itemModel.compositeGood.quantity ?: BigDecimal.ZERO)
                relatedGoodsCount[itemModel.nomenclature.id] = newValue
                RelatedGoodsViewModel.bindRemainQuantity(itemModel, relatedGoodsCount[itemModel.nomenclature.id])
            }
        }
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        // Copies and clears the flags in one step under the lock, so a change flagged while views
        // are updating stays set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        var goodItems: List<ItemViewModel>? = null
        var colorStateList: ColorStateList? = null
        var clickListenerImpl: OnItemClickListenerImpl? = null
        val viewModel: RelatedGoodsViewModel? = this.mRelatedGoodsViewModel
        // Mask 0x7 takes any change, while 0x6 below skips the case where only the list's contents
        // changed.
        if (dirtyFlags and 0x7.toLong() != 0L) {
            var relatedGoodsViewModelRelatedGoodItemsView: LiveData<*>? = null
            if (viewModel != null) {
                relatedGoodsViewModelRelatedGoodItemsView = viewModel.relatedGoodItemsView
                clickListenerImpl = itemClickListener
                if (clickListenerImpl == null) {
                    clickListenerImpl = OnItemClickListenerImpl()
                    itemClickListener = clickListenerImpl
                }
                clickListenerImpl.viewModel = viewModel
            }
            // Slot 0 moves observation to the current LiveData, or stops it when there is no view
            // model; later changes arrive through onFieldChange with id 0.
            updateLiveDataRegistration(0, relatedGoodsViewModelRelatedGoodItemsView)
            if (relatedGoodsViewModelRelatedGoodItemsView != null) {
                @Suppress("UNCHECKED_CAST")
                goodItems = relatedGoodsViewModelRelatedGoodItemsView.value as List<ItemViewModel>?
            }
            // The receipt type is read directly from the view model rather than observed, so the
            // tint only changes with a new view model or a full invalidation.
            if (dirtyFlags and 0x6.toLong() != 0L) {
                val receiptType: ReceiptType?
                if (viewModel != null) {
                    receiptType = viewModel.receiptType
                } else {
                    receiptType = null
                }
                val context = root.context
                colorStateList = UiUtils.getColorStateList(receiptType, context)
            }
        }
        if (dirtyFlags and 0x6.toLong() != 0L) {
            // backgroundTintList is only set on API 21 and above.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                addButton.backgroundTintList = colorStateList
            }
        }
        if (dirtyFlags and 0x7.toLong() != 0L) {
            DataBindingAdapters.bindRecyclerItems(
                goodsList, goodItems, clickListenerImpl,
                null, false,
                null,
                null)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, and 0x4 falls inside both the 0x7 and 0x6 masks, so the
            // next pass refreshes every view.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0
            -> {
                observable as LiveData<*>?
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, value_: Any?): Boolean {
        // Any other variable id is rejected by returning false.
        if (563 == variableId) {
            mRelatedGoodsViewModel = value_ as RelatedGoodsViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(563)
            super.requestRebind()
            return true
        }
        return false
    }
}
