/*
 * Binds an EdoPurchaseOrdersViewModel to the purchase-orders fragment layout. Depending on
 * selectedFlag it shows either a progress bar or the order table, it fills the RecyclerView from
 * ordersLiveData, and it sets three filter arrows and a message from viewData. Observed changes
 * and setViewModel only set bits in mDirtyFlags; executeBindings later takes and clears those bits
 * under the lock and updates only the views whose masks match. Three cached click listeners on the
 * date, supplier and status column buttons toggle a sort direction, re-sort the current orders
 * through applyFilter and post the result to filteredOrders.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.edo.purchase_orders.EdoPurchaseOrderItemViewModel
import com.melrinia.cashdesk.android.activity.main.ui.edo.purchase_orders.EdoPurchaseOrdersViewData
import com.melrinia.cashdesk.android.activity.main.ui.edo.purchase_orders.EdoPurchaseOrdersViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.dashboard.purchase_order.GlobalPurchaseOrderType
import com.melrinia.cashdesk.android.models.ItemViewModel

/**
 * The super constructor takes views by slot from the mapped array: slot 0 is the root, slots 1 to
 * 12 are the views with bindings, and slots 13 to 20 (from sViewsWithIds) are not passed on.
 */
class FragmentEdoPurchaseOrdersBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : FragmentEdoPurchaseOrdersBinding(component, view, os[2] as ImageView, os[1] as ConstraintLayout, os[12] as ProgressBar, os[9] as RecyclerView, os[8] as View, os[7] as ConstraintLayout, os[4] as ImageView, os[3] as ConstraintLayout, os[6] as ImageView, os[5] as ConstraintLayout, os[10] as ConstraintLayout, os[11] as TextView) {

    /**
     * mapBindings walks the view tree into an array of 21 slots, so every index used above and in
     * sViewsWithIds must stay below 21.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 21, null, sViewsWithIds)
    )

    /**
     * Click listener for orderDateColumnButton; its value is pointed at the current view model on
     * each rebind that includes bit 0x8 or 0x800.
     */
    var mOrdersSortListener: OnClickListenerImpl? = null
    /**
     * Click listener for supplierColumnButton, refreshed the same way as mOrdersSortListener.
     */
    var mSortingListener: OnClickListenerImpl1? = null
    /**
     * Click listener for statusColumnButton, refreshed the same way as mOrdersSortListener.
     */
    var mStatusSortListener: OnClickListenerImpl2? = null

    // 0x1 view data, 0x2 selected flag, 0x4 orders, 0x8 view model,
    // 0x10..0x400 single view data properties, 0x800 full rebind
    var mDirtyFlags: Long = -1

