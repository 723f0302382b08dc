/*
 * Binds the EDO sales fragment layout to a SalesViewModel: it holds seventeen bound views, records
 * which inputs changed as bits in a mask, and on each rebind pushes only the affected values into
 * the views. Change notices arrive through setViewModel, invalidateAll and onFieldChange, which
 * set bits under a lock on this object and request a rebind. executeBindings later takes and
 * clears the mask, reads the view model's mirrorView, flag and salesReports, and re-registers
 * observers on them. It then writes icons, visibilities, totals, the item list and click
 * listeners. Four nested listeners, one per sortable column, flip that column's sort order and
 * post the resorted list back to the view model, which leads to a rebind of the list.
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
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.edo.sales.SalesItemViewModel
import com.melrinia.cashdesk.android.activity.main.ui.edo.sales.SalesViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.google.android.material.tabs.TabLayout

/**
 * The super call picks views out of mapBindings by the slot each was given during the layout scan;
 * for example slot 0 is the root ConstraintLayout and slot 16 the TabLayout. Each cast throws if
 * the layout puts a different view type in that slot.
 */
open class FragmentEdoSalesBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, mapBindings: Array<Any?>) : FragmentEdoSalesBinding(bindingComponent, root, mapBindings[2] as ImageView, mapBindings[1] as ConstraintLayout, mapBindings[8] as ImageView, mapBindings[7] as ConstraintLayout, mapBindings[14] as TextView, mapBindings[6] as ImageView, mapBindings[5] as ConstraintLayout, mapBindings[15] as ProgressBar, mapBindings[10] as RecyclerView, mapBindings[4] as ImageView, mapBindings[3] as ConstraintLayout, mapBindings[0] as ConstraintLayout, mapBindings[9] as View, mapBindings[16] as TabLayout, mapBindings[11] as ConstraintLayout, mapBindings[13] as TextView, mapBindings[12] as TextView) {
    /**
     * Created lazily in executeBindings and reused on later rebinds, where only its value is
     * swapped to the current view model; the other three listener fields follow the same pattern.
     */
    @JvmField
    var marginClickListener: OnClickListenerImpl? = null

    @JvmField
    var salesClickListener: OnClickListenerImpl1? = null

    @JvmField
    var categoryClickListener: OnClickListenerImpl2? = null

    @JvmField
    var dynamicClickListener: OnClickListenerImpl3? = null

