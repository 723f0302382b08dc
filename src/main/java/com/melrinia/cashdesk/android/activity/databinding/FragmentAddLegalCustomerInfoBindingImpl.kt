/*
 * Binds a legal-customer form layout to a LegalCustomerInfoViewModel and its
 * LegalCustomerInfoViewData, pushing model values into the views and copying typed text back into
 * the view data. Changes arrive three ways: through setViewModel, through the ObservableBoolean
 * loading (local field 0) and through the view data (local field 1). Each one ORs bits into
 * dirtyFlags under a lock and leads to a rebind. executeBindings then snapshots and clears the
 * bits, reads only the values whose bits are set and writes only the views those bits govern. The
 * six InverseBindingListener fields are attached as text watchers on the first full bind and write
 * edited text into the view data.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.graphics.drawable.Drawable
import android.content.res.ColorStateList
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.tabs.legal.LegalCustomerInfoViewData
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.customerInfo.tabs.legal.LegalCustomerInfoViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.gson
import com.melrinia.cashdesk.android.core.kkm.receipt.FFDVersion
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.utils.UiUtils
import com.google.android.material.textfield.TextInputLayout

/**
 * Receives the array filled by mapBindings and hands 16 of its slots to the superclass as typed
 * view fields. Slot 0 is the NestedScrollView root, which gets no field, and slots 17 to 19 hold
 * the views listed in sViewsWithIds.
 */
class FragmentAddLegalCustomerInfoBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View, os: Array<Any?>
) : FragmentAddLegalCustomerInfoBinding(
    bindingComponent,
    root,
    (os[15] as Button),
    (os[5] as ConstraintLayout),
    (os[14] as EditText),
    (os[4] as EditText),
    (os[8] as EditText),
    (os[2] as EditText),
    (os[6] as EditText),
    (os[11] as ImageView),
    (os[10] as LinearLayout),
    (os[16] as ProgressBar),
    (os[9] as ProgressBar),
    (os[12] as TextView),
    (os[13] as TextInputLayout),
    (os[3] as TextInputLayout),
    (os[7] as TextInputLayout),
    (os[1] as TextInputLayout)
) {

    /**
     * Public entry point. mapBindings walks the inflated tree and fills an array of 20 slots:
     * tagged views go in by their binding index, and the ids in sViewsWithIds go in by the index
     * stored for them.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds)
    )

    /**
     * Cached listener, reused across rebinds so that only its viewModel reference changes.
     * executeBindings creates it lazily the first time a non-null view model is bound.
     */
    var saveClickListener: OnClickListenerImpl? = null

    /**
     * Bit set of pending changes: 0x1 is loading, 0x2 is the whole view data, 0x4 is the view
     * model, 0x8 through 0x4000 are single view-data properties, and 0x8000 is a full invalidate.
     * It starts at -1, so hasPendingBindings reports true before init runs invalidateAll.
     */
    var dirtyFlags: Long = -1

    init {
        // Clears the tags that inflation placed on the bound views, which mapBindings used to find
        // them. setRootTag then attaches this binding to the root.
        submitButton.setTag(null)
        rootLayout.setTag(null)
        nameInput.setTag(null)
        innInput.setTag(null)
        kppInput.setTag(null)
        ogrnInput.setTag(null)
        addressInput.setTag(null)
        logo.setTag(null)
        contentLayout.setTag(null)
        (os[0] as NestedScrollView).setTag(null)
        loadingBar.setTag(null)
        progressBar.setTag(null)
        titleText.setTag(null)
        nameLayout.setTag(null)
        innLayout.setTag(null)
        kppLayout.setTag(null)
        addressLayout.setTag(null)
        setRootTag(root)
        // Marks everything dirty so the first executeBindings fills every view and also installs
        // the text watchers, which are set only under bit 0x8000.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any leftover bit means another pass is needed, including bits set while a previous
            // executeBindings was running.
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because every mask tested in executeBindings contains
            // 0x8000, so this one bit alone forces every view to be rewritten.
            dirtyFlags = 0X8000L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // localFieldId matches the slot passed to updateRegistration in executeBindings: 0 is
        // loading and 1 is the view data. Returning true tells the base class that a rebind is
        // needed.
        return when (localFieldId) {
            0 -> {
                onChangeLoading(`object` as ObservableBoolean?, fieldId)
            }
            1 -> {
                onChangeViewData(fieldId)
            }
            else -> {
                false
            }
        }
    }

    private fun onChangeLoading(
        loading: ObservableBoolean?, fieldId: Int
    ): Boolean {
        // Only a whole-object notification is accepted. Any other fieldId from the loading
        // observable returns false and leaves the flags as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    // fieldId is the id of a bindable property of the view data, 0 meaning all of them
    fun onChangeViewData(fieldId: Int): Boolean {
        // Each recognised property id maps to its own bit, so only the views that depend on that
        // property are rebound. For example, kpp (186) sets 0x20, and the only inner mask holding
        // that bit is 0x8026. An unknown id returns false and sets nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        } else if (fieldId == 325) { // phoneCodeError
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        } else if (fieldId == 324) { // phoneCode
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        } else if (fieldId == 186) { // kpp
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        } else if (fieldId == 185) { // inn
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
            }
            return true
        } else if (fieldId == 282) { // email
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80L
            }
            return true
        } else if (fieldId == 241) { // address
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x100L
            }
            return true
        } else if (fieldId == 239) { // name
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x200L
            }
            return true
        } else if (fieldId == 366) { // isLoading
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x400L
            }
            return true
        } else if (fieldId == 255) { // showError
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x800L
            }
            return true
        } else if (fieldId == 234) { // flagIcon
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1000L
            }
            return true
        } else if (fieldId == 238) { // postalCode
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2000L
            }
            return true
        } else if (fieldId == 22) { // ogrn
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4000L
            }
            return true
        }
        return false
    }

    /**
     * Runs on the rebind pass. It first computes every value the dirty bits call for, then writes
     * the views, so no view is touched when its mask is clear.
     */
    public override fun executeBindings() {
        var localDirtyFlags: Long
        synchronized(this) {
            // Snapshot and clear under the lock, so notifications that arrive while the views are
            // being written set fresh bits and schedule another pass instead of being lost.
            localDirtyFlags = dirtyFlags
            dirtyFlags = 0L
        }
        // Read once into a local so the whole pass uses the same view model, even if setViewModel
        // runs in the meantime.
        val viewModel = viewModel
        var viewDataInn: String?
        var progressBarVisibility: Int
        var contentVisibility: Int
        var viewDataAddressNotEmpty: Boolean
        var viewDataAddress: String?
        var viewDataKpp: String?
        var rootLayoutVisibility: Int
        var viewDataPhoneCodeError: String?
        var onSaveListener: OnClickListenerImpl?
        var buttonBackground: Drawable?
        var viewDataEmail: String?
        var viewDataPostalCode: String?
        var buttonTextColor: ColorStateList?
        var viewDataName: String?
        var nameVisibility: Int
        var viewDataOgrn: String?
        var viewDataPhoneCode: String?
        var submitButtonVisibility: Int
        var loadingBarVisibility: Int
        var viewDataFlagIcon: Drawable?
        if (localDirtyFlags and 0xffffL != 0L) {
            // Default for the case where view data is bound but showError is false. It becomes
            // VISIBLE only when showError is true or when the showError mask is clear.
            contentVisibility = View.GONE
            // Values that depend on the view model itself: the save listener, the receipt-type
            // button styling, the FFD version and the permission. They are re-read on a full
            // invalidate (0x8000) or on setViewModel (0x4).
            if (localDirtyFlags and 0x8004L != 0L) {
                val receiptType: ReceiptType?
                val isFFD12: Boolean
                val userContext: UserContext?
                if (viewModel != null) {
                    onSaveListener = saveClickListener
                    if (onSaveListener == null) {
                        onSaveListener = OnClickListenerImpl()
                        saveClickListener = onSaveListener
                    }
                    onSaveListener.viewModel = viewModel
                    receiptType = viewModel.receiptType
                    val ffdVersion = viewModel.ffdVersion
                    // ffdVersion is a JSON string parsed into the FFDVersion enum; a null string
                    // gives false without any parsing. Only V_1_2 hides the name layout below.
                    isFFD12 = ffdVersion != null && gson.fromJson(
                        ffdVersion,
                        FFDVersion::class.java
                    ) == FFDVersion.V_1_2
                    userContext = viewModel.userContext
                } else {
                    onSaveListener = null
                    receiptType = null
                    isFFD12 = false
                    userContext = null
                }
                if (localDirtyFlags and 0x8004L != 0L) {
                    // Records which branch was taken in bits above 0xffff. These live only in the
                    // local copy and never reach dirtyFlags.
                    localDirtyFlags = localDirtyFlags or (if (isFFD12) 0x200000L else 0x100000L)
                }
                // UiUtils receives the receipt type, which is null when no view model is bound,
                // and picks the button background and text colours from it.
                buttonBackground = UiUtils.getButtonSelectorDrawable(receiptType, root.context)
                buttonTextColor = UiUtils.getButtonTextColorStateList(receiptType, root.context)
                nameVisibility = if (isFFD12) View.GONE else View.VISIBLE
                // A missing user context counts as lacking the permission. With a null view model,
                // rootLayout is therefore GONE.
                val clientsRequisiteEdit = if (userContext != null) {
                    userContext.hasPermission(Permission.CLIENTS_REQUISITE_EDIT)
                } else {
                    false
                }
                if (localDirtyFlags and 0x8004L != 0L) {
                    localDirtyFlags = localDirtyFlags or (if (clientsRequisiteEdit) 0x800000L else 0x400000L)
                }
                rootLayoutVisibility = if (clientsRequisiteEdit) View.VISIBLE else View.GONE
            } else {
                // Defaults used when 0x8004 is clear. They are never applied, because the matching
                // view writes are gated by the same mask.
                onSaveListener = null
                buttonTextColor = null
                nameVisibility = View.VISIBLE
                rootLayoutVisibility = View.VISIBLE
                buttonBackground = null
            }
            if (localDirtyFlags and 0x8005L != 0L) {
                // Registering slot 0 subscribes to the current model's loading observable in place
                // of any previous one. Later changes to it come back through onFieldChange with
                // localFieldId 0.
                val loading: ObservableBoolean? = if (viewModel != null) viewModel.loading else null
                updateRegistration(0, loading)
                val loadingGet = if (loading != null) loading.get() else false
                if (localDirtyFlags and 0x8005L != 0L) {
                    localDirtyFlags = if (loadingGet) {
                        localDirtyFlags or 0x2000000L or 0x8000000L
                    } else {
                        localDirtyFlags or 0x1000000L or 0x4000000L
                    }
                }
                // Loading swaps the submit button for the loading bar: true shows loadingBar and
                // hides submitButton, and false does the reverse.
                loadingBarVisibility = if (loadingGet) View.VISIBLE else View.GONE
                submitButtonVisibility = if (loadingGet) View.GONE else View.VISIBLE
            } else {
                loadingBarVisibility = View.VISIBLE
                submitButtonVisibility = View.VISIBLE
            }
            // 0xfffe is every bit except loading. Any view-model, view-data or property change
            // therefore re-reads the view data and keeps its registration in slot 1 current.
            if (localDirtyFlags and 0xfffeL != 0L) {
                val viewData: LegalCustomerInfoViewData? = if (viewModel != null) viewModel.viewData else null
                updateRegistration(1, viewData)
                // Each property is read only if its own bit or one of the shared bits 0x8000, 0x4
                // or 0x2 is set. Otherwise it stays null, and its view write is skipped by the
                // same mask.
                viewDataPhoneCodeError =
                    if (localDirtyFlags and 0x800eL != 0L && viewData != null) viewData.phoneNumber else null
                viewDataName = if (localDirtyFlags and 0x8206L != 0L && viewData != null) viewData.name else null
                if (localDirtyFlags and 0x8406L != 0L) {
                    // A null view data counts as not loading, which hides progressBar.
                    val viewDataIsLoading = if (viewData != null) viewData.isLoading else false
                    if (localDirtyFlags and 0x8406L != 0L) {
                        localDirtyFlags = localDirtyFlags or (if (viewDataIsLoading) 0x80000L else 0x40000L)
                    }
                    progressBarVisibility = if (viewDataIsLoading) View.VISIBLE else View.GONE
                } else {
                    progressBarVisibility = View.VISIBLE
                }
                viewDataEmail = if (localDirtyFlags and 0x8086L != 0L && viewData != null) viewData.email else null
                viewDataOgrn = if (localDirtyFlags and 0xc006L != 0L && viewData != null) viewData.ogrn else null
                if (localDirtyFlags and 0x8106L != 0L) {
                    viewDataAddress = if (viewData != null) viewData.address else null
                    // Evaluates to true for a non-empty address and false for an empty one. A null
                    // address also gives true, because the elvis yields false before the negation.
                    viewDataAddressNotEmpty = !(viewDataAddress?.isEmpty() ?: false)
                } else {
                    viewDataAddress = null
                    viewDataAddressNotEmpty = false
                }
                viewDataPostalCode =
                    if (localDirtyFlags and 0xa006L != 0L && viewData != null) viewData.postalCode else null
                viewDataFlagIcon =
                    if (localDirtyFlags and 0x9006L != 0L && viewData != null) viewData.flagIcon else null
                viewDataKpp = if (localDirtyFlags and 0x8026L != 0L && viewData != null) viewData.kpp else null
                if (localDirtyFlags and 0x8806L != 0L) {
                    val viewDataShowError = if (viewData != null) viewData.showError else false
                    if (localDirtyFlags and 0x8806L != 0L) {
                        localDirtyFlags = localDirtyFlags or (if (viewDataShowError) 0x20000L else 0x10000L)
                    }
                    // contentLayout is shown only when showError is true. With showError false it
                    // keeps the GONE set at the top of this branch.
                    if (viewDataShowError) {
                        contentVisibility = View.VISIBLE
                    }
                } else {
                    contentVisibility = View.VISIBLE
                }
                viewDataPhoneCode =
                    if (localDirtyFlags and 0x8016L != 0L && viewData != null) viewData.phoneCode else null
                viewDataInn = if (localDirtyFlags and 0x8046L != 0L && viewData != null) viewData.inn else null
            } else {
                // Defaults used when no bit in 0xfffe is set, meaning only loading changed. The
                // view writes that would use these values are skipped in that case.
                viewDataInn = null
                viewDataFlagIcon = null
                viewDataPhoneCode = null
                viewDataOgrn = null
                viewDataPhoneCodeError = null
                viewDataAddress = null
                viewDataKpp = null
                viewDataPostalCode = null
                contentVisibility = View.VISIBLE
                progressBarVisibility = View.VISIBLE
                viewDataAddressNotEmpty = false
                viewDataEmail = null
                viewDataName = null
            }
        } else {
            // Defaults for a pass with no bits set. No view write below runs on this path.
            viewDataInn = null
            viewDataFlagIcon = null
            viewDataPhoneCode = null
            viewDataEmail = null
            viewDataName = null
            loadingBarVisibility = View.VISIBLE
            submitButtonVisibility = View.VISIBLE
            viewDataOgrn = null
            onSaveListener = null
            buttonTextColor = null
            buttonBackground = null
            nameVisibility = View.VISIBLE
            rootLayoutVisibility = View.VISIBLE
            viewDataPhoneCodeError = null
            viewDataAddress = null
            viewDataKpp = null
            viewDataPostalCode = null
            contentVisibility = View.VISIBLE
            progressBarVisibility = View.VISIBLE
            viewDataAddressNotEmpty = false
        }
        // View-model writes. onSaveListener is null when no view model is bound, which removes the
        // click handler, so OnClickListenerImpl is attached only while it has a model.
        if (localDirtyFlags and 0x8004L != 0L) {
            ViewBindingAdapter.setBackground(submitButton, buttonBackground)
            submitButton.setOnClickListener(onSaveListener)
            submitButton.setTextColor(buttonTextColor)
            rootLayout.visibility = rootLayoutVisibility
            nameLayout.visibility = nameVisibility
        }
        if (localDirtyFlags and 0x8005L != 0L) {
            submitButton.visibility = submitButtonVisibility
            loadingBar.visibility = loadingBarVisibility
        }
        if (localDirtyFlags and 0xc006L != 0L) {
            TextViewBindingAdapter.setText(nameInput, viewDataOgrn)
        }
        if (localDirtyFlags and 0x8000L != 0L) {
            // The watchers are installed only on a full invalidate, so they are not re-added on
            // every rebind. Each watcher calls its InverseBindingListener after the text changes,
            // which feeds the typed text back into the view data.
            TextViewBindingAdapter.setTextWatcher(nameInput, null, null, null, nameInputandroidTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(innInput, null, null, null, innInputandroidTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(kppInput, null, null, null, kppInputandroidTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(ogrnInput, null, null, null, ogrnInputandroidTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(addressInput, null, null, null, addressInputandroidTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(titleText, null, null, null, titleTextandroidTextAttrChanged)
        }
        if (localDirtyFlags and 0x8046L != 0L) {
            TextViewBindingAdapter.setText(innInput, viewDataInn)
        }
        if (localDirtyFlags and 0x8206L != 0L) {
            TextViewBindingAdapter.setText(kppInput, viewDataName)
        }
        if (localDirtyFlags and 0x8016L != 0L) {
            TextViewBindingAdapter.setText(ogrnInput, viewDataPhoneCode)
        }
        if (localDirtyFlags and 0x8086L != 0L) {
            TextViewBindingAdapter.setText(addressInput, viewDataEmail)
        }
        if (localDirtyFlags and 0x9006L != 0L) {
            ImageViewBindingAdapter.setImageDrawable(logo, viewDataFlagIcon)
        }
        if (localDirtyFlags and 0x8806L != 0L) {
            contentLayout.visibility = contentVisibility
        }
        if (localDirtyFlags and 0x8406L != 0L) {
            progressBar.visibility = progressBarVisibility
        }
        if (localDirtyFlags and 0xa006L != 0L) {
            TextViewBindingAdapter.setText(titleText, viewDataPostalCode)
        }
        if (localDirtyFlags and 0x8026L != 0L) {
            DataBindingAdapters.bindErrorText(
                innLayout,
                viewDataKpp
            )
        }
        if (localDirtyFlags and 0x8106L != 0L) {
            // Error display is switched on or off from viewDataAddressNotEmpty before the error
            // text is bound.
            kppLayout.isErrorEnabled = viewDataAddressNotEmpty
            DataBindingAdapters.bindErrorText(kppLayout, viewDataAddress)
        }
        if (localDirtyFlags and 0x800eL != 0L) {
            DataBindingAdapters.bindErrorText(addressLayout, viewDataPhoneCodeError)
        }
    }

    /**
     * Stores the model and sets 0x4. executeBindings then re-reads the model-level values and,
     * through masks 0x8005 and 0xfffe, re-registers loading and the view data from the new model.
     */
    override fun setViewModel(viewModel: LegalCustomerInfoViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.viewModel)
        requestRebind()
    }

    /**
     * Generic way to set a variable by its BR id. Only BR.viewModel is accepted; returning false
     * tells the caller that this binding has no such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val variableSet: Boolean
        if (BR.viewModel == variableId) {
            setViewModel(variable as LegalCustomerInfoViewModel?)
            variableSet = true
        } else {
            variableSet = false
        }
        return variableSet
    }

    companion object {
        /**
         * Views that have an id but no binding expressions, mapped to slots 17 to 19. mapBindings
         * records them there, but the superclass does not receive them as fields.
         */
        val sViewsWithIds: SparseIntArray = run {
            val sparseIntArray = SparseIntArray()
            sparseIntArray.put(R.id.sendReceiptTextView, 17)
            sparseIntArray.put(R.id.customerInfoTextView, 18)
            sparseIntArray.put(R.id.text_input_name, 19)
            sparseIntArray
        }
    }

    /**
     * Forwards clicks to onSave of the model stored at the last executeBindings. The !! holds
     * because the listener is attached only while that model is non-null.
     */
    class OnClickListenerImpl : View.OnClickListener {
        var viewModel: LegalCustomerInfoViewModel? = null

        override fun onClick(view: View) {
            viewModel!!.onSave(view)
        }
    }

    /**
     * Each inverse listener below reads its view's current text and stores it in one property of
     * the current view data. If the view model or its view data is null, the edit is dropped.
     */
    val nameInputandroidTextAttrChanged = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(nameInput)
            val viewModel = viewModel
            if (viewModel != null) {
                val viewData = viewModel.viewData
                if (viewData != null) {
                    viewData.ogrn = textString
                }
            }
        }
    }
    val ogrnInputandroidTextAttrChanged = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(ogrnInput)
            val viewModel = viewModel
            if (viewModel != null) {
                val viewData = viewModel.viewData
                if (viewData != null) {
                    viewData.phoneCode = textString
                }
            }
        }
    }
    val innInputandroidTextAttrChanged = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(innInput)
            val viewModel = viewModel
            if (viewModel != null) {
                val viewData = viewModel.viewData
                if (viewData != null) {
                    viewData.inn = textString
                }
            }
        }
    }
    /**
     * Besides storing the text, this listener also resets address on every edit, before it writes
     * the name.
     */
    val kppInputandroidTextAttrChanged = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(kppInput)
            val viewModel = viewModel
            if (viewModel != null) {
                val viewData = viewModel.viewData
                if (viewData != null) {
                    viewData.address = ""
                    viewData.name = textString
                }
            }
        }
    }
    val addressInputandroidTextAttrChanged = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(addressInput)
            val viewModel = viewModel
            if (viewModel != null) {
                val viewData = viewModel.viewData
                if (viewData != null) {
                    viewData.email = textString
                }
            }
        }
    }
    /**
     * Like the others, it reads viewModel at call time, so edits go to whichever model is bound
     * now rather than the one present when the watcher was installed.
     */
    val titleTextandroidTextAttrChanged = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(titleText)
            val viewModel = viewModel
            if (viewModel != null) {
                val viewData = viewModel.viewData
                if (viewData != null) {
                    viewData.postalCode = textString
                }
            }
        }
    }

}
