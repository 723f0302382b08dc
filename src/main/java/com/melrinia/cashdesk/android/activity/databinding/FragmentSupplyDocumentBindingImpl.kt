/*
 * Binds a SupplyDocumentViewModel to the supply document fragment layout: the visible item models
 * fill the RecyclerView, and the view data object supplies the title and comment text. The view
 * data also sets the visibility of the accept button, the send button and the progress bar, and
 * edits to title and comment are written back into it. Accept and send clicks call acceptDocument
 * and sendDocument on the view model, and a long click on an item of an unsent document posts an
 * edit event. Field changes and setVariable OR bits into mDirtyFlags under the instance lock.
 * executeBindings takes and clears those bits, recomputing and applying only what their masks hit;
 * 0x2 is the item list, 0x4 the view model and 0x200 a full rebind.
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
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.SupplyDocumentViewData
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.SupplyDocumentViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.item_models.SupplyItemModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.models.OnItemLongClickListener
import com.melrinia.cashdesk.android.utils.PlainUtils
import com.getbase.floatingactionbutton.FloatingActionButton
import com.getbase.floatingactionbutton.FloatingActionsMenu

/**
 * mapBindings fills 19 slots: 0 is the root, 1 to 9 are the bound views whose tags init clears,
 * and 10 to 18 are the views listed in sViewsWithIds. The superclass takes the slots it exposes
 * plus the binding component last.
 */
