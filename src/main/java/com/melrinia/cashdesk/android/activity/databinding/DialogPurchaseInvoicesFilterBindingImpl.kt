/*
 * Binds the purchase-invoices filter dialog to a PurchaseInvoicesFilterViewModel. Two input fields
 * show filterData.dateFrom and dateTo as formatted text; clicking a field calls the view model's
 * matching date handler, and the button posts the chosen range. setViewModel, onFieldChange and
 * invalidateAll mark bits in mDirtyFlags and request a rebind, and executeBindings reads and
 * clears those bits and updates only the views whose masks match. No text watchers are attached,
 * so the shown dates change only when filterData notifies.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.filter.PurchaseInvoicesFilterViewData
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.filter.PurchaseInvoicesFilterViewModel
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.models.Event
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

public open class DialogPurchaseInvoicesFilterBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : DialogPurchaseInvoicesFilterBinding(
    root,
    bindings[3] as Button,
    bindings[1] as TextInputEditText,
    bindings[2] as TextInputEditText,
    bindingComponent
) {

    /**
     * sViewsWithIds places the title and the two input layouts, which carry no expressions, in
     * slots 4 to 6 after the tagged slots 0 to 3.
     */
    public companion object {
        @JvmField
        public val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.title, 4)
            sViewsWithIds.put(R.id.textInputLayoutFrom, 5)
            sViewsWithIds.put(R.id.textInputLayoutTo, 6)
        }
    }

    /**
     * The three listener objects are created the first time they are needed and then reused.
     * executeBindings only points their value at the current view model.
     */
    @JvmField
    public var mViewModelFromDateClickListenerKotlinJavaLangObjectViewAndroidViewViewKotlinUnit: OnClickListenerImpl? = null
    @JvmField
    public var mViewModelApplyClickListenerKotlinJavaLangObjectViewAndroidViewViewKotlinUnit: OnClickListenerImpl1? = null
    @JvmField
    public var mViewModelToDateClickListenerKotlinJavaLangObjectViewAndroidViewViewKotlinUnit: OnClickListenerImpl2? = null

    /**
     * Holds the pending-change bits. It starts at -1, and the init block's invalidateAll sets it
     * to 0x10, which every mask in executeBindings includes.
     */
    @JvmField
    public var mDirtyFlags: Long = -1L

    /**
     * mapBindings fills a 7-slot array, with tagged views in slots 0 to 3 and id-only views in
     * slots 4 to 6.
     */
    public constructor(view: View, bindingComponent: DataBindingComponent?) :
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds))

    /**
     * Casting slots 5, 6 and 4 only checks their types. The bound views lose their binding tags
     * before the first full bind is scheduled.
     */
    init {
        // views bound only by id
        bindings[5] as TextInputLayout
        bindings[6] as TextInputLayout
        bindings[4] as TextView
        this.button.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.inputField1.setTag(null)
        this.inputField2.setTag(null)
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
     * Replaces the pending bits with 0x10 alone, which is enough for a full refresh because every
     * mask in executeBindings contains it.
     */
    public final override fun invalidateAll(): Unit {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    public final override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet: Boolean = true
        if (BR.viewModel == variableId) {
            setViewModel(variable as PurchaseInvoicesFilterViewModel?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Marks bit 0x2 so that the next pass re-registers the new model's filterData and repoints all
     * three click listeners at it.
     */
    public final override fun setViewModel(viewModel: PurchaseInvoicesFilterViewModel?): Unit {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    public final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean  {
        when (localFieldId) {
            0 -> {
                return onChangeViewData(`object`, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewData(ViewDataRef: Any?, fieldId: Int): Boolean {
        val viewData: PurchaseInvoicesFilterViewData? = ViewDataRef as PurchaseInvoicesFilterViewData?
        when (fieldId) {
            // Field id 0 means all properties changed. It sets 0x1, which both date masks include.
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            // Field 142 sets 0x4 and field 145 sets 0x8, the bits that the flag table lists for
            // the from and to dates. Any other id returns false.
            142 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
            145 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    /**
     * Takes and clears the bits under the lock, so that a change arriving mid-bind sets fresh bits
     * for the following pass.
     */
    public final override fun executeBindings(): Unit {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.mViewModel
        var viewDataFromDateString: String? = null
        var viewDataToDateString: String? = null
        var ViewModelFromDateClickListenerKotlinJavaLangObjectViewAndroidViewViewKotlinUnit: OnClickListenerImpl? = null
        var ViewModelApplyClickListenerKotlinJavaLangObjectViewAndroidViewViewKotlinUnit: OnClickListenerImpl1? = null
        var ViewModelToDateClickListenerKotlinJavaLangObjectViewAndroidViewViewKotlinUnit: OnClickListenerImpl2? = null
        if ((dirtyFlags and 0x1fL) != 0L) {
            // The observed object here is the view model's filterData, registered as local field 0
            // so that its notifications reach onFieldChange.
            val viewData: PurchaseInvoicesFilterViewData? = viewModel?.filterData
            updateRegistration(0, viewData)

            // 0x17 is 0x10 | 0x4 | 0x2 | 0x1. Example: a to-date change alone (0x8) gives 0x8 &
            // 0x17 = 0, so the from field is not rewritten.
            if ((dirtyFlags and 0x17L) != 0L) {
                // A missing filterData gives 0L, which is still formatted by
                // DateUtils.convertLongToTime.
                val fromDate: Long = viewData?.dateFrom ?: 0L
                viewDataFromDateString = DateUtils.convertLongToTime(fromDate)
            }
            // 0x1b is 0x10 | 0x8 | 0x2 | 0x1, the to-date counterpart of the from-date mask.
            if ((dirtyFlags and 0x1bL) != 0L) {
                val toDate: Long = viewData?.dateTo ?: 0L
                viewDataToDateString = DateUtils.convertLongToTime(toDate)
            }
            // 0x12 rewires the listeners only on a full invalidation or a view model change.
            // Without a view model they stay null.
            if ((dirtyFlags and 0x12L) != 0L && viewModel != null) {
                ViewModelFromDateClickListenerKotlinJavaLangObjectViewAndroidViewViewKotlinUnit = mViewModelFromDateClickListenerKotlinJavaLangObjectViewAndroidViewViewKotlinUnit
                if (ViewModelFromDateClickListenerKotlinJavaLangObjectViewAndroidViewViewKotlinUnit == null) {
                    ViewModelFromDateClickListenerKotlinJavaLangObjectViewAndroidViewViewKotlinUnit = OnClickListenerImpl()
                    mViewModelFromDateClickListenerKotlinJavaLangObjectViewAndroidViewViewKotlinUnit = ViewModelFromDateClickListenerKotlinJavaLangObjectViewAndroidViewViewKotlinUnit
                }
                ViewModelFromDateClickListenerKotlinJavaLangObjectViewAndroidViewViewKotlinUnit.value = viewModel
                ViewModelApplyClickListenerKotlinJavaLangObjectViewAndroidViewViewKotlinUnit = mViewModelApplyClickListenerKotlinJavaLangObjectViewAndroidViewViewKotlinUnit
                if (ViewModelApplyClickListenerKotlinJavaLangObjectViewAndroidViewViewKotlinUnit == null) {
                    ViewModelApplyClickListenerKotlinJavaLangObjectViewAndroidViewViewKotlinUnit = OnClickListenerImpl1()
                    mViewModelApplyClickListenerKotlinJavaLangObjectViewAndroidViewViewKotlinUnit = ViewModelApplyClickListenerKotlinJavaLangObjectViewAndroidViewViewKotlinUnit
                }
                ViewModelApplyClickListenerKotlinJavaLangObjectViewAndroidViewViewKotlinUnit.value = viewModel
                ViewModelToDateClickListenerKotlinJavaLangObjectViewAndroidViewViewKotlinUnit = mViewModelToDateClickListenerKotlinJavaLangObjectViewAndroidViewViewKotlinUnit
                if (ViewModelToDateClickListenerKotlinJavaLangObjectViewAndroidViewViewKotlinUnit == null) {
                    ViewModelToDateClickListenerKotlinJavaLangObjectViewAndroidViewViewKotlinUnit = OnClickListenerImpl2()
                    mViewModelToDateClickListenerKotlinJavaLangObjectViewAndroidViewViewKotlinUnit = ViewModelToDateClickListenerKotlinJavaLangObjectViewAndroidViewViewKotlinUnit
                }
                ViewModelToDateClickListenerKotlinJavaLangObjectViewAndroidViewViewKotlinUnit.value = viewModel
            }
        }
        // Null listeners here clear the click handlers, so with no view model the fields and
        // button stop reacting to clicks.
        if ((dirtyFlags and 0x12L) != 0L) {
            this.button.setOnClickListener(ViewModelApplyClickListenerKotlinJavaLangObjectViewAndroidViewViewKotlinUnit)
            this.inputField1.setOnClickListener(ViewModelFromDateClickListenerKotlinJavaLangObjectViewAndroidViewViewKotlinUnit)
            this.inputField2.setOnClickListener(ViewModelToDateClickListenerKotlinJavaLangObjectViewAndroidViewViewKotlinUnit)
        }
        if ((dirtyFlags and 0x17L) != 0L) {
            // TextViewBindingAdapter.setText returns early when the text is unchanged.
            TextViewBindingAdapter.setText(this.inputField1, viewDataFromDateString)
        }
        if ((dirtyFlags and 0x1bL) != 0L) {
            TextViewBindingAdapter.setText(this.inputField2, viewDataToDateString)
        }
    }

    // Listener Stub Implementations
    public open class OnClickListenerImpl : View.OnClickListener {
        @JvmField
        public var value: PurchaseInvoicesFilterViewModel? = null

        /**
         * Delegates to the view model's from-date handler. value is assigned only together with a
         * non-null view model, so a click while it is null throws.
         */
        public final override fun onClick(arg0: View): Unit { this.value!!.onChangeDateFromClicked(arg0) }
    }

    public open class OnClickListenerImpl1 : View.OnClickListener {
        @JvmField
        public var value: PurchaseInvoicesFilterViewModel? = null

        /**
         * Reads dateFrom and dateTo from filterData at click time and posts them together as one
         * FilterDates event. The input fields are not read.
         */
        public final override fun onClick(arg0: View): Unit {
            val viewModel = this.value!!
            val viewData = viewModel.filterData
            viewModel.filterDatesEvent.postValue(Event(PurchaseInvoicesFilterViewModel.FilterDates(viewData.dateFrom, viewData.dateTo)))
        }
    }

    public open class OnClickListenerImpl2 : View.OnClickListener {
        @JvmField
        public var value: PurchaseInvoicesFilterViewModel? = null

        /**
         * Delegates to the view model's to-date handler, and throws like the from-date listener
         * when value is null.
         */
        public final override fun onClick(arg0: View): Unit { this.value!!.onChangeDateToClicked(arg0) }
    }
}
// dirty flag
/* flag mapping
        flag 0 (0x1L): viewData._all
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewData.fromDate
        flag 3 (0x8L): viewData.toDate
        flag 4 (0x10L): null
    flag mapping end*/