    // Bits 0-2 track the observed view model members, bit 3 the view model itself,
    // bits 4-14 the single properties of the view data and bit 15 a full rebind.
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * The mask starts at -1, with all bits set, so hasPendingBindings is true from construction.
     * invalidateAll at the end of this block narrows the mask to the full-rebind bit 0x8000. Every
     * mask tested in executeBindings contains that bit, so the first bind writes every view.
     */
    init {
        // Clears the tags that mapBindings used to locate these views, so the views keep no
        // leftover tag.
        this.categorySortImageView.setTag(null)
        this.categorySortLayout.setTag(null)
        this.dynamicSortImageView.setTag(null)
        this.dynamicSortLayout.setTag(null)
        this.totalDynamicTextView.setTag(null)
        this.marginSortImageView.setTag(null)
        this.marginSortLayout.setTag(null)
        this.loadingProgress.setTag(null)
        this.items.setTag(null)
        this.salesSortImageView.setTag(null)
        this.salesSortLayout.setTag(null)
        this.rootLayout.setTag(null)
        this.dividerView.setTag(null)
        this.totalLayout.setTag(null)
        this.totalMarginTextView.setTag(null)
        this.totalSalesTextView.setTag(null)
        // Attaches this binding to the root view so it can be looked up again from that view.
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Only BR.viewModel is accepted. Any other id leaves the state untouched and returns false, so
     * the caller can tell that the variable does not belong to this layout.
     */
    public final override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (BR.viewModel == variableId) {
            setViewModel(variable as SalesViewModel?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Sets bit 0x8 rather than a full rebind. That bit is in the 0x8008, 0xfff9, 0x800a and 0x800c
     * masks, so the listeners are refreshed and all three observed members of the new model are
     * read and registered again.
     */
    final override fun setViewModel(viewModel: SalesViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Reads the mask under the same lock the setters use, so it sees bits set on another thread.
     * Any nonzero value, including the initial -1, means work is waiting.
     */
    public final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Replaces the mask instead of ORing into it, dropping any finer bits, because 0x8000 alone
     * already selects every view update.
     */
    public final override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
     * executeBindings: 0 for mirrorView, 1 for flag and 2 for salesReports. An unknown slot
     * reports no change, and returning true tells the base class that a rebind is needed.
     */
    public final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelMirrorView(fieldId)
            }
            1 -> {
                return onChangeViewModelFlag(fieldId)
            }
            2 -> {
                return onChangeViewModelSalesReports(fieldId)
            }
        }
        return false
    }
    /**
     * A whole-object change (BR._all) sets 0x1, which every mirrorView-derived mask contains,
     * while a single property id sets just one bit so only its view is touched. For example, id
     * 102 sets 0x10, which among the apply masks matches only 0x8019, so only the category sort
     * icon is reloaded. Ids not listed here return false and cause no rebind.
     */
    private fun onChangeViewModelMirrorView(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        else if (fieldId == 102) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        else if (fieldId == 103) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        else if (fieldId == 441) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        else if (fieldId == 442) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        else if (fieldId == 271) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        else if (fieldId == 272) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        }
        else if (fieldId == 176) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x400L
            }
            return true
        }
        else if (fieldId == 177) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x800L
            }
            return true
        }
        else if (fieldId == 443) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1000L
            }
            return true
        }
        else if (fieldId == 274) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2000L
            }
            return true
        }
        else if (fieldId == 178) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4000L
            }
            return true
        }
        return false
    }
    /**
     * Only a whole-object change counts here. It sets 0x4, which among the apply masks matches
     * only 0x800c, so just the item list is rebound.
     */
    fun onChangeViewModelSalesReports(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }
    /**
     * Follows the same pattern for flag: 0x2 matches only 0x800a among the apply masks, so a
     * loading toggle redoes the visibility swap and leaves icons and text alone.
     */
    fun onChangeViewModelFlag(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }
    /**
     * The snapshot is taken and cleared under the lock, so a change arriving during the bind sets
     * fresh bits and schedules another pass instead of being lost. The work runs in two phases:
     * first values are computed from the view model for the bits that are set, then each view
     * whose mask matches is written. Values that were not computed keep their defaults of null or
     * 0.
     */
    final override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // Reading the model once into a local means a concurrent setViewModel cannot swap the
        // model halfway through this pass.
        val viewModel = this.viewModel
        var marginListener: OnClickListenerImpl? = null
        var salesListener: OnClickListenerImpl1? = null
        var categoryListener: OnClickListenerImpl2? = null
        var dynamicListener: OnClickListenerImpl3? = null
        var totalMargin: String? = null
        var salesSortIcon: Drawable? = null
        var categorySortIcon: Drawable? = null
        var marginSortIcon: Drawable? = null
        var totalDynamic: String? = null
        var dynamicSortIcon: Drawable? = null
        var totalSales: String? = null
        // 0 equals View.VISIBLE, so when mirrorView is null the sort icons end up visible while
        // the totals get null text.
        var dynamicSortIconVisibility = 0
        var marginSortIconVisibility = 0
        var categorySortIconVisibility = 0
        var salesSortIconVisibility = 0
        var contentVisibility = 0
        var progressVisibility = 0
        var salesReportsValue: List<ItemViewModel>? = null

        // 0xffff covers every bit this class sets, so a pass with a clean mask computes nothing;
        // no apply mask below matches a zero mask either.
        if ((dirtyFlags and 0xffffL) != 0L) {
            // With a null view model no listener is built, and the four locals stay null. The
            // 0x8008 block below then sets null as the click listener on all four sort layouts.
            if ((dirtyFlags and 0x8008L) != 0L && viewModel != null) {
                var margin = this.marginClickListener
                if (margin == null) {
                    margin = OnClickListenerImpl()
                    this.marginClickListener = margin
                }
                margin.value = viewModel
                marginListener = margin
                var sales = this.salesClickListener
                if (sales == null) {
                    sales = OnClickListenerImpl1()
                    this.salesClickListener = sales
                }
                sales.value = viewModel
                salesListener = sales
                var category = this.categoryClickListener
                if (category == null) {
                    category = OnClickListenerImpl2()
                    this.categoryClickListener = category
                }
                category.value = viewModel
                categoryListener = category
                var dynamic = this.dynamicClickListener
                if (dynamic == null) {
                    dynamic = OnClickListenerImpl3()
                    this.dynamicClickListener = dynamic
                }
                dynamic.value = viewModel
                dynamicListener = dynamic
            }
            // 0xfff9 is every bit except 0x2 and 0x4, so any change other than a flag or list
            // change re-reads mirrorView. updateRegistration moves the slot-0 observer to the
            // current mirrorView, so later property changes on it reach
            // onChangeViewModelMirrorView.
            if ((dirtyFlags and 0xfff9L) != 0L) {
                val mirrorView = viewModel?.mirrorView
                updateRegistration(0, mirrorView)
                // Each mask here is the mirrorView bits (0x1, 0x8 and 0x8000) plus the one
                // property bit it depends on. For example, 0xa009 is 0x8000 + 0x2000 + 0x8 + 0x1,
                // where 0x2000 is the totalMargin bit.
                if ((dirtyFlags and 0xa009L) != 0L && mirrorView != null) {
                    totalMargin = mirrorView.totalMargin
                }
                if ((dirtyFlags and 0x8049L) != 0L) {
                    val resId = if (mirrorView != null) mirrorView.salesSortIconResId else 0
                    salesSortIcon = ContextCompat.getDrawable(root.context, resId)
                }
                if ((dirtyFlags and 0x8019L) != 0L) {
                    val resId = if (mirrorView != null) mirrorView.categorySortIconResId else 0
                    categorySortIcon = ContextCompat.getDrawable(root.context, resId)
                }
                if ((dirtyFlags and 0x8109L) != 0L) {
                    val resId = if (mirrorView != null) mirrorView.marginSortIconResId else 0
                    marginSortIcon = ContextCompat.getDrawable(root.context, resId)
                }
                if ((dirtyFlags and 0xc009L) != 0L && mirrorView != null) {
                    totalDynamic = mirrorView.totalDynamic
                }
                if ((dirtyFlags and 0x8409L) != 0L) {
                    val resId = if (mirrorView != null) mirrorView.dynamicSortIconResId else 0
                    dynamicSortIcon = ContextCompat.getDrawable(root.context, resId)
                }
                if ((dirtyFlags and 0x9009L) != 0L && mirrorView != null) {
                    totalSales = mirrorView.totalSales
                }
                if ((dirtyFlags and 0x8809L) != 0L && mirrorView != null) {
                    dynamicSortIconVisibility = mirrorView.dynamicSortIconVisibility
                }
                if ((dirtyFlags and 0x8209L) != 0L && mirrorView != null) {
                    marginSortIconVisibility = mirrorView.marginSortIconVisibility
                }
                if ((dirtyFlags and 0x8029L) != 0L && mirrorView != null) {
                    categorySortIconVisibility = mirrorView.categorySortIconVisibility
                }
                if ((dirtyFlags and 0x8089L) != 0L && mirrorView != null) {
                    salesSortIconVisibility = mirrorView.salesSortIconVisibility
                }
            }
            // 0x800a combines the flag bit, the view model bit and the full-rebind bit. The flag
            // is observed in slot 1, and a null flag reads as not loading.
            val flagDirty = dirtyFlags and 0x800aL
            if (flagDirty != 0L) {
                val flag = viewModel?.flag
                updateRegistration(1, flag)
                val isLoading = if (flag != null) flag.get() else false
                if (flagDirty != 0L) {
                    if (isLoading) {
                        dirtyFlags = dirtyFlags or 0x20000L or 0x80000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x10000L or 0x40000L
                    }
                }
                // For example, flag true makes the progress bar VISIBLE and the seven content
                // views GONE, and flag false does the reverse.
                progressVisibility = if (isLoading) View.VISIBLE else View.GONE
                contentVisibility = if (isLoading) View.GONE else View.VISIBLE
            }
            // salesReports is observed as LiveData in slot 2. Its current value is read at bind
            // time, so a null LiveData or an unset value passes a null list on.
            if ((dirtyFlags and 0x800cL) != 0L) {
                val salesReports = viewModel?.salesReports
                updateLiveDataRegistration(2, salesReports)
                if (salesReports != null) {
                    salesReportsValue = salesReports.value
                }
            }
        }

        // In the apply phase each setter runs only when its mask matched in the compute phase, so
        // it receives the value just computed, and views whose inputs did not change are left
        // alone.
        if ((dirtyFlags and 0x8019L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.categorySortImageView, categorySortIcon)
        }
        if ((dirtyFlags and 0x8029L) != 0L) {
            this.categorySortImageView.setVisibility(categorySortIconVisibility)
        }
        // Listeners depend only on the view model itself, not on its members, which is why only
        // the view model and full-rebind bits select this block.
        if ((dirtyFlags and 0x8008L) != 0L) {
            this.categorySortLayout.setOnClickListener(categoryListener)
            this.dynamicSortLayout.setOnClickListener(dynamicListener)
            this.marginSortLayout.setOnClickListener(marginListener)
            this.salesSortLayout.setOnClickListener(salesListener)
        }
        // One flag drives eight views: the progress bar takes progressVisibility, while the three
        // other sort layouts, the list, the divider and the total row share contentVisibility.
        if ((dirtyFlags and 0x800aL) != 0L) {
            this.categorySortLayout.setVisibility(contentVisibility)
            this.dynamicSortLayout.setVisibility(contentVisibility)
            this.marginSortLayout.setVisibility(contentVisibility)
            this.loadingProgress.setVisibility(progressVisibility)
            this.items.setVisibility(contentVisibility)
            this.salesSortLayout.setVisibility(contentVisibility)
            this.dividerView.setVisibility(contentVisibility)
            this.totalLayout.setVisibility(contentVisibility)
        }
        if ((dirtyFlags and 0x8409L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.dynamicSortImageView, dynamicSortIcon)
        }
        if ((dirtyFlags and 0x8809L) != 0L) {
            this.dynamicSortImageView.setVisibility(dynamicSortIconVisibility)
        }
        if ((dirtyFlags and 0xc009L) != 0L) {
            TextViewBindingAdapter.setText(this.totalDynamicTextView, totalDynamic)
        }
        if ((dirtyFlags and 0x8109L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.marginSortImageView, marginSortIcon)
        }
        if ((dirtyFlags and 0x8209L) != 0L) {
            this.marginSortImageView.setVisibility(marginSortIconVisibility)
        }
        if ((dirtyFlags and 0x800cL) != 0L) {
            // The list from salesReports is handed to DataBindingAdapters.bindRecyclerItems for
            // the items RecyclerView, with every other argument passed as null or false.
            DataBindingAdapters.bindRecyclerItems(this.items, salesReportsValue, null, null, false, null, null)
        }
        if ((dirtyFlags and 0x8049L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.salesSortImageView, salesSortIcon)
        }
        if ((dirtyFlags and 0x8089L) != 0L) {
            this.salesSortImageView.setVisibility(salesSortIconVisibility)
        }
        // Totals are strings read straight from mirrorView; when mirrorView is null the text is
        // set to null.
        if ((dirtyFlags and 0xa009L) != 0L) {
            TextViewBindingAdapter.setText(this.totalMarginTextView, totalMargin)
        }
        if ((dirtyFlags and 0x9009L) != 0L) {
            TextViewBindingAdapter.setText(this.totalSalesTextView, totalSales)
        }
    }

    /**
     * This is the public entry point: it scans root for 27 views, resolving the extra ones through
     * sViewsWithIds, and hands the resulting array to the private constructor.
     */
    public constructor(root: View, bindingComponent: DataBindingComponent?): this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, sViewsWithIds))

    // Toggles the margin sort order and posts the resorted items.
    open class OnClickListenerImpl : View.OnClickListener {
        // Set by executeBindings before the listener is attached to a view. onClick relies on it
        // being non-null, because the !! throws otherwise.
        @JvmField
        var value: SalesViewModel? = null

        // Rebuilds the list from the items now in salesReports; each item must be a
        // SalesItemViewModel or the cast throws, and an empty or unset list gives an empty result.
        // Repeated clicks alternate between MARGIN_STB and MARGIN_BTS, while coming from another
        // column's order, for example SALES_BTS, starts at MARGIN_STB.
        final override fun onClick(view: View) {
            val viewModel = this.value!!
            val sortedItems = ArrayList<ItemViewModel>()
            val reports = viewModel.salesReports.value?.map { (it as SalesItemViewModel).item } ?: emptyList()
            val filterType = when (viewModel.filterType) {
                SalesViewModel.FilterType.MARGIN_STB -> SalesViewModel.FilterType.MARGIN_BTS
                SalesViewModel.FilterType.MARGIN_BTS -> SalesViewModel.FilterType.MARGIN_STB
                else -> SalesViewModel.FilterType.MARGIN_STB
            }
            sortedItems.addAll(viewModel.sortReports(reports, filterType).map { SalesItemViewModel(it) })
            // postValue delivers the list asynchronously on the main thread. The resulting change
            // reaches slot 2, sets 0x4, and rebinds only the RecyclerView.
            viewModel.mutableSalesReports.postValue(sortedItems)
        }
    }

    // Toggles the sales sort order and posts the resorted items.
    open class OnClickListenerImpl1 : View.OnClickListener {
        @JvmField
        var value: SalesViewModel? = null

        /**
         * Follows the same flow as the margin listener, keyed on the sales orders. For example,
         * SALES_STB becomes SALES_BTS, and any non-sales order such as MARGIN_BTS becomes
         * SALES_STB.
         */
        final override fun onClick(view: View) {
            val viewModel = this.value!!
            val sortedItems = ArrayList<ItemViewModel>()
            val reports = viewModel.salesReports.value?.map { (it as SalesItemViewModel).item } ?: emptyList()
            val filterType = when (viewModel.filterType) {
                SalesViewModel.FilterType.SALES_STB -> SalesViewModel.FilterType.SALES_BTS
                SalesViewModel.FilterType.SALES_BTS -> SalesViewModel.FilterType.SALES_STB
                else -> SalesViewModel.FilterType.SALES_STB
            }
            sortedItems.addAll(viewModel.sortReports(reports, filterType).map { SalesItemViewModel(it) })
            viewModel.mutableSalesReports.postValue(sortedItems)
        }
    }

    // Toggles the category sort order and posts the resorted items.
    open class OnClickListenerImpl2 : View.OnClickListener {
        @JvmField
        var value: SalesViewModel? = null

        /**
         * Follows the same flow, keyed on the category orders. CATEGORY_BTS becomes CATEGORY_STB,
         * and any order from another column starts at CATEGORY_STB.
         */
        final override fun onClick(view: View) {
            val viewModel = this.value!!
            val sortedItems = ArrayList<ItemViewModel>()
            val reports = viewModel.salesReports.value?.map { (it as SalesItemViewModel).item } ?: emptyList()
            val filterType = when (viewModel.filterType) {
                SalesViewModel.FilterType.CATEGORY_STB -> SalesViewModel.FilterType.CATEGORY_BTS
                SalesViewModel.FilterType.CATEGORY_BTS -> SalesViewModel.FilterType.CATEGORY_STB
                else -> SalesViewModel.FilterType.CATEGORY_STB
            }
            sortedItems.addAll(viewModel.sortReports(reports, filterType).map { SalesItemViewModel(it) })
            viewModel.mutableSalesReports.postValue(sortedItems)
        }
    }

    // Toggles the dynamic sort order and posts the resorted items.
    open class OnClickListenerImpl3 : View.OnClickListener {
        @JvmField
        var value: SalesViewModel? = null

        /**
         * Follows the same flow, keyed on the dynamic orders. DYNAMIC_STB becomes DYNAMIC_BTS, and
         * any other order, including the initial one if it is not a dynamic order, starts at
         * DYNAMIC_STB.
         */
        final override fun onClick(view: View) {
            val viewModel = this.value!!
            val sortedItems = ArrayList<ItemViewModel>()
            val reports = viewModel.salesReports.value?.map { (it as SalesItemViewModel).item } ?: emptyList()
            val filterType = when (viewModel.filterType) {
                SalesViewModel.FilterType.DYNAMIC_STB -> SalesViewModel.FilterType.DYNAMIC_BTS
                SalesViewModel.FilterType.DYNAMIC_BTS -> SalesViewModel.FilterType.DYNAMIC_STB
                else -> SalesViewModel.FilterType.DYNAMIC_STB
            }
            sortedItems.addAll(viewModel.sortReports(reports, filterType).map { SalesItemViewModel(it) })
            viewModel.mutableSalesReports.postValue(sortedItems)
        }
    }

    /**
     * sViewsWithIds maps view ids to their slots in the mapBindings array. Slot 16 becomes the
     * TabLayout passed to the superclass, while slots 17 to 26 are located during the scan but not
     * kept as fields here.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.sortTypeTabLayout, 16)
            sViewsWithIds.put(R.id.tabItemToday, 17)
            sViewsWithIds.put(R.id.tabItemYesterday, 18)
            sViewsWithIds.put(R.id.tabItemWeek, 19)
            sViewsWithIds.put(R.id.tabItemMonth, 20)
            sViewsWithIds.put(R.id.tableLayout, 21)
            sViewsWithIds.put(R.id.categoryColumnTextView, 22)
            sViewsWithIds.put(R.id.salesColumnTextView, 23)
            sViewsWithIds.put(R.id.marginColumnTextView, 24)
            sViewsWithIds.put(R.id.dynamicColumnTextView, 25)
            sViewsWithIds.put(R.id.totalCategoryColumnTextView, 26)
        }
    }
}
