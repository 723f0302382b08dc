/*
 * Binds a goods-search layout to a GoodsSearchViewModel. A RecyclerView shows the visibleItems
 * LiveData list, two progress bars follow viewData.loading, a text view and an empty-state layout
 * swap on whether the list is empty, and the floating action button posts a click event. Two
 * observables are registered: visibleItems in slot 0 and viewData in slot 1. Their changes,
 * setViewModel and invalidateAll each set bits in dirtyFlags and request a rebind. executeBindings
 * snapshots and clears the bits, records intermediate results in helper bits above 0x20, and
 * updates only the views whose masks match; both listeners are cached and reused across passes.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.Nullable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search.GoodsSearchViewData
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search.GoodsSearchViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.models.OnItemClickListener
import com.getbase.floatingactionbutton.FloatingActionButton

open class FragmentGoodsSearchBindingImpl : FragmentGoodsSearchBinding {
    /**
     * Input bits: 0x1 is visibleItems, 0x2 the whole viewData, 0x4 the view model, 0x8 and 0x10
     * single viewData fields, and 0x20 a full invalidation. Higher bits are set only inside
     * executeBindings.
     */
    var dirtyFlags:Long = -1

    @Nullable
    var itemClickListener: OnItemClickListenerImpl? = null
    @Nullable
    var clickListener: OnClickListenerImpl? = null

    /**
     * Maps the layout's views into 10 slots; slots 7 to 9 are filled through viewIdMap.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, viewIdMap))

    private constructor(view: View, bindingComponent: DataBindingComponent?, bindings: Array<Any?>)
            : super(bindingComponent, view, bindings[1] as TextView, bindings[4] as ConstraintLayout, bindings[3] as RecyclerView, bindings[6] as ProgressBar, bindings[5] as FloatingActionButton, bindings[2] as ProgressBar) {
        // views that are only type-checked, they are not bound
        bindings[8] as ImageView
        bindings[9] as TextView
        bindings[7] as View
        this.textView.setTag(null)
        this.constraintLayout.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.recyclerView.setTag(null)
        this.progressBar.setTag(null)
        this.floatingActionButton.setTag(null)
        this.progressBar2.setTag(null)
        this.setRootTag(view)
        // Sets 0x20, which every view mask contains, and schedules the first pass.
        invalidateAll()
    }

    companion object {

        /**
         * Slots 7 to 9 hold views without binding expressions.
         */
        @Nullable
        val viewIdMap: SparseIntArray?

        init {
            viewIdMap = SparseIntArray()
            viewIdMap!!.put(R.id.view_fab_shadow, 7)
            viewIdMap.put(R.id.imageView, 8)
            viewIdMap.put(R.id.textTitleEmpty, 9)
        }
    }

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    final override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20L
        }
        this.requestRebind()
    }

    /**
     * Slot 0 is the LiveData and slot 1 the viewData. The cast in slot 1 only checks the type,
     * since the field id alone chooses the bit.
     */
    public final override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, localFieldId1: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeVisibleItems(localFieldObj as LiveData<*>?, localFieldId1)
            1 -> {
                localFieldObj as GoodsSearchViewData?
                return onChangeViewData(localFieldId1)
            }
        }
        return false
    }

    /**
     * Only BR._all is acted on here, so only a BR._all notification sets 0x1.
     */
    private fun onChangeVisibleItems(LiveData: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Field 365 (0x8) is in progressBar's mask 0x2e but not in progressBar2's mask 0x36; field 259
     * (0x10) is the reverse. BR._all sets 0x2, which is in both masks.
     */
    fun onChangeViewData(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        } else if (fieldId == 365) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        } else if (fieldId == 259) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    public final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val variableSet = true
        if (BR.viewModel == variableId) {
            setViewModel(variable as GoodsSearchViewModel?)
        } else {
            return false
        }
        return variableSet
    }

    /**
     * 0x4 is in every view mask, so a new view model refreshes all views and re-registers both
     * observables.
     */
    public final override fun setViewModel(ViewModel: GoodsSearchViewModel?) {
        this.viewModel = ViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    public final override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Snapshot and clear happen under the lock, so bits set during this pass trigger another
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = this.viewModel
        // 1 means textView should be shown; it is cleared to 0 below unless the list is marked
        // non-empty.
        var textVisible = 1
        var viewModelOnClickOnClickListener: OnClickListenerImpl?
        val empty: Boolean
        val notEmpty: Boolean
        val viewData: GoodsSearchViewData?
        val loadingVisibility: Int
        var viewModelOnItemClickListener: OnItemClickListenerImpl?
        val items: List<ItemViewModel>?
        val progressVisibility: Int

        if (dirtyFlags and 0x3fL != 0L) {
            if (dirtyFlags and 0x24L != 0L && viewModel != null) {
                viewModelOnClickOnClickListener = clickListener
                if (viewModelOnClickOnClickListener == null) {
                    viewModelOnClickOnClickListener = OnClickListenerImpl()
                    clickListener = viewModelOnClickOnClickListener
                }
                viewModelOnClickOnClickListener.viewModel = viewModel
            } else {
                viewModelOnClickOnClickListener = null
            }
            val itemsFlags = dirtyFlags and 0x2fL
            if (itemsFlags != 0L) {
                val visibleItems: LiveData<*>? = viewModel?.visibleItems
                // Observes the current LiveData in slot 0, moving the registration when the view
                // model supplies a different instance.
                updateLiveDataRegistration(0, visibleItems)
                items = visibleItems?.value as List<ItemViewModel>?
                empty = items?.isEmpty() ?: false
                if (itemsFlags != 0L) {
                    // Helper bits record which branch was taken: 0x80 or 0x40 for empty or not,
                    // and 0x8000 or 0x4000 for notEmpty. Later steps test these bits.
                    dirtyFlags = dirtyFlags or if (empty) 0x80L else 0x40L
                }
                notEmpty = !empty
                if (dirtyFlags and 0x2fL != 0L) {
                    dirtyFlags = if (notEmpty) dirtyFlags or 0x8000L else dirtyFlags or 0x4000L
                }
            } else {
                items = null
                notEmpty = false
                empty = false
            }
            if (dirtyFlags and 0x3eL != 0L) {
                viewData = viewModel?.viewData
                // Slot 1 follows the current viewData.
                updateRegistration(1, viewData)
                val hiddenFlags = dirtyFlags and 0x2eL
                if (hiddenFlags != 0L) {
                    // A null viewData counts as not loading, so the bar is GONE.
                    val loading = viewData?.loading ?: false
                    if (hiddenFlags != 0L) {
                        dirtyFlags = dirtyFlags or if (loading) 0x200L else 0x100L
                    }
                    progressVisibility = if (loading) View.VISIBLE else View.GONE
                } else {
                    progressVisibility = View.VISIBLE
                }
                val loadingFlags = dirtyFlags and 0x36L
                if (loadingFlags != 0L) {
                    val loading = viewData?.loading ?: false
                    if (loadingFlags != 0L) {
                        dirtyFlags = dirtyFlags or if (loading) 0x2000L else 0x1000L
                    }
                    loadingVisibility = if (!loading) View.GONE else View.VISIBLE
                } else {
                    loadingVisibility = View.VISIBLE
                }
            } else {
                viewData = null
                loadingVisibility = View.VISIBLE
                progressVisibility = View.VISIBLE
            }
            // The item listener depends on the view model, the items or invalidation (0x25). A
            // null view model leaves it null, and bindRecyclerItems receives null.
            if (dirtyFlags and 0x25L != 0L && viewModel != null) {
                viewModelOnItemClickListener = itemClickListener
                if (viewModelOnItemClickListener == null) {
                    viewModelOnItemClickListener = OnItemClickListenerImpl()
                    itemClickListener = viewModelOnItemClickListener
                }
                viewModelOnItemClickListener.viewModel = viewModel
            } else {
                viewModelOnItemClickListener = null
            }
        } else {
            viewModelOnClickOnClickListener = null
            items = null
            viewData = null
            notEmpty = false
            loadingVisibility = View.VISIBLE
            empty = false
            progressVisibility = View.VISIBLE
            viewModelOnItemClickListener = null
        }
        // textVisible stays 1 only if 0x8000 (notEmpty) is set; otherwise it drops to 0. Worked
        // example: an empty list sets 0x80 and 0x4000, so this test fails and textVisible becomes
        // 0.
        if (dirtyFlags and 0x8040L != 0L) {
            updateRegistration(1, if (viewModel != null) viewModel.viewData else viewData)
            if (dirtyFlags and 0x2eL != 0L) {
                dirtyFlags = dirtyFlags or 0x100L
            }
            if (dirtyFlags and 0x8000L == 0L) {
                textVisible = 0
            }
        } else {
            textVisible = 0
        }
        val emptyFlags = dirtyFlags and 0x2fL
        val emptyVisibility: Int
        val textVisibility: Int
        // Worked example: an empty list gives empty true and textVisible 0, so textView is GONE
        // and constraintLayout VISIBLE; a non-empty list gives the reverse.
        if (emptyFlags != 0L) {
            if (!notEmpty) {
                textVisible = 0
            }
            if (emptyFlags != 0L) {
                dirtyFlags = dirtyFlags or if (empty) 0x20000L else 0x10000L
            }
            if (dirtyFlags and 0x2fL != 0L) {
                dirtyFlags = dirtyFlags or if (textVisible != 0) 0x800L else 0x400L
            }
            emptyVisibility = if (empty) View.VISIBLE else View.GONE
            textVisibility = if (textVisible == 0) View.GONE else View.VISIBLE
        } else {
            emptyVisibility = View.VISIBLE
            textVisibility = View.VISIBLE
        }
        if (dirtyFlags and 0x2fL != 0L) {
            this.textView.visibility = textVisibility
            constraintLayout.visibility = emptyVisibility
        }
        if (dirtyFlags and 0x25L != 0L) {
            // Passes the list and the item listener; the remaining arguments are fixed nulls and
            // false.
            DataBindingAdapters.bindRecyclerItems(recyclerView, items, viewModelOnItemClickListener, null, false, null, null)
        }
        if (dirtyFlags and 0x2eL != 0L) {
            progressBar.visibility = progressVisibility
        }
        if (dirtyFlags and 0x24L != 0L) {
            floatingActionButton.setOnClickListener(viewModelOnClickOnClickListener)
        }
        if (dirtyFlags and 0x36L != 0L) {
            progressBar2.visibility = loadingVisibility
        }
    }

    open class OnClickListenerImpl : View.OnClickListener {
        var viewModel: GoodsSearchViewModel? = null

        /**
         * Posts a new Event holding a fresh plain object on each click, so every click yields a
         * separate event.
         */
        final override fun onClick(view: View) {
            val viewModel = this.viewModel!!
            viewModel.fabClickEvents.postValue(Event(Any()))
        }
    }

    open class OnItemClickListenerImpl : OnItemClickListener {
        var viewModel: GoodsSearchViewModel? = null

        /**
         * Forwards the clicked view and its item model to the view model's select.
         */
        final override fun onItemClick(view: View, model: ItemViewModel) {
            viewModel!!.select(view, model)
        }
    }
}
