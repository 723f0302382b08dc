/*
 * Binds the purchase-invoice creation dialog to a PurchaseInvoiceCreationViewModel. The date
 * field, the number field, the contractor text and the spinner show viewData values; the text view
 * dismisses the dialog, and the button posts the new document. setViewModel, onFieldChange and
 * invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings then reads and
 * clears those bits and updates a view only when its own mask meets them. Two text watchers carry
 * typing back into viewData.documentNumber and viewData.contractorName, and the listener classes
 * turn clicks and spinner selections into events posted on the view model.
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
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.creation.PurchaseInoviceCreationViewData
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.creation.PurchaseInvoiceCreationViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.model.PurchaseInvoiceDocumentWrapper
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.beans.Contractor
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.db.entity.ContractorEntity
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.OnItemSelectListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

public open class DialogPurchaseInvoiceCreationBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : DialogPurchaseInvoiceCreationBinding(
    bindingComponent,
    root,
    bindings[6] as TextView,
    bindings[5] as Button,
    bindings[2] as TextInputEditText,
    bindings[1] as TextInputEditText,
    bindings[4] as EditText,
    bindings[3] as TextInputLayout
) {

    /**
     * sViewsWithIds places the title and the two input layouts, which carry no expressions, in
     * slots 7 to 9 after the tagged slots 0 to 6.
     */
    public companion object {
        @JvmField
        public val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.text_title, 7)
            sViewsWithIds.put(R.id.text_input_document_number, 8)
            sViewsWithIds.put(R.id.text_input_document_date, 9)
        }
    }

    /**
     * Listener objects are created the first time they are needed and then reused. executeBindings
     * only updates their value to the current view model.
     */
    @JvmField
    public var mcreationContractorNamesItemSelectListenerContractor: OnItemSelectListenerImpl? = null

    @JvmField
    public var mcreationDateClickListenerCreationHelperDateSetListener: OnClickListenerImpl? = null
    @JvmField
    public var mcreationDismissClickListenerCreationHelperDateSetListener: OnClickListenerImpl1? = null
    @JvmField
    public var mcreationCreateDocumentClickListenerCreationHelperDateSetListener: OnClickListenerImpl2? = null

    /**
     * Writes the number field's text into viewData.documentNumber. Nothing is stored when the view
     * model or viewData is null.
     */
    @JvmField
    public val mcreation_documentNumberTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            // Inverse of viewData.documentNumber
            val callbackArg_0: String = TextViewBindingAdapter.getTextString(this@DialogPurchaseInvoiceCreationBindingImpl.inputField2)
            val viewModel = this@DialogPurchaseInvoiceCreationBindingImpl.mViewModel
            if (viewModel != null) {
                val viewData = viewModel.viewData
                if (viewData != null) {
                    viewData.documentNumber = callbackArg_0
                }
            }
        }
    }

    /**
     * Reads editText and writes its text into viewData.contractorName, the same property that
     * executeBindings displays in editText. Nothing is stored when the view model or viewData is
     * null.
     */
    @JvmField
    public val mcreation_documentDate_creation: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            // Inverse of viewData.contractorName
            val callbackArg_0: String = TextViewBindingAdapter.getTextString(this@DialogPurchaseInvoiceCreationBindingImpl.editText)
            val viewModel = this@DialogPurchaseInvoiceCreationBindingImpl.mViewModel
            if (viewModel != null) {
                val viewData = viewModel.viewData
                if (viewData != null) {
                    viewData.contractorName = callbackArg_0
                }
            }
        }
    }

    /**
     * Holds the pending-change bits. It starts at -1, and the init block's invalidateAll sets it
     * to 0x80, a bit that every mask in executeBindings contains.
     */
    @JvmField
    public var mDirtyFlags: Long = -1L

    /**
     * mapBindings fills a 10-slot array, with tagged views in slots 0 to 6 and id-only views in
     * slots 7 to 9.
     */
    public constructor(view: View, bindingComponent: DataBindingComponent?) :
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, sViewsWithIds))

    /**
     * Casting slots 9, 8 and 7 only checks their types. The six bound views and the root lose
     * their binding tags before the first full bind is scheduled.
     */
    init {
        // views bound only by id
        bindings[9] as TextInputLayout
        bindings[8] as TextInputLayout
        bindings[7] as TextView
        this.textView.setTag(null)
        this.button.setTag(null)
        this.inputField1.setTag(null)
        this.inputField2.setTag(null)
        this.editText.setTag(null)
        (bindings[0] as RelativeLayout).setTag(null)
        this.inputLayout.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    public final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Replaces the pending bits with 0x80 alone. Because every mask includes that bit, one pass
     * refreshes all views and attaches both text watchers.
     */
    public final override fun invalidateAll(): Unit {
        synchronized(this) {
            mDirtyFlags = 0x80L
        }
        requestRebind()
    }

    public final override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet: Boolean = true
        if (BR.viewModel == variableId) {
            setViewModel(variable as PurchaseInvoiceCreationViewModel?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 0x2 is in every mask, so the next pass re-registers the new model's viewData and
     * repoints all four listeners at it.
     */
    public final override fun setViewModel(viewModel: PurchaseInvoiceCreationViewModel?): Unit {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Only the viewData registered as local field 0 is observed. Other ids return false.
     */
    public final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean  {
        when (localFieldId) {
            0 -> {
                return onChangeViewData(`object`, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewData(ViewDataRef: Any?, fieldId: Int): Boolean {
        val viewData: PurchaseInoviceCreationViewData? = ViewDataRef as PurchaseInoviceCreationViewData?
        when (fieldId) {
            // Field id 0 means all properties changed. Bit 0x1 is part of every property mask, so
            // everything bound to viewData refreshes.
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            // Each remaining id sets the single bit that the flag table gives for its property.
            // For example, 173 sets 0x4 (documentNumber), so only the number field is rewritten.
            // Unknown ids return false.
            173 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
            171 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
            391 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
            121 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
            408 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                }
                return true
            }
        }
        return false
    }

    /**
     * Takes and clears the bits under the lock, so that changes arriving during the bind set fresh
     * bits for the following pass.
     */
    public final override fun executeBindings(): Unit {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.mViewModel
        var creationInvalid: Boolean = false
        var itemSelectListener: OnItemSelectListenerImpl? = null
        var creationContractorNames: List<String?>? = null
        var creationContractorName: String? = null
        var creationDocumentNumber: String? = null
        var creationDocumentDate: String? = null
        var dateClickListener: OnClickListenerImpl? = null
        var dismissClickListener: OnClickListenerImpl1? = null
        var createDocumentClickListener: OnClickListenerImpl2? = null

        // 0xff covers all eight bits, so any pending change enters this block. The sub-masks below
        // decide which values are read.
        if ((dirtyFlags and 0xffL) != 0L) {
            // 0x93 is 0x80 | 0x10 | 0x2 | 0x1. Example: a contractorName-only change (0x20) gives
            // 0x20 & 0x93 = 0, so the spinner's items and listener are left untouched.
            val contractorNamesFlags = dirtyFlags and 0x93L
            // Without a view model this listener stays null, and bindSpinnerItems receives null
            // for it.
            if (contractorNamesFlags != 0L && viewModel != null) {
                itemSelectListener = mcreationContractorNamesItemSelectListenerContractor
                if (itemSelectListener == null) {
                    itemSelectListener = OnItemSelectListenerImpl()
                    mcreationContractorNamesItemSelectListenerContractor = itemSelectListener
                }
                itemSelectListener.value = viewModel
            }
            val viewData: PurchaseInoviceCreationViewData? = viewModel?.viewData
            // Registering viewData as local field 0 routes its property notifications back through
            // onFieldChange.
            updateRegistration(0, viewData)
            // 0xc3 adds the invalid bit 0x40 to 0x80 | 0x2 | 0x1. With no viewData,
            // creationInvalid keeps its false default, and the button is set disabled.
            if ((dirtyFlags and 0xc3L) != 0L && viewData != null) {
                creationInvalid = viewData.invalid
            }
            creationContractorNames = if (contractorNamesFlags != 0L && viewData != null) viewData.contractorNames else null
            // Masks 0xa3 and 0x87 pair each field's own bit (0x20 for the contractor name, 0x4 for
            // the number) with 0x80 | 0x2 | 0x1. Without viewData, the value passed to setText
            // stays null.
            creationContractorName = if ((dirtyFlags and 0xa3L) != 0L && viewData != null) viewData.contractorName else null
            creationDocumentNumber = if ((dirtyFlags and 0x87L) != 0L && viewData != null) viewData.documentNumber else null
            if ((dirtyFlags and 0x8bL) != 0L) {
                // A missing viewData gives a date of 0L. That value is still formatted by
                // DateUtils.convertLongToTime and written to the date field.
                val documentDate: Long = viewData?.documentDate ?: 0L
                creationDocumentDate = DateUtils.convertLongToTime(documentDate)
            }
            // 0x82 rewires the three click listeners only on a full invalidation or a view model
            // change. Without a view model they stay null, and the setOnClickListener calls below
            // clear the handlers.
            if ((dirtyFlags and 0x82L) != 0L && viewModel != null) {
                dateClickListener = mcreationDateClickListenerCreationHelperDateSetListener
                if (dateClickListener == null) {
                    dateClickListener = OnClickListenerImpl()
                    mcreationDateClickListenerCreationHelperDateSetListener = dateClickListener
                }
                dateClickListener.value = viewModel
                dismissClickListener = mcreationDismissClickListenerCreationHelperDateSetListener
                if (dismissClickListener == null) {
                    dismissClickListener = OnClickListenerImpl1()
                    mcreationDismissClickListenerCreationHelperDateSetListener = dismissClickListener
                }
                dismissClickListener.value = viewModel
                createDocumentClickListener = mcreationCreateDocumentClickListenerCreationHelperDateSetListener
                if (createDocumentClickListener == null) {
                    createDocumentClickListener = OnClickListenerImpl2()
                    mcreationCreateDocumentClickListenerCreationHelperDateSetListener = createDocumentClickListener
                }
                createDocumentClickListener.value = viewModel
            }
        }
        if ((dirtyFlags and 0x82L) != 0L) {
            this.textView.setOnClickListener(dismissClickListener)
            this.button.setOnClickListener(createDocumentClickListener)
            this.inputField1.setOnClickListener(dateClickListener)
        }
        if ((dirtyFlags and 0xc3L) != 0L) {
            this.button.setEnabled(creationInvalid)
        }
        if ((dirtyFlags and 0x8bL) != 0L) {
            TextViewBindingAdapter.setText(this.inputField1, creationDocumentDate)
        }
        if ((dirtyFlags and 0x87L) != 0L) {
            TextViewBindingAdapter.setText(this.inputField2, creationDocumentNumber)
        }
        if ((dirtyFlags and 0x80L) != 0L) {
            // Both watchers are attached only under 0x80, so they are set on a full invalidation
            // rather than on every text change.
            TextViewBindingAdapter.setTextWatcher(this.inputField2, null, null, null, mcreation_documentNumberTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, mcreation_documentDate_creation)
        }
        if ((dirtyFlags and 0xa3L) != 0L) {
            TextViewBindingAdapter.setText(this.editText, creationContractorName)
        }
        if ((dirtyFlags and 0x93L) != 0L) {
            // orEmpty turns a missing names list into an empty one, so the adapter never receives
            // null for the items.
            DataBindingAdapters.bindSpinnerItems(null, itemSelectListener, this.inputLayout, creationContractorNames.orEmpty())
        }
    }

    // Listener Stub Implementations
    public open class OnItemSelectListenerImpl : OnItemSelectListener<Any?> {
        @JvmField
        public var value: PurchaseInvoiceCreationViewModel? = null

        /**
         * Looks up the selected name among viewModel.contractors by shortName. If the list is
         * null, no contractor matches, or the match has no inn, an error event is posted. A null
         * selection does nothing, and a non-String item fails the cast.
         */
        public final override fun onItemSelect(t: Any?): Unit {
            val viewModel = this.value!!
            if (t != null) {
                val name = t as String
                val contractors: List<ContractorEntity>? = viewModel.contractors
                val entity: ContractorEntity? = contractors?.firstOrNull { it.info.shortName == name }
                val inn: String? = entity?.info?.inn
                // a contractor without an INN cannot be used for the document
                if (inn == null) {
                    viewModel.errorMessage.postValue(Event(viewModel.context.getString(R.string.error_empty_contractor_inn)))
                }
            }
        }
    }

    public open class OnClickListenerImpl : View.OnClickListener {
        @JvmField
        public var value: PurchaseInvoiceCreationViewModel? = null

        /**
         * Opens a DatePickerDialog preset to the view model's year, month and day. The date the
         * user sets goes to a DateSetListener built with the view model.
         */
        public final override fun onClick(arg0: View): Unit {
            val viewModel = this.value!!
            val dateSetListener = DateSetListener(viewModel, 2)
            DatePickerDialog(arg0.context, dateSetListener, viewModel.year, viewModel.month, viewModel.day).show()
        }
    }

    public open class OnClickListenerImpl1 : View.OnClickListener {
        @JvmField
        public var value: PurchaseInvoiceCreationViewModel? = null

        /**
         * Dismissing posts a false finishEvent and changes no data.
         */
        public final override fun onClick(arg0: View): Unit {
            val viewModel = this.value!!
            viewModel.finishEvent.postValue(Event(false))
        }
    }

    public open class OnClickListenerImpl2 : View.OnClickListener {
        @JvmField
        public var value: PurchaseInvoiceCreationViewModel? = null

        /**
         * Matches viewData.contractorName against the shortName of each contractor. When the list
         * is null or no name matches, contractor stays null and the document event is still posted
         * with the number, the date and the creating flag.
         */
        public final override fun onClick(arg0: View): Unit {
            val viewModel = this.value!!
            val contractors: List<ContractorEntity>? = viewModel.contractors
            val viewData = viewModel.viewData
            var contractor: Contractor? = null
            if (contractors != null) {
                val entity: ContractorEntity? = contractors.firstOrNull { it.info.shortName == viewData.contractorName }
                if (entity != null) {
                    contractor = entity.info
                }
            }
            viewModel.documentEvent.postValue(
                Event(PurchaseInvoiceDocumentWrapper(viewData.documentNumber, viewData.documentDate, contractor, viewModel.creating))
            )
        }
    }
}
// dirty flag
/* flag mapping
        flag 0 (0x1L): viewData._all
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewData.documentNumber
        flag 3 (0x8L): viewData.documentDate
        flag 4 (0x10L): viewData.contractorNames
        flag 5 (0x20L): viewData.contractorName
        flag 6 (0x40L): viewData.invalid
        flag 7 (0x80L): null
    flag mapping end*/