    /**
     * Resets the tags of the root and the twelve bound views after mapping, ties the root to this
     * binding through setRootTag, then schedules the first full bind.
     */
    init {
        (os[0] as ConstraintLayout).tag = null
        this.imageView.tag = null
        this.orderDateColumnButton.tag = null
        this.progressBar.tag = null
        this.recyclerView.tag = null
        this.shadow.tag = null
        this.contentLayout.tag = null
        this.sortingArrowFilter.tag = null
        this.supplierColumnButton.tag = null
        this.sortingArrow.tag = null
        this.statusColumnButton.tag = null
        this.sortLayout.tag = null
        this.messageTextView.tag = null
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Any set bit counts as pending, including 0x800 left by invalidateAll; the read happens under
     * the same lock that executeBindings uses to clear the flags.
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
     * 2048 is 0x800, and every mask tested in executeBindings includes 0x800, so this makes the
     * next pass recompute and apply every view. It overwrites the flags rather than OR-ing into
     * them, which is harmless because 0x800 already covers everything.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2048L
        }
        requestRebind()
    }

    /**
     * Only BR.viewModel is accepted; any other variable id returns false and leaves the binding
     * unchanged.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> {
                setViewModel(variable as EdoPurchaseOrdersViewModel?)
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x8 is part of every mask in executeBindings, so a new view model re-reads the
     * listeners, viewData, selectedFlag and ordersLiveData on the next pass.
     */
    override fun setViewModel(viewModel: EdoPurchaseOrdersViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
     * executeBindings: 0 is viewData, 1 is selectedFlag, 2 is ordersLiveData. Returning true tells
     * the data binding runtime that the change was recorded.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelViewData(`object` as EdoPurchaseOrdersViewData?, fieldId)
            }
            1 -> {
                return onChangeViewModelSelectedFlag(fieldId)
            }
            2 -> {
                return onChangeViewModelOrdersLiveData(fieldId)
            }
        }
        return false
    }

    /**
     * Maps each property id to a single bit whose mask in executeBindings selects one view update.
     * For example, 294 sets 0x10, which mask 0x819 tests to reload the filterIcon drawable; 295
     * sets 0x20 for filterVisibility; 508 and 509 set the second filter's icon and visibility; 534
     * and 535 set the third filter's icon and visibility; 530 sets 0x400 for the message text.
     * BR._all sets 0x1, which every viewData mask contains.
     */
    private fun onChangeViewModelViewData(ViewModelViewData: EdoPurchaseOrdersViewData?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        else if (fieldId == 294) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        else if (fieldId == 295) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        else if (fieldId == 508) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        else if (fieldId == 509) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        else if (fieldId == 534) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        else if (fieldId == 535) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        }
        else if (fieldId == 530) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x400L
            }
            return true
        }
        return false
    }

    /**
     * Only a whole-object change (BR._all) is recorded; any other field id returns false.
     */
    fun onChangeViewModelSelectedFlag(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * As with selectedFlag, only BR._all marks the orders as dirty.
     */
    fun onChangeViewModelOrdersLiveData(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Works in two phases: first it computes values only for the dirty groups, then it applies
     * them to views under the same masks. Values from skipped blocks keep their defaults but are
     * never applied.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val viewModel = mViewModel
        var viewModelOrdersSortListener: OnClickListenerImpl? = null
        var viewModelSortingListener: OnClickListenerImpl1? = null
        var viewModelStatusSortListener: OnClickListenerImpl2? = null
        var imageViewDrawable: Drawable? = null
        var imageViewVisibility = 0
        var sortingArrowFilterDrawable: Drawable? = null
        var sortingArrowFilterVisibility = 0
        var sortingArrowDrawable: Drawable? = null
        var sortingArrowVisibility = 0
        var text: String? = null
        var progressVisibility = 0
        var contentLayoutVisibility = 0
        var orders: List<ItemViewModel>? = null

        // 0xfff covers every bit from 0x1 to 0x800, so with no dirty bits nothing is read from the
        // view model.
        if ((dirtyFlags and 0xfffL) != 0L) {

            // If the view model is null, the three listener locals stay null and the column
            // buttons are given null listeners below.
            if ((dirtyFlags and 0x808L) != 0L && viewModel != null) {
                    // the listeners are created once and reused on later rebinds
                    viewModelOrdersSortListener = mOrdersSortListener ?: OnClickListenerImpl().also { mOrdersSortListener = it }
                    viewModelOrdersSortListener.value = viewModel
                    viewModelSortingListener = mSortingListener ?: OnClickListenerImpl1().also { mSortingListener = it }
                    viewModelSortingListener.value = viewModel
                    viewModelStatusSortListener = mStatusSortListener ?: OnClickListenerImpl2().also { mStatusSortListener = it }
                    viewModelStatusSortListener.value = viewModel
            }

            // 0xff9 is every bit except 0x2 and 0x4, which belong to selectedFlag and the orders.
            if ((dirtyFlags and 0xff9L) != 0L) {
                    // read viewModel.viewData
                    val viewModelViewData = if (viewModel != null) viewModel.viewData else null
                    // This registers slot 0 so that later property changes on viewData reach
                    // onFieldChange; when viewData is null, slot 0 observes nothing.
                    updateRegistration(0, viewModelViewData)

                    if ((dirtyFlags and 0x849L) != 0L) {
                            // Example: a change to field 508 sets 0x40, and 0x849 & 0x40 is not 0,
                            // so only this drawable is reloaded among the three icons.
                            sortingArrowFilterDrawable = ContextCompat.getDrawable(root.context, viewModelViewData?.secondFilterIcon ?: 0)
                    }
                    // When viewData is null, the text becomes null.
                    text = if ((dirtyFlags and 0xc09L) != 0L && viewModelViewData != null) viewModelViewData.text else null
                    if ((dirtyFlags and 0x909L) != 0L) {
                            sortingArrowDrawable = ContextCompat.getDrawable(root.context, viewModelViewData?.thirdFilterIcon ?: 0)
                    }
                    if ((dirtyFlags and 0x819L) != 0L) {
                            imageViewDrawable = ContextCompat.getDrawable(root.context, viewModelViewData?.filterIcon ?: 0)
                    }
                    // When viewData is null or its bit is clear, each visibility stays at 0, which
                    // equals View.VISIBLE.
                    sortingArrowVisibility = if ((dirtyFlags and 0xa09L) != 0L && viewModelViewData != null) viewModelViewData.thirdFilterVisibility else 0
                    imageViewVisibility = if ((dirtyFlags and 0x829L) != 0L && viewModelViewData != null) viewModelViewData.filterVisibility else 0
                    sortingArrowFilterVisibility = if ((dirtyFlags and 0x889L) != 0L && viewModelViewData != null) viewModelViewData.secondFilterVisibility else 0
            }

            // 0x80a is bit 0x2 (selectedFlag), bit 0x8 (view model) and bit 0x800 (full rebind).
            if ((dirtyFlags and 0x80aL) != 0L) {
                    // read viewModel.selectedFlag
                    val viewModelSelectedFlag: ObservableBoolean? = if (viewModel != null) viewModel.selectedFlag else null
                    updateRegistration(1, viewModelSelectedFlag)

                    // read viewModel.selectedFlag.get()
                    var viewModelSelectedFlagGet = false
                    // A missing selectedFlag counts as false, so the table is shown and the
                    // progress bar is hidden.
                    if (viewModelSelectedFlag != null) {
                        viewModelSelectedFlagGet = viewModelSelectedFlag.get()
                    } else {
                        viewModelSelectedFlagGet = false
                    }
                if(viewModelSelectedFlagGet) {
                        dirtyFlags = dirtyFlags or 0x2000L or 0x8000L
                }
                else {
                        dirtyFlags = dirtyFlags or 0x1000L or 0x4000L
                }
                // The progress bar and the table always take opposite states: true gives progress
                // VISIBLE and table GONE; false gives the reverse.
                if(viewModelSelectedFlagGet) {
                        progressVisibility = View.VISIBLE
                }
                else {
                        progressVisibility = View.GONE
                }

                if(viewModelSelectedFlagGet) {
                        contentLayoutVisibility = View.GONE
                }
                else {
                        contentLayoutVisibility = View.VISIBLE
                }
            }

            if ((dirtyFlags and 0x80cL) != 0L) {
                    // read viewModel.ordersLiveData.getValue()
                    val viewModelOrdersLiveData: LiveData<List<ItemViewModel>>? = if (viewModel != null) viewModel.ordersLiveData else null
                    // LiveData uses its own registration call; slot 2 routes its updates to
                    // onChangeViewModelOrdersLiveData.
                    updateLiveDataRegistration(2, viewModelOrdersLiveData)

                // If ordersLiveData is null or holds no value yet, orders stays null.
                orders = viewModelOrdersLiveData?.value
            }
        }

        // Each apply mask below matches the mask that computed its value, so a view is only
        // written in the same pass that produced its value.
        if ((dirtyFlags and 0x819L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.imageView, imageViewDrawable)
        }
        if ((dirtyFlags and 0x829L) != 0L) {
            this.imageView.setVisibility(imageViewVisibility)
        }
        if ((dirtyFlags and 0x808L) != 0L) {
            (this.orderDateColumnButton).setOnClickListener(viewModelOrdersSortListener)
            this.supplierColumnButton.setOnClickListener(viewModelSortingListener)
            (this.statusColumnButton).setOnClickListener(viewModelStatusSortListener)
        }
        // Every part of the table shares contentLayoutVisibility, so they all hide together while
        // progressBar is shown.
        if ((dirtyFlags and 0x80aL) != 0L) {
            this.orderDateColumnButton.setVisibility(contentLayoutVisibility)
            this.progressBar.setVisibility(progressVisibility)
            this.recyclerView.setVisibility(contentLayoutVisibility)
            this.shadow.setVisibility(contentLayoutVisibility)
            this.contentLayout.setVisibility(contentLayoutVisibility)
            this.supplierColumnButton.setVisibility(contentLayoutVisibility)
            this.statusColumnButton.setVisibility(contentLayoutVisibility)
            this.sortLayout.setVisibility(contentLayoutVisibility)
        }
        if ((dirtyFlags and 0x80cL) != 0L) {
            // The RecyclerView is rebound from ordersLiveData, not from filteredOrders.
            DataBindingAdapters.bindRecyclerItems(this.recyclerView, orders, null, null, false, null, null)
        }
        if ((dirtyFlags and 0x849L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.sortingArrowFilter, sortingArrowFilterDrawable)
        }
        if ((dirtyFlags and 0x889L) != 0L) {
            this.sortingArrowFilter.setVisibility(sortingArrowFilterVisibility)
        }
        if ((dirtyFlags and 0x909L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.sortingArrow, sortingArrowDrawable)
        }
        if ((dirtyFlags and 0xa09L) != 0L) {
            this.sortingArrow.setVisibility(sortingArrowVisibility)
        }
        if ((dirtyFlags and 0xc09L) != 0L) {
            TextViewBindingAdapter.setText(this.messageTextView, text)
        }
    }
    /**
     * Supplier column sort: it reads the current rows, picks the next supplier sort type, runs
     * applyFilter, rebuilds the row view models with names and posts them. It requires value to be
     * set by executeBindings before any click, because value is read with !!.
     */
    class OnClickListenerImpl1 : View.OnClickListener{
        var value : EdoPurchaseOrdersViewModel? = null

        override fun onClick(arg0: View) {
            val ordersLiveData = value!!.ordersLiveData
            // Each row must be an EdoPurchaseOrderItemViewModel, or the cast throws; with no value
            // yet, the list is empty.
            val contractors = ordersLiveData.value?.map { (it as EdoPurchaseOrderItemViewModel).item } ?: emptyList()
            val filterType = value!!.filterType
            // Toggles between SUPPLIER_STB and SUPPLIER_BTS. Any other current type, such as an
            // ORDER_DATE one, starts at SUPPLIER_STB.
            val newFilterType = when(filterType){
                EdoPurchaseOrdersViewModel.FilterType.SUPPLIER_STB -> EdoPurchaseOrdersViewModel.FilterType.SUPPLIER_BTS
                EdoPurchaseOrdersViewModel.FilterType.SUPPLIER_BTS -> EdoPurchaseOrdersViewModel.FilterType.SUPPLIER_STB
                else -> EdoPurchaseOrdersViewModel.FilterType.SUPPLIER_STB
            }

            val applyFilter = value!!.applyFilter(contractors, newFilterType)
            val items = applyFilter.map {
                // For orders that are not GLOBAL, the name is the shortName of the first
                // contractor whose id as a string equals providerId. For GLOBAL orders, the name
                // is looked up in providerNames by providerId.
                val itemViewModel = if(it.orderType != GlobalPurchaseOrderType.GLOBAL) {
                    value!!.contractors.firstOrNull { contractor -> contractor.id.toString() == it.providerId }?.shortName
                }
                else
                    value!!.providerNames[it.providerId]

                // A missing or empty name becomes "—". For example, a GLOBAL order whose
                // providerId has no entry in providerNames gets "—".
                EdoPurchaseOrderItemViewModel(it, itemViewModel?.let { it1 -> if(it1.isEmpty()) "—" else it1 }?: "—")
            }

            // postValue delivers the list later on the main thread, so reading filteredOrders
            // right after this call may still return the previous list.
            value!!.filteredOrders.postValue(items.toMutableList())


        }

    }
    /**
     * Status column sort. It follows the same steps as the supplier listener but toggles the TOTAL
     * sort types.
     */
    class OnClickListenerImpl2 : View.OnClickListener{
        var value : EdoPurchaseOrdersViewModel? = null

        override fun onClick(arg0: View) {
            val ordersLiveData = value!!.ordersLiveData
            val contractors = ordersLiveData.value?.map { (it as EdoPurchaseOrderItemViewModel).item } ?: emptyList()
            val filterType = value!!.filterType
            // Example: with TOTAL_BTS current, a click gives TOTAL_STB. With ORDER_DATE_BTS
            // current, it also gives TOTAL_STB, because every non-TOTAL type starts at TOTAL_STB.
            val newFilterType =  when(filterType){
                EdoPurchaseOrdersViewModel.FilterType.TOTAL_STB -> EdoPurchaseOrdersViewModel.FilterType.TOTAL_BTS
                EdoPurchaseOrdersViewModel.FilterType.TOTAL_BTS -> EdoPurchaseOrdersViewModel.FilterType.TOTAL_STB
                else -> EdoPurchaseOrdersViewModel.FilterType.TOTAL_STB
            }

            val applyFilter = value!!.applyFilter(contractors, newFilterType)
            val items = applyFilter.map {
                val itemViewModel = if(it.orderType != GlobalPurchaseOrderType.GLOBAL) {
                    value!!.contractors.firstOrNull { contractor -> contractor.id.toString() == it.providerId }?.shortName
                }
                else
                    value!!.providerNames[it.providerId]

                EdoPurchaseOrderItemViewModel(it, itemViewModel?.let { it1 -> if(it1.isEmpty()) "—" else it1 }?: "—")
            }

            value!!.filteredOrders.postValue(items.toMutableList())


        }

    }
    /**
     * Order date column sort. It follows the same steps as the supplier listener but toggles the
     * ORDER_DATE sort types.
     */
    class OnClickListenerImpl : View.OnClickListener{
        var value : EdoPurchaseOrdersViewModel? = null

        override fun onClick(arg0: View) {
            val ordersLiveData = value!!.ordersLiveData
            val contractors = ordersLiveData.value?.map { (it as EdoPurchaseOrderItemViewModel).item } ?: emptyList()
            val filterType = value!!.filterType
            // A second click on the same column reverses the order: ORDER_DATE_STB becomes
            // ORDER_DATE_BTS, and ORDER_DATE_BTS becomes ORDER_DATE_STB.
            val newFilterType = when(filterType){
                EdoPurchaseOrdersViewModel.FilterType.ORDER_DATE_STB -> EdoPurchaseOrdersViewModel.FilterType.ORDER_DATE_BTS
                EdoPurchaseOrdersViewModel.FilterType.ORDER_DATE_BTS -> EdoPurchaseOrdersViewModel.FilterType.ORDER_DATE_STB
                else -> EdoPurchaseOrdersViewModel.FilterType.ORDER_DATE_STB
            }

            val applyFilter = value!!.applyFilter(contractors, newFilterType)
            val items = applyFilter.map {
                val itemViewModel = if(it.orderType != GlobalPurchaseOrderType.GLOBAL) {
                    value!!.contractors.firstOrNull { contractor -> contractor.id.toString() == it.providerId }?.shortName
                }
                else
                    value!!.providerNames[it.providerId]

                EdoPurchaseOrderItemViewModel(it, itemViewModel?.let { it1 -> if(it1.isEmpty()) "—" else it1 }?: "—")
            }

            value!!.filteredOrders.postValue(items.toMutableList())


        }

    }
    companion object {
        /**
         * Maps view ids that have no binding expressions to their slots in the array from
         * mapBindings, so those views are located without data binding tags.
         */
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            // Slots 13 to 20 follow the twelve bound views and the root, and they end at the last
            // of the 21 slots.
            sViewsWithIds.put(R.id.tableLayout, 13)
            sViewsWithIds.put(R.id.orderDateColumnTextView, 14)
            sViewsWithIds.put(R.id.supplierColumnTextView, 15)
            sViewsWithIds.put(R.id.totalColumnTextView, 16)
            sViewsWithIds.put(R.id.statusColumnTextView, 17)
            sViewsWithIds.put(R.id.orderDateTextView, 18)
            sViewsWithIds.put(R.id.supplierTextView, 19)
            sViewsWithIds.put(R.id.statusTextView, 20)
        }
    }
}
