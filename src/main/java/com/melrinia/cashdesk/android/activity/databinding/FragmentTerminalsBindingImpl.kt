/*
 * Binds the terminals list screen to a TerminalsViewModel. Its items LiveData fills the recycler
 * and decides whether the empty text shows, and the user's permission decides whether the add
 * button shows. Dirty bits come from three sources: 0x1 for an items change, 0x2 for setViewModel
 * and 0x4 for invalidateAll. executeBindings snapshots and clears them, derives the visibilities
 * and writes the views whose masks are hit. A cached click holder navigates to the add-terminal
 * screen with the clicked terminal's setting id.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.main.ui.settings.terminals.TerminalItemModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.terminals.TerminalsFragmentDirections
import com.melrinia.cashdesk.android.activity.main.ui.settings.terminals.TerminalsViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.models.OnItemClickListener
import com.getbase.floatingactionbutton.FloatingActionButton

/**
 * From the four mapped slots, 2 becomes addButton, 1 the recycler, 0 the root layout and 3
 * emptyText.
 */
class FragmentTerminalsBindingImpl private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : FragmentTerminalsBinding(component, view, os[2] as FloatingActionButton, os[1] as RecyclerView) {
    var mViewModelItemClickListenerOnBindingBaseObservableField12: OnItemClickListenerImpl? = null
    /**
     * Starting with every bit set makes the first pass treat all inputs as changed.
     */
    var mDirtyFlags: Long = -1L
    val emptyText: TextView

    constructor(view: View, component: DataBindingComponent?) : this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, null))

    init {
        addButton.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        emptyText = os[3] as TextView
        this.emptyText.setTag(null)
        recyclerView.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Bit 0x2 lies in both masks, 0x6 and 0x7, so a new view model refreshes the permission check
     * and the list.
     */
    override fun setViewModel(viewModel: TerminalsViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * The bits are copied and cleared under the lock, so changes made during binding are kept for
     * the next pass.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var viewModelItems: List<ItemViewModel>? = null
        var addHost1: OnItemClickListenerImpl? = null
        var touched = 0
        var noValueUnion = 0
        val viewModel = this.mViewModel
        var canEdit = false
        var userContext: UserContext? = null
        if (dirtyFlags and 0x7L != 0L) {
            val items = viewModel?.items
            if (viewModel != null) {
                addHost1 = mViewModelItemClickListenerOnBindingBaseObservableField12 ?: OnItemClickListenerImpl().also { mViewModelItemClickListenerOnBindingBaseObservableField12 = it }
                addHost1.viewModel = viewModel
            }
            // Observing the LiveData in slot 0 routes its updates to onChangeViewModelItems, which
            // sets 0x1.
            updateLiveDataRegistration(0, items)
            if (items != null) {
                viewModelItems = items.getValue()
            }
            // Only a non-null empty list counts as empty. An empty list gives 1 and VISIBLE empty
            // text; a null list or any items give 0 and GONE.
            noValueUnion = if (viewModelItems != null) {
                if (viewModelItems!!.isEmpty()) 1 else 0
            } else {
                0
            }
            if (dirtyFlags and 0x7L != 0L) {
                dirtyFlags = if (noValueUnion != 0) {
                    dirtyFlags or 0x40L
                } else {
                    dirtyFlags or 0x20L
                }
            }
            touched = if (noValueUnion != 0) View.VISIBLE else View.GONE
            // The permission is checked only on 0x2 or 0x4, so an items change alone keeps the
            // previous button state. A null userContext counts as lacking CARD_TERMINALS_EDIT,
            // which hides the add button.
            if (dirtyFlags and 0x6L != 0L) {
                if (viewModel != null) {
                    userContext = viewModel.userContext
                }
                canEdit = userContext?.hasPermission(Permission.CARD_TERMINALS_EDIT) ?: false
                if (dirtyFlags and 0x6L != 0L) {
                    dirtyFlags = if (canEdit) {
                        dirtyFlags or 0x10L
                    } else {
                        dirtyFlags or 0x8L
                    }
                }
            }
        }
        if (dirtyFlags and 0x6L != 0L) {
            this.addButton.setVisibility(if (canEdit) View.VISIBLE else View.GONE)
        }
        if (dirtyFlags and 0x7L != 0L) {
            this.emptyText.setVisibility(touched)
            // The click holder is null when there is no view model, so the recycler is then bound
            // without a click handler.
            DataBindingAdapters.bindRecyclerItems(this.recyclerView, viewModelItems, addHost1, null, false, null, null)
        }
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeViewModelItems(`object` as LiveData<*>?, fieldId)
            else -> false
        }
    }

    /**
     * Only BR._all marks the items as changed, and other field ids return false.
     */
    private fun onChangeViewModelItems(ViewModelItems: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val variableSet: Boolean
        if (BR.viewModel == variableId) {
            setViewModel(variable as TerminalsViewModel?)
            variableSet = true
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * 0x4 falls in both masks, so one bit rebinds the whole screen.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    class OnItemClickListenerImpl : OnItemClickListener {
        var viewModel: TerminalsViewModel? = null
        override fun onItemClick(view: View, model: ItemViewModel) {
            // Opens the terminal editor for the clicked terminal
            val terminal = model as TerminalItemModel
            // The model must be a TerminalItemModel, otherwise the cast throws. The NavController
            // is found from the clicked row, and the terminal's setting id is passed as the action
            // argument.
            val controller: NavController = view.findNavController()
            val id = terminal.setting.id
            val direction = TerminalsFragmentDirections.ActionTerminalsFragmentToAddTerminalFragment(id)
            controller.navigate(direction)
        }
    }
}
