/*
 * Binds a purchase order list screen to a PurchaseOrdersViewModel. Its purchaseOrderItemsView
 * LiveData fills a RecyclerView, an empty list shows the empty-state layout, and its loading flag
 * drives the swipe-to-refresh indicator. Setters and change callbacks OR bits into mDirtyFlags
 * under a lock. executeBindings takes and clears those bits, reads only the matching values and
 * updates the matching views. Taps and long presses on items go through two cached listener
 * objects that navigate to the order screen or to a delete dialog.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.PurchaseOrderItemModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.PurchaseOrdersFragmentDirections
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.PurchaseOrdersViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.models.OnItemClickListener
import com.melrinia.cashdesk.android.models.OnItemLongClickListener
import com.getbase.floatingactionbutton.FloatingActionButton

/**
 * Passes the views at indices 3, 1 and 5 of the mapBindings result to the superclass; init handles
 * indices 0 and 2.
 */
class FragmentPurchaseOrdersBindingImpl private constructor(root: View, bindingComponent: DataBindingComponent?, mOldValue: Array<Any?>)
    : FragmentPurchaseOrdersBinding(root, mOldValue[3] as ConstraintLayout,mOldValue[1] as SwipeRefreshLayout,mOldValue[5] as FloatingActionButton, bindingComponent) 
{
    /**
     * Bits: 0x1 items LiveData changed, 0x2 loading changed, 0x4 view model replaced, 0x8 full
     * rebind. It holds -1 until init calls invalidateAll.
     */
    var mDirtyFlags: Long = -1


    /**
     * mapBindings collects 9 views; sViewsWithIds places the views known only by id at indices 4
     * to 8.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds)) {
    }

    var mListenerRootClick: OnItemClickListenerImpl? = null
    var mListenerRootLongClick: OnItemLongClickListenerImpl? = null

    /**
     * RecyclerView at index 2 that lists the purchase orders.
     */
    val recyclerView: RecyclerView


    init {
        mDirtyFlags = -1L
        this.contentLayout.setTag(null)
        (mOldValue[0] as ConstraintLayout).setTag(null)
        this.recyclerView = mOldValue[2] as RecyclerView
        this.recyclerView.setTag(null)
        this.refreshLayout.setTag(null)

        setRootTag(root)
        invalidateAll()
    }

    /**
     * 0x8 is in both data masks, 0xd and 0xe, so the next pass refreshes the list and the refresh
     * indicator.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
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
        when (variableId) {
          BR.viewModel -> setViewModel(variable as PurchaseOrdersViewModel?)
          else -> variableSet = false
        }
        return variableSet
      }

    /**
     * Bit 0x4 is in both data masks, so a new view model re-reads its items, listeners and loading
     * flag.
     */
    override fun setViewModel(variable: PurchaseOrdersViewModel?) {
        this.mViewModel = variable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }

        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Slot 0 is the items LiveData and reacts only to BR._all. Slot 1 is the loading
     * ObservableBoolean, registered in executeBindings.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                return onChangeRefreshing(fieldId)
            }
            
        }
        return false
    }

    /**
     * Field id 0 on the loading flag sets 0x2; other ids return false and cause no rebind.
     */
    fun onChangeRefreshing(fieldId: Int): Boolean {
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


    @Suppress("UNCHECKED_CAST")
    public override fun executeBindings() {
        // Flags are copied and cleared under the lock, so changes during the pass mark new bits
        // for the next rebind.
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        
            var viewModelItemsValue: List<ItemViewModel>? = null
            val viewModel = this@FragmentPurchaseOrdersBindingImpl.mViewModel
            var viewModelItemsValueValViewGONEViewVISIBLE = 0
            var viewModelRefreshing: ObservableBoolean? = null
            var viewModelRefreshingGet = false
            var listenerRootClick: OnItemClickListenerImpl? = null
            var listenerRootLongClick: OnItemLongClickListenerImpl? = null

            if ((dirtyFlags and 0xfL) != 0L) {
                    // 0xd is 0x8, 0x4 and 0x1: a full rebind, a new view model or an items change.
                    if ((dirtyFlags and 0xdL) != 0L) {
                                var viewModelItems: LiveData<*>? = null
                                if (viewModel != null) {
                                    viewModelItems = viewModel.purchaseOrderItemsView

                                    var clickListener = mListenerRootClick
                                    if (clickListener == null) {
                                        clickListener = OnItemClickListenerImpl()
                                        mListenerRootClick = clickListener
                                    }
                                    clickListener.viewModel = viewModel
                                    listenerRootClick = clickListener

                                    var longClickListener = mListenerRootLongClick
                                    if (longClickListener == null) {
                                        longClickListener = OnItemLongClickListenerImpl()
                                        mListenerRootLongClick = longClickListener
                                    }
                                    longClickListener.viewModel = viewModel
                                    listenerRootLongClick = longClickListener
                                }
                        // Registering slot 0 with the current LiveData, or null, replaces any
                        // earlier registration.
                        updateLiveDataRegistration(0, viewModelItems)

                                if (viewModelItems != null) {
                                    viewModelItemsValue = viewModelItems.value as List<ItemViewModel>?
                                }
                                // A null list counts as not empty, so with no value yet the
                                // empty-state layout stays GONE.
                                val viewModelItemsValueVal = viewModelItemsValue?.isEmpty() ?: false
                            if(viewModelItemsValueVal) {
                                    dirtyFlags = dirtyFlags or 0x20L
                            }
                            else {
                                    dirtyFlags = dirtyFlags or 0x10L
                            }

                                // The empty-state layout is shown only for an empty list.
                                viewModelItemsValueValViewGONEViewVISIBLE = (if( !viewModelItemsValueVal) View.GONE else View.VISIBLE)
                    }
                
                    // 0xe is 0x8, 0x4 and 0x2. Without a view model the flag stays false, so the
                    // refresh indicator is turned off.
                    if ((dirtyFlags and 0xeL) != 0L) {

                                    if (viewModel != null) {
                                        viewModelRefreshing = viewModel.loading
                                    }
                            updateRegistration(1, viewModelRefreshing)


                                    if (viewModelRefreshing != null) {
                                        viewModelRefreshingGet = viewModelRefreshing.get()
                                    }
                    }
            }
            if ((dirtyFlags and 0xdL) != 0L) {
                    this.contentLayout.setVisibility(viewModelItemsValueValViewGONEViewVISIBLE)
                    // Both the tap listener and the long-press listener are handed to the adapter.
                    DataBindingAdapters.bindRecyclerItems(recyclerView, viewModelItemsValue, listenerRootClick, listenerRootLongClick, false, null, null)
            }
            if ((dirtyFlags and 0xeL) != 0L) {
                    this.refreshLayout.setRefreshing(viewModelRefreshingGet)
            }
    }
    class OnItemClickListenerImpl : com.melrinia.cashdesk.android.models.OnItemClickListener {

        /**
         * Asserts a view model is attached, then navigates only for PurchaseOrderItemModel items.
         * It passes the order id and the document number as text, and a null document number stays
         * null. Other item types are ignored.
         */
        override fun onItemClick(view:View, itemModel:ItemViewModel){
                    viewModel!!
                    if(itemModel is PurchaseOrderItemModel) {
                        val entity = itemModel.purchaseOrder
                        view.findNavController().navigate(PurchaseOrdersFragmentDirections.ActionNavAccountingDocumentsToPurchaseOrderFragment(entity.id, entity.documentNumber?.toString()))
                    }
        }
        var viewModel: PurchaseOrdersViewModel? = null
    }
    class OnItemLongClickListenerImpl : com.melrinia.cashdesk.android.models.OnItemLongClickListener {

        /**
         * Opens the delete dialog only for orders not yet sent; a long press on a sent order does
         * nothing. An item that is not a PurchaseOrderItemModel throws ClassCastException.
         */
        override fun onItemLongClick(view:View, itemModel:ItemViewModel){
                    viewModel!!
                    val purchaseOrderItem = itemModel as PurchaseOrderItemModel
                    if(!purchaseOrderItem.purchaseOrder.isSent)
                        view.findNavController().navigate(PurchaseOrdersFragmentDirections.ActionNavAccountingDocumentsToDeletePurchaseOrderDialog(purchaseOrderItem.purchaseOrder.id))
        }
        var viewModel: PurchaseOrdersViewModel? = null
    }

    /**
     * Gives the slots 4 to 8 of the mapBindings array to layout views found only by id.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.view_fab_shadow, 4)
            sViewsWithIds.put(R.id.addButton, 5)
            sViewsWithIds.put(R.id.imageView, 6)
            sViewsWithIds.put(R.id.textTitleEmpty, 7)
            sViewsWithIds.put(R.id.textSubtitleEmpty, 8)
        }
    }
}
