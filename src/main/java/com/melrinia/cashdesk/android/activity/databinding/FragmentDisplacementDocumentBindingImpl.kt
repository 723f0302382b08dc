/*
 * Binds the displacement document screen's views to a DisplacementDocumentViewModel. Setting the
 * view model, or a change in its view data or item list, sets bits in mDirtyFlags and requests a
 * rebind; executeBindings later reads and clears those bits and refreshes only the views whose
 * masks match. The view data is observed under local id 0 and the item list LiveData under local
 * id 1, and onFieldChange turns their notifications into bits. The number and date inputs are
 * two-way: text watchers, attached on a full invalidate, push edits back into the view data
 * through the two InverseBindingListener fields. Three small listener classes hold the current
 * view model and forward clicks and long clicks to it.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document.DisplacementDocumentViewData
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document.DisplacementDocumentViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document.item_model.DisplacementItemItemModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.models.OnItemLongClickListener
import com.melrinia.cashdesk.android.utils.PlainUtils
import com.getbase.floatingactionbutton.FloatingActionButton
import com.getbase.floatingactionbutton.FloatingActionsMenu

/**
 * Casts fixed slots of the mapped view array into the superclass fields, so each index must match
 * the position mapBindings gives that view; slots 15 to 18 come from the ids listed in
 * sViewsWithIds.
 */
