/*
 * Binds a supply-document creation dialog's views to a SupplyDocumentCreationViewModel and its
 * viewData in both directions. Changes to viewData properties or to the view model set bits in
 * dirtyFlags. executeBindings takes and clears those bits, then pushes only the affected values
 * into the text fields, the trade-object layout and the create button. Text typed into the three
 * edit fields flows back into viewData through InverseBindingListener objects. Click and
 * item-select handlers are small listener classes that hold the current view model and are reused
 * across binding passes.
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
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.creation.SupplyDocumentCreationViewData
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.creation.SupplyDocumentCreationViewModel
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.model.SupplyDocumentWrapper
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.OnItemSelectListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The superclass receives slots 1–7 of the mapped bindings array as typed views, and slot 0 is the
 * root RelativeLayout, so the order here must match the indices mapBindings assigns.
 */
class DialogSupplyDocumentCreationBindingImpl private constructor(
        component: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
) : DialogSupplyDocumentCreationBinding(
        component,
        root,
        bindings[7] as TextView,
        bindings[6] as Button,
        bindings[3] as EditText,
        bindings[2] as TextInputEditText,
        bindings[1] as TextInputEditText,
        bindings[5] as EditText,
        bindings[4] as TextInputLayout
) {
    /**
     * bindingMapping runs before the primary constructor, so the bindings array already exists
     * when the superclass casts its slots.
     */
    constructor(root: View, component: DataBindingComponent?) : this(component, root, bindingMapping(component, root))

    /**
     * Each listener field is created lazily in executeBindings and then reused, with only its
     * value reassigned on later passes.
     */
    @JvmField
    var itemSelectListener: OnItemSelectListenerImpl? = null
    @JvmField
    var datePickerClickListener: OnClickListenerImpl? = null
    @JvmField
    var closeClickListener: OnClickListenerImpl1? = null
    @JvmField
    var createClickListener: OnClickListenerImpl2? = null

    /**
     * Copies the edited sender text into viewData. It does nothing while viewModel or its viewData
     * is null.
     */
    @JvmField
    val senderNameChangeListener = object : InverseBindingListener {
        override fun onChange() {
            val senderName = TextViewBindingAdapter.getTextString(editSenderName)
            viewModel?.viewData?.senderName = senderName
        }
    }
    @JvmField
    val documentNumberChangeListener = object : InverseBindingListener {
        override fun onChange() {
            val documentNumber = TextViewBindingAdapter.getTextString(editDocumentNumber)
            // The document number goes through updateDocumentNumber instead of a plain property
            // assignment like the other two fields.
            viewModel?.viewData?.updateDocumentNumber(documentNumber)
        }
    }
    @JvmField
    val receiverNameChangeListener = object : InverseBindingListener {
        override fun onChange() {
            val receiverName = TextViewBindingAdapter.getTextString(editReceiverName)
            viewModel?.viewData?.receiverName = receiverName
        }
    }

    /**
     * Bit layout: 0x01 is the whole viewData, 0x02 the view model and 0x04–0x80 single viewData
     * properties. 0x100 marks a full invalidate. The -1 start value is replaced by invalidateAll
     * in init.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    init {
        // Clears the tags mapBindings used to locate these views.
        textCancel.setTag(null)
        buttonCreate.setTag(null)
        editSenderName.setTag(null)
        editDocumentDate.setTag(null)
        editDocumentNumber.setTag(null)
        editReceiverName.setTag(null)
        (bindings[0] as RelativeLayout).setTag(null)
        layoutTradeObject.setTag(null)
        setRootTag(root)
        // Sets only 0x100, which every mask in executeBindings contains, so the first pass binds
        // every value and attaches the text watchers.
        invalidateAll()
    }

    /**
     * True while any dirty bit is still waiting for executeBindings.
     */
    override fun hasPendingBindings() = synchronized(this) { dirtyFlags != 0L }

    public override fun executeBindings() {
        // Snapshots and clears the flags under the lock, so a change arriving mid-pass sets fresh
        // bits for the next pass instead of being lost.
        val bindingFlags: Long = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        val viewModel = viewModel
        var itemSelectListener: OnItemSelectListenerImpl? = null
        var stringSenderName: String? = null
        var stringReceiverName: String? = null
        var stringDocumentNumber: String? = null
        var stringDocumentDate: String? = null
        var datePickerClickListener: OnClickListenerImpl? = null
        var closeClickListener: OnClickListenerImpl1? = null
        var createClickListener: OnClickListenerImpl2? = null
        var listTradeObjectNames: List<String>? = null
        var valid = false
        // 0x1ff covers all nine bits, so this block only skips the lookups when nothing is dirty.
        if ((bindingFlags and 0x1ffL) != 0L) {
            // 0x123 = 0x100 | 0x20 | 0x02 | 0x01, so receiver names reload on a full invalidate, a
            // view model change, a whole-viewData change or the property mapped to 0x20.
            val namesFlags = bindingFlags and 0x123L
            if (namesFlags != 0L && viewModel != null) {
                var listener = this.itemSelectListener
                if (listener == null) {
                    listener = OnItemSelectListenerImpl()
                    this.itemSelectListener = listener
                }
                listener.value = viewModel
                itemSelectListener = listener
            }
            val viewModelViewData = viewModel?.viewData
            // Observes whichever viewData is current in slot 0. Its change notifications come back
            // through onFieldChange with index 0.
            updateRegistration(0, viewModelViewData)
            if (namesFlags != 0L && viewModelViewData != null) {
                listTradeObjectNames = viewModelViewData.receiverNames
            }
            if ((bindingFlags and 0x183L) != 0L && viewModelViewData != null) {
                valid = viewModelViewData.valid
            }
            if ((bindingFlags and 0x113L) != 0L && viewModelViewData != null) {
                stringSenderName = viewModelViewData.senderName
            }
            if ((bindingFlags and 0x143L) != 0L && viewModelViewData != null) {
                stringReceiverName = viewModelViewData.receiverName
            }
            if ((bindingFlags and 0x107L) != 0L && viewModelViewData != null) {
                stringDocumentNumber = viewModelViewData.documentNumber
            }
            // Unlike the other values, the date is formatted even when viewData is null, with 0L
            // passed to convertLongToTime.
            if ((bindingFlags and 0x10bL) != 0L) {
                val documentDate: Long = viewModelViewData?.documentDate ?: 0L
                stringDocumentDate = DateUtils.convertLongToTime(documentDate)
            }
            // All three click listeners share mask 0x102, so they are refreshed only on a view
            // model change or a full invalidate.
            if ((bindingFlags and 0x102L) != 0L && viewModel != null) {
                var dateListener = this.datePickerClickListener
                if (dateListener == null) {
                    dateListener = OnClickListenerImpl()
                    this.datePickerClickListener = dateListener
                }
                dateListener.value = viewModel
                datePickerClickListener = dateListener

                var closeListener = this.closeClickListener
                if (closeListener == null) {
                    closeListener = OnClickListenerImpl1()
                    this.closeClickListener = closeListener
                }
                closeListener.value = viewModel
                closeClickListener = closeListener

                var createListener = this.createClickListener
                if (createListener == null) {
                    createListener = OnClickListenerImpl2()
                    this.createClickListener = createListener
                }
                createListener.value = viewModel
                createClickListener = createListener
            }
        }
        // With a null view model the local listeners stay null, so these calls remove any previous
        // click handlers.
        if ((bindingFlags and 0x102L) != 0L) {
            textCancel.setOnClickListener(closeClickListener)
            buttonCreate.setOnClickListener(createClickListener)
            editDocumentDate.setOnClickListener(datePickerClickListener)
        }
        if ((bindingFlags and 0x183L) != 0L) {
            // The create button's enabled state follows viewData.valid as of the last pass that
            // had bit 0x80, 0x02, 0x01 or 0x100 set.
            buttonCreate.isEnabled = valid
        }
        if ((bindingFlags and 0x113L) != 0L) {
            TextViewBindingAdapter.setText(editSenderName, stringSenderName)
        }
        // The watchers are attached only on a full invalidate, because the listener objects are
        // fixed fields and never need replacing.
        if ((bindingFlags and 0x100L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(editSenderName, null, null, null, senderNameChangeListener)
            TextViewBindingAdapter.setTextWatcher(editDocumentNumber, null, null, null, documentNumberChangeListener)
            TextViewBindingAdapter.setTextWatcher(editReceiverName, null, null, null, receiverNameChangeListener)
        }
        if ((bindingFlags and 0x10bL) != 0L) {
            TextViewBindingAdapter.setText(editDocumentDate, stringDocumentDate)
        }
        if ((bindingFlags and 0x107L) != 0L) {
            TextViewBindingAdapter.setText(editDocumentNumber, stringDocumentNumber)
        }
        if ((bindingFlags and 0x143L) != 0L) {
            TextViewBindingAdapter.setText(editReceiverName, stringReceiverName)
        }
        if ((bindingFlags and 0x123L) != 0L) {
            // When the view model or viewData is missing, the layout gets a null select listener
            // and an empty name list.
            DataBindingAdapters.bindSpinnerItems(null, itemSelectListener, layoutTradeObject, listTradeObjectNames.orEmpty())
        }
    }

    override fun setViewModel(viewModel: SupplyDocumentCreationViewModel?) {
        this.viewModel = viewModel
        // Bit 0x02 is in every per-value mask, so replacing the view model refreshes every bound
        // value.
        synchronized(this) { dirtyFlags = dirtyFlags or 0x02L }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    override fun invalidateAll() {
        // Assigns instead of ORing, which drops any finer bits. That is harmless because 0x100
        // already selects every update.
        synchronized(this) { dirtyFlags = 0x100L }
        requestRebind()
    }

    /**
     * Slot 0 is the only registration made in executeBindings. A true result makes the base class
     * schedule a rebind.
     */
    public override fun onFieldChange(index: Int, dataBinding: Any?, fieldId: Int): Boolean = when (index) {
            0 -> onChangeViewModelViewData(dataBinding as SupplyDocumentCreationViewData?, fieldId)
            else -> false
        }

    // Maps a changed view data property id to its dirty flag bit
    private fun onChangeViewModelViewData(viewModelViewData: SupplyDocumentCreationViewData?, fieldId: Int): Boolean {
        // Example: field id 171 sets 0x08. Among the per-value masks only 0x10b contains 0x08, so
        // the next pass rewrites only the date text. Unknown ids return false and trigger no
        // rebind.
        when (fieldId) {
            0 -> {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x01L }
            }
            173 -> {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x04L }
            }
            171 -> {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x08L }
            }
            167 -> {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x10L }
            }
            166 -> {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x20L }
            }
            175 -> {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x40L }
            }
            65 -> {
                synchronized(this) { dirtyFlags = dirtyFlags or 0x80L }
            }
            else -> return false
        }
        return true
    }

    /**
     * Only BR.viewModel is accepted, and any other id reports false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return when {
            BR.viewModel == variableId -> {
                setViewModel(variable as SupplyDocumentCreationViewModel?)
                true
            }
            else -> false
        }
    }

    class OnItemSelectListenerImpl : OnItemSelectListener<Any> {
        @JvmField
        var value: SupplyDocumentCreationViewModel? = null

        override fun onItemSelect(item: Any?) {
            // Throws if the listener is invoked before executeBindings has assigned a view model.
            val viewModel = value!!
            if (item != null) {
                val name = item as String
                // Uses the first trade object whose name equals the selected string. With no
                // match, receiverId becomes null.
                viewModel.receiverId = viewModel.otherTradeObjects?.firstOrNull { it.name == name }?.id
            }
        }
    }

    class OnClickListenerImpl : View.OnClickListener {
        @JvmField
        var value: SupplyDocumentCreationViewModel? = null

        override fun onClick(view: View) {
            val viewModel = value!!
            val listener = DateSetListener(viewModel, 3)
            // The picker opens on the view model's current year, month and day, and
            // DateSetListener receives the chosen date.
            DatePickerDialog(view.context, listener, viewModel.year, viewModel.month, viewModel.day).show()
        }
    }

    class OnClickListenerImpl1 : View.OnClickListener {
        @JvmField
        var value: SupplyDocumentCreationViewModel? = null

        override fun onClick(view: View) {
            val viewModel = value!!
            // Closing posts to closeEvent through postValue, so it may be called off the main
            // thread.
            viewModel.closeEvent.postValue(Event(false))
        }
    }

    class OnClickListenerImpl2 : View.OnClickListener {
        @JvmField
        var value: SupplyDocumentCreationViewModel? = null

        override fun onClick(view: View) {
            val viewModel = value!!
            val documentEvent = viewModel.documentEvent
            val viewData = viewModel.viewData
            // Both documentNumber and receiverId are asserted non-null here, so a click while
            // either is null throws. The button's enabled state depends only on viewData.valid.
            val wrapper = SupplyDocumentWrapper(
                    viewData.documentNumber!!,
                    viewData.documentDate,
                    viewModel.userContext.requiredToId(),
                    viewModel.receiverId!!,
                    viewModel.isCreate
            )
            documentEvent.postValue(Event(wrapper))
        }
    }

    companion object {
        @JvmField
        val viewIdIndexes = SparseIntArray().apply {
            put(R.id.text_title, 8)
            put(R.id.text_input_document_number, 9)
            put(R.id.text_input_document_date, 10)
            put(R.id.text_input_displacement_sender, 11)
        }

        private fun bindingMapping(component: DataBindingComponent?, root: View) =
                ViewDataBinding.mapBindings(component, root, 12, null, viewIdIndexes)
    }

}
