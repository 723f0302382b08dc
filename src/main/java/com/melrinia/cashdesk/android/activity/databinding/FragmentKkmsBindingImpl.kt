/*
 * Binds the KKM list screen to a KkmsViewModel: the list of items from its LiveData, the
 * empty-text visibility, the add button's visibility by the KKM_EDIT permission, and item clicks
 * that open the add screen for that setting. Dirty bit 0x1 stands for the items LiveData, 0x2 for
 * the view model, and 0x4 for a full refresh. setViewModel, invalidateAll and onFieldChange only
 * set bits under a lock, and executeBindings later applies whatever is pending in a single pass.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.main.ui.settings.kkms.KkmItemModel
import com.melrinia.cashdesk.android.activity.main.ui.settings.kkms.KkmsFragmentDirections
import com.melrinia.cashdesk.android.activity.main.ui.settings.kkms.KkmsViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.models.OnItemClickListener
import com.getbase.floatingactionbutton.FloatingActionButton

/**
 * A binding impl class for the KkmsFragment.
 */
@Suppress("RedundantVisibilityModifier", "UnnecessaryVariable")
public class FragmentKkmsBindingImpl : FragmentKkmsBinding {

    /**
     * Created on the first pass with a view model and reused afterwards, with only its target
     * replaced.
     */
    var itemClickListener: OnItemClickListenerImpl? = null
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x4.
     */
    var _dirtyFlags: Long = -1L

    val emptyText: TextView

    /**
     * Four views are mapped with no extra id table.
     */
    constructor(`view`: View, `component`: DataBindingComponent?) : this(`component`,
            `view`, ViewDataBinding.mapBindings(`component`, `view`, 4, null, null))

    private constructor(`component`: DataBindingComponent?, `view`: View, fields: Array<Any?>) : super(`component`,
            `view`,
            fields[2] as FloatingActionButton,
            fields[1] as RecyclerView
            ) {
        this.addButton.tag = null
        (fields[0] as ConstraintLayout).tag = null
        this.emptyText = fields[3] as TextView
        this.emptyText.tag = null
        this.kkmsList.tag = null
        setRootTag(`view`)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (_dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks tested in executeBindings, so a full refresh writes
                // every view.
                _dirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
            if (BR.viewModel == variableId) {
                setViewModel(variable as KkmsViewModel?)
            }
            else {
                variableSet = false
            }
            return variableSet
    }

    /**
     * Bit 0x2 matches both the 0x6 and 0x7 masks, so a new view model refreshes the list, the
     * empty text and the add button.
     */
    override fun setViewModel(viewModel: KkmsViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> { 
                return onChangeViewModelItems(`object` as LiveData<*>?, fieldId)
            }
        }
        return false
    }
    /**
     * Only a value change of the items LiveData (fieldId 0) marks bit 0x1.
     */
    private fun onChangeViewModelItems(viewModelItems: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        _dirtyFlags = _dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = _dirtyFlags
            _dirtyFlags = 0L
        }

        val viewModel: KkmsViewModel? = mViewModel
        var addButtonVisibility = 0
        var emptyTextVisibility = 0
        var viewModelItemsGetValue: List<ItemViewModel>? = null
        var viewModelOnItemClickListener: OnItemClickListenerImpl? = null

        // A change of the items alone (0x1) refreshes the list and empty text but not the add
        // button, whose mask is 0x6.
        if ((dirtyFlags and 0x7L) != 0L) {
            val viewModelItems = viewModel?.items
            if (viewModel != null) {
                viewModelOnItemClickListener = (itemClickListener ?: OnItemClickListenerImpl().also { itemClickListener = it })
                        .also { it.value = viewModel }
            }
            updateLiveDataRegistration(0, viewModelItems)
            viewModelItemsGetValue = viewModelItems?.value
            // A null list counts as non-empty here, so the empty text stays hidden until a real
            // empty list arrives.
            val isEmpty = viewModelItemsGetValue?.isEmpty() ?: false
            dirtyFlags = dirtyFlags or (if (isEmpty) 0x10L else 0x8L)
            emptyTextVisibility = if (isEmpty) View.VISIBLE else View.GONE
            if ((dirtyFlags and 0x6L) != 0L) {
                val viewModelUserContext = viewModel?.userContext
                val hasPermission = viewModelUserContext?.hasPermission(Permission.KKM_EDIT) ?: false
                dirtyFlags = dirtyFlags or (if (hasPermission) 0x40L else 0x20L)
                // When the permission is granted the value stays 0, which is View.VISIBLE.
                if (!hasPermission) {
                    addButtonVisibility = View.GONE
                }
            }
        }
        if ((dirtyFlags and 0x6L) != 0L) {
            this.addButton.visibility = addButtonVisibility
        }
        if ((dirtyFlags and 0x7L) != 0L) {
            this.emptyText.visibility = emptyTextVisibility
            // The click listener is null when there is no view model, so the list is then bound
            // without click handling.
            DataBindingAdapters.bindRecyclerItems(this.kkmsList, viewModelItemsGetValue, viewModelOnItemClickListener, null, false, null, null)
        }
    }

    class OnItemClickListenerImpl : OnItemClickListener {
        lateinit var value: KkmsViewModel

        /**
         * Each clicked item is cast to KkmItemModel; its setting id goes into the navigation
         * action for the add screen.
         */
        override fun onItemClick(arg0: View, arg1: ItemViewModel) {
            val kkm = arg1 as KkmItemModel
            val controller = arg0.findNavController()
            val id = kkm.setting.id
            val direction = KkmsFragmentDirections.ActionKkmsFragmentToAddKkmFragment(id)
            controller.navigate(direction)
        }
    }

}
