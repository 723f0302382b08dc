/*
 * Binds the inventory creation dialog to an InventoryCreationViewModel. The number field shows and
 * edits viewData.documentNumber, the date field shows viewData.documentDate as formatted by
 * DateUtils, and the button's enabled state follows viewData.hasDocumentNumber. Three reused click
 * listeners route taps to setDateSetListener on the date field, cancel on the text view and create
 * on the button. onFieldChange maps each watched view data field to its own dirty bit, and
 * executeBindings tests masks so only the views that depend on a changed field are refreshed. The
 * number field is the only one with an inverse listener.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.dialogs.inventory_creation.InventoryCreationViewData
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.dialogs.inventory_creation.InventoryCreationViewModel
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.google.android.material.textfield.TextInputEditText

class DialogInventoryCreationBindingImpl private constructor(
    view: View,
    component: DataBindingComponent?,
    bindings: Array<Any?>
) : DialogInventoryCreationBinding(
    component,
    view,
    bindings[4] as TextView,
    bindings[3] as Button,
    bindings[2] as TextInputEditText,
    bindings[1] as TextInputEditText
) {

    constructor(view: View, component: DataBindingComponent?) : this(
        view,
        component,
        mapBindings(component, view)
    )

    var mViewModelOnClickListener: OnClickListenerImpl? = null

    var mViewModelOnClickListener1: OnClickListenerImpl1? = null

    var mViewModelOnClickListener2: OnClickListenerImpl2? = null

    // Writes the edited document number back into the view data
    val inputEditText2androidTextAttrChanged = InverseBindingListener {
        val documentNumber = TextViewBindingAdapter.getTextString(inputEditText2)
        val viewModel = viewModel
        // An edit made with no view model or view data set is discarded.
        if (viewModel != null) {
            val viewModelViewData = viewModel.viewData
            if (viewModelViewData != null) {
                viewModelViewData.documentNumber = documentNumber
            }
        }
    }

    /**
     * Every bit is set until init narrows it to the full-rebind bit 0x20.
     */
    var mDirtyFlags: Long = -1L

    init {
        this.button.setTag(null)
        this.inputEditText1.setTag(null)
        this.inputEditText2.setTag(null)
        this.textView.setTag(null)

        (bindings[0] as RelativeLayout).setTag(null)

        setRootTag(view)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bits: 0x1 is the whole view data, 0x2 the view model, 0x4 field 173, 0x8 field 171,
            // 0x10 field 380, and 0x20 a full rebind.
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.viewModel == variableId) {
            setViewModel(variable as InventoryCreationViewModel?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: InventoryCreationViewModel?) {
        this.mViewModel = viewModel

        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Executes the data binding's logic, performing all the actions necessary to keep the expressions up to data.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            // Snapshot and clear under the lock; anything that changes during the pass sets new
            // bits and requests another pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // These defaults are used when the view data is null: documentDate stays 0 and is still
        // formatted, and viewModelCreate stays false, which disables the button.
        var documentDate: Long = 0
        val viewModelDocumentDate: String?
        val viewModelDocumentNumber: String?
        var viewModelOnClickListener1: OnClickListenerImpl? = null
        var viewModelCreate = false
        val viewModel = viewModel
        // The local listener names are shifted by one from the fields. viewModelOnClickListener2
        // holds the OnClickListenerImpl1 cached in mViewModelOnClickListener1, and
        // viewModelOnClickListener3 holds the OnClickListenerImpl2.
        var viewModelOnClickListener2: OnClickListenerImpl1? = null
        var viewModelOnClickListener3: OnClickListenerImpl2? = null

        if (dirtyFlags and 0x3fL != 0L) {
            val viewModelViewData = viewModel?.viewData
            // Slot 0 follows the current view data, so replacing the view model moves field
            // notifications over to the new view data.
            updateRegistration(0, viewModelViewData)

            // 0x27 is the full-rebind, field 173, view model and view data bits. For example, a
            // field 171 change sets only 0x8, fails this mask and leaves the number text as it is.
            if (dirtyFlags and 0x27L != 0L) {
                if (viewModelViewData != null) {
                    viewModelDocumentNumber = viewModelViewData.documentNumber
                }
                else {
                    viewModelDocumentNumber = null
                }
            }
            else {
                viewModelDocumentNumber = null
            }


            // Field 380 (0x10) drives only the button's enabled state.
            if (dirtyFlags and 0x33L != 0L) {
                if (viewModelViewData != null) {
                    viewModelCreate = viewModelViewData.hasDocumentNumber
                }
            }


            // 0x2b adds field 171 (0x8) to the full-rebind, view model and view data bits. The
            // date is converted to text even when it is still 0 because the view data is null.
            if ((dirtyFlags and 0x2bL) != 0L) {
                if (viewModelViewData != null) {
                    documentDate = viewModelViewData.documentDate
                }

                viewModelDocumentDate = DateUtils.convertLongToTime(documentDate)
            }
            else {
                viewModelDocumentDate = null
            }


            // The listeners depend only on the view model, so 0x22 is the view model bit plus the
            // full-rebind bit, and a view data change alone leaves them untouched.
            if ((dirtyFlags and 0x22L) != 0L) {
                if (viewModel != null) {
                    viewModelOnClickListener1 = mViewModelOnClickListener
                    if (viewModelOnClickListener1 == null) {
                        viewModelOnClickListener1 = OnClickListenerImpl()
                        mViewModelOnClickListener = viewModelOnClickListener1
                    }
                    viewModelOnClickListener1.value = viewModel
                }
                if (viewModel != null) {
                    viewModelOnClickListener2 = mViewModelOnClickListener1
                    if (viewModelOnClickListener2 == null) {
                        viewModelOnClickListener2 = OnClickListenerImpl1()
                        mViewModelOnClickListener1 = viewModelOnClickListener2
                    }
                    viewModelOnClickListener2.value = viewModel
                }
                if (viewModel != null) {
                    viewModelOnClickListener3 = mViewModelOnClickListener2
                    if (viewModelOnClickListener3 == null) {
                        viewModelOnClickListener3 = OnClickListenerImpl2()
                        mViewModelOnClickListener2 = viewModelOnClickListener3
                    }
                    viewModelOnClickListener3.value = viewModel
                }
            }
        }
        else {

            viewModelDocumentDate = null


            viewModelDocumentNumber = null
        }
        // When the view model is null, all three listeners are null here, which clears the click
        // handlers on the button, the date field and the text view.
        if (dirtyFlags and 0x22L != 0L) {

            this.button.setOnClickListener(viewModelOnClickListener3)
            this.inputEditText1.setOnClickListener(viewModelOnClickListener1)
            this.textView.setOnClickListener(viewModelOnClickListener2)
        }
        if (dirtyFlags and 0x33L != 0L) {

            this.button.setEnabled(viewModelCreate)
        }

        if (dirtyFlags and 0x2bL != 0L) {

            TextViewBindingAdapter.setText(this.inputEditText1, viewModelDocumentDate)
        }
        if (dirtyFlags and 0x27L != 0L) {

            TextViewBindingAdapter.setText(this.inputEditText2, viewModelDocumentNumber)
        }
        // The watcher goes on the number field only on a full rebind, and from then on each edit
        // calls inputEditText2androidTextAttrChanged.
        if (dirtyFlags and 0x20L != 0L) {
            TextViewBindingAdapter.setTextWatcher(
                this.inputEditText2,
                null,
                null,
                null,
                inputEditText2androidTextAttrChanged
            )
        }

    }

    /**
     * Each of the three listener classes holds the view model in value, which executeBindings
     * sets, and forwards the clicked view to one of its methods.
     */
    class OnClickListenerImpl : View.OnClickListener {
        var value: InventoryCreationViewModel? = null
        override fun onClick(arg0: View) {
            value!!.setDateSetListener(arg0)
        }
    }

    class OnClickListenerImpl1 : View.OnClickListener {
        var value: InventoryCreationViewModel? = null
        override fun onClick(arg0: View) {
            value!!.cancel(arg0)
        }
    }

    class OnClickListenerImpl2 : View.OnClickListener {
        var value: InventoryCreationViewModel? = null
        override fun onClick(arg0: View) {
            value!!.create(arg0)
        }
    }

    companion object {

        private fun mapBindings(
            bindingComponent: DataBindingComponent?,
            root: View
        ): Array<Any?> {
            // Eight slots: 0 is the root RelativeLayout, 1 to 4 the bound views, and 5 to 7 the
            // views found by the ids below.
            return ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds)
        }

        val sViewsWithIds: SparseIntArray
        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.text_title, 5)
            sViewsWithIds.put(R.id.text_input_document_number, 6)
            sViewsWithIds.put(R.id.text_input_document_date, 7)
        }
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelViewData(`object` as InventoryCreationViewData?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelViewData(viewModelViewData: InventoryCreationViewData?, fieldId: Int): Boolean {
        // BR._all sets 0x1, which every mask in executeBindings except 0x22 includes, so all text
        // and the enabled state refresh while the listeners are kept.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        } else if (fieldId == 173) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        } else if (fieldId == 171) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        } else if (fieldId == 380) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        // Any other field id returns false, so no rebind is requested.
        return false
    }

}
