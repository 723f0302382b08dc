/*
 * Binds a purchase order screen to a PurchaseOrderViewModel: the order's description and number
 * fill two editable text views, the view model's items fill a RecyclerView, and button, layout and
 * progress bar visibility follow the item list, the loading flag and the view data's sent and
 * editable flags. Setters and change callbacks only OR bits into mDirtyFlags under a lock and
 * request a rebind. executeBindings later takes those bits and refreshes only the views whose
 * masks match. Text typed into the two views flows back through the inverse listeners into the
 * view data, which notifies and marks bits again.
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
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.purchase_order.PurchaseOrderViewData
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.purchase_order.PurchaseOrderViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.purchase_order.item_model.PurchaseOrderItemItemModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.models.OnItemLongClickListener
import com.melrinia.cashdesk.android.utils.PlainUtils

/**
 * The private constructor takes the array that mapBindings filled for the root. It hands the
 * superclass the views at indices 5, 9, 6, 8, 7, 2, 3 and 4. Init handles indices 0 and 1, and
 * indices 10 to 15 come from sViewsWithIds.
 */
class FragmentPurchaseOrderBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, mOldValue: Array<Any?>)
    : FragmentPurchaseOrderBinding(bindingComponent, root, mOldValue[5] as Button,mOldValue[9] as Button,
    mOldValue[6] as Button,mOldValue[8] as ConstraintLayout,mOldValue[7] as ProgressBar,mOldValue[2] as RecyclerView,mOldValue[3] as TextView,mOldValue[4] as TextView) 
{
    /**
     * Pending work bits: 0x1 loading changed, 0x2 whole view data changed, 0x4 items changed, 0x8
     * view model replaced, 0x20 to 0x100 single view data fields, 0x200 full rebind. It holds -1
     * (every bit) until init calls invalidateAll, which sets it to 0x200.
     */
    var mDirtyFlags: Long = -1


    /**
     * mapBindings walks the root view and collects 16 views, using sViewsWithIds for those known
     * only by id, before delegating to the private constructor.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds)) {
    }

    /**
     * Each listener object is created on the first bind that has a view model and is then reused;
     * later binds only repoint its view model reference.
     */
    var mListenerRootClick: OnItemLongClickListenerImpl? = null
    var mListenerClickAddItem: OnClickListenerImpl? = null
    var mListenerClickSendOrder: OnClickListenerImpl1? = null

    // Writes the edited description back into the view data.
    val titleTextAttrChanged: InverseBindingListener = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(titleText)
        val viewModel = mViewModel
        // With no view model or no view data set yet, the typed text is dropped.
        if (viewModel != null) {
            val viewData = viewModel.viewData
            if (viewData != null) {
                viewData.description = textString
                // Field id 405 reaches onChangeViewData, which sets bit 0x20. That bit is in mask
                // 0x22a, so the next executeBindings writes the description back into titleText.
                viewData.notifyPropertyChanged(405)
            }
        }
    }

    // Writes the edited order number back into the view data.
    val subtitleTextAttrChanged: InverseBindingListener = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(subtitleText)
        val viewModel = mViewModel
        if (viewModel != null) {
            val viewData = viewModel.viewData
            if (viewData != null) {
                viewData.orderNumber = textString
                // Field id 530 sets bit 0x40 in onChangeViewData; that bit is in mask 0x24a, which
                // re-reads orderNumber into subtitleText.
                viewData.notifyPropertyChanged(530)
            }
        }
    }

    /**
     * Layout at binding index 1; executeBindings shows it unless the item list is empty.
     */
    val rootLayout: ConstraintLayout


    init {
        mDirtyFlags = -1
        // Tags on each bound view are cleared after mapBindings has used them to locate the views.
        this.primaryButton.setTag(null)
        this.secondaryButton.setTag(null)
        this.tertiaryButton.setTag(null)
        this.contentLayout.setTag(null)
        (mOldValue[0] as ConstraintLayout).setTag(null)
        this.rootLayout = mOldValue[1] as ConstraintLayout
        this.rootLayout.setTag(null)
        this.progressBar.setTag(null)
        this.recyclerView.setTag(null)
        this.titleText.setTag(null)
        this.subtitleText.setTag(null)

        setRootTag(root)
        // Schedules the first full bind.
        invalidateAll()
    }

    /**
     * Replaces the flags instead of OR-ing them, setting 0x200. Every mask in executeBindings
     * except the 0x8000 check includes that bit, so the next pass refreshes every view and
     * attaches the text watchers.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x200L
        }
        requestRebind()
    }

    /**
     * True while any bit is still waiting for executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Returns false for ids this layout does not declare, so the caller can tell the value was not
     * taken. For id 552, a value that is neither null nor a PlainUtils throws ClassCastException.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
          BR.viewModel -> setViewModel(variable as PurchaseOrderViewModel?)
          552 -> variable as PlainUtils?
          else -> variableSet = false
        }
        return variableSet
      }

    /**
     * Sets bit 0x8, which all the data masks include, so a new view model re-reads items, loading,
     * view data and listeners. notifyPropertyChanged informs this binding's observers, and
     * requestRebind schedules executeBindings.
     */
    override fun setViewModel(variable: PurchaseOrderViewModel?) {
        this.mViewModel = variable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }

        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Routes callbacks by registration slot as set up in executeBindings: slot 0 is the loading
     * ObservableBoolean, slot 1 the view data, and slot 2 the items LiveData. Returning true asks
     * for a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                // For the loading flag only a whole-object notification counts; any other field id
                // returns false.
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                return onChangeViewData(fieldId)
            }
            2 -> {
                return onChangeItems(fieldId)
            }
            
        }
        return false
    }

    /**
     * Maps view data field ids to dirty bits: 0 (any change) to 0x2, and 405, 530, 492 and 491 to
     * 0x20, 0x40, 0x80 and 0x100. Each bit sits only in the masks of views that depend on it; for
     * example 0x80 falls in 0x28a, so only the primary button visibility is refreshed. Unknown ids
     * return false.
     */
    fun onChangeViewData(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
            405 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
            530 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                }
                return true
            }
            492 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80L
                }
                return true
            }
            491 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100L
                }
                return true
            }
          
        }
        return false
    }

    /**
     * Any change of the items LiveData sets 0x4, which mask 0x20c turns into a refresh of the list
     * and the empty-state visibilities.
     */
    fun onChangeItems(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
           
       }
        return false
    }


    /**
     * Reads values from the view model only for groups whose mask matches the taken bits, then
     * writes only to views whose masks match.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun executeBindings() {
        var dirtyFlags: Long
        // Copying and clearing the flags inside the lock means changes arriving during this pass
        // set fresh bits and trigger another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

            val viewModel = this@FragmentPurchaseOrderBindingImpl.mViewModel
            var viewModelLoading: ObservableBoolean? = null
            var viewModelLoadingGet = false
            var viewModelViewDataOrderNumber: String? = null
            var viewModelViewDataSentViewGONEViewVISIBLE = 0
            var viewModelViewDataEditable = false
            var viewModelViewDataDescription: String? = null
            var listenerClickAddItem: OnClickListenerImpl? = null
            var listenerClickSendOrder: OnClickListenerImpl1? = null
            var viewModelItemsValueEmptyViewGONEViewVISIBLE = 0
            var viewModelLoadingViewVISIBLEViewGONE = 0
            var listenerRootClick: OnItemLongClickListenerImpl? = null
            var viewModelItemsValue: List<ItemViewModel>? = null
            var viewModelItemsValueEmptyViewVISIBLEViewGONE = 0

            // 0x3ef is the union of the input bits, so the whole reading phase is skipped when
            // none of them is set.
            if ((dirtyFlags and 0x3efL) != 0L) {
                    if ((dirtyFlags and 0x20cL) != 0L) {
                        var viewModelItems: LiveData<*>? = null
                        if (viewModel != null) {
                            // The long-click listener exists only with a view model; without one,
                            // the list is bound with a null listener.
                            var listener = mListenerRootClick
                            if (listener == null) {
                                listener = OnItemLongClickListenerImpl()
                                mListenerRootClick = listener
                            }
                            listener.viewModel = viewModel
                            listenerRootClick = listener
                            viewModelItems = viewModel.items
                        }
                        // Registering slot 2 with the current LiveData, or null, replaces any
                        // earlier registration, so a swapped view model stops feeding this binding
                        // from its old items.
                        updateLiveDataRegistration(2, viewModelItems)

                        if (viewModelItems != null) {
                            viewModelItemsValue = viewModelItems.value as List<ItemViewModel>?
                        }
                        // A null list counts as not empty. For example, an unset LiveData value
                        // gives false here, which hides the empty views and shows rootLayout.
                        val viewModelItemsValueEmpty = viewModelItemsValue?.isEmpty() ?: false

                        if (viewModelItemsValueEmpty) {
                            dirtyFlags = dirtyFlags or 0x2000L
                            dirtyFlags = dirtyFlags or 0x80000L
                        } else {
                            dirtyFlags = dirtyFlags or 0x1000L
                            dirtyFlags = dirtyFlags or 0x40000L
                        }

                        // Empty list: secondary button and contentLayout VISIBLE, rootLayout GONE;
                        // any other case is the reverse.
                        viewModelItemsValueEmptyViewVISIBLEViewGONE = if (viewModelItemsValueEmpty) View.VISIBLE else View.GONE
                        viewModelItemsValueEmptyViewGONEViewVISIBLE = if (viewModelItemsValueEmpty) View.GONE else View.VISIBLE
                    }

                    if ((dirtyFlags and 0x209L) != 0L) {
                        if (viewModel != null) {
                            viewModelLoading = viewModel.loading
                        }
                        // Slot 0 tracks the loading flag so that its changes set bit 0x1.
                        updateRegistration(0, viewModelLoading)

                        if (viewModelLoading != null) {
                            viewModelLoadingGet = viewModelLoading.get()
                        }
                        if (viewModelLoadingGet) {
                            dirtyFlags = dirtyFlags or 0x800L
                        } else {
                            dirtyFlags = dirtyFlags or 0x400L
                        }

                        viewModelLoadingViewVISIBLEViewGONE = if (viewModelLoadingGet) View.VISIBLE else View.GONE
                    }

                    // 0x3eb also contains 0x1, so a loading change re-reads the view data; the
                    // send button depends on both.
                    if ((dirtyFlags and 0x3ebL) != 0L) {
                        var viewModelViewData: PurchaseOrderViewData? = null
                        if (viewModel != null) {
                            viewModelViewData = viewModel.viewData
                        }
                        updateRegistration(1, viewModelViewData)

                        // Without view data, order number and description stay null, which clears
                        // both text views.
                        if ((dirtyFlags and 0x24aL) != 0L && viewModelViewData != null) {
                            viewModelViewDataOrderNumber = viewModelViewData.orderNumber
                        }
                        if ((dirtyFlags and 0x28aL) != 0L) {
                            var viewModelViewDataSent = false
                            if (viewModelViewData != null) {
                                viewModelViewDataSent = viewModelViewData.sent
                            }
                            // Sent true gives GONE for the primary button; sent false, or no view
                            // data, gives VISIBLE.
                            dirtyFlags = dirtyFlags or (if (viewModelViewDataSent) 0x200000L else 0x100000L)
                            viewModelViewDataSentViewGONEViewVISIBLE = if (viewModelViewDataSent) View.GONE else View.VISIBLE
                        }
                        if ((dirtyFlags and 0x30bL) != 0L) {
                            if (viewModelViewData != null) {
                                viewModelViewDataEditable = viewModelViewData.editable
                            }
                            // Bit 0x8000 is set only for editable view data. The block after this
                            // phase checks it to decide whether the loading flag must be read.
                            if (viewModelViewDataEditable) {
                                dirtyFlags = dirtyFlags or 0x8000L
                            } else {
                                dirtyFlags = dirtyFlags or 0x4000L
                            }
                        }
                        if ((dirtyFlags and 0x22aL) != 0L && viewModelViewData != null) {
                            viewModelViewDataDescription = viewModelViewData.description
                        }
                    }

                    // Both click listeners are refreshed only on bit 0x8 or 0x200. Without a view
                    // model they stay null, and the buttons get a null click listener.
                    if ((dirtyFlags and 0x208L) != 0L && viewModel != null) {
                        var addItemListener = mListenerClickAddItem
                        if (addItemListener == null) {
                            addItemListener = OnClickListenerImpl()
                            mListenerClickAddItem = addItemListener
                        }
                        addItemListener.wrapped = viewModel
                        listenerClickAddItem = addItemListener

                        var sendOrderListener = mListenerClickSendOrder
                        if (sendOrderListener == null) {
                            sendOrderListener = OnClickListenerImpl1()
                            mListenerClickSendOrder = sendOrderListener
                        }
                        sendOrderListener.wrapped = viewModel
                        listenerClickSendOrder = sendOrderListener
                    }
            }

            // The send button is shown only for an editable order that is not loading.
            var viewModelLoadingNot = false
            // Loading is read again here because the 0x209 block may not have run. For example,
            // when only bit 0x100 changed, 0x30b matches but 0x209 does not.
            if ((dirtyFlags and 0x8000L) != 0L) {
                if (viewModel != null) {
                    viewModelLoading = viewModel.loading
                }
                updateRegistration(0, viewModelLoading)

                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get()
                }
                if ((dirtyFlags and 0x209L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (viewModelLoadingGet) 0x800L else 0x400L)
                }
                viewModelLoadingNot = !viewModelLoadingGet
            }
            var viewModelViewDataEditableViewVISIBLEViewGONE = 0
            if ((dirtyFlags and 0x30bL) != 0L) {
                // Worked cases: editable true with loading false gives VISIBLE. Editable true with
                // loading true, or editable false with any loading, gives GONE.
                if (!viewModelViewDataEditable) {
                    viewModelLoadingNot = false
                }
                dirtyFlags = dirtyFlags or (if (viewModelLoadingNot) 0x20000L else 0x10000L)
                viewModelViewDataEditableViewVISIBLEViewGONE = if (viewModelLoadingNot) View.VISIBLE else View.GONE
            }

            if ((dirtyFlags and 0x208L) != 0L) {
                // Primary and secondary buttons share the add-item listener; the tertiary button
                // sends the order.
                this.primaryButton.setOnClickListener(listenerClickAddItem)
                this.secondaryButton.setOnClickListener(listenerClickAddItem)
                this.tertiaryButton.setOnClickListener(listenerClickSendOrder)
            }
            if ((dirtyFlags and 0x28aL) != 0L) {
                this.primaryButton.setVisibility(viewModelViewDataSentViewGONEViewVISIBLE)
            }
            if ((dirtyFlags and 0x20cL) != 0L) {
                this.secondaryButton.setVisibility(viewModelItemsValueEmptyViewVISIBLEViewGONE)
                this.contentLayout.setVisibility(viewModelItemsValueEmptyViewVISIBLEViewGONE)
                this.rootLayout.setVisibility(viewModelItemsValueEmptyViewGONEViewVISIBLE)
                // The list is bound with the long-click listener only and no tap listener.
                DataBindingAdapters.bindRecyclerItems(recyclerView, viewModelItemsValue, null, listenerRootClick, false, null, null)
            }
            if ((dirtyFlags and 0x30bL) != 0L) {
                this.tertiaryButton.setVisibility(viewModelViewDataEditableViewVISIBLEViewGONE)
            }
            if ((dirtyFlags and 0x209L) != 0L) {
                this.progressBar.setVisibility(viewModelLoadingViewVISIBLEViewGONE)
            }
            if ((dirtyFlags and 0x22aL) != 0L) {
                TextViewBindingAdapter.setText(this.titleText, viewModelViewDataDescription)
            }
            // Watchers are attached only when bit 0x200 is set, which is the pass after
            // invalidateAll, not on ordinary data changes.
            if ((dirtyFlags and 0x200L) != 0L) {
                TextViewBindingAdapter.setTextWatcher(this.titleText, null, null, null, titleTextAttrChanged)
                TextViewBindingAdapter.setTextWatcher(this.subtitleText, null, null, null, subtitleTextAttrChanged)
            }
            if ((dirtyFlags and 0x24aL) != 0L) {
                TextViewBindingAdapter.setText(this.subtitleText, viewModelViewDataOrderNumber)
            }
    }

    /**
     * Gives the slots 10 to 15 of the mapBindings array to layout views found only by id.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.editItemScrollView, 10)
            sViewsWithIds.put(R.id.text_quantity_title, 11)
            sViewsWithIds.put(R.id.text_total_title, 12)
            sViewsWithIds.put(R.id.imageView, 13)
            sViewsWithIds.put(R.id.textTitleEmpty, 14)
            sViewsWithIds.put(R.id.textSubtitleEmpty, 15)
        }
    }
    class OnItemLongClickListenerImpl : com.melrinia.cashdesk.android.models.OnItemLongClickListener {

        /**
         * Posts the long-pressed item's purchaseOrderItemEntity, wrapped in an Event, through
         * itemEvent.postValue. It throws if no view model is attached or the item is not a
         * PurchaseOrderItemItemModel.
         */
        override fun onItemLongClick(view:View, itemModel:ItemViewModel){
                    viewModel!!.itemEvent.postValue(Event((itemModel as PurchaseOrderItemItemModel).purchaseOrderItemEntity))
        }
        /**
         * Repointed on each rebind that touches the item list.
         */
        var viewModel: PurchaseOrderViewModel? = null
    }
    class OnClickListenerImpl : android.view.View.OnClickListener {

        override fun onClick(arg0: View) {
            // Forwards primary and secondary button clicks to addPurchaseItem with the clicked
            // view; it throws if no view model is attached.
            this.wrapped!!.addPurchaseItem(arg0)
        }
        var wrapped: PurchaseOrderViewModel? = null
    }
    class OnClickListenerImpl1 : android.view.View.OnClickListener {

        override fun onClick(arg0: View) {
            // Forwards tertiary button clicks to send; it throws if no view model is attached.
            this.wrapped!!.send(arg0)
        }
        var wrapped: PurchaseOrderViewModel? = null
    }

}
