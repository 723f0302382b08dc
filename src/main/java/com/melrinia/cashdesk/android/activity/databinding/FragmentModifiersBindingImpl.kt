/*
 * Keeps a modifier list screen in sync with ModifiersViewModel: the modifiers LiveData fills a
 * RecyclerView, and the receipt type tints the add button. Changes set bits in mDirtyFlags and
 * request a rebind. executeBindings takes those bits, observes the LiveData again, and redoes the
 * list, the tint, or both. A click on a list item goes through a reusable listener that adds the
 * item's composite quantity to a per-nomenclature total in the view model and refreshes the item's
 * quantity label.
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
import com.melrinia.cashdesk.android.activity.main.ui.calretec.modifier.ModifierItemModel
import com.melrinia.cashdesk.android.activity.main.ui.calretec.modifier.ModifiersViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.models.OnItemClickListener
import com.melrinia.cashdesk.android.utils.UiUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.math.BigDecimal

class FragmentModifiersBindingImpl : FragmentModifiersBinding {

    /**
     * Created on the first binding that has a view model and then reused, with only its value
     * replaced.
     */
    @JvmField
    var itemClickListener: OnItemClickListenerImpl? = null

    /**
     * Bits: 0x1 modifiers LiveData changed, 0x2 view model replaced, 0x4 full rebind. It starts
     * with every bit set until the constructor's invalidateAll sets it to 0x4.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * mapBindings collects three views, all found through their binding tags, since no id table is
     * passed.
     */
    constructor(root: View, bindings: DataBindingComponent?) : this(
        bindings,
        root,
        ViewDataBinding.mapBindings(
            bindings,
            root,
            3,
            null,
            null
        )
    )

    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent, root,
        bindings[2] as FloatingActionButton,
        bindings[1] as RecyclerView
    ) {
        addButton.tag = null
        (bindings[0] as FrameLayout).tag = null
        modifiersList.tag = null
        setRootTag(root)
        invalidateAll()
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
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelModifiersLiveDataView(`object` as LiveData<*>?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelModifiersLiveDataView(modifiersLiveDataView: LiveData<*>?, fieldId: Int): Boolean {
        // LiveData changes arrive as BR._all, so other field ids are not handled.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 0x2, which is in both the list mask 0x7 and the tint mask 0x6, so a new view model
     * refreshes both.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.viewModel == variableId) {
            this.mViewModel = variable as ModifiersViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(BR.viewModel)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Copy and clear under the lock so that changes arriving during binding are kept for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.mViewModel
        var colorStateListAddButton: ColorStateList? = null
        var viewModelModifiersLiveDataViewGetValue: List<ItemViewModel>? = null
        var viewClickListenerImpl: OnItemClickListenerImpl? = null

        if ((dirtyFlags and 0x7L) != 0L) {
            var viewModelModifiersLiveDataViewValue: LiveData<List<ModifierItemModel>>? = null
            if (viewModel != null) {
                // read viewModel.modifiersLiveDataView
                viewModelModifiersLiveDataViewValue = viewModel.modifiersLiveDataView
                var listener = itemClickListener
                if (listener == null) {
                    listener = OnItemClickListenerImpl()
                    itemClickListener = listener
                }
                listener.value = viewModel
                viewClickListenerImpl = listener
            }
            // Slot 0 matches onFieldChange. When there is no view model, the null value
            // unregisters the earlier LiveData.
            updateLiveDataRegistration(0, viewModelModifiersLiveDataViewValue)

            // read viewModel.modifiersLiveDataView.getValue()
            viewModelModifiersLiveDataViewGetValue = viewModelModifiersLiveDataViewValue?.value

            // Example: a LiveData change sets only 0x1, which fails the 0x6 test, so the receipt
            // type is not read and the tint keeps its current value.
            if ((dirtyFlags and 0x6L) != 0L) {
                // read viewModel.receiptType
                val viewModelReceiptType = viewModel?.receiptType
                colorStateListAddButton =
                    UiUtils.getColorStateList(viewModelReceiptType, root.context)
            }
        }
        // backgroundTintList exists only from API 21 onward, so older builds skip the tint.
        if ((dirtyFlags and 0x6L) != 0L && ViewDataBinding.getBuildSdkInt() >= 21) {
            addButton.backgroundTintList = colorStateListAddButton
        }
        if ((dirtyFlags and 0x7L) != 0L) {
            // Runs for any bit in 0x7. With no view model it receives a null list and a null click
            // listener.
            DataBindingAdapters.bindRecyclerItems(
                this.modifiersList,
                viewModelModifiersLiveDataViewGetValue,
                viewClickListenerImpl,
                null,
                false,
                null,
                null
            )
        }
    }

    class OnItemClickListenerImpl : OnItemClickListener {
        @JvmField
        var value: ModifiersViewModel? = null

        /**
         * modifierQuantities is read and updated by nomenclature id, so repeated clicks on the
         * same item keep adding to one total. Example: a stored 1 and a composite quantity of 0.5
         * give 1.5, while no stored total and a null quantity give 0.
         */
        override fun onItemClick(view: View, itemViewModel: ItemViewModel) {
            val viewModel = value!!
            val modifierItem = itemViewModel as ModifierItemModel
            val nomenclatureCounts = viewModel.modifierQuantities
            val nomenclatureCount = nomenclatureCounts[modifierItem.nomenclature.id]
            val nomenclature = modifierItem.nomenclature
            val compositeGood = modifierItem.compositeGood
            // add the composite quantity to the already selected amount of this nomenclature
            nomenclatureCounts[nomenclature.id] = if (nomenclatureCount != null) {
                nomenclatureCount.add(compositeGood.quantity ?: BigDecimal.ZERO)
            } else {
                compositeGood.quantity ?: BigDecimal.ZERO
            }
            // The label is given the total just stored for this nomenclature.
            ModifiersViewModel.applyQuantityLabel(modifierItem, nomenclatureCounts[nomenclature.id])
        }
    }
}
