/*
 * Connects the new-UPD screen layout to a NewUpdViewModel. The visible item list fills the
 * RecyclerView, rootLayout appears only when that list is empty, and the progress bar follows the
 * loading flag. Setters and change callbacks only OR bits into dirtyFlags under the object lock
 * and then ask for a rebind. executeBindings later takes and clears those bits together and
 * updates only the views they cover. Bit 1 is the items LiveData, bit 2 the loading observable,
 * bit 4 the view model itself and bit 8 a full invalidation.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds.new_upd.NewUpdItemItemModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds.new_upd.NewUpdViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.models.OnItemClickListener

class FragmentNewUpdBindingImpl : FragmentNewUpdBinding {
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with the
     * full-invalidation bit alone.
     */
    @JvmField
    var dirtyFlags: Long = -1

    /**
     * Created on the first bind that has a view model and kept after that, so later passes reuse
     * one instance and only change its target model.
     */
    @JvmField
    var itemClickListener: OnItemClickListenerImpl? = null

    /**
     * Bit 4 is in both the list mask 0xd and the loading mask 0xe, so a new or null model
     * refreshes every bound view.
     */
    override fun setViewModel(viewModel: NewUpdViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        // 563 is the binding id of the viewModel variable
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Index 0 of mapBindings is the root, 1 the RecyclerView, 2 rootLayout and 3 the progress bar.
     * The casts assume mapBindings filled those slots.
     */
    private constructor(
        bindingComponent: DataBindingComponent?, root: View, mapBindings: Array<Any>?
    ) :
            super(
                bindingComponent,
                root,
                mapBindings!![2] as ConstraintLayout,
                mapBindings!![3] as ProgressBar,
                mapBindings!![1] as RecyclerView
            ) {
        this.rootLayout.tag = null
        (mapBindings!![0] as ConstraintLayout).tag = null
        this.progressBar.tag = null
        this.updList.tag = null
        // Links the root view to this binding. The following invalidateAll makes the first
        // executeBindings fill every view.
        setRootTag(root)
        invalidateAll()
    }

    /**
     * The array has 7 slots: the four bound views above plus the three ids from sViewsWithIds at
     * indices 4 to 6.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent, root, 7, null, sViewsWithIds
        )
    )

    /**
     * Works in two phases: first it computes values for the dirty groups, then it writes them to
     * the views. A group is written only if one of its bits was set. Example: the loading
     * observable fires, so flags are 0x2. 0x2 and 0xd give 0, so the list is skipped. 0x2 and 0xe
     * are non-zero, so only the progress bar changes.
     */
    public override fun executeBindings() {
        var localDirtyFlags: Long
        // Taking the bits and zeroing them under one lock means a change that arrives during this
        // pass sets a fresh bit and triggers its own pass.
        synchronized(this) {
            localDirtyFlags = dirtyFlags
            dirtyFlags = 0
        }
        val viewModel = this.mViewModel
        var rootLayoutVisibility = 0
        val progressBarVisibility: Int
        val visibleItemsGetValue: List<ItemViewModel>?
        val localListeners: OnItemClickListenerImpl?

        if (localDirtyFlags and 0xfL != 0L) {
            // 0xd combines the items LiveData (1), the view model (4) and full invalidation (8).
            if (localDirtyFlags and 0xdL != 0L) {
                val visibleItems: LiveData<*>?
                if (viewModel != null) {
                    visibleItems = viewModel.visibleItems
                    var listener = this.itemClickListener
                    if (listener == null) {
                        listener = OnItemClickListenerImpl()
                        this.itemClickListener = listener
                    }
                    listener.value = viewModel
                    localListeners = listener
                } else {
                    visibleItems = null
                    localListeners = null
                }
                // Slot 0 observes this LiveData, or drops the old observer when it is null. Its
                // updates come back through onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, visibleItems)

                // A null list counts as not empty, so rootLayout stays GONE until a list arrives.
                visibleItemsGetValue = visibleItems?.value as List<ItemViewModel>?
                val visibleItemsBoolean = visibleItemsGetValue?.isEmpty() ?: false
                if (localDirtyFlags and 0xdL != 0L) {
                    if (visibleItemsBoolean) {
                        localDirtyFlags = localDirtyFlags or 0x20L
                    } else {
                        localDirtyFlags = localDirtyFlags or 0x10L
                    }
                }
                // Only an empty list shows rootLayout: [] gives VISIBLE, and [a, b] gives GONE.
                rootLayoutVisibility = if (visibleItemsBoolean) View.VISIBLE else View.GONE
            } else {
                visibleItemsGetValue = null
                localListeners = null
            }
            // 0xe combines the loading observable (2), the view model (4) and full invalidation
            // (8).
            if ((localDirtyFlags and 0xeL) != 0L) {
                val loading = viewModel?.loading
                // Slot 1 observes the loading flag. Its changes come back through
                // onChangeViewModelLoading.
                updateRegistration(1, loading)
                // A missing model or flag counts as not loading, which hides the progress bar.
                val loadingBoolean = loading?.get() ?: false
                if (localDirtyFlags and 0xeL != 0L) {
                    if (loadingBoolean) {
                        localDirtyFlags = localDirtyFlags or 0x80L
                    } else {
                        localDirtyFlags = localDirtyFlags or 0x40L
                    }
                }
                progressBarVisibility = if (loadingBoolean) View.VISIBLE else View.GONE
            } else {
                // This default is never shown, because the progress bar is written only when a 0xe
                // bit is set.
                progressBarVisibility = View.VISIBLE
            }
        } else {
            localListeners = null
            visibleItemsGetValue = null
            progressBarVisibility = View.VISIBLE
        }
        if ((localDirtyFlags and 0xdL) != 0L) {
            this.rootLayout.visibility = rootLayoutVisibility
            DataBindingAdapters.bindRecyclerItems(
                this.updList, visibleItemsGetValue,
                localListeners, null, false, null, null
            )
        }
        if ((localDirtyFlags and 0xeL) != 0L) {
            this.progressBar.visibility = progressBarVisibility
        }
    }

    /**
     * Assigns the bit instead of ORing it. Bit 8 lies inside both masks, so it alone forces a
     * refresh of every view group.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * Reports pending work while any dirty bit, from any source, is still set.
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
     * Only the viewModel id is handled. Any other id returns false so the caller knows it was not
     * applied.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.viewModel == variableId) {
            setViewModel(variable as NewUpdViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * localFieldId is the registration slot: 0 for the items LiveData, 1 for loading. Only fieldId
     * 0, a change of the whole value, marks a bit. Other ids return false and trigger no rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
            1 -> return onChangeViewModelLoading(fieldId)
        }
        return false
    }

    /**
     * Sets bit 2, so the next pass recomputes only the progress bar, unless other bits are set
     * too.
     */
    fun onChangeViewModelLoading(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        return true
    }

    class OnItemClickListenerImpl : OnItemClickListener {
        @JvmField
        var value: NewUpdViewModel? = null

        override fun onItemClick(view: View, itemViewModel: ItemViewModel) {
            // executeBindings sets value before it hands this listener to the list, so a tap
            // before any bind fails here.
            val viewModel = value!!
            // Taps on other item types do nothing.
            if (itemViewModel is NewUpdItemItemModel) {
                // toggles the product's selection and reloads the list
                val selected = viewModel.selectedUuids
                val product = itemViewModel.product
                if (selected.contains(product.uuid)) {
                    selected.remove(product.uuid)
                } else {
                    selected.add(product.uuid!!)
                }
                viewModel.loadItems()
            }
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        /**
         * These views have ids but no bound values. mapBindings puts them in slots 4 to 6 of its
         * array.
         */
        init {
            sViewsWithIds.put(R.id.focus_thief, 4)
            sViewsWithIds.put(R.id.imageView, 5)
            sViewsWithIds.put(R.id.textTitleEmpty, 6)
        }
    }
}
