/*
 * Binds the mark-code scanning screen's views to an EditMarkCodesScanViewModel: a title showing
 * scanned versus needed codes, a hint text, the list of scanned codes and the cancel button.
 * Changes to the view model, its item LiveData or its markCodesData LiveData set bits in
 * dirtyFlags, and each bit makes the next executeBindings pass refresh the views that depend on
 * it. executeBindings recalculates the needed count from the item's markCodes when newQuantity is
 * null, and from its weightMarks otherwise. The cancel button is enabled only when the scanned
 * count equals that needed count, and clicking it posts the scanned codes as an event.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.MutableLiveData
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.scan.EditMarkCodesScanViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.getbase.floatingactionbutton.FloatingActionButton
import java.math.BigDecimal

/**
 * The bindings array comes from mapBindings with nine slots: slots 0 to 4 hold bound views, and
 * slots 5 to 8 hold the views listed in sViewIdToIndex.
 */
class FragmentEditMarkCodesScanBindingImpl private constructor(
    component: DataBindingComponent?, view: View, bindings: Array<Any?>
) : FragmentEditMarkCodesScanBinding(component, view, bindings[2] as TextView,
    bindings[1] as FloatingActionButton, bindings[7] as FloatingActionButton,
    bindings[4] as RecyclerView, bindings[6] as PreviewView, bindings[3] as TextView
) {
    // 0x1: item, 0x2: mark codes data, 0x4: view model, 0x8: invalidate all
    @JvmField
    var dirtyFlags: Long = -1
    /**
     * One listener instance is cached and reused across passes, and each pass only swaps the view
     * model it points to.
     */
    @JvmField
    var clickListener: OnClickListenerImpl? = null

    override fun executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being set raises new bits for a later pass and is not lost.
        val dirtyFlags = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }
        val viewModel = this.viewModel
        var cancelFabEnabledViewModelMarkCodesScannedQuantityIsEqMarkCodesQuantity = false
        var itemViewModelToMarkCodesViewModel: List<ItemViewModel>? = null
        var itemViewModelToMarkCodesViewModelQuantityText: String? = null
        var viewModelHintTextCalcLivedata: String? = null
        if (0xfL and dirtyFlags != 0L) {
            val viewModelGetItem = viewModel?.item
            val viewModelMarkCodesData = viewModel?.markCodesData
            // These calls register observers on the two LiveData objects as local fields 0 and 1,
            // or drop those observers when the view model is null, so that later updates reach
            // onFieldChange.
            updateLiveDataRegistration(0, viewModelGetItem)
            updateLiveDataRegistration(1, viewModelMarkCodesData)
            val viewModelGetItemValue = viewModelGetItem?.value as OnlineOrderItem?
            val viewModelMarkCodesDataValue = viewModelMarkCodesData?.value
            // Mask 0xd covers item, view model and invalidate-all, which are the inputs the hint
            // text depends on.
            if (dirtyFlags and 0xdL != 0L && viewModel != null) {
                if (viewModelGetItemValue != null) {
                    val weightMarksQuantity = viewModel.newQuantity
                    // For example, 5 markCodes with a quantity of 3 give 5 - 3 = 2, which is
                    // positive and picks the second text. With newQuantity 4 and 1 weight mark,
                    // the result is 1 - 4 = -3, which picks the first text.
                    val viewModelGetHintTextResultDifference = if (weightMarksQuantity == null) {
                        MathUtils.subtract(BigDecimal(viewModelGetItemValue.markCodes?.size ?: 0), viewModelGetItemValue.quantity)
                    } else {
                        MathUtils.subtract(BigDecimal(viewModelGetItemValue.weightMarks?.size ?: 0), BigDecimal(weightMarksQuantity))
                    }
                    val viewModelGetHintTextResult: String
                    if (viewModelGetHintTextResultDifference.signum() <= 0) {
                        viewModelGetHintTextResult =
                            "Коды маркировки для добавления"
                    } else {
                        viewModelGetHintTextResult =
                            "Коды маркировки для удаления"
                    }
                    viewModelHintTextCalcLivedata =
                        viewModelGetHintTextResult
                } else {
                    viewModelHintTextCalcLivedata = ""
                }
            }
            // The needed count is the absolute difference, so it stays non-negative whichever side
            // is larger. In the first example above, 2 scanned codes give the title "2/2".
            if (viewModel != null) {
                if (viewModelGetItemValue != null) {
                    val weightMarksQuantity = viewModel.newQuantity
                    if (weightMarksQuantity == null) {
                        val remaining = viewModelGetItemValue.markCodes?.let {
                            Math.abs(it.size - viewModelGetItemValue.quantity.toInt())
                        }
                        itemViewModelToMarkCodesViewModelQuantityText =
                            "${viewModelMarkCodesDataValue?.size}/$remaining"
                    } else {
                        val remaining = viewModelGetItemValue.weightMarks?.let {
                            Math.abs(it.size - weightMarksQuantity.toInt())
                        }
                        itemViewModelToMarkCodesViewModelQuantityText =
                            "${viewModelMarkCodesDataValue?.size}/$remaining"
                    }
                } else {
                    itemViewModelToMarkCodesViewModelQuantityText = ""
                }
                // The button stays disabled when the item or the scanned list is null, or when the
                // source list is null.
                if (viewModelGetItemValue != null && viewModelMarkCodesDataValue != null) {
                    val weightMarksQuantity = viewModel.newQuantity
                    if (weightMarksQuantity == null) {
                        val markCodes = viewModelGetItemValue.markCodes
                        if (markCodes != null && viewModelMarkCodesDataValue.size == Math.abs(markCodes.size - viewModelGetItemValue.quantity.toInt())) {
                            cancelFabEnabledViewModelMarkCodesScannedQuantityIsEqMarkCodesQuantity = true
                        }
                    } else {
                        val weightMarks = viewModelGetItemValue.weightMarks
                        if (weightMarks != null && viewModelMarkCodesDataValue.size == Math.abs(weightMarks.size - weightMarksQuantity.toInt())) {
                            cancelFabEnabledViewModelMarkCodesScannedQuantityIsEqMarkCodesQuantity = true
                        }
                    }
                }
            }
            // Mask 0xe covers markCodesData, view model and invalidate-all, so only those rebuild
            // the row view models.
            if (dirtyFlags and 0xeL != 0L && viewModel != null) {
                itemViewModelToMarkCodesViewModel = viewModel.getMarkCodesViewModels(viewModelMarkCodesDataValue)
            }
        }
        var onClickListener: OnClickListenerImpl? = null
        // The listener depends only on the view model, so it is set up only under mask 0xc.
        if (dirtyFlags and 0xcL != 0L && viewModel != null) {
            onClickListener = clickListener
            if (onClickListener == null) {
                onClickListener = OnClickListenerImpl()
                clickListener = onClickListener
            }
            onClickListener.value = viewModel
        }
        // The title and the enabled state read all three inputs, so any dirty bit refreshes them.
        if (0xfL and dirtyFlags != 0L) {
            TextViewBindingAdapter.setText(
                titleText,
                itemViewModelToMarkCodesViewModelQuantityText
            )
            cancelFab.isEnabled =
                cancelFabEnabledViewModelMarkCodesScannedQuantityIsEqMarkCodesQuantity
        }
        if (0xcL and dirtyFlags != 0L) {
            cancelFab.setOnClickListener(onClickListener)
        }
        if (0xeL and dirtyFlags != 0L) {
            DataBindingAdapters.bindRecyclerItems(markCodesList, itemViewModelToMarkCodesViewModel, null, null, false, null, null)
        }
        // hintText is left unchanged when only markCodesData changed, because scanning does not
        // alter the item or the quantity.
        if (0xdL and dirtyFlags != 0L) {
            TextViewBindingAdapter.setText(
                hintText,
                viewModelHintTextCalcLivedata
            )
        }
    }

    /**
     * Any set bit means a rebind is still pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 0x8 is included in every mask, so it forces every view to be set on the next
            // pass.
            dirtyFlags = 8
        }
        requestRebind()
    }

    /**
     * localFieldId follows the numbers used in updateLiveDataRegistration. A fieldId of 0 means
     * the whole LiveData value changed, and any other id is ignored.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
            1 -> {
                return onMarkCodesChanged(fieldId)
            }
        }
        return false
    }

    /**
     * Marks the scanned-codes list as dirty, which triggers the title, button and list updates but
     * not the hint.
     */
    fun onMarkCodesChanged(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        return true
    }

    /**
     * The view model is the only variable this layout accepts. It returns false for any other id
     * so that callers can tell the id was not handled.
     */
    override fun setVariable(variableId: Int, variableValue: Any?): Boolean {
        var variableSet = true
        if (BR.viewModel == variableId) {
            setViewModel(variableValue as EditMarkCodesScanViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Sets bit 0x4, so the next pass re-registers the LiveData observers against the new view
     * model and re-evaluates every view.
     */
    override fun setViewModel(viewModel: EditMarkCodesScanViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    class OnClickListenerImpl : View.OnClickListener {
        @JvmField
        var value: EditMarkCodesScanViewModel? = null

        /**
         * postValue delivers the event on the main thread later, and it wraps the current scanned
         * list in an Event.
         */
        override fun onClick(view: View) {
            val viewModel = value!!
            (viewModel.markCodesEventData as MutableLiveData).postValue(Event(viewModel.markCodesData.value!!))
        }

    }

    companion object {
        /**
         * Maps the ids of views that have no binding expressions to their slot in the bindings
         * array, so they can be found without tags.
         */
        val sViewIdToIndex: SparseIntArray = SparseIntArray()

        init {
            sViewIdToIndex.put(R.id.topLayout, 5)
            sViewIdToIndex.put(R.id.scanPreviewView, 6)
            sViewIdToIndex.put(R.id.flashlightButton, 7)
            sViewIdToIndex.put(R.id.separatorView, 8)
        }
    }

    /**
     * Clearing the tags on the bound views and then tagging the root ties this binding to its
     * view. invalidateAll then schedules the first full pass.
     */
    init {
        titleText.tag = null
        cancelFab.tag = null
        markCodesList.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        hintText.tag = null
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Builds the binding from an inflated root by collecting its views into nine slots, using
     * sViewIdToIndex for the views without tags.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewIdToIndex));
}
