/*
 * Binds a RemainderViewModel to the fragment's views. It watches the model's viewData observable,
 * its isLoaded ObservableBoolean and its items LiveData, and pushes their values into text views,
 * image views, visibilities and a RecyclerView. setViewModel, invalidateAll and the onChange
 * handlers record what changed as bits in dirtyFlags, and each of them asks for a rebind.
 * executeBindings later takes and clears those bits and rewrites only the views whose masks they
 * touch. Three nested click listeners are cached in fields and wired to the three header layouts;
 * each one re-sorts the current items by one column and posts the sorted list back to the model.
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
import com.melrinia.cashdesk.android.activity.main.ui.edo.remainder.RemainderContractorItemViewModel
import com.melrinia.cashdesk.android.activity.main.ui.edo.remainder.RemainderViewData
import com.melrinia.cashdesk.android.activity.main.ui.edo.remainder.RemainderViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.google.android.material.tabs.TabItem
import com.google.android.material.tabs.TabLayout

class FragmentEdoRemaindersBindingImpl : FragmentEdoRemaindersBinding {

    /**
     * Kept between rebinds so executeBindings reuses one instance and only swaps its viewModel; it
     * is attached to constraintLayout2.
     */
    @JvmField
    var daysClickListener: OnClickListenerImpl? = null

    /**
     * Cached like daysClickListener and attached to constraintLayout.
     */
    @JvmField
    var purchasePriceClickListener: OnClickListenerImpl1? = null

    /**
     * Cached like daysClickListener and attached to constraintLayout3.
     */
    @JvmField
    var mainClickListener: OnClickListenerImpl2? = null

    // Bit set of bindings that still have to be re-evaluated
    @JvmField
    var dirtyFlags: Long = -1L

    /**
     * mapBindings walks the inflated tree into a 21-slot array. Slots 14–20 come from
     * sViewsWithIds and the rest from the tags the layout gives its views. The private constructor
     * then casts each slot to its view type by index.
     */
    constructor(
        view: View,
        bindingComponent: DataBindingComponent?
    ) : this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 21, null, sViewsWithIds)) {
    }

    private constructor(
        view: View,
        bindingComponent: DataBindingComponent?, bindings: Array<Any?>
    ) : super(
        bindingComponent,
        view,
        bindings[5] as ImageView,
        bindings[4] as ConstraintLayout,
        bindings[7] as ImageView,
        bindings[6] as ConstraintLayout,
        bindings[2] as TextView,
        bindings[3] as ImageView,
        bindings[1] as ConstraintLayout,
        bindings[13] as ProgressBar,
        bindings[9] as RecyclerView,
        bindings[8] as View,
        bindings[14] as TabLayout,
        bindings[12] as TextView,
        bindings[10] as ConstraintLayout,
        bindings[11] as TextView
    ) {
        
        // Data binding uses these tags during inflation to find bound views; they are cleared once
        // the views are mapped.
        this.constraintLayout.tag = null
        this.constraintLayout2.tag = null
        this.constraintLayout3.tag = null
        
        val tabItemGoods = bindings[15] as TabItem?
        
        this.imageView.tag = null
        this.imageView2.tag = null
        this.imageView3.tag = null
        val inPurchasePriceColumnTextView = bindings[18] as TextView
        
        val inSalesDaysColumnTextView = bindings[19] as TextView
        
        val tableLayout = bindings[17] as ConstraintLayout
        
        val tabItemSuppliers = bindings[16] as TabItem?
        
        val totalMainColumnTextView = bindings[20] as TextView
        
        this.progressBar.tag = null
        this.recyclerView.tag = null
        this.separator.tag = null
        this.infoLayout.tag = null
        this.textView.tag = null
        this.textView2.tag = null
        this.textView3.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(view)
        // Overwrites the initial -1 with the full-invalidation bit, so the first executeBindings
        // fills every view, even before a viewModel is set.
        invalidateAll()
    }

    /**
     * This assigns rather than ORs: 0x2000 alone is enough because every mask tested in
     * executeBindings includes it, so every view is rewritten from the current viewModel.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2000L
        }
        requestRebind()
    }

    /**
     * Returns true only while some bit is set, that is, between a recorded change and the
     * executeBindings that consumes it.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Only BR.viewModel is accepted. Returning false for any other id tells the caller the
     * variable does not belong to this layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            // id of the viewModel variable
            BR.viewModel -> {
                setViewModel(variable as RemainderViewModel?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * Bit 0x8 belongs to every mask in executeBindings. A new viewModel therefore re-reads
     * viewData, isLoaded and items, moves the observers onto the new objects and re-points the
     * cached click listeners.
     */
    override fun setViewModel(viewModel: RemainderViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
     * executeBindings: 0 for viewData, 1 for isLoaded, 2 for items. Returning true tells the base
     * class a rebind is needed; unknown slots return false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelViewData(fieldId)
            }
            1 -> {
                return onChangeViewModelIsLoaded(fieldId)
            }
            2 -> {
                return onChangeViewModelItems(fieldId)
            }
        }
        return false
    }

    /**
     * fieldId 0 marks the whole viewData dirty (0x1). Every other id sets one bit that only its
     * own view masks test: 270→0x10 text, 268→0x20 iconRes, 269→0x40 count, 384→0x80
     * filterIconRes, 385→0x100 visibility, 146→0x200 actionIconRes, 147→0x400 secondaryVisibility,
     * 355→0x800 label, 148→0x1000 hint. Unlisted ids return false and cause no rebind.
     */
    private fun onChangeViewModelViewData(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
            270 -> {
                synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x10L
                }
                return true
            }
            268 -> {
                synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x20L
                }
                return true
            }
            269 -> {
                synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x40L
                }
                return true
            }
            384 -> {
                synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x80L
                }
                return true
            }
            385 -> {
                synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x100L
                }
                return true
            }
            146 -> {
                synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x200L
                }
                return true
            }
            147 -> {
                synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x400L
                }
                return true
            }
            355 -> {
                synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x800L
                }
                return true
            }
            148 -> {
                synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1000L
                }
                return true
            }
        }
        return false
    }

    /**
     * Only fieldId 0 counts; it sets 0x2, which the isLoaded block and the visibility writes test.
     */
    fun onChangeViewModelIsLoaded(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    /**
     * Only fieldId 0 counts; it sets 0x4, which drives the items read and the RecyclerView update.
     */
    fun onChangeViewModelItems(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    /**
     * Bits are copied and cleared under the lock, and all reading and view writes happen outside
     * it. A change that arrives during the pass sets fresh bits and triggers another rebind
     * instead of being lost.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        var itemsValue: List<ItemViewModel>? = null
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        var viewModelViewDataLabel: String? = null
        var viewModelViewDataVisibility = 0
        var viewModelViewDataSecondaryVisibility = 0
        var viewModelViewDataCount = 0
        val viewModel = this.viewModel
        var viewModelFilterListener: OnClickListenerImpl? = null
        var viewModelViewData: RemainderViewData? = null
        var viewModelViewDataFilterIconRes: Drawable? = null
        var viewModelViewDataIconRes: Drawable? = null
        var viewModelViewDataText: String? = null
        var viewModelViewDataHint: String? = null
        var viewModelIsLoadedBooleanViewGONEViewVISIBLE = 0
        var viewModelIsLoadedBooleanViewVISIBLEViewGONE = 0
        var viewModelViewDataActionIconRes: Drawable? = null
        var viewModelFilterListener1: OnClickListenerImpl1? = null
        var viewModelFilterListener2: OnClickListenerImpl2? = null
        // 0x3fff spans every bit from 0x1 to 0x2000, so the read phase is skipped only when
        // nothing is dirty.
        if ((dirtyFlags and 0x3fffL) != 0L) {


                // Runs on a new viewModel (0x8) or a full invalidation. With a null viewModel the
                // three locals stay null, so the headers below get null click listeners rather
                // than stale ones.
                if ((dirtyFlags and 0x2008L) != 0L) {
                        if (viewModel != null) {
                            viewModelFilterListener = daysClickListener
                            if (viewModelFilterListener == null) {
                                viewModelFilterListener = OnClickListenerImpl()
                                daysClickListener = viewModelFilterListener
                            }
                            // The cached listener is re-pointed rather than recreated, so clicks
                            // act on the latest viewModel.
                            viewModelFilterListener.viewModel = viewModel
                            viewModelFilterListener1 = purchasePriceClickListener
                            if (viewModelFilterListener1 == null) {
                                viewModelFilterListener1 = OnClickListenerImpl1()
                                purchasePriceClickListener = viewModelFilterListener1
                            }
                            viewModelFilterListener1.viewModel = viewModel
                            viewModelFilterListener2 = mainClickListener
                            if (viewModelFilterListener2 == null) {
                                viewModelFilterListener2 = OnClickListenerImpl2()
                                mainClickListener = viewModelFilterListener2
                            }
                            viewModelFilterListener2.viewModel = viewModel
                        }
                }
                // 0x3ff9 is every bit except isLoaded (0x2) and items (0x4), so any viewData or
                // viewModel change re-reads viewData.
                if ((dirtyFlags and 0x3ff9L) != 0L) {

                        if (viewModel != null) {
                            // read viewModel.viewData
                            viewModelViewData = viewModel.viewData
                        }
                    // Moves observer slot 0 onto the current viewData, so its later property
                    // changes reach onChangeViewModelViewData.
                    updateRegistration(0, viewModelViewData)


                        // For example, field 355 sets 0x800. 0x800 and 0x2809 is nonzero, so label
                        // is read and textView3 rewritten, while 0x800 and 0x2019 is zero, so text
                        // is left alone.
                        if((dirtyFlags and 0x2809L) != 0L) {

                                if (viewModelViewData != null) {
                                    // read viewModel.viewData.label
                                    viewModelViewDataLabel = viewModelViewData.label
                                }
                        }
                        if((dirtyFlags and 0x2109L) != 0L) {

                                if (viewModelViewData != null) {
                                    // read viewModel.viewData.visibility
                                    viewModelViewDataVisibility = viewModelViewData.visibility
                                }
                        }
                        if((dirtyFlags and 0x2029L) != 0L) {

                                // read viewModel.viewData.iconRes
                                val iconRes = if (viewModelViewData != null) viewModelViewData.iconRes else 0
                                // The resource id is turned into a Drawable through the root
                                // view's context before it is handed to ImageViewBindingAdapter.
                                viewModelViewDataIconRes = ContextCompat.getDrawable(root.context, iconRes)
                        }
                        if((dirtyFlags and 0x2019L) != 0L) {

                                if (viewModelViewData != null) {
                                    // read viewModel.viewData.text
                                    viewModelViewDataText = viewModelViewData.text
                                }
                        }
                        if((dirtyFlags and 0x3009L) != 0L) {

                                if (viewModelViewData != null) {
                                    // read viewModel.viewData.hint
                                    viewModelViewDataHint = viewModelViewData.hint
                                }
                        }
                        if((dirtyFlags and 0x2209L) != 0L) {

                                // read viewModel.viewData.actionIconRes
                                val actionIconRes = if (viewModelViewData != null) viewModelViewData.actionIconRes else 0
                                viewModelViewDataActionIconRes = ContextCompat.getDrawable(root.context, actionIconRes)
                        }
                        if((dirtyFlags and 0x2409L) != 0L) {

                                if (viewModelViewData != null) {
                                    // read viewModel.viewData.secondaryVisibility
                                    viewModelViewDataSecondaryVisibility = viewModelViewData.secondaryVisibility
                                }
                        }
                        if((dirtyFlags and 0x2049L) != 0L) {

                                if (viewModelViewData != null) {
                                    // read viewModel.viewData.count
                                    viewModelViewDataCount = viewModelViewData.count
                                }
                        }
                        if((dirtyFlags and 0x2089L) != 0L) {

                                // read viewModel.viewData.filterIconRes
                                val filterIconRes = if (viewModelViewData != null) viewModelViewData.filterIconRes else 0
                                viewModelViewDataFilterIconRes = ContextCompat.getDrawable(root.context, filterIconRes)
                        }
                }
                // Runs on an isLoaded change, a new viewModel or a full invalidation. It
                // re-registers slot 1 and derives two opposite visibilities, treating a null
                // isLoaded as false.
                if ((dirtyFlags and 0x200aL) != 0L) {

                        var viewModelIsLoaded: ObservableBoolean? = null
                        if (viewModel != null) {
                            // read viewModel.isLoaded
                            viewModelIsLoaded = viewModel.isLoaded
                        }
                    updateRegistration(1, viewModelIsLoaded)


                        var viewModelIsLoadedBoolean = false
                        if (viewModelIsLoaded != null) {
                            // read viewModel.isLoaded.get()
                            viewModelIsLoadedBoolean = viewModelIsLoaded.get()
                        }
                        if((dirtyFlags and 0x200aL) != 0L) {
                            if(viewModelIsLoadedBoolean) {
                                    dirtyFlags = dirtyFlags or 0x8000L
                                    dirtyFlags = dirtyFlags or 0x20000L
                            }
                            else {
                                    dirtyFlags = dirtyFlags or 0x4000L
                                    dirtyFlags = dirtyFlags or 0x10000L
                            }
                        }


                    // read viewModel.isLoaded.get() ? View.GONE : View.VISIBLE
                    viewModelIsLoadedBooleanViewGONEViewVISIBLE = if (viewModelIsLoadedBoolean) View.GONE else View.VISIBLE
                    // read viewModel.isLoaded.get() ? View.VISIBLE : View.GONE
                    viewModelIsLoadedBooleanViewVISIBLEViewGONE = if (viewModelIsLoadedBoolean) View.VISIBLE else View.GONE
                }
                // Re-registers slot 2 so the LiveData is observed. The current value is read
                // directly and stays null if the LiveData or its value is null.
                if ((dirtyFlags and 0x200cL) != 0L) {

                        var viewModelItems: LiveData<*>? = null
                        if (viewModel != null) {
                            // read viewModel.items
                            viewModelItems = viewModel.items
                        }
                    updateLiveDataRegistration(2, viewModelItems)


                        if (viewModelItems != null) {
                            // read viewModel.items.getValue()
                            itemsValue = viewModelItems.value as List<ItemViewModel>?
                        }
                }
        }
        // Write phase: each view is updated only when its mask meets the snapshot taken above.
        if ((dirtyFlags and 0x2089L) != 0L) {

            ImageViewBindingAdapter.setImageDrawable(this.imageView, viewModelViewDataFilterIconRes)
        }
        if ((dirtyFlags and 0x2109L) != 0L) {

            // imageView and imageView3 both take viewData.visibility under the same mask.
            this.imageView.visibility = viewModelViewDataVisibility
        }
        if ((dirtyFlags and 0x2008L) != 0L) {

            // The three header layouts get the three cached listeners; all three are null when
            // viewModel is null.
            this.constraintLayout.setOnClickListener(viewModelFilterListener1)
            this.constraintLayout2.setOnClickListener(viewModelFilterListener)
            this.constraintLayout3.setOnClickListener(viewModelFilterListener2)
        }
        // When isLoaded is true, progressBar is VISIBLE and the headers, list, separator and
        // infoLayout are GONE; when it is false the reverse holds.
        if ((dirtyFlags and 0x200aL) != 0L) {

            this.constraintLayout.visibility = viewModelIsLoadedBooleanViewGONEViewVISIBLE
            this.constraintLayout2.visibility = viewModelIsLoadedBooleanViewGONEViewVISIBLE
            this.constraintLayout3.visibility = viewModelIsLoadedBooleanViewGONEViewVISIBLE
            this.progressBar.visibility = viewModelIsLoadedBooleanViewVISIBLEViewGONE
            this.recyclerView.visibility = viewModelIsLoadedBooleanViewGONEViewVISIBLE
            this.separator.visibility = viewModelIsLoadedBooleanViewGONEViewVISIBLE
            this.infoLayout.visibility = viewModelIsLoadedBooleanViewGONEViewVISIBLE
        }
        if ((dirtyFlags and 0x2209L) != 0L) {

            ImageViewBindingAdapter.setImageDrawable(this.imageView2, viewModelViewDataActionIconRes)
        }
        if ((dirtyFlags and 0x2409L) != 0L) {

            this.imageView2.visibility = viewModelViewDataSecondaryVisibility
        }
        // A null viewData leaves the text null, and that null is still written to the view.
        if ((dirtyFlags and 0x2019L) != 0L) {

            TextViewBindingAdapter.setText(this.textView, viewModelViewDataText)
        }
        if ((dirtyFlags and 0x2029L) != 0L) {

            ImageViewBindingAdapter.setImageDrawable(this.imageView3, viewModelViewDataIconRes)
        }
        if ((dirtyFlags and 0x2109L) != 0L) {

            this.imageView3.visibility = viewModelViewDataVisibility
        }
        if ((dirtyFlags and 0x200cL) != 0L) {

            // The whole list is handed over on each items change; a null value is passed through
            // as it is.
            DataBindingAdapters.bindRecyclerItems(this.recyclerView, itemsValue, null, null, false, null, null)
        }
        // Hint goes to textView2 and label to textView3, each under its own bit.
        if ((dirtyFlags and 0x3009L) != 0L) {

            TextViewBindingAdapter.setText(this.textView2, viewModelViewDataHint)
        }
        if ((dirtyFlags and 0x2809L) != 0L) {

            TextViewBindingAdapter.setText(this.textView3, viewModelViewDataLabel)
        }
    }

    // Toggles the sort direction by days in stock
    class OnClickListenerImpl : View.OnClickListener {
        /**
         * Assigned in executeBindings before this listener is attached to a view.
         */
        @JvmField
        var viewModel: RemainderViewModel? = null

        /**
         * Rebuilds the list from the current items value. Each entry must be a
         * RemainderContractorItemViewModel or the cast throws, and a null value gives an empty
         * list. If filterType is one of the two days orders it flips to the other; otherwise it
         * starts at DAYS_STB, so MAIN_BTS becomes DAYS_STB.
         */
        override fun onClick(view: View) {
            val viewModel = this.viewModel!!
            val items = ArrayList<ItemViewModel>()
            val reports = viewModel.items.value?.map { (it as RemainderContractorItemViewModel).item } ?: emptyList()
            val filterType = when (viewModel.filterType) {
                RemainderViewModel.FilterType.DAYS_STB -> RemainderViewModel.FilterType.DAYS_BTS
                RemainderViewModel.FilterType.DAYS_BTS -> RemainderViewModel.FilterType.DAYS_STB
                else -> RemainderViewModel.FilterType.DAYS_STB
            }
            items.addAll(viewModel.sortReports(reports, filterType).map { RemainderContractorItemViewModel(it) })
            // postValue delivers on the main thread later; if several posts land before then, only
            // the last one is dispatched.
            viewModel.mutableItems.postValue(items)
        }
    }

    // Toggles the sort direction by purchase price
    class OnClickListenerImpl1 : View.OnClickListener {
        @JvmField
        var viewModel: RemainderViewModel? = null

        /**
         * Same flow as the days listener, but for the purchase-price pair: it flips between
         * PURCHASE_PRICE_STB and PURCHASE_PRICE_BTS, and any other current filterType starts at
         * PURCHASE_PRICE_STB.
         */
        override fun onClick(view: View) {
            val viewModel = this.viewModel!!
            val items = ArrayList<ItemViewModel>()
            val reports = viewModel.items.value?.map { (it as RemainderContractorItemViewModel).item } ?: emptyList()
            val filterType = when (viewModel.filterType) {
                RemainderViewModel.FilterType.PURCHASE_PRICE_STB -> RemainderViewModel.FilterType.PURCHASE_PRICE_BTS
                RemainderViewModel.FilterType.PURCHASE_PRICE_BTS -> RemainderViewModel.FilterType.PURCHASE_PRICE_STB
                else -> RemainderViewModel.FilterType.PURCHASE_PRICE_STB
            }
            items.addAll(viewModel.sortReports(reports, filterType).map { RemainderContractorItemViewModel(it) })
            // The sorted list is posted asynchronously, as in the days listener.
            viewModel.mutableItems.postValue(items)
        }
    }

    // Toggles the sort direction by the main column
    class OnClickListenerImpl2 : View.OnClickListener {
        @JvmField
        var viewModel: RemainderViewModel? = null

        /**
         * Same flow for the main-column pair: it flips between MAIN_STB and MAIN_BTS, and any
         * other current filterType, such as DAYS_BTS, starts at MAIN_STB.
         */
        override fun onClick(view: View) {
            val viewModel = this.viewModel!!
            val items = ArrayList<ItemViewModel>()
            val reports = viewModel.items.value?.map { (it as RemainderContractorItemViewModel).item } ?: emptyList()
            val filterType = when (viewModel.filterType) {
                RemainderViewModel.FilterType.MAIN_STB -> RemainderViewModel.FilterType.MAIN_BTS
                RemainderViewModel.FilterType.MAIN_BTS -> RemainderViewModel.FilterType.MAIN_STB
                else -> RemainderViewModel.FilterType.MAIN_STB
            }
            items.addAll(viewModel.sortReports(reports, filterType).map { RemainderContractorItemViewModel(it) })
            // The sorted list is posted asynchronously, as in the days listener.
            viewModel.mutableItems.postValue(items)
        }
    }

    companion object {
        /**
         * Maps the ids of views that carry no binding expressions to fixed slots 14–20 of the
         * array mapBindings fills, so the constructor can take them out by index.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.sortTypeTabLayout, 14)
            sViewsWithIds.put(R.id.tabItemGoods, 15)
            sViewsWithIds.put(R.id.tabItemSuppliers, 16)
            sViewsWithIds.put(R.id.tableLayout, 17)
            sViewsWithIds.put(R.id.inPurchasePriceColumnTextView, 18)
            sViewsWithIds.put(R.id.inSalesDaysColumnTextView, 19)
            sViewsWithIds.put(R.id.totalMainColumnTextView, 20)
        }
    }
}
