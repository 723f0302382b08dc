/*
 * Keeps a box-scanning screen's views in step with a BoxScanViewModel through Android data
 * binding. Setting the view model marks a bit in boundFields and requests a rebind, and so does a
 * change in its count or title LiveData; invalidateAll also does this. executeBindings later takes
 * and clears those bits and updates only the views whose inputs are dirty. The count and title
 * LiveData are observed as local fields 0 and 1, and onFieldChange maps their notifications back
 * to bits 1 and 2. A scan-button click runs OnClickListenerImpl, which records the current title
 * as a scanned box and posts new values to the view model's LiveData.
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
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.scan.BoxScanViewModel
import com.melrinia.cashdesk.android.models.Event
import com.getbase.floatingactionbutton.FloatingActionButton

class FragmentBoxesScanBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentBoxesScanBinding(
    bindingComponent,
    root,
    bindings[3] as Button,
    bindings[1] as TextView,
    bindings[2] as TextView,
    bindings[5] as FloatingActionButton,
    bindings[6] as FloatingActionButton,
    bindings[4] as PreviewView
) {
    // region Members
    // Dirty bits: 1 - count, 2 - title, 4 - view model, 8 - invalidate all
    var boundFields: Long = -1L

    /**
     * Created on the first bind that has a view model and reused afterwards; later rebinds only
     * swap its viewModel field.
     */
    var listener: OnClickListenerImpl? = null

    init {
        scanButton.tag = null
        countText.tag = null
        statusText.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        setRootTag(root)
        // Sets boundFields to the invalidate-all bit so the first executeBindings fills every
        // view. boundFields starts at -1, so hasPendingBindings is already true before this call.
        invalidateAll()
    }

    public override fun executeBindings() {
        // Reads and clears the dirty bits under the same lock the setters use. A change that
        // arrives while views are being updated sets fresh bits and triggers another pass instead
        // of being lost.
        val dirtyFlags = synchronized(this) {
            val flags = boundFields
            boundFields = 0L
            flags
        }

        val viewModel = this.viewModel

        var titleValid = false
        var statusVisibility = 0
        var countString: String? = null
        var listenerValue: OnClickListenerImpl? = null
        var statusString: String? = null

        // Each mask combines a data bit with the view model bit 4 and the invalidate bit 8: 0xd
        // rebuilds the count text, 0xe the title-driven views and 0xc the click listener. Example:
        // if only the count LiveData changed, the flags are 0x1, so only countText is rewritten.
        if ((dirtyFlags and 0xfL) != 0L) {
            if ((dirtyFlags and 0xdL) != 0L) {
                val count = viewModel?.count
                // Re-points observation slot 0 at the current view model's count LiveData, and
                // drops the old one when the view model is replaced or null.
                updateLiveDataRegistration(0, count)
                if (viewModel != null) {
                    // Example: a count value of 3 with 10 entries in boxes gives "3 из 10".
                    countString = "${viewModel.count.value} из ${viewModel.boxes.size}"
                }
            }

            if ((dirtyFlags and 0xeL) != 0L) {
                val title = viewModel?.title
                updateLiveDataRegistration(1, title)
                val titleValue = title?.value
                if (viewModel != null) {
                    // An empty title hides the status text, but because it is non-null it still
                    // enables the scan button. With no view model, statusVisibility stays 0, which
                    // is View.VISIBLE, and the button stays disabled.
                    statusVisibility = if (titleValue.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                    titleValid = titleValue != null
                    statusString = viewModel.context.getString(R.string.scanned_box_number, titleValue)
                }
            }

            if ((dirtyFlags and 0xcL) != 0L && viewModel != null) {
                listenerValue = listener ?: OnClickListenerImpl().also { listener = it }
                listenerValue.viewModel = viewModel
            }
        }

        if ((dirtyFlags and 0xeL) != 0L) {
            scanButton.isEnabled = titleValid
            TextViewBindingAdapter.setText(statusText, statusString)
            statusText.visibility = statusVisibility
        }

        if ((dirtyFlags and 0xcL) != 0L) {
            scanButton.setOnClickListener(listenerValue)
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            TextViewBindingAdapter.setText(countText, countString)
        }
    }

    override fun setViewModel(viewModel: BoxScanViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            boundFields = boundFields or 4L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Only the whole-object notification marks the title dirty; any other field id is ignored and
     * reported as unhandled.
     */
    fun onChangeViewModelTitle(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                boundFields = boundFields or 2L
            }
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any pending bits are replaced with bit 8, which every
            // mask in executeBindings includes.
            boundFields = 8L
        }
        requestRebind()
    }

    /**
     * localFieldId follows the slots used with updateLiveDataRegistration: 0 is count and 1 is
     * title.
     */
    public override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean = when (localFieldId) {
        0 -> if (fieldId == BR._all) {
            synchronized(this) {
                boundFields = boundFields or 1L
            }
            true
        } else {
            false
        }
        1 -> onChangeViewModelTitle(fieldId)
        else -> false
    }

    // region Internal classes
    class OnClickListenerImpl : View.OnClickListener {
        var viewModel: BoxScanViewModel? = null

        /**
         * Throws if viewModel was never set, although executeBindings only attaches this listener
         * after giving it a non-null view model.
         */
        override fun onClick(view: View) {
            viewModel!!.let { viewModel ->
                val boxName = viewModel.title.value
                if (boxName != null) {
                    val list = viewModel.scannedBoxes

                    list.add(boxName)

                    viewModel.count.postValue(list.size)

                    // Example: with 3 entries in boxes, the third added name makes the list size 3
                    // and posts the finish event.
                    if (list.size == viewModel.boxes.size) {
                        viewModel.finishEvent.postValue(Event(Any()))
                    }
                }

                // Runs even when title held null, so every click clears titleData. postValue
                // delivers on the main thread later rather than immediately.
                viewModel.titleData.postValue(null)
            }
        }
    }
    // endregion

    companion object {
        /**
         * Maps ids of views that have no binding expression to slots 4 to 8 of the bindings array.
         * Slots 0 to 3 are filled from the tagged views whose tags init clears.
         */
        @JvmField
        val viewIdsToIndex = SparseIntArray().apply {
            put(R.id.scanPreviewView, 4)
            put(R.id.flashlightButton, 5)
            put(R.id.doneButton, 6)
            put(R.id.layoutGroup, 7)
            put(R.id.titleTextView, 8)
        }
    }

    /**
     * Collects the layout's views into a 9-slot array that the primary constructor casts into the
     * typed fields.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdsToIndex)
    )

    // region Data binding overrides

    override fun setVariable(variableId: Int, variable: Any?): Boolean = when (variableId) {
        BR.viewModel -> {
            setViewModel(variable as BoxScanViewModel?)
            true
        }
        else -> false
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) {
        boundFields != 0L
    }
    // endregion
}
