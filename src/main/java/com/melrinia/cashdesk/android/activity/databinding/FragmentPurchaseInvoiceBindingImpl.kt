/*
 * Binds a purchase-invoice screen's views to a PurchaseInvoiceViewModel and its viewData,
 * recording what changed as bits in mDirtyFlags. setViewModel, onFieldChange and invalidateAll
 * only set bits and request a rebind. executeBindings later takes and clears the bits, recomputes
 * only the values whose masks match, and writes them to the views. The items LiveData is observed
 * under local id 1 and viewData under local id 0, so onFieldChange is routed by those ids. The
 * three nested listener classes are created once, re-pointed at the current view model on each
 * pass, and forward clicks to it.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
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
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.PurchaseInvoiceViewData
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.PurchaseInvoiceViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.item.PurchaseInvoiceItemModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.models.OnItemClickListener
import com.melrinia.cashdesk.android.models.OnItemLongClickListener
import com.melrinia.cashdesk.android.utils.PlainUtils
import com.getbase.floatingactionbutton.FloatingActionButton
import com.getbase.floatingactionbutton.FloatingActionsMenu

/**
 * Receives the views found by mapBindings as one array; slots 1 to 6 and 12 to 15 go to the base
 * class, and slot 0 is the root layout.
 */
class FragmentPurchaseInvoiceBindingImpl private constructor(
    view: View,
    component: DataBindingComponent?,
    bindings: Array<out Any?>
) : FragmentPurchaseInvoiceBinding(
    view,
    bindings[12] as View,
    bindings[4] as Button,
    bindings[5] as ProgressBar,
    bindings[2] as TextView,
    bindings[3] as TextView,
    bindings[6] as ConstraintLayout,
    bindings[1] as RecyclerView,
    bindings[15] as FloatingActionButton,
    bindings[14] as FloatingActionButton,
    bindings[13] as FloatingActionsMenu,
    component
) {
    /**
     * The listener instances are cached across binding passes: executeBindings creates each on
     * first need and afterwards only swaps its viewModel.
     */
    @JvmField
    var mOnItemLongClickListener: OnItemLongClickListenerImpl? = null
    @JvmField
    var mOnItemClickListener: OnItemClickListenerImpl? = null
    @JvmField
    var mOnClickListener: OnClickListenerImpl? = null

    // Writes the edited text back into the view data
    @JvmField
    val textChangeListener = InverseBindingListener {
        // Runs when the user edits totalText: notifying field 405 makes onFieldChange set bit
        // 0x10, so the next pass rewrites totalText; if mViewModel or its viewData is null, the
        // edit is dropped.
        val textString = TextViewBindingAdapter.getTextString(totalText)
        val viewModel = mViewModel
        if (viewModel != null) {
            val dataVar = viewModel.viewData
            if (dataVar != null) {
                dataVar.itemCount = textString
                dataVar.notifyPropertyChanged(405)
            }
        }
    }

    /**
     * Each bit marks one stale input: 0x1 viewData as a whole, 0x2 the items LiveData, 0x4 the
     * view model, 0x10, 0x20 and 0x40 single viewData fields, and 0x80 a full refresh;
     * invalidateAll in init replaces the -1 start value.
     */
    @JvmField
    var mDirtyFlags = -1L

    /**
     * mapBindings fills 16 slots: the tagged views plus the ids listed in sViewsWithIds.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        view,
        component,
        ViewDataBinding.mapBindings(component, view, 16, null, sViewsWithIds)
    )

    init {
        // The tags that mapBindings used to locate these views are cleared now that the views are
        // held.
        this.actionButton.setTag(null)
        this.contentLayout.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.progressBar.setTag(null)
        this.recyclerView.setTag(null)
        this.messageText.setTag(null)
        this.totalText.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Reports pending work while any dirty bit is set, under the same lock every flag writer
     * takes.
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
            // Assigns rather than ORs: 0x80 is in every mask tested in executeBindings, so it
            // alone forces every view update, and it is the only bit that installs the text
            // watcher.
            mDirtyFlags = 0x80L
        }
        requestRebind()
    }

    /**
     * Returns whether the id belongs to this layout; for id 552 the value is only cast, so a null
     * or PlainUtils value is reported as set and a non-null value of another type throws
     * ClassCastException.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            BR.viewModel -> {
                setViewModel(variable as PurchaseInvoiceViewModel?)
            }
            552 -> {
                variable as PlainUtils?
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    override fun setViewModel(viewModel: PurchaseInvoiceViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            // Bit 0x4 is in every view mask, so a new view model refreshes all bound values and
            // moves both observer registrations to its objects.
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Local id 0 is viewData, registered by updateRegistration(0, …), and id 1 is the items
     * LiveData; returning false tells the caller that no rebind is needed.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false
            }
            `object` as LiveData<*>?
            return onChangeViewModelItems(fieldId)
        }
        `object` as PurchaseInvoiceViewData?
        when (fieldId) {
            // Field id 0 sets bit 0x1, which lies in all three viewData masks 0xa5, 0xc5 and 0x95,
            // so the action button, progress bar and item count are all rebound.
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
            }
            // 405 is the id textChangeListener notifies; among the view masks, bit 0x10 lies only
            // in 0x95, so only totalText's text is rebound.
            405 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
            }
            // Among the view masks, bit 0x20 lies only in 0xa5, so this field refreshes just the
            // action button's visibility.
            490 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
            }
            // Among the view masks, bit 0x40 lies only in 0xc5, so this field refreshes just the
            // progress bar.
            365 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                }
            }
            else -> {
                return false
            }
        }
        return true
    }

    /**
     * Only a whole-value change of the items LiveData counts; bit 0x2 lies only in mask 0x86, so
     * the list, contentLayout and the two texts' visibility are rebound.
     */
    fun onChangeViewModelItems(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
                return true
            }
        }
        return false
    }

    @Suppress("UNCHECKED_CAST")
    public override fun executeBindings() {
        // Taking and clearing the bits under the lock means a change signalled while views are
        // being written sets fresh bits and causes another pass instead of being lost.
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = mViewModel
        var itemClickListener: OnItemClickListenerImpl? = null
        var viewModelItemsValue: List<ItemViewModel>? = null
        var clickListener: OnClickListenerImpl? = null
        var actionVisibility = 0
        var viewDataText: String? = null
        var contentVisibility = 0
        var itemLongClickListener: OnItemLongClickListenerImpl? = null
        var emptyVisibility = 0
        var progressVisibility = 0

        if ((dirtyFlags and 0xf7L) != 0L) {
            progressVisibility = View.GONE
            // A change of items, view model or full refresh (0x86) requires re-reading the list
            // and re-pointing the item listeners.
            val itemsFlags = dirtyFlags and 0x86L
            if (itemsFlags != 0L) {
                var viewModelItems: LiveData<*>? = null
                if (viewModel != null) {
                    var longClickListener = mOnItemLongClickListener
                    if (longClickListener == null) {
                        longClickListener = OnItemLongClickListenerImpl()
                        mOnItemLongClickListener = longClickListener
                    }
                    longClickListener.viewModel = viewModel
                    itemLongClickListener = longClickListener
                    viewModelItems = viewModel.items
                    var listener = mOnItemClickListener
                    if (listener == null) {
                        listener = OnItemClickListenerImpl()
                        mOnItemClickListener = listener
                    }
                    listener.viewModel = viewModel
                    itemClickListener = listener
                }
                // Registering under local id 1 on every pass makes the binding observe the current
                // view model's items and drop any earlier LiveData; a null value only unregisters.
                updateLiveDataRegistration(1, viewModelItems)

                if (viewModelItems != null) {
                    viewModelItemsValue = viewModelItems.value as List<ItemViewModel>?
                }

                // A null list counts as non-empty, so contentLayout is hidden and messageText and
                // totalText are shown, as for a list with entries; only an empty list shows
                // contentLayout and hides the texts.
                val viewModelItemsValueEmpty = viewModelItemsValue?.isEmpty() ?: false
                if (itemsFlags != 0L) {
                    dirtyFlags = if (viewModelItemsValueEmpty) {
                        dirtyFlags or 0x800L or 0x2000L
                    } else {
                        dirtyFlags or 0x400L or 0x1000L
                    }
                }

                emptyVisibility = if (viewModelItemsValueEmpty) View.VISIBLE else View.GONE
                contentVisibility = if (viewModelItemsValueEmpty) View.GONE else View.VISIBLE
            }
            if ((dirtyFlags and 0xf5L) != 0L) {
                var viewData: PurchaseInvoiceViewData? = null
                if (viewModel != null) {
                    viewData = viewModel.viewData
                }
                // Observing viewData under local id 0 routes its property notifications to the
                // first branch of onFieldChange.
                updateRegistration(0, viewData)

                val actionFlags = dirtyFlags and 0xa5L
                if (actionFlags != 0L) {
                    var viewDataIsActionVisible = false
                    if (viewData != null) {
                        viewDataIsActionVisible = viewData.canSend
                    }
                    if (actionFlags != 0L) {
                        if (viewDataIsActionVisible) {
                            dirtyFlags = dirtyFlags or 0x8000L
                        } else {
                            dirtyFlags = dirtyFlags or 0x4000L
                        }
                    }
                    // Example: canSend true gives VISIBLE, while canSend false or a missing
                    // viewData gives GONE.
                    actionVisibility = if (!viewDataIsActionVisible) View.GONE else View.VISIBLE
                }
                val progressFlags = dirtyFlags and 0xc5L
                if (progressFlags != 0L) {
                    var viewDataIsProgressVisible = false
                    if (viewData != null) {
                        viewDataIsProgressVisible = viewData.showProgress
                    }
                    if (progressFlags != 0L) {
                        if (viewDataIsProgressVisible) {
                            dirtyFlags = dirtyFlags or 0x200L
                        } else {
                            dirtyFlags = dirtyFlags or 0x100L
                        }
                    }
                    // progressVisibility starts as GONE, so the bar is shown only when
                    // showProgress is true.
                    if (viewDataIsProgressVisible) {
                        progressVisibility = View.VISIBLE
                    }
                } else {
                    progressVisibility = View.VISIBLE
                }
                // The item count is read only when a 0x95 bit changed; without viewData the text
                // becomes null.
                viewDataText = if ((dirtyFlags and 0x95L) != 0L && viewData != null) viewData.itemCount else null
            } else {
                progressVisibility = View.VISIBLE
            }
            // The send listener is bound on a view model change or a full refresh; with no view
            // model, clickListener stays null and the button's click listener is cleared.
            if ((dirtyFlags and 0x84L) != 0L && viewModel != null) {
                var listener = mOnClickListener
                if (listener == null) {
                    listener = OnClickListenerImpl()
                    mOnClickListener = listener
                }
                listener.viewModel = viewModel
                clickListener = listener
            }
        }

        // Each write below is gated by the same mask used to compute its value, so a view is
        // touched only when one of its inputs changed.
        if ((dirtyFlags and 0x84L) != 0L) {
            this.actionButton.setOnClickListener(clickListener)
        }
        if ((dirtyFlags and 0xa5L) != 0L) {
            this.actionButton.visibility = actionVisibility
        }
        if ((dirtyFlags and 0x86L) != 0L) {
            this.contentLayout.visibility = emptyVisibility
            // The list goes to the shared adapter together with the cached click and long-click
            // listeners.
            DataBindingAdapters.bindRecyclerItems(this.recyclerView, viewModelItemsValue, itemClickListener, itemLongClickListener, false, null, null)
            this.messageText.visibility = contentVisibility
            this.totalText.visibility = contentVisibility
        }
        if ((dirtyFlags and 0xc5L) != 0L) {
            this.progressBar.visibility = progressVisibility
        }
        if ((dirtyFlags and 0x95L) != 0L) {
            TextViewBindingAdapter.setText(this.totalText, viewDataText)
        }
        if ((dirtyFlags and 0x80L) != 0L) {
            // Installed only on a full invalidation (0x80), this watcher makes edits of totalText
            // reach textChangeListener.
            TextViewBindingAdapter.setTextWatcher(this.totalText, null, null, null, textChangeListener)
        }
    }

    class OnItemLongClickListenerImpl : OnItemLongClickListener {
        @JvmField
        var viewModel: PurchaseInvoiceViewModel? = null

        override fun onItemLongClick(view: View, item: ItemViewModel) {
            // The !! throws if no binding pass has set the view model. An item other than
            // PurchaseInvoiceItemModel throws ClassCastException; otherwise the item's entity is
            // wrapped in an Event and posted to editItemEvent.
            val viewModel = this.viewModel!!
            val itemModel = item as PurchaseInvoiceItemModel
            viewModel.editItemEvent.postValue(Event(itemModel.purchaseInvoiceItemEntity))
        }
    }

    class OnItemClickListenerImpl : OnItemClickListener {
        @JvmField
        var viewModel: PurchaseInvoiceViewModel? = null

        /**
         * Items of other types are ignored. An invoice item's uuid is removed from changedItems if
         * present and added otherwise, so two clicks restore the start state; loadData is then
         * called with null after every toggle.
         */
        override fun onItemClick(view: View, item: ItemViewModel) {
            val viewModel = this.viewModel!!
            if (item is PurchaseInvoiceItemModel) {
                // Toggles the selection of the clicked item
                val selectedUuids = viewModel.changedItems
                val contains = selectedUuids.contains(item.purchaseInvoiceItemEntity.uuid)
                val entity = item.purchaseInvoiceItemEntity
                if (contains) {
                    selectedUuids.remove(entity.uuid)
                } else {
                    selectedUuids.add(entity.uuid)
                }
                viewModel.loadData(null)
            }
        }
    }

    class OnClickListenerImpl : View.OnClickListener {
        @JvmField
        var viewModel: PurchaseInvoiceViewModel? = null

        /**
         * Set on actionButton; the click is forwarded to sendDocument on the view model set by the
         * last binding pass.
         */
        override fun onClick(view: View) {
            viewModel!!.sendDocument()
        }
    }

    companion object {
        /**
         * Maps view ids without binding expressions to slots 7 to 15, after the tagged views in
         * slots 0 to 6; mapBindings uses it to fill the array the constructor reads.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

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
