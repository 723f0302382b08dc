/*
 * Binds the displacement-document creation dialog to a DisplacementDocumentCreationViewModel. The
 * view model's viewData fields flow into the dialog's text fields, create button and spinner, and
 * edits in three text fields flow back into viewData. setViewModel, invalidateAll and
 * onFieldChange record changes as bits in mDirtyFlags. Each executeBindings pass takes and clears
 * those bits, reads only the viewData fields whose masks match, and updates only the matching
 * views. Four small listener classes each hold the current view model in value and turn a click or
 * spinner pick into a view-model call or a posted Event. The constructor must run invalidateAll so
 * that the first pass binds everything, including the text watchers that are installed only then.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.app.DatePickerDialog
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.dialogs.displacement_creation.DateSetListener
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.dialogs.displacement_creation.DisplacementDocumentCreationViewData
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.dialogs.displacement_creation.DisplacementDocumentCreationViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.model.DisplacementDocumentWrapper
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.OnItemSelectListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class DialogDisplacementDocumentCreationBindingImpl : DialogDisplacementDocumentCreationBinding {
    /**
     * Pending-change bits: 0x1 is a BR._all change on viewData, 0x2 a new view model, 0x4 to 0x80
     * single viewData fields, and 0x100 a full rebind. The value starts at -1, with all bits set,
     * until the constructor's invalidateAll narrows it to 0x100.
     */
    var mDirtyFlags: Long = -1L
    /**
     * Listener instances are cached in these fields and reused across passes; executeBindings only
     * repoints their value at the current view model.
     */
    var mViewModelOnItemSelectAndroidCoreEnumsStringOnItemSelectListener: OnItemSelectListenerImpl? = null
    var mViewModelOnClickAndroidViewViewOnClickListener: OnClickListenerImpl? = null
    var mViewModelOnItemSelectAndroidCoreEnumsStringOnItemSelect1:
        OnClickListenerImpl1? = null
    var mViewModelOnItemSelectAndroidCoreEnumsStringOnItemSelect:
        OnClickListenerImpl2? = null

    /**
     * Maps 12 views into one array; slots 8 to 11 come from the ids in sViewsWithIds and are not
     * passed to the superclass.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 12, null, sViewsWithIds)
    )

    private constructor(
        dataBindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        dataBindingComponent,
        root,
        bindings[7] as TextView,
        bindings[6] as Button,
        bindings[3] as EditText,
        bindings[2] as TextInputEditText,
        bindings[1] as TextInputEditText,
        bindings[5] as EditText,
        bindings[4] as TextInputLayout
    ) {
        // Clears the tags that mapBindings used to locate these views; the root gets this binding
        // through setRootTag instead.
        textCancel.setTag(null)
        buttonCreate.setTag(null)
        editText.setTag(null)
        inputEditText1.setTag(null)
        inputEditText2.setTag(null)
        editText2.setTag(null)
        (bindings[0] as RelativeLayout).setTag(null)
        inputLayout.setTag(null)
        setRootTag(root)
        // Sets the full-rebind bit, so the first executeBindings binds every view and installs the
        // text watchers.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which drops any finer bits already pending. Nothing is
            // lost, because 0x100 is part of every mask tested in executeBindings.
            mDirtyFlags = 0x100L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only the viewModel variable is accepted; any other id returns false to signal that
        // nothing was applied.
        if (BR.viewModel == variableId) {
            setViewModel(variable as DisplacementDocumentCreationViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(ViewModel: DisplacementDocumentCreationViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            // Bit 0x2 is in every mask except the watcher-only 0x100 block, so a new view model
            // re-reads all viewData fields and re-attaches all listeners.
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Slot 0 is the viewData object registered by updateRegistration in executeBindings.
        // Returning true tells ViewDataBinding to request a rebind.
        when (localFieldId) {
            0 -> {
                return onChangeViewModelViewData(`object` as DisplacementDocumentCreationViewData?, fieldId)
            }
        }
        return false
    }

    /**
     * Maps a viewData property change to one dirty bit. Traced through the masks in
     * executeBindings: 173 (0x4) feeds only documentNumber, 171 (0x8) documentDate, 167 (0x10)
     * fromName, 166 (0x20) the spinner items, 165 (0x40) toName, and 65 (0x80) canSave. Unknown
     * ids return false.
     */
    private fun onChangeViewModelViewData(viewModelViewData: DisplacementDocumentCreationViewData?, fieldId: Int): Boolean {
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
        } else if (fieldId == 167) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        } else if (fieldId == 166) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        } else if (fieldId == 165) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        } else if (fieldId == 65) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Takes and clears the flags under the lock, so changes that arrive while views are being
        // updated set fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // These locals stay null or false when the view model or viewData is null. In that case
        // the updates below set null text and listeners and disable the create button.
        var viewModelOnClickListenerAndroidViewViewOnClickListener: OnClickListenerImpl? = null
        var viewModelOnItemSelectListenerAndroidCoreEnumsStringOnItemSelectListener: OnItemSelectListenerImpl? = null
        var viewModelTradeObjectNames: List<String>? = null
        var viewModelCanSave: Boolean = false
        var viewModelFromName: String? = null
        var viewModelToName: String? = null
        var viewModelDateDatePicker: String? = null
        val viewModel = this.mViewModel
        var viewModelViewData: DisplacementDocumentCreationViewData? = null
        var viewModelDocumentNumber: String? = null
        var viewModelOnClickListenerAndroidViewViewOnClickListener1: OnClickListenerImpl1? = null
        var viewModelOnClickListenerAndroidViewViewOnClickListener2: OnClickListenerImpl2? = null

        // 0x1ff covers every bit, so this block runs on any pending change.
        if (dirtyFlags and 0x1ffL != 0L) {
            val spinnerFlags = dirtyFlags and 0x123L
            // The spinner is rebound only for mask 0x123: a viewData change, a new view model,
            // field 166, or a full rebind. Example: if only field 173 changed, dirtyFlags is 0x4,
            // and 0x4 and 0x123 gives 0, so the spinner is left alone.
            if (spinnerFlags != 0L && viewModel != null) {
                var listener = mViewModelOnItemSelectAndroidCoreEnumsStringOnItemSelectListener
                if (listener == null) {
                    listener = OnItemSelectListenerImpl()
                    mViewModelOnItemSelectAndroidCoreEnumsStringOnItemSelectListener = listener
                }
                listener.value = viewModel
                viewModelOnItemSelectListenerAndroidCoreEnumsStringOnItemSelectListener = listener
            }
            // read viewModel.viewData
            viewModelViewData = viewModel?.viewData
            // Registers viewData in slot 0 so that its property changes reach onFieldChange. This
            // runs on every pass so the registration moves when the view model holds a different
            // viewData.
            updateRegistration(0, viewModelViewData)

            if (spinnerFlags != 0L && viewModelViewData != null) {
                // read viewModel.viewData.tradeObjectNames
                viewModelTradeObjectNames = viewModelViewData.tradeObjectNames
            }
            if (dirtyFlags and 0x183L != 0L && viewModelViewData != null) {
                // read viewModel.viewData.canSave
                viewModelCanSave = viewModelViewData.canSave
            }
            if (dirtyFlags and 0x113L != 0L && viewModelViewData != null) {
                // read viewModel.viewData.fromName
                viewModelFromName = viewModelViewData.fromName
            }
            if (dirtyFlags and 0x107L != 0L && viewModelViewData != null) {
                // read viewModel.viewData.documentNumber
                viewModelDocumentNumber = viewModelViewData.documentNumber
            }
            if (dirtyFlags and 0x143L != 0L && viewModelViewData != null) {
                // read viewModel.viewData.toName
                viewModelToName = viewModelViewData.toName
            }
            if (dirtyFlags and 0x10bL != 0L) {
                // A missing viewData or date falls back to 0L before being formatted for the date
                // field.
                val viewModelDocumentDate: Long = viewModelViewData?.documentDate ?: 0L
                viewModelDateDatePicker = DateUtils.convertLongToTime(viewModelDocumentDate)
            }
            // Click listeners depend only on the view model, so they are refreshed just for bit
            // 0x2 or a full rebind, never for viewData field changes.
            if (dirtyFlags and 0x102L != 0L && viewModel != null) {
                var dateListener = mViewModelOnClickAndroidViewViewOnClickListener
                if (dateListener == null) {
                    dateListener = OnClickListenerImpl()
                    mViewModelOnClickAndroidViewViewOnClickListener = dateListener
                }
                dateListener.value = viewModel
                viewModelOnClickListenerAndroidViewViewOnClickListener = dateListener

                var cancelListener = mViewModelOnItemSelectAndroidCoreEnumsStringOnItemSelect1
                if (cancelListener == null) {
                    cancelListener = OnClickListenerImpl1()
                    mViewModelOnItemSelectAndroidCoreEnumsStringOnItemSelect1 = cancelListener
                }
                cancelListener.value = viewModel
                viewModelOnClickListenerAndroidViewViewOnClickListener1 = cancelListener

                var createListener = mViewModelOnItemSelectAndroidCoreEnumsStringOnItemSelect
                if (createListener == null) {
                    createListener = OnClickListenerImpl2()
                    mViewModelOnItemSelectAndroidCoreEnumsStringOnItemSelect = createListener
                }
                createListener.value = viewModel
                viewModelOnClickListenerAndroidViewViewOnClickListener2 = createListener
            }
        }
        if (dirtyFlags and 0x102L != 0L) {
            // inputEditText1 shows the date, so tapping it opens the date picker. With a null view
            // model, all three views get a null listener.
            this.inputEditText1.setOnClickListener(viewModelOnClickListenerAndroidViewViewOnClickListener)
            this.textCancel.setOnClickListener(viewModelOnClickListenerAndroidViewViewOnClickListener1)
            this.buttonCreate.setOnClickListener(viewModelOnClickListenerAndroidViewViewOnClickListener2)
        }
        if (dirtyFlags and 0x183L != 0L) {
            this.buttonCreate.setEnabled(viewModelCanSave)
        }
        if (dirtyFlags and 0x113L != 0L) {
            TextViewBindingAdapter.setText(
                this.editText,
                viewModelFromName
            )
        }
        // Watchers are installed only on a full rebind. They read mViewModel when they fire, so a
        // later setViewModel needs no reinstall.
        if (dirtyFlags and 0x100L != 0L) {
            TextViewBindingAdapter.setTextWatcher(
                this.editText,
                null as androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged?,
                null as androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged?,
                null as androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged?,
                documentNumberWatcher
            )
            TextViewBindingAdapter.setTextWatcher(
                this.inputEditText2,
                null as androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged?,
                null as androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged?,
                null as androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged?,
                senderWatcher
            )
            TextViewBindingAdapter.setTextWatcher(
                this.editText2,
                null as androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged?,
                null as androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged?,
                null as androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged?,
                receiverWatcher
            )
        }
        if (dirtyFlags and 0x10bL != 0L) {
            TextViewBindingAdapter.setText(
                this.inputEditText1,
                viewModelDateDatePicker
            )
        }
        if (dirtyFlags and 0x107L != 0L) {
            TextViewBindingAdapter.setText(
                this.inputEditText2,
                viewModelDocumentNumber
            )
        }
        if (dirtyFlags and 0x143L != 0L) {
            TextViewBindingAdapter.setText(
                this.editText2,
                viewModelToName
            )
        }
        if (dirtyFlags and 0x123L != 0L) {
            // orEmpty turns a missing name list into an empty list. The listener argument is null
            // when there is no view model.
            DataBindingAdapters.bindSpinnerItems(
                null,
                viewModelOnItemSelectListenerAndroidCoreEnumsStringOnItemSelectListener,
                this.inputLayout,
                viewModelTradeObjectNames.orEmpty()
            )
        }
    }

    /**
     * Copies editText's text into viewData through setFromName; editText is also the view that
     * displays fromName.
     */
    val documentNumberWatcher = object: InverseBindingListener {
        override fun onChange() {
            val documentNumber = TextViewBindingAdapter.getTextString(this@DialogDisplacementDocumentCreationBindingImpl.editText)
            mViewModel?.viewData?.setFromName(documentNumber)
        }
    }

    /**
     * Copies inputEditText2's text into viewData through setDocumentNumber, the field that view
     * displays.
     */
    val senderWatcher = object: InverseBindingListener {
        override fun onChange() {
            val sender = TextViewBindingAdapter.getTextString(this@DialogDisplacementDocumentCreationBindingImpl.inputEditText2)
            mViewModel?.viewData?.setDocumentNumber(sender)
        }
    }

    /**
     * Copies editText2's text into viewData.toName; with no view model or viewData, the edit is
     * dropped.
     */
    val receiverWatcher = object: InverseBindingListener {
        override fun onChange() {
            val receiver = TextViewBindingAdapter.getTextString(this@DialogDisplacementDocumentCreationBindingImpl.editText2)
            mViewModel?.viewData?.toName = receiver
        }
    }

    /**
     * Turns a spinner pick into viewModel.selectedTradeObjectId.
     */
    class OnItemSelectListenerImpl : OnItemSelectListener<Any> {
        var value: DisplacementDocumentCreationViewModel? = null

        override fun onItemSelect(selectedItem: Any?) {
            // value!! throws if executeBindings has not yet assigned a view model.
            val viewModel = value!!
            // A null selection keeps the previous id. A name with no match, or a null
            // tradeObjects, sets the id to null. With duplicate names, the first match wins.
            if (selectedItem != null) {
                val name = selectedItem as String
                // remember the id of the trade object whose name was picked
                viewModel.selectedTradeObjectId = viewModel.tradeObjects?.firstOrNull { it.name == name }?.id
            }
        }
    }

    class OnClickListenerImpl : View.OnClickListener {
        var value: DisplacementDocumentCreationViewModel? = null

        override fun onClick(v: View) {
            val viewModel = value!!
            // Opens a date picker preset to the view model's year, month and day; DateSetListener
            // receives the chosen date along with the view model.
            val dateSetListener = DateSetListener(viewModel, 0)
            DatePickerDialog(v.context, dateSetListener, viewModel.year, viewModel.month, viewModel.day).show()
        }
    }

    class OnClickListenerImpl1 : View.OnClickListener {
        var value: DisplacementDocumentCreationViewModel? = null

        override fun onClick(v: View) {
            val viewModel = value!!
            // postValue delivers Event(false) on completed through the main thread, whichever
            // thread calls it.
            viewModel.completed.postValue(Event(false))
        }
    }

    class OnClickListenerImpl2 : View.OnClickListener {
        var value: DisplacementDocumentCreationViewModel? = null

        /**
         * Builds a DisplacementDocumentWrapper from the entered data and posts it on
         * openDocumentEvent.
         */
        override fun onClick(v: View) {
            val viewModel = value!!
            val createEvent = viewModel.openDocumentEvent
            val viewData = viewModel.viewData
            // documentNumber and selectedTradeObjectId are asserted non-null and throw when
            // missing, while documentDate may stay null.
            val documentNumber = viewData.documentNumber!!
            val documentDate: Long? = viewData.documentDate
            val toId = viewModel.userContext.requiredToId()
            val tradeObjectId = viewModel.selectedTradeObjectId!!
            // viewModel.isCreate is passed unchanged as the wrapper's fifth argument.
            val isEdit = viewModel.isCreate
            val wrapper = DisplacementDocumentWrapper(documentNumber, documentDate, toId, tradeObjectId, isEdit)
            createEvent.postValue(Event(wrapper))
        }
    }

    companion object {
        /**
         * Views found by layout id rather than by tag, mapped to bindings slots 8 to 11.
         */
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.text_title, 8)
            sViewsWithIds.put(R.id.text_input_document_number, 9)
            sViewsWithIds.put(R.id.text_input_document_date, 10)
            sViewsWithIds.put(R.id.text_input_displacement_sender, 11)
        }
    }

}