class FragmentDisplacementDocumentBindingImpl private constructor(
    view: View,
    component: DataBindingComponent?,
    os: Array<Any?>
) : FragmentDisplacementDocumentBinding(view, os[15] as View, os[7] as Button, os[6] as Button, os[8] as ProgressBar, os[2] as TextView, os[3] as TextView, os[4] as TextView, os[5] as TextView, os[1] as RecyclerView, os[9] as TextView, os[18] as FloatingActionButton, os[17] as FloatingActionButton, os[16] as FloatingActionsMenu, component) {
    /**
     * Listener instances are created on first need and then reused; executeBindings only swaps the
     * view model they point at.
     */
    var itemLongClickListener: OnItemLongClickListenerImpl? = null
    var clickListener: OnClickListenerImpl? = null
    var secondClickListener: OnClickListenerImpl1? = null

    // Pushes the edited text back into the view data.
    val documentNumberInputandroidTextAttrChanged = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(documentNumberInput)
            val varViewModel = viewModel
            if (varViewModel != null) {
                val varViewModelViewData = varViewModel.viewData
                if (varViewModelViewData != null) {
                    varViewModelViewData.documentNumber = textString
                    // After writing documentNumber, it notifies id 405, which onFieldChange maps
                    // to bit 0x10; that bit makes executeBindings push documentNumber back into
                    // the input.
                    varViewModelViewData.notifyPropertyChanged(405)
                }
            }
        }
    }
    val documentDateInputandroidTextAttrChanged = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(documentDateInput)
            val varViewModel = viewModel
            if (varViewModel != null) {
                val varViewModelViewData = varViewModel.viewData
                if (varViewModelViewData != null) {
                    varViewModelViewData.documentDate = textString
                    // Id 530 maps to bit 0x20 in onFieldChange, which makes executeBindings push
                    // documentDate back into the date input.
                    varViewModelViewData.notifyPropertyChanged(530)
                }
            }
        }
    }
    /**
     * Bit map: 0x1 any view data change, 0x2 item list, 0x4 view model replaced, and 0x10, 0x20,
     * 0x40, 0x80 and 0x100 for view data fields 405, 530, 490, 2 and 365. Bit 0x200 marks a full
     * invalidate. The value starts at -1, with every bit set, until init calls invalidateAll,
     * which narrows it to 0x200.
     */
    var mDirtyFlags: Long = -1.toLong()

    /**
     * mapBindings fills an array of 19 views, and the ids in sViewsWithIds land at indices 10 to
     * 18.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 19, null, sViewsWithIds))

    /**
     * Clears the tags mapBindings used to find these views, then marks everything dirty so the
     * first executeBindings fills every view.
     */
    init {
        this.acceptButton.tag = null
        this.sendButton.tag = null
        this.emptyLayout.tag = null
        (os[0] as ConstraintLayout).tag = null
        this.statusView.tag = null
        this.recyclerView.tag = null
        this.titleText.tag = null
        this.documentNumberInput.tag = null
        this.subtitleText.tag = null
        this.documentDateInput.tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0.toLong()) {
                true
            } else {
                false
            }
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x200 is part of every mask in executeBindings, so a full invalidate refreshes all
            // views and also attaches the text watchers.
            mDirtyFlags = 512
        }
        requestRebind()
    }

    /**
     * Local id 0 is the view data registered in executeBindings, and 1 is the item list LiveData.
     * Returning true tells the framework a rebind is needed, and ids not listed here are ignored.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x0001L
                    }
                    return true
                } else if (fieldId == 405) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x0010L
                    }
                    return true
                } else if (fieldId == 530) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x0020L
                    }
                    return true
                } else if (fieldId == 490) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x0040L
                    }
                    return true
                } else if (fieldId == 2) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x0080L
                    }
                    return true
                } else if (fieldId == 365) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x0100L
                    }
                    return true
                }
                return false
            }
            1 -> return onChangeViewModelItemListLiveData(fieldId)
        }
        return false
    }

    fun onChangeViewModelItemListLiveData(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x0002L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.viewModel == variableId) {
            setViewModel(variable as DisplacementDocumentViewModel?)
        } else if (552 == variableId) {
            variable as PlainUtils?
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: DisplacementDocumentViewModel?) {
        this.mViewModel = viewModel
        // Bit 0x4 appears in every view model-dependent mask, so replacing the view model re-reads
        // the list, listeners and view data.
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x0004L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * The bits are taken and cleared under the lock, so a change arriving during the bind sets
     * fresh bits for the next pass. Example: a 490 notification gives 0x40, which matches 0x3f7,
     * 0x3f5 and 0x245 but not 0x206, 0x204, 0x285, 0x225, 0x305 or 0x215, so only
     * sendButton.visibility is set.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val varViewModel = viewModel
        var itemListValue: List<*>? = null
        var acceptClickListener: OnClickListenerImpl? = null
        var sendClickListener: OnClickListenerImpl1? = null
        var acceptVisibility = 0
        var documentNumber: String? = null
        var documentDate: String? = null
        var statusVisibility = 0
        var contentVisibility = 0
        var emptyVisibility = 0
        var longClickListener: OnItemLongClickListenerImpl? = null
        var sendVisibility = 0
        if ((dirtyFlags and 0x03f7L) != 0L) {
            if ((dirtyFlags and 0x0206L) != 0L) {
                var itemList: LiveData<*>? = null
                if (varViewModel != null) {
                    longClickListener = itemLongClickListener
                    if (longClickListener == null) {
                        longClickListener = OnItemLongClickListenerImpl()
                        itemLongClickListener = longClickListener
                    }
                    longClickListener.value = varViewModel
                    itemList = varViewModel.itemList
                }
                // Moves the local id 1 observation to the current item list (or drops it when
                // null), so later list updates arrive as onFieldChange(1, _all).
                updateLiveDataRegistration(1, itemList)
                itemListValue = itemList?.value as List<*>?
                val itemListEmpty = itemListValue?.isEmpty() ?: false
                dirtyFlags = dirtyFlags or if (itemListEmpty) 0x8000L or 0x20000L else 0x4000L or 0x10000L
                emptyVisibility = if (itemListEmpty) View.VISIBLE else View.GONE
                contentVisibility = if (itemListEmpty) View.GONE else View.VISIBLE
            }
            // With no view model the listener locals stay null, and the buttons get null click
            // listeners below.
            if ((dirtyFlags and 0x0204L) != 0L && varViewModel != null) {
                acceptClickListener = clickListener
                if (acceptClickListener == null) {
                    acceptClickListener = OnClickListenerImpl()
                    clickListener = acceptClickListener
                }
                acceptClickListener.value = varViewModel
                sendClickListener = secondClickListener
                if (sendClickListener == null) {
                    sendClickListener = OnClickListenerImpl1()
                    secondClickListener = sendClickListener
                }
                sendClickListener.value = varViewModel
            }
            if ((dirtyFlags and 0x03f5L) != 0L) {
                val dataView: DisplacementDocumentViewData? = varViewModel?.viewData
                // Re-registers local id 0 on whichever view data the view model now holds, so a
                // replaced view data stops driving updates.
                updateRegistration(0, dataView)
                if ((dirtyFlags and 0x0245L) != 0L) {
                    val dataViewEditable = dataView?.editable ?: false
                    dirtyFlags = dirtyFlags or if (dataViewEditable) 0x80000L else 0x40000L
                    sendVisibility = if (dataViewEditable) View.VISIBLE else View.GONE
                }
                if ((dirtyFlags and 0x0285L) != 0L) {
                    val dataViewAcceptVisible = dataView?.acceptVisible ?: false
                    dirtyFlags = dirtyFlags or if (dataViewAcceptVisible) 0x0800L else 0x0400L
                    acceptVisibility = if (dataViewAcceptVisible) View.VISIBLE else View.GONE
                }
                // With no view data, documentDate stays null and the date input is set to null
                // text.
                if ((dirtyFlags and 0x0225L) != 0L && dataView != null) {
                    documentDate = dataView.documentDate
                }
                if ((dirtyFlags and 0x0305L) != 0L) {
                    val dataViewSent = dataView?.sent ?: false
                    dirtyFlags = dirtyFlags or if (dataViewSent) 0x2000L else 0x1000L
                    statusVisibility = if (dataViewSent) View.VISIBLE else View.GONE
                }
                if ((dirtyFlags and 0x0215L) != 0L && dataView != null) {
                    documentNumber = dataView.documentNumber
                }
            }
        }
        if ((dirtyFlags and 0x0204L) != 0L) {
            this.acceptButton.setOnClickListener(acceptClickListener)
            this.sendButton.setOnClickListener(sendClickListener)
        }
        if ((dirtyFlags and 0x0285L) != 0L) {
            this.acceptButton.visibility = acceptVisibility
        }
        if ((dirtyFlags and 0x0245L) != 0L) {
            this.sendButton.visibility = sendVisibility
        }
        if ((dirtyFlags and 0x0206L) != 0L) {
            this.emptyLayout.visibility = emptyVisibility
            // Hands the list and the long-click listener to the shared adapter helper; no plain
            // click listener is passed for this screen.
            DataBindingAdapters.bindRecyclerItems(this.recyclerView, itemListValue as List<ItemViewModel>?, null, longClickListener, false, null, null)
            this.titleText.visibility = contentVisibility
            this.documentNumberInput.visibility = contentVisibility
            this.subtitleText.visibility = contentVisibility
            this.documentDateInput.visibility = contentVisibility
        }
        if ((dirtyFlags and 0x0305L) != 0L) {
            this.statusView.visibility = statusVisibility
        }
        if ((dirtyFlags and 0x0215L) != 0L) {
            TextViewBindingAdapter.setText(this.documentNumberInput, documentNumber)
        }
        // Only a full invalidate sets 0x200, so the watchers are attached once rather than on
        // every view model change.
        if ((dirtyFlags and 0x0200L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.documentNumberInput, (null as TextViewBindingAdapter.BeforeTextChanged?), (null as TextViewBindingAdapter.OnTextChanged?), (null as TextViewBindingAdapter.AfterTextChanged?), this.documentNumberInputandroidTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(this.documentDateInput, (null as TextViewBindingAdapter.BeforeTextChanged?), (null as TextViewBindingAdapter.OnTextChanged?), (null as TextViewBindingAdapter.AfterTextChanged?), this.documentDateInputandroidTextAttrChanged)
        }
        if ((dirtyFlags and 0x0225L) != 0L) {
            TextViewBindingAdapter.setText(this.documentDateInput, documentDate)
        }
    }

    /**
     * Each listener's value is filled in executeBindings before the listener is handed to a view,
     * and the !! fails if a callback arrives with no view model set.
     */
    class OnItemLongClickListenerImpl : OnItemLongClickListener {
        var value: DisplacementDocumentViewModel? = null

        override fun onItemLongClick(v: View, i: ItemViewModel) {
            val viewModel = this.value!!
            val itemModel = i as DisplacementItemItemModel
            // The view model's document must be non-null when an item is long-pressed.
            val document = viewModel.document!!
            // Sent documents are not editable.
            if (!document.isSent) {
                // postValue delivers the Event to observers on the main thread, so it can be
                // called from any thread.
                viewModel._itemSelected.postValue(Event(itemModel.displacementItemEntity))
            }
        }
    }

    class OnClickListenerImpl : View.OnClickListener {
        var value: DisplacementDocumentViewModel? = null

        override fun onClick(arg0: View?) {
            this.value!!.acceptDocument()
        }
    }

    class OnClickListenerImpl1 : View.OnClickListener {
        var value: DisplacementDocumentViewModel? = null

        override fun onClick(arg0: View?) {
            this.value!!.sendDocument()
        }
    }

    companion object {
        /**
         * Maps layout ids that have no binding expression to their fixed slots in the mapped view
         * array.
         */
        val sViewsWithIds: SparseIntArray

        init {
            val sparseIntArray = SparseIntArray()
            sViewsWithIds = sparseIntArray
            sparseIntArray.put(R.id.focus_thief, 10)
            sViewsWithIds.put(R.id.editItemScrollView, 11)
            sViewsWithIds.put(R.id.imageView, 12)
            sViewsWithIds.put(R.id.textTitleEmpty, 13)
            sViewsWithIds.put(R.id.textSubtitleEmpty, 14)
            sViewsWithIds.put(R.id.view_fab_shadow, 15)
            sViewsWithIds.put(R.id.fab_menu, 16)
            sViewsWithIds.put(R.id.fab_scan_items, 17)
            sViewsWithIds.put(R.id.fab_add_items, 18)
        }
    }
}
