/*
 * Drives a receipt scan screen from a ReceiptScanState. The observable ReceiptInfo supplies the
 * title and subtitle texts, and the state's receiptType picks the action button's tint.
 * setViewModel, onChangeInfo and invalidateAll set bits in dirtyFlags and request a rebind, and
 * executeBindings swaps the bits out under the lock to update only the matching views. The info
 * object is watched through registration slot 0, while receiptType is read only when the view
 * model is set or everything is invalidated.
 */
package app.databinding

import android.content.res.ColorStateList
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import app.receipt.ReceiptInfo
import app.receipt.ReceiptScanState
import app.receipt.util.ReceiptColors
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * Slots 4 and 5, the preview view and the flashlight button, are filled through the id mapping in
 * the companion; slots 1 to 3 are the action button and the two texts.
 */
class ScanPreviewBinding private constructor(bindingComponent: DataBindingComponent?, root: View, os: Array<Any?>) :
    ScanPreviewBindingBase(bindingComponent, root, os[1] as FloatingActionButton?, os[5] as com.getbase.floatingactionbutton.FloatingActionButton?, os[2] as TextView?, os[3] as TextView?, os[4] as PreviewView?) {
    /**
     * Bits: 0x1 the info object, 0x2 the view model, 0x4 the title, 0x8 the subtitle, 0x10
     * everything; -1 keeps bindings pending until the first pass.
     */
    var dirtyFlags: Long = -1
    init {
        // Only the views bound here have their tags cleared; the preview and flashlight views are
        // left untouched.
        actionButton.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        titleText.setTag(null)
        subtitleText.setTag(null)
        setRootTag(root)
        invalidateAll()
    }
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L
        }
        requestRebind()
    }
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            617 -> {
                setViewModel(variable as ReceiptScanState?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }
    override fun setViewModel(viewModel: ReceiptScanState?) {
        this.viewModel = viewModel
        synchronized(this) {
            // 0x2 falls in masks 0x1b, 0x17 and 0x12, so a new state refreshes both texts and the
            // tint.
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(617)
        super.requestRebind()
    }
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeInfo(`object` as ReceiptInfo?, fieldId)
            }
        }
        return false
    }
    private fun onChangeInfo(Info: ReceiptInfo?, fieldId: Int): Boolean {
        when (fieldId) {
            // Field id 0 (the whole info object changed) sets 0x1 and refreshes both texts; 305
            // sets 0x4 for the title only, and 437 sets 0x8 for the subtitle only; any other id
            // returns false.
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
            305 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
            437 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }
    override fun executeBindings() {
        var dirtyFlagsLocal: Long = 0
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }
        var viewModelInfo: ReceiptInfo? = null
        var viewModelReceiptType: ReceiptType? = null
        var viewModel: ReceiptScanState? = viewModel
        var receiptTypeColors: ColorStateList? = null
        var viewModelInfoTitle: String? = null
        var viewModelInfoSubtitle: String? = null
        if ((dirtyFlagsLocal and 0x1fL) != 0L) {
                if (viewModel != null) {
                    viewModelInfo = viewModel.info
                }
            // Moves the slot-0 listener to the current info object, or drops it when the state or
            // its info is null, so that later changes reach onChangeInfo.
            updateRegistration(0, viewModelInfo)
                if ((dirtyFlagsLocal and 0x1bL) != 0L) {
                        if (viewModelInfo != null) {
                            viewModelInfoSubtitle = viewModelInfo.subtitle
                        }
                }
                if ((dirtyFlagsLocal and 0x17L) != 0L) {
                        if (viewModelInfo != null) {
                            viewModelInfoTitle = viewModelInfo.title
                        }
                }
                // Mask 0x12 ignores the info bits: receiptType is not observed, so a change in it
                // shows only after setViewModel or invalidateAll.
                if ((dirtyFlagsLocal and 0x12L) != 0L) {
                        if (viewModel != null) {
                            viewModelReceiptType = viewModel.receiptType
                        }
                    // tint colour of the action button depends on the receipt type
                    receiptTypeColors = ReceiptColors.getColorStateListFromType(root.context, viewModelReceiptType)
                }
        }
        if ((dirtyFlagsLocal and 0x12L) != 0L) {
                // setBackgroundTintList on View needs API 21, so older builds keep the button's
                // default tint.
                if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {
                    actionButton.setBackgroundTintList(receiptTypeColors)
                }
        }
        if ((dirtyFlagsLocal and 0x17L) != 0L) {
            // A null state or null info gives null text for both labels.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelInfoTitle)
        }
        if ((dirtyFlagsLocal and 0x1bL) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelInfoSubtitle)
        }
    }
    companion object {
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            // Puts the preview view in slot 4 and the flashlight button in slot 5, matching the
            // casts in the private constructor.
            sViewsWithIds.put(R.id.scanPreviewView,4)
            sViewsWithIds.put(R.id.flashlightButton,5)
        }
    }
    /**
     * mapBindings fills a six-slot array from root, finding the two id-mapped views by lookup.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds))

}
