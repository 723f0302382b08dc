/*
 * Connects a scan-delete screen's views to MarkCodesScanDeleteViewModel through the data-binding
 * dirty-flag cycle. Field and variable changes set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits, observes the view model's two LiveData fields
 * again, and refreshes only the views whose bit mask matches. The title is built from the scan
 * step and the item quantity, and the subtitle from the item description. A reusable click
 * listener on the delete button hands the first unprocessed mark to the view model.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.process.oism.scanDelete.MarkCodesScanDeleteViewModel
import com.getbase.floatingactionbutton.FloatingActionButton

/**
 * Binds MarkCodesScanDeleteViewModel to the scan-delete layout. The title shows scan progress, the
 * subtitle shows the item description, and the delete button passes one unprocessed mark to
 * processCode.
 */
class FragmentMarkCodesScanDeleteBindingImpl : FragmentMarkCodesScanDeleteBinding {

    /**
     * Created on the first binding that has a view model and reused afterwards; when the view
     * model changes, only its value is swapped.
     */
    @JvmField
    var clickListener: OnClickListenerImpl? = null

    /**
     * Bits: 0x1 item info changed, 0x2 reset data changed, 0x4 view model replaced, 0x8 full
     * rebind. It starts with every bit set, and the constructor's invalidateAll then narrows it to
     * 0x8.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * Collects the eight views of the layout into one array: views with binding expressions at
     * indexes 0 to 3 and views listed in sViewsWithIds at 4 to 7.
     */
    constructor(root: View, bindings: DataBindingComponent?) : this(
        bindings,
        root,
        ViewDataBinding.mapBindings(
            bindings,
            root,
            8,
            null,
            sViewsWithIds
        )
    )

    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent, root,
        bindings[3] as Button,
        bindings[1] as TextView,
        bindings[2] as TextView,
        bindings[5] as FloatingActionButton,
        bindings[4] as PreviewView
    ) {
        // views that only have ids and no bindings
        bindings[6] as ConstraintLayout
        bindings[7] as TextView
        // The tags that mapBindings used to find these views are cleared once the array is built,
        // and the root then gets the binding's own tag.
        deleteButton.tag = null
        titleText.tag = null
        subtitleText.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        setRootTag(root)
        // Schedules the first full binding so the views are filled before any field has changed.
        invalidateAll()
    }

    /**
     * True while any bit is set, including right after construction.
     */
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
            mDirtyFlags = 8L
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 for
     * itemInfoData and 1 for resetData. A true result marks the binding for a rebind, and unknown
     * slots return false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelItemInfoData(`object` as LiveData<*>?, fieldId)
            1 -> {
                `object` as LiveData<*>?
                return onChangeViewModelResetData(fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelItemInfoData(itemInfoData: LiveData<*>?, fieldId: Int): Boolean {
        // LiveData observers report changes as BR._all, so any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Only sets bit 0x2. That bit is in the title mask 0xf but not in 0xd or 0xc, so flags of 0x2
     * recompute the title and leave the subtitle and the click listener untouched.
     */
    fun onChangeViewModelResetData(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Returns false for any variable id other than viewModel, which tells the caller this layout
     * does not declare it.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.viewModel == variableId) {
            setViewModel(variable as MarkCodesScanDeleteViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 0x4 is in the masks 0xf, 0xd and 0xc, so a new view model refreshes the title, the
     * subtitle and the click listener on the next pass.
     */
    override fun setViewModel(viewModel: MarkCodesScanDeleteViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * The flags are copied and zeroed inside the lock, so a change that arrives while the views
     * are being updated sets fresh bits and causes another pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.mViewModel
        var viewClickListenerImpl: OnClickListenerImpl? = null
        var viewModelScanStepItemQuantity: String? = null
        var viewModelItemInfoDataGetValueGetItemDescri: String? = null
        if ((dirtyFlags and 0xfL) != 0L) {
            // With no view model the listener stays null, and the button's click listener is then
            // cleared further down.
            if ((dirtyFlags and 0xcL) != 0L && viewModel != null) {
                var listener = clickListener
                if (listener == null) {
                    listener = OnClickListenerImpl()
                    clickListener = listener
                }
                listener.value = viewModel
                viewClickListenerImpl = listener
            }

            val viewModelItemInfoDataValue = viewModel?.itemInfoData
            val viewModelResetDataValue = viewModel?.resetData

            // Observes the current LiveData in each slot. Passing null, which happens when the
            // view model is null, drops the earlier observation.
            updateLiveDataRegistration(0, viewModelItemInfoDataValue)
            updateLiveDataRegistration(1, viewModelResetDataValue)

            // read viewModel.itemInfoData.getValue()
            val viewModelItemInfoDataGetValue = viewModelItemInfoDataValue?.value
            // read viewModel.resetData.getValue()
            val viewModelResetDataGetValue: String? = viewModelResetDataValue?.value

            if ((dirtyFlags and 0xdL) != 0L) {
                // read viewModel.itemInfoData.getValue().item.description
                viewModelItemInfoDataGetValueGetItemDescri = viewModelItemInfoDataGetValue?.item?.description
            }

            // Example: scanStep 2 and quantity 5 give "2/5". With no item info the title is
            // empty; with no view model it is null.
            if (viewModel != null) {
                // read viewModel.scanStep + "/" + viewModel.itemInfoData.getValue().quantity
                viewModelScanStepItemQuantity = if (viewModelItemInfoDataGetValue != null) {
                    "${viewModel.scanStep}/${viewModelItemInfoDataGetValue.quantity}"
                } else {
                    ""
                }
            }
        }
        if ((dirtyFlags and 0xcL) != 0L) {
            this.deleteButton.setOnClickListener(viewClickListenerImpl)
        }
        if ((dirtyFlags and 0xfL) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, viewModelScanStepItemQuantity)
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelItemInfoDataGetValueGetItemDescri)
        }
    }

    class OnClickListenerImpl : View.OnClickListener {
        @JvmField
        var value: MarkCodesScanDeleteViewModel? = null

        /**
         * Nothing happens when there is no item info, when findMarks returns null, or when every
         * mark is already processed. marks.size is the list size at the moment processCode is
         * called.
         */
        override fun onClick(view: View) {
            // value is assigned before the listener is attached to the button, so it is set
            // whenever a click can reach here.
            val viewModel = value!!
            val itemInfo = viewModel.itemInfoData.value
            if (itemInfo != null) {
                val marks = viewModel.findMarks(itemInfo.item.uuid)
                if (marks != null) {
                    // the first mark without a scanned code is the one to delete
                    val mark = marks.firstOrNull { it.processed == null }
                    if (mark != null) {
                        viewModel.processCode(mark, marks.size)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Maps view ids to array indexes for views that have an id but no binding expression.
         * mapBindings uses it to place them at 4 to 7.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.scanPreviewView, 4)
            sViewsWithIds.put(R.id.flashlightButton, 5)
            sViewsWithIds.put(R.id.layoutGroup, 6)
            sViewsWithIds.put(R.id.titleTextView, 7)
        }
    }
}
