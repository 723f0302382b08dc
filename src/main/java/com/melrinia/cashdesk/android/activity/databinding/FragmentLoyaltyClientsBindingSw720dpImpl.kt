/*
 * Binds the loyalty clients layout to a LoyaltyClientsViewModel and updates only the views whose
 * inputs changed. Setters and change callbacks record what changed as bits in a shared dirty mask,
 * under a lock, and then request a rebind. executeBindings takes and clears that mask and
 * re-registers the three observed inputs: the client list LiveData, the viewData object and the
 * loading ObservableBoolean. For each output group it recomputes values only when a relevant bit
 * is set: the fab listener, the empty-state layout and the recycler items, the list and progress
 * visibility, and the message text. The listener objects are created once and reused, and each
 * rebind only swaps the view model they hold.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.LoyaltyClientsViewData
import com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.LoyaltyClientsViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.models.OnItemClickListener
import com.getbase.floatingactionbutton.FloatingActionButton

/**
 * Dirty bits: 0x1 client list LiveData changed, 0x2 viewData object changed, 0x4 loading flag
 * changed, 0x8 view model replaced, 0x10 viewData field 187 changed, 0x20 full invalidate.
 */
class FragmentLoyaltyClientsBindingSw720dpImpl : FragmentLoyaltyClientsBinding {

    /**
     * Kept across rebinds so the fab gets the same listener instance each time; only its value is
     * updated.
     */
    var clickListener: OnClickListenerImpl? = null
    var itemClickListener: OnItemClickListenerImpl? = null
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the
     * full-invalidate bit.
     */
    var mDirtyFlags: Long = -1
    val clientsList: RecyclerView

