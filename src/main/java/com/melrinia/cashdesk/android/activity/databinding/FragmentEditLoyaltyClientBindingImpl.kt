/*
 * Binds the loyalty client edit screen's views to an EditLoyaltyClientViewModel by watching the
 * view model's loading flag, its viewData fields and its cardItemsData LiveData. Each change only
 * sets a bit in mDirtyFlags. executeBindings later takes a snapshot of the mask, clears it, reads
 * only the values whose bits are set and pushes them into the matching views. Clicks and spinner
 * selections go through small cached listener objects that forward to the current view model. One
 * inverse listener copies the card-number field back into viewData. invalidateAll has to run
 * before the first pass, so that every view is filled and the text watcher is attached.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.edit_client.EditLoyaltyClientFragmentDirections
import com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.edit_client.EditLoyaltyClientViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.models.OnItemSelectListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Each view argument passed to the superclass is taken from the mapped bindings array by a fixed
 * slot. The slot numbers must agree with the layout tags and with viewIdIndexes, or a cast fails
 * during construction.
 */
class FragmentEditLoyaltyClientBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentEditLoyaltyClientBinding(
    bindingComponent,
    root,
    bindings[5] as TextView,
    bindings[14] as Button,
    bindings[9] as EditText,
    bindings[7] as TextView,
    bindings[3] as TextView,
    bindings[2] as TextView,
    bindings[4] as TextView,
    bindings[6] as TextView,
    bindings[13] as RecyclerView,
    bindings[11] as ImageButton,
    bindings[12] as TextView,
    bindings[8] as TextInputLayout
) {
    /**
     * Maps the inflated hierarchy into 25 slots. Slots 15–24 hold the views listed in
     * viewIdIndexes, and the remaining slots come from tagged views.
     */
    constructor(
        root: View,
        bindingComponent: DataBindingComponent?
    ) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 25, null, viewIdIndexes)
    )

    /**
     * These listener instances are created lazily in executeBindings and reused on later passes.
     * Each pass only repoints their value at the current view model.
     */
    var generateCardNumberListener: OnClickListenerImpl? = null
    var scanCardListener: OnClickListenerImpl1? = null
    var groupSelectListener: OnItemSelectListenerImpl? = null
    var saveListener: OnClickListenerImpl2? = null

    // Two-way binding: writes the entered card number back into the view data
    val inputEditTextandroidTextAttrChanged: InverseBindingListener = InverseBindingListener {
        val text = TextViewBindingAdapter.getTextString(inputEditText)
        val viewModel = mViewModel
        // When there is no view model or no viewData, the typed text is dropped instead of stored.
        if (viewModel != null) {
            val viewData = viewModel.viewData
            if (viewData != null) {
                viewData.cardType = text
            }
        }
    }

    /**
     * Holds one bit per observed source: 0x1 loading, 0x2 viewData as a whole, 0x4 cardItemsData,
     * 0x8 the view model variable, 0x20 to 0x8000 single viewData fields, and 0x10000 full
     * invalidation. The initial -1 is replaced by invalidateAll during init.
     */
    var mDirtyFlags = -1L

    val rootLayout: ConstraintLayout = bindings[1] as ConstraintLayout
    val inputEditText: TextInputEditText = bindings[10] as TextInputEditText

    /**
     * mapBindings has already used the layout tags to find the views, so the tags are cleared
     * here. The root is then tagged with this binding, and a full pass is scheduled.
     */
    init {
        addressText.tag = null
        saveButton.tag = null
        groupNameEdit.tag = null
        phoneText.tag = null
        firstNameText.tag = null
        lastNameText.tag = null
        (bindings[0] as ScrollView).tag = null
        rootLayout.tag = null
        inputEditText.tag = null
        patronymicText.tag = null
        emailText.tag = null
        cardsList.tag = null
        scanButton.tag = null
        addCardButton.tag = null
        inputLayout.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> setViewModel(variable as EditLoyaltyClientViewModel?)
            // Variable id 552 is accepted and reported as handled, but nothing is stored, so
            // setting it never triggers a rebind.
            552 -> { /* не требуется */ }
            else -> return false
        }
        return true
    }

    override fun setViewModel(viewModel: EditLoyaltyClientViewModel?) {
        mViewModel = viewModel
        // The bit is ORed under the lock because change callbacks can set other bits at the same
        // time. 0x8 is part of every value and listener mask, so a new view model refreshes all
        // displayed values and listeners.
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8L }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * This assigns the mask instead of ORing it. 0x10000 is part of every mask in executeBindings,
     * so this single bit already forces every update. The watcher attach gated on 0x10000 runs
     * only on these passes.
     */
    override fun invalidateAll() { synchronized(this) { mDirtyFlags = 0x10000L }; requestRebind() }
    override fun hasPendingBindings(): Boolean = synchronized(this) { mDirtyFlags != 0L }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean =
        when (localFieldId) {
            // The loading observable marks the mask dirty only for a whole-object notification
            // (BR._all). Any other field id is ignored and returns false.
            0 -> if (fieldId == BR._all) {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
                true
            } else {
                false
            }
            1 -> onChangeViewData(fieldId)
            2 -> onChangeCardsData(fieldId)
            else -> false
        }

    /**
     * Maps a viewData field id to its own bit, so only the dependent view is refreshed. Id 0 marks
     * the whole object. Unknown ids return false and leave the flags untouched.
     */
    fun onChangeViewData(fieldId: Int): Boolean = when (fieldId) {
        0 -> { synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }; true }
        253 -> { synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20L }; true }
        201 -> { synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40L }; true }
        311 -> { synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80L }; true }
        22 -> { synchronized(this) { mDirtyFlags = mDirtyFlags or 0x100L }; true }
        324 -> { synchronized(this) { mDirtyFlags = mDirtyFlags or 0x200L }; true }
        185 -> { synchronized(this) { mDirtyFlags = mDirtyFlags or 0x400L }; true }
        265 -> { synchronized(this) { mDirtyFlags = mDirtyFlags or 0x800L }; true }
        267 -> { synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1000L }; true }
        264 -> { synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2000L }; true }
        266 -> { synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4000L }; true }
        87 -> { synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8000L }; true }
        else -> false
    }

    fun onChangeCardsData(fieldId: Int): Boolean {
        // Only field id 0 counts as a change of the LiveData value.
        if (fieldId != 0) return false
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
        return true
    }

    public override fun executeBindings() {
        // The snapshot and the clear happen in one locked step. A change that arrives during the
        // pass sets a fresh bit and schedules another pass instead of being lost.
        var flags = synchronized(this) { mDirtyFlags.also { mDirtyFlags = 0L } }

        val viewModel = mViewModel
        var generateCardNumberClick: OnClickListenerImpl? = null
        var scanCardClick: OnClickListenerImpl1? = null
        var saveClick: OnClickListenerImpl2? = null
        var contentVisibility = 0
        var firstName: String? = null
        var groupName: String? = null
        var cards: List<com.melrinia.cashdesk.android.models.ItemViewModel>? = null
        var phone: String? = null
        var groupSelect: OnItemSelectListenerImpl? = null
        var address: String? = null
        var lastName: String? = null
        var groups: List<String>? = null
        var groupError: String? = null
        var cardNumber: String? = null
        var patronymic: String? = null
        var groupErrorEnabled = false
        var email: String? = null
        var groupVisibility = 0

        // All reads are skipped when none of these bits is set. In that case no view block below
        // runs either, because every view mask overlaps this one.
        if (flags and 0x1ffefL != 0L) {
            // The listeners depend only on the view model, so they are rebuilt for bit 0x8 or for
            // a full invalidation. With a null view model the click locals stay null, and the
            // buttons are given null listeners.
            if (flags and 0x10008L != 0L && viewModel != null) {
                var generateListener = generateCardNumberListener
                if (generateListener == null) {
                    generateListener = OnClickListenerImpl()
                    generateCardNumberListener = generateListener
                }
                generateListener.value = viewModel
                generateCardNumberClick = generateListener

                var scanListener = scanCardListener
                if (scanListener == null) {
                    scanListener = OnClickListenerImpl1()
                    scanCardListener = scanListener
                }
                scanListener.value = viewModel
                scanCardClick = scanListener

                var saveClickListener = saveListener
                if (saveClickListener == null) {
                    saveClickListener = OnClickListenerImpl2()
                    saveListener = saveClickListener
                }
                saveClickListener.value = viewModel
                saveClick = saveClickListener
            }

            val loadingFlags = flags and 0x10009L
            if (loadingFlags != 0L) {
                val loading = viewModel?.loading
                // Registration slot 0 repoints observation to the current loading object, which
                // matches localFieldId 0 in onFieldChange.
                updateRegistration(0, loading)
                val isLoading = loading?.get() ?: false
                if (loadingFlags != 0L) {
                    flags = flags or (if (isLoading) 0x100000L else 0x80000L)
                }
                // A null view model or null loading counts as not loading, so the content layout
                // is shown. A value of true hides it with GONE.
                contentVisibility = if (isLoading) View.GONE else View.VISIBLE
            }

            val groupSelectFlags = flags and 0x1200aL
            if (groupSelectFlags != 0L && viewModel != null) {
                var selectListener = groupSelectListener
                if (selectListener == null) {
                    selectListener = OnItemSelectListenerImpl()
                    groupSelectListener = selectListener
                }
                selectListener.value = viewModel
                groupSelect = selectListener
            }

            if (flags and 0x1ffeaL != 0L) {
                val viewData = viewModel?.viewData
                // Registration slot 1 routes viewData callbacks to onChangeViewData.
                updateRegistration(1, viewData)
                if (flags and 0x1100aL != 0L) {
                    groupError = viewData?.clientId
                    // A null clientId gives true, an empty one gives false, and any other text
                    // gives true. For example, "" disables the error display, while null keeps it
                    // enabled.
                    groupErrorEnabled = !(groupError?.isEmpty() ?: false)
                }
                // Each value is read only when its own bit, 0x2, 0x8 or 0x10000 is set. For
                // example, field id 311 sets 0x80, and of these masks only 0x1008a contains it. So
                // only middleName is read, and only patronymicText is updated below.
                firstName = if (flags and 0x1004aL != 0L) viewData?.firstName else null
                groups = if (groupSelectFlags != 0L) viewData?.tags else null
                address = if (flags and 0x1010aL != 0L) viewData?.birthDate else null
                groupName = if (flags and 0x1400aL != 0L) viewData?.errorMessage else null
                cardNumber = if (flags and 0x1800aL != 0L) viewData?.cardType else null
                patronymic = if (flags and 0x1008aL != 0L) viewData?.middleName else null
                lastName = if (flags and 0x1002aL != 0L) viewData?.lastName else null
                email = if (flags and 0x1020aL != 0L) viewData?.email else null
                phone = if (flags and 0x1040aL != 0L) viewData?.phone else null

                val groupVisibleFlags = flags and 0x1080aL
                if (groupVisibleFlags != 0L) {
                    // A null viewData counts as false, which hides inputLayout.
                    val isGroupVisible = viewData?.isSaving ?: false
                    if (groupVisibleFlags != 0L) {
                        flags = flags or (if (isGroupVisible) 0x40000L else 0x20000L)
                    }
                    groupVisibility = if (isGroupVisible) View.VISIBLE else View.GONE
                }
            }

            if (flags and 0x1000cL != 0L) {
                val cardsData = viewModel?.cardItemsData
                // Registration slot 2 routes LiveData value changes to onChangeCardsData. A null
                // LiveData or a null value leaves cards null.
                updateLiveDataRegistration(2, cardsData)
                cards = cardsData?.value
            }
        }

        if ((flags and 0x1010aL) != 0L) {
            TextViewBindingAdapter.setText(addressText, address)
        }
        if ((flags and 0x10008L) != 0L) {
            saveButton.setOnClickListener(saveClick)
            scanButton.setOnClickListener(scanCardClick)
            addCardButton.setOnClickListener(generateCardNumberClick)
        }
        if ((flags and 0x1400aL) != 0L) {
            TextViewBindingAdapter.setText(groupNameEdit, groupName)
        }
        if ((flags and 0x1040aL) != 0L) {
            TextViewBindingAdapter.setText(phoneText, phone)
        }
        if ((flags and 0x1004aL) != 0L) {
            TextViewBindingAdapter.setText(firstNameText, firstName)
        }
        if ((flags and 0x1002aL) != 0L) {
            TextViewBindingAdapter.setText(lastNameText, lastName)
        }
        if ((flags and 0x10009L) != 0L) {
            rootLayout.visibility = contentVisibility
        }
        if ((flags and 0x1800aL) != 0L) {
            TextViewBindingAdapter.setText(inputEditText, cardNumber)
        }
        if ((flags and 0x10000L) != 0L) {
            // The inverse listener is attached only on a full invalidation, and later passes keep
            // the same watcher.
            TextViewBindingAdapter.setTextWatcher(inputEditText, null, null, null, inputEditTextandroidTextAttrChanged)
        }
        if ((flags and 0x1008aL) != 0L) {
            TextViewBindingAdapter.setText(patronymicText, patronymic)
        }
        if ((flags and 0x1020aL) != 0L) {
            TextViewBindingAdapter.setText(emailText, email)
        }
        if ((flags and 0x1000cL) != 0L) {
            DataBindingAdapters.bindRecyclerItems(cardsList, cards, null, null, false, null, null)
        }
        if ((flags and 0x1080aL) != 0L) {
            inputLayout.visibility = groupVisibility
        }
        if ((flags and 0x1100aL) != 0L) {
            inputLayout.isErrorEnabled = groupErrorEnabled
            DataBindingAdapters.bindErrorText(inputLayout, groupError)
        }
        if ((flags and 0x1200aL) != 0L) {
            // groups falls back to an empty list, so a null tags list still reaches the adapter,
            // as an empty list.
            DataBindingAdapters.bindSpinnerItems(null, groupSelect, inputLayout, groups ?: emptyList())
        }
    }

    /**
     * Forwards clicks to generateCardNumber on the current view model. value is set before the
     * listener is attached to the button, and a null value throws.
     */
    class OnClickListenerImpl : View.OnClickListener {
        var value: EditLoyaltyClientViewModel? = null

        override fun onClick(view: View) {
            value!!.generateCardNumber(view)
        }
    }

    class OnClickListenerImpl1 : View.OnClickListener {
        var value: EditLoyaltyClientViewModel? = null

        override fun onClick(view: View) {
            // Beyond this non-null assertion the view model is not used. Navigation goes through
            // the NavController found from the clicked view, using the scan-barcode action from
            // the directions class.
            value!!
            val controller = view.findNavController()
            controller.navigate(EditLoyaltyClientFragmentDirections.ActionEditLoyaltyClientFragmentToScanBarcodeFragment())
        }
    }

    class OnClickListenerImpl2 : View.OnClickListener {
        var value: EditLoyaltyClientViewModel? = null

        override fun onClick(view: View) {
            value!!.save(view)
        }
    }

    class OnItemSelectListenerImpl : OnItemSelectListener<Any> {
        var value: EditLoyaltyClientViewModel? = null

        override fun onItemSelect(item: Any?) {
            val viewModel = value!!
            // Null selections are ignored. Any other item must be a String, or the cast throws,
            // and it replaces viewData.errorMessage.
            if (item != null) {
                viewModel.viewData.errorMessage = item as String
            }
        }
    }

    companion object {
        // Views without bindings, mapped to their index in the bindings array
        @JvmField
        val viewIdIndexes: SparseIntArray = SparseIntArray().apply {
            // Indexes 15–24 follow the bound slots 0–14 and stay below the 25 slots passed to
            // mapBindings.
            put(R.id.text_group_name, 15)
            put(R.id.last_name, 16)
            put(R.id.first_name, 17)
            put(R.id.patronymic, 18)
            put(R.id.address, 19)
            put(R.id.phone, 20)
            put(R.id.email, 21)
            put(R.id.add_new_loyalty_card, 22)
            put(R.id.text_card_number, 23)
            put(R.id.client_cards, 24)
        }
    }
}