class FragmentSupplyDocumentBindingImpl private constructor(
    root: View,
    bindingComponent: DataBindingComponent?,
    bindings: Array<Any?>
) : FragmentSupplyDocumentBinding(
    root,
    bindings[15] as View?,
    bindings[7] as Button?,
    bindings[6] as Button?,
    bindings[8] as ProgressBar?,
    bindings[2] as TextView?,
    bindings[3] as TextView?,
    bindings[4] as TextView?,
    bindings[5] as TextView?,
    bindings[9] as ConstraintLayout?,
    bindings[1] as RecyclerView?,
    bindings[18] as FloatingActionButton?,
    bindings[17] as FloatingActionButton?,
    bindings[16] as FloatingActionsMenu?,
    bindingComponent
) {

    /**
     * These cached listeners are created on first need in executeBindings and afterwards only
     * given the current view model, so each view keeps the same listener object across passes.
     */
    var mViewModelOnItemLongClickAndroidDatabindingUtilOnItemLongClick: OnItemLongClickListenerImpl? = null
    var mViewModelAcceptDocumentAndroidViewViewOnClickListener: OnClickListenerImpl? = null
    var mViewModelSendDocumentAndroidViewViewOnClickListener: OnClickListenerImpl1? = null

    // Writes the edited title text back into the view data
    val mboundView3androidTextAttrChanged: InverseBindingListener = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(textTitle)
        // If the view model or its view data is null, the edit is dropped. Otherwise the new title
        // is stored and the property change goes to the view data's observers, this binding among
        // them through slot 0.
        val viewModel = mViewModel
        if (viewModel != null) {
            val viewModelViewData = viewModel.viewData
            if (viewModelViewData != null) {
                viewModelViewData.title = textString
                viewModelViewData.notifyPropertyChanged(BR.title)
            }
        }
    }

    // Writes the edited comment text back into the view data
    val mboundView5androidTextAttrChanged: InverseBindingListener = InverseBindingListener {
        val textString = TextViewBindingAdapter.getTextString(textComment)
        // Field 530 comes back through onChangeViewModelViewData as bit 0x20, which is part of
        // mask 0x225 and so refreshes only textComment.
        val viewModel = mViewModel
        if (viewModel != null) {
            val viewModelViewData = viewModel.viewData
            if (viewModelViewData != null) {
                viewModelViewData.comment = textString
                viewModelViewData.notifyPropertyChanged(530)
            }
        }
    }

    // Bit set of pending binding updates
    var mDirtyFlags: Long = -1L

    /**
     * Public entry point: mapBindings walks the view tree under root into 19 slots, using
     * sViewsWithIds for the views identified by resource id.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        root, bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds)
    )

    init {
        // Tags on the nine bound views and the root are cleared before setRootTag links the root
        // to this binding. invalidateAll then schedules the first full pass.
        buttonAccept.setTag(null)
        buttonSend.setTag(null)
        layoutEmpty.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        progressBar.setTag(null)
        recyclerView.setTag(null)
        labelTitle.setTag(null)
        textTitle.setTag(null)
        labelComment.setTag(null)
        textComment.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Local id 0 is the view data registered with updateRegistration(0, ...), and id 1 is the item
     * models LiveData registered with updateLiveDataRegistration(1, ...). Any other local id
     * returns false without setting a bit.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelViewData(`object` as SupplyDocumentViewData?, fieldId)
            }
            1 -> {
                `object` as LiveData<*>?
                return onChangeViewModelVisibleItemModels(fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelViewData(
        ViewModelViewData: SupplyDocumentViewData?,
        fieldId: Int
    ): Boolean {
        // Each field id sets its own bit: 0x1 whole object, 0x10 title (405), 0x20 comment (530),
        // 0x40 readOnly (413), 0x80 visible (2), 0x100 editable (490). Unknown ids return false.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            405 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
            530 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
            413 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                }
                return true
            }
            2 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80L
                }
                return true
            }
            490 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100L
                }
                return true
            }
        }
        return false
    }

    fun onChangeViewModelVisibleItemModels(fieldId: Int): Boolean {
        // Only field id 0 from the LiveData registration counts; it sets 0x2 so the list, empty
        // layout and content visibility are refreshed.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // The pending bits are read and cleared in one locked step, so changes made during the
        // pass set fresh bits for the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel: SupplyDocumentViewModel? = mViewModel
        var viewModelVisibleItemModels: List<*>? = null
        var viewModelVisibleItemModelsLongClickListener: OnItemLongClickListenerImpl? = null
        var viewModelAcceptDocument: OnClickListenerImpl? = null
        var viewModelSendDocument: OnClickListenerImpl1? = null
        var viewModelViewDataTitle: String? = null
        var viewModelViewDataComment: String? = null
        var viewModelViewDataReadOnlyViewVISIBLEViewGONE = 0
        var viewModelViewDataVisibleViewVISIBLEViewGONE = 0
        var viewModelViewDataEditableViewVISIBLEViewGONE = 0
        var viewModelVisibleItemModelsEmptyViewVISIBLEViewGONE = 0
        var viewModelVisibleItemModelsEmptyViewGONEViewVISIBLE = 0

        // 0x3f7 is every bit this binding sets except the results ORed in below. If none is
        // pending, nothing is computed, and since each apply mask is a subset of it, no view
        // changes.
        if (dirtyFlags and 0x3f7L != 0L) {
            // 0x206 = 0x200 | 0x4 | 0x2: a full rebind, a new view model or a change in the
            // LiveData.
            if (dirtyFlags and 0x206L != 0L) {
                var viewModelVisibleItemModelsLiveData: LiveData<*>? = null
                if (viewModel != null) {
                    var listener = mViewModelOnItemLongClickAndroidDatabindingUtilOnItemLongClick
                    if (listener == null) {
                        listener = OnItemLongClickListenerImpl()
                        mViewModelOnItemLongClickAndroidDatabindingUtilOnItemLongClick = listener
                    }
                    listener.viewModel = viewModel
                    viewModelVisibleItemModelsLongClickListener = listener
                    viewModelVisibleItemModelsLiveData = viewModel.visibleItemModels
                }
                // A null view model passes null, dropping the earlier observation. Otherwise slot
                // 1 follows this LiveData, so a replaced LiveData is observed in place of the old
                // one.
                updateLiveDataRegistration(1, viewModelVisibleItemModelsLiveData)

                viewModelVisibleItemModels = viewModelVisibleItemModelsLiveData?.value as List<*>?

                val isEmpty = if (viewModelVisibleItemModels != null) viewModelVisibleItemModels.isEmpty() else false

                dirtyFlags = if (isEmpty) {
                    dirtyFlags or 0x8000L or 0x20000L
                } else {
                    dirtyFlags or 0x4000L or 0x10000L
                }
                // A null list counts as not empty. Example: an empty list gives layoutEmpty
                // VISIBLE and the title and comment views GONE, while a list of two items gives
                // the reverse.
                viewModelVisibleItemModelsEmptyViewVISIBLEViewGONE = if (isEmpty) View.VISIBLE else View.GONE
                viewModelVisibleItemModelsEmptyViewGONEViewVISIBLE = if (isEmpty) View.GONE else View.VISIBLE
            }
            // 0x204 = 0x200 | 0x4, so the click listeners change only with the view model. With a
            // null view model both stay null, and the setOnClickListener calls below pass null.
            if (dirtyFlags and 0x204L != 0L && viewModel != null) {
                var acceptListener = mViewModelAcceptDocumentAndroidViewViewOnClickListener
                if (acceptListener == null) {
                    acceptListener = OnClickListenerImpl()
                    mViewModelAcceptDocumentAndroidViewViewOnClickListener = acceptListener
                }
                acceptListener.viewModel = viewModel
                viewModelAcceptDocument = acceptListener

                var sendListener = mViewModelSendDocumentAndroidViewViewOnClickListener
                if (sendListener == null) {
                    sendListener = OnClickListenerImpl1()
                    mViewModelSendDocumentAndroidViewViewOnClickListener = sendListener
                }
                sendListener.viewModel = viewModel
                viewModelSendDocument = sendListener
            }
            // 0x3f5 covers every bit except 0x2. The view data is registered again in slot 0 so
            // that a replaced object is the one observed.
            if (dirtyFlags and 0x3f5L != 0L) {
                val viewData = if (viewModel != null) viewModel.viewData else null
                updateRegistration(0, viewData)

                // 0x245 = 0x200 | 0x40 | 0x4 | 0x1. A null view data counts as not read-only,
                // which gives GONE; readOnly true gives VISIBLE.
                if (dirtyFlags and 0x245L != 0L) {
                    val viewModelViewDataReadOnly = if (viewData != null) viewData.readOnly else false
                    dirtyFlags = if (viewModelViewDataReadOnly) {
                        dirtyFlags or 0x80000L
                    } else {
                        dirtyFlags or 0x40000L
                    }
                    viewModelViewDataReadOnlyViewVISIBLEViewGONE = if (viewModelViewDataReadOnly) View.VISIBLE else View.GONE
                }
                // 0x285 = 0x200 | 0x80 | 0x4 | 0x1. A null view data counts as not visible, so the
                // accept button is then GONE.
                if (dirtyFlags and 0x285L != 0L) {
                    val viewModelViewDataVisible = if (viewData != null) viewData.visible else false
                    dirtyFlags = if (viewModelViewDataVisible) {
                        dirtyFlags or 0x800L
                    } else {
                        dirtyFlags or 0x400L
                    }
                    viewModelViewDataVisibleViewVISIBLEViewGONE = if (viewModelViewDataVisible) View.VISIBLE else View.GONE
                }
                // 0x225 leaves out the title bit 0x10, so a title edit does not reread the
                // comment; a null view data leaves the comment null.
                if (dirtyFlags and 0x225L != 0L && viewData != null) {
                    viewModelViewDataComment = viewData.comment
                }
                // 0x305 = 0x200 | 0x100 | 0x4 | 0x1. A null view data counts as not editable, so
                // the send button is then GONE.
                if (dirtyFlags and 0x305L != 0L) {
                    val viewModelViewDataEditable = if (viewData != null) viewData.editable else false
                    dirtyFlags = if (viewModelViewDataEditable) {
                        dirtyFlags or 0x2000L
                    } else {
                        dirtyFlags or 0x1000L
                    }
                    viewModelViewDataEditableViewVISIBLEViewGONE = if (viewModelViewDataEditable) View.VISIBLE else View.GONE
                }
                // 0x215 leaves out the comment bit 0x20, so typing in the comment does not reset
                // the title text.
                if (dirtyFlags and 0x215L != 0L && viewData != null) {
                    viewModelViewDataTitle = viewData.title
                }
            }
        }

        // Each apply block repeats the mask of the compute step that filled its value, so no view
        // is set from a default left unset this pass. For example, flags of 0x40 alone reach only
        // the progress bar.
        if (dirtyFlags and 0x204L != 0L) {
            this.buttonAccept.setOnClickListener(viewModelAcceptDocument)
            this.buttonSend.setOnClickListener(viewModelSendDocument)
        }
        if (dirtyFlags and 0x285L != 0L) {
            // buttonAccept follows visible, progressBar follows readOnly (a call is running), and
            // buttonSend follows editable, each refreshed only by its own bit plus 0x1, 0x4 or 0x200.
            this.buttonAccept.setVisibility(viewModelViewDataVisibleViewVISIBLEViewGONE)
        }
        if (dirtyFlags and 0x245L != 0L) {
            this.progressBar.setVisibility(viewModelViewDataReadOnlyViewVISIBLEViewGONE)
        }
        // The empty layout and the four title and comment views always receive opposite
        // visibilities from the same emptiness test.
        if (dirtyFlags and 0x206L != 0L) {
            this.layoutEmpty.setVisibility(viewModelVisibleItemModelsEmptyViewVISIBLEViewGONE)
            DataBindingAdapters.bindRecyclerItems(this.recyclerView, viewModelVisibleItemModels as List<ItemViewModel>?, null, viewModelVisibleItemModelsLongClickListener, false, null, null)
            this.labelTitle.setVisibility(viewModelVisibleItemModelsEmptyViewGONEViewVISIBLE)
            this.textTitle.setVisibility(viewModelVisibleItemModelsEmptyViewGONEViewVISIBLE)
            this.labelComment.setVisibility(viewModelVisibleItemModelsEmptyViewGONEViewVISIBLE)
            this.textComment.setVisibility(viewModelVisibleItemModelsEmptyViewGONEViewVISIBLE)
        }
        if (dirtyFlags and 0x305L != 0L) {
            this.buttonSend.setVisibility(viewModelViewDataEditableViewVISIBLEViewGONE)
        }
        if (dirtyFlags and 0x215L != 0L) {
            TextViewBindingAdapter.setText(this.textTitle, viewModelViewDataTitle)
        }
        // Only a full rebind (0x200) installs the text watchers, so they are attached once per
        // invalidateAll.
        if (dirtyFlags and 0x200L != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.textTitle, null, null, null, mboundView3androidTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(this.textComment, null, null, null, mboundView5androidTextAttrChanged)
        }
        if (dirtyFlags and 0x225L != 0L) {
            TextViewBindingAdapter.setText(this.textComment, viewModelViewDataComment)
        }
    }

    /**
     * This returns true while any bit is set, including the 0x200 that init leaves before the
     * first executeBindings.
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
     * This replaces the flags with 0x200. Since every apply mask contains 0x200, the next pass
     * recomputes and sets every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x200L
        }
        requestRebind()
    }

    /**
     * BR.viewModel stores the view model and sets 0x4 before notifying and requesting a rebind. Id
     * 552 is only cast to PlainUtils, yet still returns true; other ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.viewModel == variableId) {
            this.mViewModel = variable as SupplyDocumentViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            notifyPropertyChanged(BR.viewModel)
            super.requestRebind()
        } else if (552 == variableId) {
            variable as PlainUtils?
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * listener class
     */
    class OnItemLongClickListenerImpl : OnItemLongClickListener {
        /**
         * executeBindings sets this before handing the listener to the RecyclerView, and
         * onItemLongClick reads it with !!.
         */
        var viewModel: SupplyDocumentViewModel? = null

        /**
         * This throws if the view model or its document is null, and throws a ClassCastException
         * for items other than SupplyItemModel. Only when the document is not sent does it post an
         * Event with the item's documentItem to editItemEvent.
         */
        override fun onItemLongClick(v: View, model: ItemViewModel) {
            val viewModel = this.viewModel!!
            val itemModel = model as SupplyItemModel
            val document = viewModel.document!!
            if (!document.isSent) {
                viewModel.editItemEvent.postValue(Event(itemModel.documentItem))
            }
        }
    }

    /**
     * listener class
     */
    class OnClickListenerImpl : View.OnClickListener {
        var viewModel: SupplyDocumentViewModel? = null

        /**
         * executeBindings attaches this listener only after setting its view model; a null view
         * model here throws.
         */
        override fun onClick(arg0: View) {
            viewModel!!.acceptDocument()
        }
    }

    /**
     * listener class
     */
    class OnClickListenerImpl1 : View.OnClickListener {
        var viewModel: SupplyDocumentViewModel? = null

        /**
         * As with the accept listener, the view model is set before attachment, and a null value
         * throws when clicked.
         */
        override fun onClick(arg0: View) {
            viewModel!!.sendDocument()
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * Resource ids are mapped to slots 10 to 18 of the mapBindings array. Of these, slots 15
         * to 18 reach the superclass constructor.
         */
        init {
            sViewsWithIds.put(R.id.focus_thief, 10)
            sViewsWithIds.put(R.id.editItemScrollView, 11)
            sViewsWithIds.put(R.id.imageView, 12)
            sViewsWithIds.put(R.id.textTitleEmpty, 13)
            sViewsWithIds.put(R.id.textSubtitleEmpty, 14)
            sViewsWithIds.put(R.id.view_fab_shadow, 15)
            sViewsWithIds.put(R.id.fab_menu, 16)
            sViewsWithIds.put(R.id.fab_add_pallet, 17)
            sViewsWithIds.put(R.id.fab_add_box, 18)
        }
    }
}
