/*
 * Binds a SupplyBoxViewModel to the supply box fragment layout: the visible items LiveData fills
 * the RecyclerView, the totals object supplies the title and barcode text, and edits in those two
 * text views are written back into the totals object. Changes arrive through onFieldChange or
 * setViewModel, and each ORs one bit into mDirtyFlags under the instance lock. executeBindings
 * later takes and clears those bits and recomputes only the values whose masks they hit. It then
 * applies only those values. The bits are 0x1 totals object, 0x2 item list, 0x4 view model, 0x10
 * and 0x20 the totals field ids 405 and 530, and 0x40 a full rebind.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.edit_box.SupplyBoxViewData
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.edit_box.SupplyBoxViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.edit_box.item_model.SupplyBoxItemModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.models.OnItemLongClickListener
import com.melrinia.cashdesk.android.utils.PlainUtils
import com.getbase.floatingactionbutton.FloatingActionButton
import com.getbase.floatingactionbutton.FloatingActionsMenu

/**
 * The private constructor takes the 16-slot array from mapBindings. Slot 0 is the root layout,
 * slots 1 to 6 hold the bound views whose tags init clears, and slots 7 to 15 hold the views
 * listed in sViewsWithIds. The superclass receives the slots it exposes as named fields.
 */
class FragmentSupplyBoxBindingImpl private constructor(
    root: View,
    bindingComponent: DataBindingComponent?,
    bindings: Array<Any?>
) : FragmentSupplyBoxBinding(
    bindingComponent, root,
    bindings[15] as FloatingActionButton?,
    bindings[13] as FloatingActionsMenu?,
    bindings[14] as FloatingActionButton?,
    bindings[1] as RecyclerView?,
    bindings[6] as ConstraintLayout?,
    bindings[2] as TextView?,
    bindings[3] as TextView?,
    bindings[4] as TextView?,
    bindings[5] as TextView?,
    bindings[12] as View?
) {

    /**
     * The long-click listener is cached: executeBindings creates it on first need and afterwards
     * only swaps its viewModel, so the RecyclerView keeps getting the same listener object across
     * passes.
     */
    var mViewModelOnItemLongClickAndroidDatabindingUtilOnItemLongClick: OnItemLongClickListenerImpl? = null

    // Writes the edited title text back into the view data
    val mboundView3androidTextAttrChanged: InverseBindingListener = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(textTitle)
        // If the view model or its totals is null, the edit is dropped. Otherwise notifying field
        // 405 returns through onChangeViewModelTotals, which sets 0x10 and so schedules the title
        // setText.
        val viewModel = mViewModel
        if (viewModel != null) {
            val viewModelTotals = viewModel.totals
            if (viewModelTotals != null) {
                viewModelTotals.name = textString
                viewModelTotals.notifyPropertyChanged(405)
            }
        }
    }

    // Writes the edited barcode text back into the view data
    val mboundView5androidTextAttrChanged: InverseBindingListener = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(textBarcode)
        // Same path as the title listener: a null view model or totals drops the edit, and field
        // 530 comes back as bit 0x20, which refreshes only textBarcode.
        val viewModel = mViewModel
        if (viewModel != null) {
            val viewModelTotals = viewModel.totals
            if (viewModelTotals != null) {
                viewModelTotals.barcode = textString
                viewModelTotals.notifyPropertyChanged(530)
            }
        }
    }

    // Bit set of pending binding updates
    var mDirtyFlags: Long = -1L

    /**
     * Public entry point: mapBindings walks the view tree under root and fills 16 slots, placing
     * the views identified by resource id at the slots given in sViewsWithIds.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        root, bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds)
    )

    init {
        // Tags on the bound views and the root are cleared before setRootTag links the root to
        // this binding. invalidateAll then schedules the first full pass.
        recyclerView.setTag(null)
        layoutEmpty.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        labelTitle.setTag(null)
        textTitle.setTag(null)
        labelBarcode.setTag(null)
        textBarcode.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Local id 0 is the totals object that executeBindings registers with updateRegistration(0,
     * ...), and id 1 is the LiveData registered with updateLiveDataRegistration(1, ...). The
     * method returns true only when a dirty bit was set; any other local id returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelTotals(`object` as SupplyBoxViewData?, fieldId)
            }
            1 -> {
                // The cast only checks the type; the LiveData value itself is reread in
                // executeBindings.
                `object` as LiveData<*>?
                return onChangeViewModelVisibleItems(fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelTotals(
        ViewModelTotals: SupplyBoxViewData?,
        fieldId: Int
    ): Boolean {
        // Field id 0 marks the whole totals object (0x1), 405 the name edited through textTitle
        // (0x10) and 530 the barcode (0x20). Each sets one bit and returns true; other ids leave
        // the flags unchanged and return false.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            405 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
            530 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }

    /**
     * Only field id 0 from the LiveData registration counts; it sets 0x2, so the list and
     * visibility block runs again.
     */
    fun onChangeViewModelVisibleItems(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // The pending bits are read and cleared in one locked step, so a change that arrives while
        // the views are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel: SupplyBoxViewModel? = mViewModel
        var viewModelTotalsTitle: String? = null
        var viewModelTotalsBarcode: String? = null
        var viewModelVisibleItems: List<*>? = null
        var viewModelVisibleItemsLongClickListener: OnItemLongClickListenerImpl? = null
        var emptyVisibility = 0
        var contentVisibility = 0

        // 0x77 is the union of every bit read below, and every apply mask is a subset of it, so
        // with none of them set no value is computed and no view is touched.
        if (dirtyFlags and 0x77L != 0L) {
            // 0x46 = 0x40 | 0x4 | 0x2: the list is refreshed on a full rebind, a new view model or
            // a change in the LiveData.
            if (dirtyFlags and 0x46L != 0L) {
                var viewModelVisibleItemsLiveData: LiveData<*>? = null
                if (viewModel != null) {
                    var listener = mViewModelOnItemLongClickAndroidDatabindingUtilOnItemLongClick
                    if (listener == null) {
                        listener = OnItemLongClickListenerImpl()
                        mViewModelOnItemLongClickAndroidDatabindingUtilOnItemLongClick = listener
                    }
                    listener.viewModel = viewModel
                    viewModelVisibleItemsLongClickListener = listener
                    viewModelVisibleItemsLiveData = viewModel.visibleItems
                }
                // With a null view model, null is passed and the earlier observation is dropped.
                // Otherwise slot 1 now observes this LiveData, so its changes come back as
                // onFieldChange(1, ...).
                updateLiveDataRegistration(1, viewModelVisibleItemsLiveData)

                viewModelVisibleItems = viewModelVisibleItemsLiveData?.value as List<*>?

                val viewModelVisibleItemsEmpty = if (viewModelVisibleItems != null) viewModelVisibleItems.isEmpty() else false

                dirtyFlags = if (viewModelVisibleItemsEmpty) {
                    dirtyFlags or 0x100L or 0x400L
                } else {
                    dirtyFlags or 0x80L or 0x200L
                }
                // A null list counts as not empty, so the content views show. Example: an empty
                // list gives layoutEmpty VISIBLE and the two labels and two text views GONE, while
                // a list of three items gives the reverse.
                emptyVisibility = if (viewModelVisibleItemsEmpty) View.VISIBLE else View.GONE
                contentVisibility = if (viewModelVisibleItemsEmpty) View.GONE else View.VISIBLE
            }
            // 0x75 = 0x40 | 0x20 | 0x10 | 0x4 | 0x1, every bit that can change the totals text.
            // The totals object is registered again in slot 0, so a replaced object is observed in
            // place of the old one.
            if (dirtyFlags and 0x75L != 0L) {
                val viewModelTotals = if (viewModel != null) viewModel.totals else null
                updateRegistration(0, viewModelTotals)

                // 0x65 leaves out 0x10, so a title-only change does not reread the barcode; a null
                // totals leaves the text null.
                if (dirtyFlags and 0x65L != 0L && viewModelTotals != null) {
                    viewModelTotalsBarcode = viewModelTotals.barcode
                }
                // 0x55 likewise leaves out the barcode bit 0x20.
                if (dirtyFlags and 0x55L != 0L && viewModelTotals != null) {
                    viewModelTotalsTitle = viewModelTotals.name
                }
            }
        }

        // The apply phase uses the same masks as the compute phase, so each view is set only from
        // values computed in this pass. For example, flags of 0x20 alone reach only the barcode
        // setText.
        if (dirtyFlags and 0x46L != 0L) {
            DataBindingAdapters.bindRecyclerItems(this.recyclerView, viewModelVisibleItems as List<ItemViewModel>?, null, viewModelVisibleItemsLongClickListener, false, null, null)
            this.layoutEmpty.setVisibility(emptyVisibility)
            this.labelTitle.setVisibility(contentVisibility)
            this.textTitle.setVisibility(contentVisibility)
            this.labelBarcode.setVisibility(contentVisibility)
            this.textBarcode.setVisibility(contentVisibility)
        }
        if (dirtyFlags and 0x55L != 0L) {
            TextViewBindingAdapter.setText(this.textTitle, viewModelTotalsTitle)
        }
        // Only a full rebind (0x40) installs the text watchers, so they are attached once per
        // invalidateAll and not on every text change.
        if (dirtyFlags and 0x40L != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.textTitle, null, null, null, mboundView3androidTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(this.textBarcode, null, null, null, mboundView5androidTextAttrChanged)
        }
        if (dirtyFlags and 0x65L != 0L) {
            TextViewBindingAdapter.setText(this.textBarcode, viewModelTotalsBarcode)
        }
    }

    /**
     * This returns true while any bit is set, including the 0x40 that init leaves before the first
     * executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * This replaces the flags rather than ORing into them, leaving 0x40 alone. Since every apply
     * mask contains 0x40, the next pass rebinds everything.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L
        }
        requestRebind()
    }

    /**
     * BR.viewModel goes through setViewModel. Id 552 is cast to PlainUtils and not stored, yet
     * still returns true; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.viewModel == variableId) {
            setViewModel(variable as SupplyBoxViewModel?)
        } else if (552 == variableId) {
            variable as PlainUtils?
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Setting 0x4 makes the next pass reread the list, the long-click listener and the totals from
     * the new view model before observers of BR.viewModel are told.
     */
    override fun setViewModel(ViewModel: SupplyBoxViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * listener class
     */
    class OnItemLongClickListenerImpl : OnItemLongClickListener {
        /**
         * executeBindings reassigns this on each list refresh, and onItemLongClick reads it with
         * !!, so it must be set before any long click arrives.
         */
        var viewModel: SupplyBoxViewModel? = null

        /**
         * This throws if the view model or its document is null, and throws a ClassCastException
         * if the item is not a SupplyBoxItemModel. For a document not yet sent, it posts an Event
         * wrapping the item's documentItem to itemClicked; for a sent document the long click does
         * nothing.
         */
        override fun onItemLongClick(v: View, model: ItemViewModel) {
            val viewModel = this.viewModel!!
            val itemModel = model as SupplyBoxItemModel
            val document = viewModel.document!!
            if (!document.isSent) {
                viewModel.itemClicked.postValue(Event(itemModel.documentItem))
            }
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * Resource ids are mapped to slots 7 to 15 of the mapBindings array. Of these, slots 12 to
         * 15 reach the superclass constructor.
         */
        init {
            sViewsWithIds.put(R.id.focus_thief, 7)
            sViewsWithIds.put(R.id.editItemScrollView, 8)
            sViewsWithIds.put(R.id.imageView, 9)
            sViewsWithIds.put(R.id.textTitleEmpty, 10)
            sViewsWithIds.put(R.id.textSubtitleEmpty, 11)
            sViewsWithIds.put(R.id.view_fab_shadow, 12)
            sViewsWithIds.put(R.id.fab_menu, 13)
            sViewsWithIds.put(R.id.fab_scan_items, 14)
            sViewsWithIds.put(R.id.fab_add_items, 15)
        }
    }
}
