/*
 * Binds a SalesViewModel to the sales screen: two sort buttons, a RecyclerView of items and a
 * progress bar. Each observed change or setter ORs a bit into dirtyFlags under a lock and asks for
 * a rebind. executeBindings later takes and clears those bits and refreshes only the views whose
 * mask they hit. Bit 1 marks the itemsView LiveData, bit 2 the loading flag, bit 4 a new view
 * model and bit 8 a full invalidation. The two nested listeners re-sort the view model's items and
 * toggle its icon resource, raising loading around the sort.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.annotation.Nullable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.sales.PriceAscendingComparator
import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.sales.PriceDescendingComparator
import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.sales.DescriptionAscendingComparator
import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.sales.DescriptionDescendingComparator
import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.sales.SalesViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.models.Event

open class FragmentSalesBindingImpl : FragmentSalesBinding {

    /**
     * Created lazily in executeBindings and cached across rebinds, so a new view model reuses the
     * same listener object.
     */
    var azClickListener: OnClickListenerImpl? = null

    var descendingClickListener: OnClickListenerImpl1? = null

    /**
     * Pending-change bitmask guarded by this object's lock; -1 sets every bit until the
     * constructor's invalidateAll narrows it to 8.
     */
    var dirtyFlags: Long = -1
    val recyclerView: RecyclerView

    /**
     * mapBindings fills six view slots from root; slot 5, the header layout, is found by id
     * through sViewsWithIds.
     */
    constructor(root: View, @Nullable bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds)
    )

    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent, root,
        bindings[2] as ImageButton,
        bindings[1] as ImageButton,
        bindings[4] as ProgressBar
    ) {

        this.dirtyFlags = -1
        val headerContraintLayout: ConstraintLayout =
            bindings[5] as ConstraintLayout
        this.prevButton.setTag(null)
        this.nextButton.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        val recyclerView = bindings[3] as RecyclerView
        this.recyclerView = recyclerView
        this.recyclerView.setTag(null)
        this.progressBar.setTag(null)
        setRootTag(root)
        // invalidateAll sets bit 8, which every mask in executeBindings includes, so the first
        // pass binds all views.
        invalidateAll()
    }


    public final override fun executeBindings() {
        var flags: Long
        var azClickListener: OnClickListenerImpl? = null
        var descendingClickListener: OnClickListenerImpl1? = null
        var loadingGet: Boolean
        var recyclerViewAdapterItemsItemsView: List<ItemViewModel>? = null
        var progressBarVisibility = 0
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // and triggers another pass instead of being lost.
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0
        }
        val salesViewModel = this.mSalesViewModel
        if ((flags and 0xfL) != 0L) {
            // 0xc is bits 4 and 8, so listeners change only when the view model is replaced or all
            // is invalidated. With a null view model both locals stay null, so the buttons'
            // listeners are cleared below.
            if ((flags and 0xcL) != 0L) {
                if (salesViewModel != null) {
                    azClickListener =
                        this.azClickListener ?: OnClickListenerImpl()
                            .also { this.azClickListener = it }
                    azClickListener.viewModel = salesViewModel
                    descendingClickListener =
                        this.descendingClickListener ?: OnClickListenerImpl1()
                            .also { this.descendingClickListener = it }
                    descendingClickListener.viewModel = salesViewModel
                }
            }
            // 0xd is bits 1, 4 and 8. Re-registering slot 0 moves the observer to the current view
            // model's itemsView, so onFieldChange hears its later updates.
            if ((flags and 0xdL) != 0L) {
                val itemsView = salesViewModel?.itemsView
                updateLiveDataRegistration(0, itemsView)
                recyclerViewAdapterItemsItemsView = itemsView?.value
            }
            // 0xe is bits 2, 4 and 8. For example, if only loading fired, dirtyFlags is 2, which
            // misses 0xc and 0xd, so only the progress bar is touched.
            val loadingFlags = flags and 0xeL
            if (loadingFlags != 0L) {
                val loading = salesViewModel?.loading
                updateRegistration(1, loading)
                // A missing view model or flag counts as not loading, which hides the bar.
                loadingGet = loading?.get() ?: false
                if (loadingFlags != 0L) {
                    flags = if (loadingGet) {
                        flags or 32
                    } else {
                        flags or 16
                    }
                }
                progressBarVisibility = if (loadingGet) View.VISIBLE else View.GONE
            }
        }
        if ((flags and 0xcL) != 0L) {
            this.prevButton.setOnClickListener(azClickListener)
            this.nextButton.setOnClickListener(descendingClickListener)
        }
        if ((flags and 0xdL) != 0L) {
            DataBindingAdapters.bindRecyclerItems(
                this.recyclerView,
                recyclerViewAdapterItemsItemsView,
                null,
                null,
                false,
                null,
                null
            )
        }
        if ((flags and 0xeL) != 0L) {
            this.progressBar.setVisibility(progressBarVisibility)
        }
    }

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }


    final override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot used at registration: 0 for itemsView and 1 for loading. Any other
     * slot is ignored.
     */
    public final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeSalesViewModelItemsView((`object` as LiveData<*>?), fieldId)
            1 -> {
                `object` as ObservableBoolean?
                onChangeSalesViewModelLoading(fieldId)
            }
            else -> false
        }
    }

    /**
     * Only whole-object changes (BR._all) mark bit 1; other field ids return false and cause no
     * rebind.
     */
    private fun onChangeSalesViewModelItemsView(liveData: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1
        }
        return true
    }

    fun onChangeSalesViewModelLoading(fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2
        }
        return true
    }

    /**
     * Only variable id 563 is accepted; other ids return false without touching state.
     */
    final override fun setVariable(variableId: Int, @Nullable variable: Any?): Boolean {
        if (563 != variableId) {
            return false
        }
        setSalesViewModel(variable as SalesViewModel?)
        return true
    }


    /**
     * The view model is stored before bit 4 is set, so the scheduled executeBindings reads the new
     * instance.
     */
    final override fun setSalesViewModel(@Nullable salesViewModel: SalesViewModel?) {
        this.mSalesViewModel = salesViewModel
        synchronized(this) {
            val dirtyFlags = this.dirtyFlags or 4
            this.dirtyFlags = dirtyFlags
        }
        notifyPropertyChanged(563)
        super.requestRebind()
    }

    open class OnClickListenerImpl : View.OnClickListener {
        var viewModel: SalesViewModel? = null

        // Switches between A-Z and Z-A order and re-sorts the items
        final override fun onClick(view: View) {
            // The !! holds for clicks wired by executeBindings, which attaches this listener only
            // after assigning a non-null view model.
            val viewModel = this.viewModel!!
            val loading = viewModel.loading
            loading.set(true)
            val sortAzIconRes = viewModel.sortAzIconRes
            // Branches on the current icon. An icon matching neither drawable yields null, and so
            // does a null items value; both end as an empty list below.
            val sortedItems = if (sortAzIconRes == R.drawable.ic_sort_az) {
                viewModel.sortAzIconRes = R.drawable.ic_sort_za
                viewModel.messageEvent.postValue(Event(Any()))
                viewModel.items.value?.sortedWith(DescriptionDescendingComparator())
            } else if (sortAzIconRes == R.drawable.ic_sort_za) {
                viewModel.sortAzIconRes = R.drawable.ic_sort_az
                viewModel.messageEvent.postValue(Event(Any()))
                viewModel.items.value?.sortedWith(DescriptionAscendingComparator())
            } else {
                null
            }
            viewModel.items.postValue(sortedItems ?: emptyList())
            loading.set(false)
        }
    }

    open class OnClickListenerImpl1 : View.OnClickListener {
        var viewModel: SalesViewModel? = null

        // Switches between descending and ascending order and re-sorts the items
        final override fun onClick(view: View) {
            // This follows the name-sort listener's pattern, but it is keyed on
            // sortAscendingIconRes, sorts by price and posts to navigationEvent.
            val viewModel = this.viewModel!!
            val loading = viewModel.loading
            loading.set(true)
            val sortAscendingIconRes = viewModel.sortAscendingIconRes
            val sortedItems = if (sortAscendingIconRes == R.drawable.ic_sort_descending) {
                viewModel.sortAscendingIconRes = R.drawable.ic_sort_ascending
                viewModel.navigationEvent.postValue(Event(Any()))
                viewModel.items.value?.sortedWith(PriceAscendingComparator())
            } else if (sortAscendingIconRes == R.drawable.ic_sort_ascending) {
                viewModel.sortAscendingIconRes = R.drawable.ic_sort_descending
                viewModel.navigationEvent.postValue(Event(Any()))
                viewModel.items.value?.sortedWith(PriceDescendingComparator())
            } else {
                null
            }
            viewModel.items.postValue(sortedItems ?: emptyList())
            loading.set(false)
        }
    }

    companion object {
        /**
         * Maps view ids to binding slots for mapBindings; only the header layout is looked up this
         * way.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            val sparseIntArray = SparseIntArray()
            sViewsWithIds = sparseIntArray
            sparseIntArray.put(R.id.headerContraintLayout, 5)
        }
    }
}
