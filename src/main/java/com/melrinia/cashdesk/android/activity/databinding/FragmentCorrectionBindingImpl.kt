/*
 * Binds a receipt-correction form to a CorrectionViewModel and its viewData. It fills text fields,
 * per-field error text and error-enabled state on the layouts, two spinner lists with selection
 * listeners, a date-picker opener, and the apply button's background and click handler. Fourteen
 * dirty bits record what changed: setViewModel sets 0x2, onChangeViewData sets one bit per
 * viewData property id, and invalidateAll sets the catch-all 0x2000. executeBindings then clears
 * them under the lock, recomputes only the values whose masks match and applies them to the views.
 * The two inverse listeners carry typed text back into viewData, and the nested listener classes
 * forward clicks and spinner picks to whichever viewModel the last rebind stored in them.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.app.DatePickerDialog
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.dialogs.displacement_creation.DateSetListener
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.correction.CorrectionViewData
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.correction.CorrectionViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.models.OnItemSelectListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Each bindings index selects a view found by mapBindings and passes it to the base binding; index
 * 0, the root ScrollView, is used only in init.
 */
class FragmentCorrectionBindingImpl private constructor(
    view: View,
    component: DataBindingComponent?,
    bindings: Array<Any?>
) : FragmentCorrectionBinding(
    component,
    view,
    bindings[4] as TextInputEditText,
    bindings[2] as EditText,
    bindings[10] as EditText,
    bindings[6] as EditText,
    bindings[8] as EditText,
    bindings[11] as Button,
    bindings[9] as TextInputLayout,
    bindings[1] as TextInputLayout,
    bindings[3] as TextInputLayout,
    bindings[5] as TextInputLayout,
    bindings[7] as TextInputLayout
) {
    /**
     * mapBindings collects 12 views with no id-based slots, matching indexes 0 to 11 used by the
     * private constructor.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        view,
        component,
        ViewDataBinding.mapBindings(component, view, 12, null, null)
    )

    /**
     * These four listener objects are created lazily on the first rebind with a non-null viewModel
     * and then reused; rebinds only replace their value.
     */
    var dateClickListener: OnClickListenerImpl? = null
    var actionClickListener: OnClickListenerImpl1? = null
    var vatSelectListener: OnItemSelectListenerImpl? = null
    var reasonSelectListener: OnItemSelectListenerImpl1? = null

    /**
     * Copies priceEdit's text into viewData.correctionDocBuyer; a null viewModel or viewData drops
     * the edit.
     */
    val firstFieldListener: InverseBindingListener =
        object : InverseBindingListener {
            override fun onChange() {
                // Inverse of viewModel.viewData.correctionDocBuyer
                //         is viewModel.viewData.setCorrectionDocBuyer(text)
                val text = TextViewBindingAdapter.getTextString(priceEdit)
                // localize variables for thread safety
                val viewModel = this@FragmentCorrectionBindingImpl.viewModel
                val viewModelViewData = viewModel?.viewData
                if (viewModelViewData != null) {
                    viewModelViewData.correctionDocBuyer = text
                }
            }
        }
    /**
     * Copies discountEdit's text into viewData.correctionDocName, under the same null rule.
     */
    val secondFieldListener: InverseBindingListener =
        object : InverseBindingListener {
            override fun onChange() {
                // Inverse of viewModel.viewData.correctionDocName
                //         is viewModel.viewData.setCorrectionDocName(text)
                val text = TextViewBindingAdapter.getTextString(discountEdit)
                // localize variables for thread safety
                val viewModel = this@FragmentCorrectionBindingImpl.viewModel
                val viewModelViewData = viewModel?.viewData
                if (viewModelViewData != null) {
                    viewModelViewData.correctionDocName = text
                }
            }
        }

    /**
     * Pending-change bits guarded by synchronized(this); invalidateAll in init overwrites the
     * initial -1 with 0x2000.
     */
    var mDirtyFlags: Long = -1L

    // we initialize each binding to invalidate on start

    init {
        this.searchInput.setTag(null)
        this.quantityEdit.setTag(null)
        this.priceEdit.setTag(null)
        this.discountEdit.setTag(null)
        this.sumEdit.setTag(null)
        (bindings[0] as ScrollView).setTag(null)
        this.applyButton.setTag(null)
        this.quantityLayout.setTag(null)
        this.priceLayout.setTag(null)
        this.discountLayout.setTag(null)
        this.sumLayout.setTag(null)
        this.commentLayout.setTag(null)
        // The views' tags are cleared above and the root is tagged with this binding, before
        // everything is marked dirty for the first full pass.
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Only the viewData registered under local id 0 is observed; other ids return false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewData((`object` as CorrectionViewData?), fieldId)
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x2000 alone suffices because every mask in executeBindings contains it.
            mDirtyFlags = 0x2000L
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
        when (variableId) {
            // 563 is the id of the viewModel variable
            BR.viewModel -> setViewModel(variable as CorrectionViewModel?)
            else -> variableSet = false
        }
        // False means the id is not a variable of this layout.
        return variableSet
    }

    override fun setViewModel(viewModel: CorrectionViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            // 0x2 appears in every mask, so a new viewModel recomputes all values, including the
            // listeners and the button drawable.
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Each recognised property id sets the single bit the mapping below names (557 sets 0x200,
     * vatRates; 46 sets 0x1000, correctionDocBuyer); unknown ids return false and schedule
     * nothing.
     */
    private fun onChangeViewData(viewData: CorrectionViewData?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            125 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
            126 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
            124 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
            172 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
            171 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                }
                return true
            }
            174 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80L
                }
                return true
            }
            173 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100L
                }
                return true
            }
            557 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x200L
                }
                return true
            }
            462 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x400L
                }
                return true
            }
            47 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x800L
                }
                return true
            }
            46 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1000L
                }
                return true
            }
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Snapshot-and-clear under the lock keeps changes made during binding for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.viewModel
        var viewModelDateClickListener: View.OnClickListener? = null
        var viewModelActionClickListener: View.OnClickListener? = null
        var viewModelValueSelectListener: OnItemSelectListener<Any?>? = null
        var viewModelItemSelectListener: OnItemSelectListener<Any?>? = null
        var viewModelDrawableSelectorButton: Drawable? = null
        var viewModelReceiptItemsEmpty = false
        var viewModelViewDataReasonDescriptions: java.util.ArrayList<String>? = null
        var viewDataVatRates: List<String>? = null
        var viewDataSelectedReason: String? = null
        var viewDataCorrectionDocError: String? = null
        var viewDataCorrectionDocErrorEnabled = false
        var viewDataCorrectionDocDate: String? = null
        var viewDataCorrectionDocDateError: String? = null
        var viewDataCorrectionDocDateErrorEnabled = false
        var viewDataCorrectionDocName: String? = null
        var viewDataCorrectionDocNameError: String? = null
        var viewDataCorrectionDocNameErrorEnabled = false
        var viewDataCorrectionDocBuyer: String? = null
        var viewDataCorrectionDocBuyerError: String? = null
        var viewDataCorrectionDocBuyerErrorEnabled = false
        var viewDataSelectedVat: String? = null

        // 0x3fff covers all fourteen bits, so any pending change enters this block.
        if ((dirtyFlags and 0x3fffL) != 0L) {
            // 0x2002 is catch-all or viewModel: the date and action listeners, the button drawable
            // and the receipt-items state depend only on the viewModel, and with a null viewModel
            // they stay null or false.
            if ((dirtyFlags and 0x2002L) != 0L) {
                var viewModelReceiptItems: List<ReceiptItem>? = null
                if (viewModel != null) {
                    var dateListener = dateClickListener
                    if (dateListener == null) {
                        dateListener = OnClickListenerImpl()
                        dateClickListener = dateListener
                    }
                    dateListener.value = viewModel
                    viewModelDateClickListener = dateListener

                    // button background depends on the view model status
                    val context = viewModel.context
                    // Status ordinal picks the background: 0 or 6 default, 1 or 7 orange, 2 or 8
                    // red, 3 or 9 green, any other the default; e.g. ordinal 8 gives
                    // selector_button_red. The !! makes a missing drawable throw.
                    viewModelDrawableSelectorButton = when (viewModel.status.ordinal) {
                        0, 6 -> ContextCompat.getDrawable(context, R.drawable.selector_button)!!
                        1, 7 -> ContextCompat.getDrawable(context, R.drawable.selector_button_orange)!!
                        2, 8 -> ContextCompat.getDrawable(context, R.drawable.selector_button_red)!!
                        3, 9 -> ContextCompat.getDrawable(context, R.drawable.selector_button_green)!!
                        else -> ContextCompat.getDrawable(context, R.drawable.selector_button)!!
                    }

                    var actionListener = actionClickListener
                    if (actionListener == null) {
                        actionListener = OnClickListenerImpl1()
                        actionClickListener = actionListener
                    }
                    actionListener.value = viewModel
                    viewModelActionClickListener = actionListener

                    viewModelReceiptItems = viewModel.receiptItems
                }
                // A null viewModel or null list gives false, leaving commentLayout disabled; an
                // empty list enables it, a non-empty one disables it.
                viewModelReceiptItemsEmpty = viewModelReceiptItems?.isEmpty() ?: false
            }

            // read viewModel.viewData
            val viewModelViewData = viewModel?.viewData
            // Re-registered on every pass so that only the current viewData reports changes
            // through onFieldChange.
            updateRegistration(0, viewModelViewData)

            // Each mask below is one property bit plus 0x2000, 0x2 and 0x1, e.g. 0x2203 for
            // vatRates.
            if ((dirtyFlags and 0x2203L) != 0L && viewModelViewData != null) {
                viewDataVatRates = viewModelViewData.vatRates
            }
            if ((dirtyFlags and 0x2023L) != 0L) {
                viewDataCorrectionDocDateError = viewModelViewData?.correctionDocDateError
                // Enabled unless the error is an empty string: null gives isEmpty null, elvis
                // false, negated true; "" gives false; any other text gives true.
                viewDataCorrectionDocDateErrorEnabled =
                    !(viewDataCorrectionDocDateError?.isEmpty() ?: false)
            }
            if ((dirtyFlags and 0x2007L) != 0L) {
                viewDataCorrectionDocError = viewModelViewData?.correctionDocError
                viewDataCorrectionDocErrorEnabled =
                    !(viewDataCorrectionDocError?.isEmpty() ?: false)
            }
            if ((dirtyFlags and 0x2403L) != 0L && viewModelViewData != null) {
                viewDataSelectedVat = viewModelViewData.selectedVat
            }
            if ((dirtyFlags and 0x2103L) != 0L && viewModelViewData != null) {
                viewDataCorrectionDocName = viewModelViewData.correctionDocName
            }
            if ((dirtyFlags and 0x2083L) != 0L) {
                viewDataCorrectionDocNameError = viewModelViewData?.correctionDocNameError
                viewDataCorrectionDocNameErrorEnabled =
                    !(viewDataCorrectionDocNameError?.isEmpty() ?: false)
            }
            if ((dirtyFlags and 0x2013L) != 0L && viewModelViewData != null) {
                viewDataSelectedReason = viewModelViewData.selectedReason
            }
            if ((dirtyFlags and 0x3003L) != 0L && viewModelViewData != null) {
                viewDataCorrectionDocBuyer = viewModelViewData.correctionDocBuyer
            }
            if ((dirtyFlags and 0x2803L) != 0L) {
                viewDataCorrectionDocBuyerError = viewModelViewData?.correctionDocBuyerError
                viewDataCorrectionDocBuyerErrorEnabled =
                    !(viewDataCorrectionDocBuyerError?.isEmpty() ?: false)
            }
            if ((dirtyFlags and 0x200bL) != 0L && viewModelViewData != null) {
                viewModelViewDataReasonDescriptions = viewModelViewData.reasonDescriptions
            }
            if ((dirtyFlags and 0x2043L) != 0L) {
                // Reformats the stored date value through DateUtils on each matching pass; the
                // text goes into searchInput.
                viewDataCorrectionDocDate =
                    DateUtils.convertLongToTime(viewModelViewData?.correctionDocDate)
            }
            // Without a viewModel the VAT spinner is bound with a null listener.
            if ((dirtyFlags and 0x2203L) != 0L && viewModel != null) {
                var vatListener = vatSelectListener
                if (vatListener == null) {
                    vatListener = OnItemSelectListenerImpl()
                    vatSelectListener = vatListener
                }
                vatListener.value = viewModel
                viewModelValueSelectListener = vatListener
            }
            // Same rule for the reason spinner's listener, keyed to the reasonDescriptions bit.
            if ((dirtyFlags and 0x200bL) != 0L && viewModel != null) {
                var reasonListener = reasonSelectListener
                if (reasonListener == null) {
                    reasonListener = OnItemSelectListenerImpl1()
                    reasonSelectListener = reasonListener
                }
                reasonListener.value = viewModel
                viewModelItemSelectListener = reasonListener
            }
        }
        if ((dirtyFlags and 0x2002L) != 0L) {
            this.searchInput.setOnClickListener(viewModelDateClickListener)
            ViewBindingAdapter.setBackground(
                this.applyButton,
                viewModelDrawableSelectorButton
            )
            this.applyButton.setOnClickListener(viewModelActionClickListener)
            // Driven by viewModelReceiptItemsEmpty, which is computed only under 0x2002 and is
            // false otherwise.
            this.commentLayout.setEnabled(viewModelReceiptItemsEmpty)
        }
        if ((dirtyFlags and 0x2043L) != 0L) {
            TextViewBindingAdapter.setText(
                this.searchInput,
                viewDataCorrectionDocDate
            )
        }
        if ((dirtyFlags and 0x2013L) != 0L) {
            // TextViewBindingAdapter.setText skips text that already matches, so echoes from the
            // inverse listeners leave the cursor in place.
            TextViewBindingAdapter.setText(
                this.quantityEdit,
                viewDataSelectedReason
            )
        }
        if ((dirtyFlags and 0x3003L) != 0L) {
            TextViewBindingAdapter.setText(
                this.priceEdit,
                viewDataCorrectionDocBuyer
            )
        }
        // Watchers are attached only on the catch-all bit, once after invalidateAll, not on each
        // data change.
        if ((dirtyFlags and 0x2000L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(
                this.priceEdit,
                null,
                null,
                null,
                firstFieldListener
            )
            TextViewBindingAdapter.setTextWatcher(
                this.discountEdit,
                null,
                null,
                null,
                secondFieldListener
            )
        }
        if ((dirtyFlags and 0x2103L) != 0L) {
            TextViewBindingAdapter.setText(
                this.discountEdit,
                viewDataCorrectionDocName
            )
        }
        if ((dirtyFlags and 0x2403L) != 0L) {
            TextViewBindingAdapter.setText(
                this.sumEdit,
                viewDataSelectedVat
            )
        }
        // Error-enabled state is applied before the error text, for the buyer error on
        // quantityLayout.
        if ((dirtyFlags and 0x2803L) != 0L) {
            this.quantityLayout.setErrorEnabled(viewDataCorrectionDocBuyerErrorEnabled)
            DataBindingAdapters.bindErrorText(
                this.quantityLayout,
                viewDataCorrectionDocBuyerError
            )
        }
        if ((dirtyFlags and 0x2007L) != 0L) {
            this.priceLayout.setErrorEnabled(viewDataCorrectionDocErrorEnabled)
            DataBindingAdapters.bindErrorText(
                this.priceLayout,
                viewDataCorrectionDocError
            )
        }
        if ((dirtyFlags and 0x200bL) != 0L) {
            // A null reasonDescriptions list is bound as an empty list.
            DataBindingAdapters.bindSpinnerItems(
                null,
                viewModelItemSelectListener,
                this.priceLayout,
                viewModelViewDataReasonDescriptions ?: emptyList()
            )
        }
        if ((dirtyFlags and 0x2023L) != 0L) {
            this.discountLayout.setErrorEnabled(viewDataCorrectionDocDateErrorEnabled)
            DataBindingAdapters.bindErrorText(
                this.discountLayout,
                viewDataCorrectionDocDateError
            )
        }
        if ((dirtyFlags and 0x2083L) != 0L) {
            this.sumLayout.setErrorEnabled(viewDataCorrectionDocNameErrorEnabled)
            DataBindingAdapters.bindErrorText(
                this.sumLayout,
                viewDataCorrectionDocNameError
            )
        }
        if ((dirtyFlags and 0x2203L) != 0L) {
            // vatRates go to the spinner on commentLayout, with an empty list when null.
            DataBindingAdapters.bindSpinnerItems(
                null,
                viewModelValueSelectListener,
                this.commentLayout,
                viewDataVatRates ?: emptyList()
            )
        }
    }

    // flag mapping
    //   flag 0 (0x1L): viewData
    //   flag 1 (0x2L): viewModel
    //   flag 2 (0x4L): viewData.correctionDocError
    //   flag 3 (0x8L): viewData.reasonDescriptions
    //   flag 4 (0x10L): viewData.selectedReason
    //   flag 5 (0x20L): viewData.correctionDocDateError
    //   flag 6 (0x40L): viewData.correctionDocDate
    //   flag 7 (0x80L): viewData.correctionDocNameError
    //   flag 8 (0x100L): viewData.correctionDocName
    //   flag 9 (0x200L): viewData.vatRates
    //   flag 10 (0x400L): viewData.selectedVat
    //   flag 11 (0x800L): viewData.correctionDocBuyerError
    //   flag 12 (0x1000L): viewData.correctionDocBuyer
    //   flag 13 (0x2000L): null
    class OnClickListenerImpl : View.OnClickListener {
        /**
         * Set by executeBindings before attachment; onClick requires it non-null.
         */
        var value: CorrectionViewModel? = null

        /**
         * Opens a DatePickerDialog preset to the viewModel's year, month and dayOfMonth; the
         * picked date goes to a DateSetListener built from the viewModel and 5.
         */
        override fun onClick(view: View) {
            val listener = DateSetListener(this.value!!, 5)
            val dialog = DatePickerDialog(view.context, listener, value!!.year, value!!.month, value!!.dayOfMonth)
            dialog.show()
        }
    }

    class OnClickListenerImpl1 : View.OnClickListener {
        var value: CorrectionViewModel? = null

        override fun onClick(view: View?) {
            // Both value and the clicked view must be non-null; the view is passed on to
            // onActionClick.
            this.value!!.onActionClick(view!!)
        }

    }

    class OnItemSelectListenerImpl : OnItemSelectListener<Any?> {
        var value: CorrectionViewModel? = null

        /**
         * Null picks are ignored; a non-null item must be a String and is stored as
         * viewData.selectedVat.
         */
        override fun onItemSelect(item: Any?) {
            val viewModel = this.value!!
            if (item != null) {
                viewModel.viewData.selectedVat = item as String
            }
        }
    }

    class OnItemSelectListenerImpl1 : OnItemSelectListener<Any?> {
        var value: CorrectionViewModel? = null

        /**
         * Null picks are ignored; a non-null item must be a String and becomes
         * viewData.selectedReason.
         */
        override fun onItemSelect(item: Any?) {
            val viewModel = this.value!!
            if (item != null) {
                viewModel.viewData.selectedReason = item as String
            }
        }
    }
}