    /**
     * mapBindings collects the layout's 7 views into an array indexed as the private constructor
     * expects; sViewsWithIds adds the shadow view at index 6, which this class never reads.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds)
    )

    /**
     * Indices 2, 3, 5 and 4 go to the parent's fab, content layout, progress bar and message text;
     * index 0 is the root layout and 1 the recycler.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(
        bindingComponent,
        root,
        bindings[2] as FloatingActionButton,
        bindings[3] as ConstraintLayout,
        bindings[5] as ProgressBar,
        bindings[4] as TextView
    ) {
        mDirtyFlags = -1
        // Clears the tags that mapBindings used to find the views.
        this.clientsFab.setTag(null)
        this.contentLayout.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.clientsList = bindings[1] as RecyclerView
        this.clientsList.setTag(null)
        this.progressBar.setTag(null)
        this.messageText.setTag(null)
        // Attaches this binding to the root view.
        setRootTag(root)
        // Schedules the first full bind; without it the views keep their inflated state until some
        // input changes.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; 0x20 is inside every mask that executeBindings tests, so
            // every view is refreshed.
            mDirtyFlags = 0x20L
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
        // Only the viewModel variable is accepted; any other id returns false to report that
        // nothing was set.
        if (BR.viewModel == variableId) {
            setViewModel(variable as LoyaltyClientsViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: LoyaltyClientsViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            // 0x8 is inside every update mask, so a new view model refreshes all views and
            // re-registers the observed fields against it.
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        // Observers of this binding are told the variable changed before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // localFieldId is the slot passed to updateLiveDataRegistration or updateRegistration in
        // executeBindings: 0 is the client list, 1 is viewData and 2 is loading. A true result
        // means a rebind is needed.
        return when (localFieldId) {
            0 -> {
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    true
                } else {
                    false
                }
            }
            1 -> onChangeViewModelViewData(fieldId)
            2 -> onChangeViewModelLoading(fieldId)
            else -> false
        }
    }

    fun onChangeViewModelLoading(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    fun onChangeViewModelViewData(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        } else if (fieldId == 187) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        // Takes the mask and clears it under the lock, so a change that arrives during binding
        // sets fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = this.mViewModel
        var viewModelViewDataMessage: String? = null
        var clientsListVisibility = 0
        var viewModelClientListValue: List<ItemViewModel>? = null
        var itemClickListenerValue: OnItemClickListenerImpl? = null
        var clickListenerValue: OnClickListenerImpl? = null
        var progressBarVisibility = 0
        var contentLayoutVisibility = 0
        // 0x3f covers all six input bits; each inner block tests only the bits its outputs depend
        // on.
        if (0L != dirtyFlags and 0x3fL) {
            // 0x29 means a full invalidate, a new view model or a change in the client list.
            if (0L != dirtyFlags and 0x29L) {
                val viewModelClientList = viewModel?.clientList
                if (viewModel != null) {
                    itemClickListenerValue = itemClickListener
                    if (itemClickListenerValue == null) {
                        itemClickListenerValue = OnItemClickListenerImpl()
                        itemClickListener = itemClickListenerValue
                    }
                    itemClickListenerValue.value = viewModel
                }
                // Slot 0 now follows the current LiveData and drops the previous one, so a
                // replaced view model's list stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelClientList)
                viewModelClientListValue = viewModelClientList?.value
                // A null list counts as not empty. With no list value, the empty-state layout is
                // GONE; an empty list makes it VISIBLE, and a list of three items makes it GONE.
                val isClientListEmpty = viewModelClientListValue?.isEmpty() ?: false
                if (isClientListEmpty) {
                    dirtyFlags = dirtyFlags or 0x200L
                } else {
                    dirtyFlags = dirtyFlags or 0x100L
                }
                // the content layout is only shown when there are no clients
                contentLayoutVisibility = if (isClientListEmpty) View.VISIBLE else View.GONE
            }
            // With no view model this local stays null, and the fab's listener is cleared below.
            if (0L != dirtyFlags and 0x28L && viewModel != null) {
                clickListenerValue = clickListener
                if (clickListenerValue == null) {
                    clickListenerValue = OnClickListenerImpl()
                    clickListener = clickListenerValue
                }
                clickListenerValue.value = viewModel
            }
            // 0x3a means a full invalidate, a new view model, a replaced viewData or a change in
            // its field 187.
            if (0L != dirtyFlags and 0x3aL) {
                val viewModelViewData: LoyaltyClientsViewData? = viewModel?.viewData
                // Slot 1 observes the viewData object so its field changes reach
                // onChangeViewModelViewData.
                updateRegistration(1, viewModelViewData)
                if (viewModelViewData != null) {
                    viewModelViewDataMessage = viewModelViewData.text
                }
            }
            if (0L != dirtyFlags and 0x2cL) {
                val viewModelLoading: ObservableBoolean? = viewModel?.loading
                updateRegistration(2, viewModelLoading)
                // A missing loading flag reads as false, which shows the list and hides the
                // progress bar; true swaps the two.
                val viewModelLoadingGet = viewModelLoading?.get() ?: false
                if (viewModelLoadingGet) {
                    dirtyFlags = dirtyFlags or 0x80L or 0x800L
                } else {
                    dirtyFlags = dirtyFlags or 0x40L or 0x400L
                }
                clientsListVisibility = if (viewModelLoadingGet) View.GONE else View.VISIBLE
                progressBarVisibility = if (viewModelLoadingGet) View.VISIBLE else View.GONE
            }
        }
        if (0L != dirtyFlags and 0x28L) {
            clientsFab.setOnClickListener(clickListenerValue)
        }
        if (0L != dirtyFlags and 0x29L) {
            contentLayout.visibility = contentLayoutVisibility
            // The item listener passed here is null when no view model is bound.
            DataBindingAdapters.bindRecyclerItems(clientsList, viewModelClientListValue, itemClickListenerValue, null, false, null, null)
        }
        if (0L != dirtyFlags and 0x2cL) {
            clientsList.visibility = clientsListVisibility
            progressBar.visibility = progressBarVisibility
        }
        if (0L != dirtyFlags and 0x3aL) {
            // The text is null when viewData is null.
            TextViewBindingAdapter.setText(messageText, viewModelViewDataMessage)
        }
    }

    class OnItemClickListenerImpl : OnItemClickListener {
        var value: LoyaltyClientsViewModel? = null

        /**
         * Calls select on the view model from the last rebind that had a view model; value is
         * assigned before the listener is handed to the list.
         */
        override fun onItemClick(view: View, `object`: ItemViewModel) {
            value!!.select(view, `object`)
        }
    }

    class OnClickListenerImpl : android.view.View.OnClickListener {
        var value: LoyaltyClientsViewModel? = null

        override fun onClick(view: View) {
            // Throws if no view model was ever assigned, but the listener is attached only while
            // one is bound. The view model is not otherwise used; the click navigates the view's
            // NavController to the add-client destination.
            value!!
            view.findNavController().navigate(
                ActionOnlyNavDirections(R.id.action_nav_loyalty_clients_to_addLoyaltyClientFragment)
            )
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.view_fab_shadow, 6)
        }
    }

}
