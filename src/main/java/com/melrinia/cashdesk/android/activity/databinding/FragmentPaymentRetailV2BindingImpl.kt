/*
 * Binds a retail payment screen layout to a RetailPaymentV2ViewModel in both directions. Forward,
 * executeBindings reads the three LiveData payment lists, the loading flag and the viewData
 * properties, then pushes them into views. Backward, seven InverseBindingListeners copy edited
 * text into viewData. Changes are tracked as bits in dirtyFlags: the change callbacks, setVariable
 * and invalidateAll OR bits in under the instance lock, and executeBindings takes and clears the
 * mask, then touches only the views whose mask intersects it. Observers are registered under local
 * ids 0–4 during each pass, so they follow whichever vm is current then.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageSwitcher
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.generated.callback.OnClickListener
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.main.RetailPaymentV2ViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.utils.UiUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Each index is a slot filled by mapBindings. A layout whose view at a slot has a different type
 * makes these casts throw ClassCastException. Slot 0 is the root FrameLayout, and slots 13, 14,
 * 17, 19, 21 and 23 are kept as fields of this class.
 */
open class FragmentPaymentRetailV2BindingImpl private constructor(
        component: DataBindingComponent?,
        rootView: View,
        bindings: Array<Any?>
) : FragmentPaymentRetailV2Binding(
        component,
        rootView,
        bindings[28] as LinearLayout,
        bindings[11] as ConstraintLayout,
        bindings[25] as Button,
        bindings[24] as EditText,
        bindings[22] as EditText,
        bindings[20] as EditText,
        bindings[18] as EditText,
        bindings[16] as TextInputEditText,
        bindings[27] as ImageSwitcher,
        bindings[2] as NestedScrollView,
        bindings[1] as ProgressBar,
        bindings[8] as RecyclerView,
        bindings[6] as RecyclerView,
        bindings[10] as RecyclerView,
        bindings[15] as TextInputLayout,
        bindings[12] as TextView,
        bindings[7] as TextView,
        bindings[5] as TextView,
        bindings[9] as TextView,
        bindings[4] as TextView,
        bindings[3] as TextView
), OnClickListener.Listener {

    /**
     * mapBindings walks the view tree into a 29-slot array, using sViewsWithIds to place views
     * found by id rather than by binding tag.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
            component,
            view,
            ViewDataBinding.mapBindings(component, view, 29, null, sViewsWithIds)
    )

    /**
     * Created lazily in executeBindings and then reused, with only its value replaced when vm
     * changes.
     */
    @JvmField
    var payClickListener: OnClickListenerImpl? = null

    /**
     * Two-way back channel: on each text change the field's current text is written into viewData.
     * With a null vm or null viewData the edit is silently dropped. The six listeners below follow
     * the same pattern for their own field and property.
     */
    @JvmField
    val advanceAmountInputAttrChanged = InverseBindingListener {
        val text = TextViewBindingAdapter.getTextString(advanceAmountInput)
        val viewModel = vm
        if (viewModel != null) {
            val data = viewModel.viewData
            if (data != null) {
                data.cashPaymentAmount = text
            }
        }
    }

    @JvmField
    val counterProvisionAmountInputAttrChanged = InverseBindingListener {
        val text = TextViewBindingAdapter.getTextString(counterProvisionAmountInput)
        val viewModel = vm
        if (viewModel != null) {
            val data = viewModel.viewData
            if (data != null) {
                data.counterDeliveryPaymentAmount = text
            }
        }
    }

    @JvmField
    val postpaymentAmountInputAttrChanged = InverseBindingListener {
        val text = TextViewBindingAdapter.getTextString(postpaymentAmountInput)
        val viewModel = vm
        if (viewModel != null) {
            val data = viewModel.viewData
            if (data != null) {
                data.postPaymentAmount = text
            }
        }
    }

    @JvmField
    val prepaymentAmountInputAttrChanged = InverseBindingListener {
        val text = TextViewBindingAdapter.getTextString(prepaymentAmountInput)
        val viewModel = vm
        if (viewModel != null) {
            val data = viewModel.viewData
            if (data != null) {
                data.prePaymentAmount = text
            }
        }
    }

    @JvmField
    val dropdownInputAttrChanged = InverseBindingListener {
        val text = TextViewBindingAdapter.getTextString(dropdownInput)
        val viewModel = vm
        if (viewModel != null) {
            val data = viewModel.viewData
            if (data != null) {
                data.taxSystem = text
            }
        }
    }

    /**
     * totalAmountText and paidAmountText also receive text from executeBindings. A programmatic
     * setText fires this watcher and writes the same value back, and the loop stops because
     * TextViewBindingAdapter.setText skips text equal to the current one.
     */
    @JvmField
    val totalAmountTextAttrChanged = InverseBindingListener {
        val text = TextViewBindingAdapter.getTextString(totalAmountText)
        val viewModel = vm
        if (viewModel != null) {
            val data = viewModel.viewData
            if (data != null) {
                data.totalText = text
            }
        }
    }

    @JvmField
    val paidAmountTextAttrChanged = InverseBindingListener {
        val text = TextViewBindingAdapter.getTextString(paidAmountText)
        val viewModel = vm
        if (viewModel != null) {
            val data = viewModel.viewData
            if (data != null) {
                data.prePaymentText = text
            }
        }
    }

    /**
     * Bit layout: 0x1, 0x2 and 0x4 are the three lists (local ids 0–2), 0x8 is loading, 0x10 is
     * viewData as a whole, and 0x20 is vm. Bits 0x40 through 0x400000 are single viewData
     * properties, and 0x800000 forces a full rebind. It starts at -1 (all bits set) until init's
     * invalidateAll replaces it. Every read and write holds synchronized(this).
     */
    @JvmField
    var dirtyFlags = -1L

    /**
     * Not exposed by the base binding. The icons are tinted with the accent colour, and each label
     * shares the visibility of its input.
     */
    @JvmField
    val additionalIcon: ImageView

    @JvmField
    val additionalArrowIcon: ImageView

    @JvmField
    val prepaymentAmountLabel: TextView

    @JvmField
    val postpaymentAmountLabel: TextView

    @JvmField
    val counterProvisionAmountLabel: TextView

    @JvmField
    val advanceAmountLabel: TextView

    /**
     * One callback object with source id 1, which routes header clicks to
     * _internalCallbackOnClick.
     */
    @JvmField
    val additionalHeaderCallback: OnClickListener?

    init {
        // Each bound view's tag is cleared once mapped, since the binding now holds direct
        // references to these views.
        additionalHeaderLayout.tag = null
        payButton.tag = null
        advanceAmountInput.tag = null
        counterProvisionAmountInput.tag = null
        postpaymentAmountInput.tag = null
        prepaymentAmountInput.tag = null
        dropdownInput.tag = null
        (bindings[0] as FrameLayout).tag = null
        additionalIcon = bindings[13] as ImageView
        additionalIcon.tag = null
        additionalArrowIcon = bindings[14] as ImageView
        additionalArrowIcon.tag = null
        prepaymentAmountLabel = bindings[17] as TextView
        prepaymentAmountLabel.tag = null
        postpaymentAmountLabel = bindings[19] as TextView
        postpaymentAmountLabel.tag = null
        counterProvisionAmountLabel = bindings[21] as TextView
        counterProvisionAmountLabel.tag = null
        advanceAmountLabel = bindings[23] as TextView
        advanceAmountLabel.tag = null
        contentScroll.tag = null
        progressBar.tag = null
        extraPaymentsList.tag = null
        paymentMethodsList.tag = null
        additionalPaymentsList.tag = null
        dropdownLayout.tag = null
        additionalTitle.tag = null
        extraPaymentsTitle.tag = null
        paymentMethodsTitle.tag = null
        additionalPaymentsTitle.tag = null
        totalAmountText.tag = null
        paidAmountText.tag = null
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(rootView)
        additionalHeaderCallback = OnClickListener(this, 1)
        // Swaps the initial all-ones mask for 0x800000 and schedules the first pass, which also
        // installs the listeners and text watchers.
        invalidateAll()
    }

    /**
     * sourceId is not checked, because id 1 is the only callback created. The toggle runs only
     * while vm is non-null and flips additionalContentLayout together with the isAdditional
     * switcher.
     */
    final override fun _internalCallbackOnClick(sourceId: Int, callbackView: View?) {
        val viewModel = vm
        if (viewModel != null) {
            BaseViewModel.toggleContent(root.context, isAdditional, additionalContentLayout)
        }
    }

    /**
     * Works in two phases. First it reads every value whose mask bits are dirty into locals,
     * re-registering observers as it goes. Then it writes those locals into views under the same
     * masks, so a view is touched only when its source may have changed.
     */
    final override fun executeBindings() {
        // The mask is taken and cleared under the lock. Changes that arrive during the pass set
        // fresh bits and schedule another pass instead of being lost.
        var flags = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val viewModel = vm
        var dropdownItems: List<String>? = null
        var paidAmount: String? = null
        var extraPayments: List<ItemViewModel>? = null
        var headerBackground: Drawable? = null
        var buttonBackground: Drawable? = null
        var dropdownText: String? = null
        var counterProvisionVisibility = 0
        var payEnabled = false
        var additionalPayments: List<ItemViewModel>? = null
        var advanceVisibility = 0
        var postpaymentVisibility = 0
        var counterProvisionAmount: String? = null
        var contentVisibility = 0
        var totalAmount: String? = null
        var paymentMethods: List<ItemViewModel>? = null
        var advanceAmount: String? = null
        var clickListener: OnClickListenerImpl? = null
        var accentColor = 0
        var buttonTextColors: ColorStateList? = null
        var progressVisibility = 0
        var postpaymentAmount: String? = null
        var dropdownEnabled = false
        var prepaymentAmount: String? = null
        var prepaymentVisibility = 0
        var extraPaymentsVisibility = 0
        var paymentMethodsVisibility = 0
        var additionalPaymentsVisibility = 0
        // 0xffffff covers every bit up to the full-rebind flag, so nothing is read when no change
        // is pending.
        if ((flags and 0xffffffL) != 0L) {
            // 0x800021 = 0x800000 | 0x20 | 0x1, so the list is re-read on a full rebind, a vm swap
            // or a LiveData change. Re-registering moves the observer to the new vm's LiveData.
            // With a null vm the registration is cleared and the list stays null.
            if ((flags and 0x800021L) != 0L) {
                val liveData = viewModel?.cashlessPaymentMethods
                updateLiveDataRegistration(0, liveData)
                paymentMethods = liveData?.value
            }
            if ((flags and 0x800022L) != 0L) {
                val liveData = viewModel?.cashPaymentMethods
                updateLiveDataRegistration(1, liveData)
                extraPayments = liveData?.value
            }
            // Colours depend only on vm's receiptType, so they are refreshed only on a vm swap or
            // a full rebind. With a null vm, a null receiptType goes to UiUtils and clickListener
            // stays null.
            if ((flags and 0x800020L) != 0L) {
                var receiptType: ReceiptType? = null
                if (viewModel != null) {
                    receiptType = viewModel.receiptType
                    var listener = payClickListener
                    if (listener == null) {
                        listener = OnClickListenerImpl()
                        payClickListener = listener
                    }
                    // Points the shared listener at the current vm, so pay clicks reach the view
                    // model bound at the last pass.
                    listener.value = viewModel
                    clickListener = listener
                }
                val context = root.context
                headerBackground = UiUtils.getButtonFrameDrawable(receiptType, context)
                buttonBackground = UiUtils.getButtonSelectorDrawable(receiptType, root.context)
                buttonTextColors = UiUtils.getButtonTextColorStateList(receiptType, root.context)
                accentColor = UiUtils.getAccentColor(receiptType, root.context)
            }
            if ((flags and 0x800024L) != 0L) {
                val liveData = viewModel?.otherPaymentMethods
                updateLiveDataRegistration(2, liveData)
                additionalPayments = liveData?.value
            }
            // 0x800028 = full rebind | vm | the loading observable's bit 0x8.
            val loadingFlags = flags and 0x800028L
            if (loadingFlags != 0L) {
                val isLoading = viewModel?.loading
                updateRegistration(3, isLoading)
                // A missing observable counts as not loading. INVISIBLE rather than GONE keeps the
                // hidden view's layout space.
                val loading = isLoading?.get() ?: false
                if (loadingFlags != 0L) {
                    flags = if (loading) {
                        flags or 0x2000000L or 0x8000000L
                    } else {
                        flags or 0x1000000L or 0x4000000L
                    }
                }
                progressVisibility = if (loading) View.VISIBLE else View.INVISIBLE
                contentVisibility = if (loading) View.INVISIBLE else View.VISIBLE
            }
            // 0xfffff0 leaves out the list and loading bits, so a list-only change does not
            // re-read viewData.
            if ((flags and 0xfffff0L) != 0L) {
                val data = viewModel?.viewData
                // Registering under local id 4 routes viewData property notifications to
                // onChangeVmViewData.
                updateRegistration(4, data)
                // With null viewData every local keeps its default. Texts stay null, visibilities
                // stay 0 (View.VISIBLE), and payEnabled and dropdownEnabled stay false.
                if (data != null) {
                    // Each property has its own mask. For example, 0x802030 = 0x800000 | 0x2000 |
                    // 0x20 | 0x10, so taxSystem is re-read on a full rebind, a vm swap, a
                    // whole-viewData notification, or bit 0x2000, which onChangeVmViewData sets
                    // for id 460.
                    if ((flags and 0x802030L) != 0L) {
                        dropdownText = data.taxSystem
                    }
                    if ((flags and 0xa00030L) != 0L) {
                        advanceAmount = data.cashPaymentAmount
                    }
                    if ((flags and 0x804030L) != 0L) {
                        prepaymentVisibility = data.prePaymentVisibility
                    }
                    if ((flags and 0x800070L) != 0L) {
                        paidAmount = data.prePaymentText
                    }
                    if ((flags and 0x801030L) != 0L) {
                        dropdownEnabled = data.isVisible
                    }
                    if ((flags and 0x800230L) != 0L) {
                        extraPaymentsVisibility = data.visibility
                    }
                    if ((flags and 0x800430L) != 0L) {
                        additionalPaymentsVisibility = data.cardVisibility
                    }
                    if ((flags and 0x820030L) != 0L) {
                        postpaymentAmount = data.postPaymentAmount
                    }
                    if ((flags and 0x880030L) != 0L) {
                        counterProvisionAmount = data.counterDeliveryPaymentAmount
                    }
                    if ((flags and 0x800830L) != 0L) {
                        dropdownItems = data.taxSystemDescriptions
                    }
                    if ((flags and 0x8000b0L) != 0L) {
                        totalAmount = data.totalText
                    }
                    if ((flags and 0x900030L) != 0L) {
                        advanceVisibility = data.changeVisibility
                    }
                    if ((flags and 0x840030L) != 0L) {
                        counterProvisionVisibility = data.counterDeliveryVisibility
                    }
                    if ((flags and 0xc00030L) != 0L) {
                        payEnabled = data.isPaymentSufficient
                    }
                    if ((flags and 0x800130L) != 0L) {
                        paymentMethodsVisibility = data.change
                    }
                    if ((flags and 0x808030L) != 0L) {
                        prepaymentAmount = data.prePaymentAmount
                    }
                    if ((flags and 0x810030L) != 0L) {
                        postpaymentVisibility = data.postPaymentVisibility
                    }
                }
            }
        }
        // Apply phase. Every mask from here down includes 0x800000, so a full rebind refreshes all
        // views.
        if ((flags and 0x800020L) != 0L) {
            ViewBindingAdapter.setBackground(additionalHeaderLayout, headerBackground)
            ViewBindingAdapter.setBackground(payButton, buttonBackground)
            payButton.setTextColor(buttonTextColors)
            // clickListener is null when vm was null at the last vm-changing pass.
            DataBindingAdapters.bindClickWithDebounce(clickListener, payButton)
            DataBindingAdapters.bindTint(additionalIcon, accentColor)
            DataBindingAdapters.bindTint(additionalArrowIcon, accentColor)
            additionalTitle.setTextColor(accentColor)
            totalAmountText.setTextColor(accentColor)
        }
        // Runs only on a full rebind. The listeners read vm when an event fires, so a vm swap does
        // not require attaching them again.
        if ((flags and 0x800000L) != 0L) {
            additionalHeaderLayout.setOnClickListener(additionalHeaderCallback)
            TextViewBindingAdapter.setTextWatcher(advanceAmountInput, null, null, null, advanceAmountInputAttrChanged)
            TextViewBindingAdapter.setTextWatcher(counterProvisionAmountInput, null, null, null, counterProvisionAmountInputAttrChanged)
            TextViewBindingAdapter.setTextWatcher(postpaymentAmountInput, null, null, null, postpaymentAmountInputAttrChanged)
            TextViewBindingAdapter.setTextWatcher(prepaymentAmountInput, null, null, null, prepaymentAmountInputAttrChanged)
            TextViewBindingAdapter.setTextWatcher(dropdownInput, null, null, null, dropdownInputAttrChanged)
            TextViewBindingAdapter.setTextWatcher(totalAmountText, null, null, null, totalAmountTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(paidAmountText, null, null, null, paidAmountTextAttrChanged)
        }
        // Bit 0x400000 or any broader change. With null viewData the button ends up disabled.
        if ((flags and 0xc00030L) != 0L) {
            payButton.isEnabled = payEnabled
        }
        if ((flags and 0xa00030L) != 0L) {
            TextViewBindingAdapter.setText(advanceAmountInput, advanceAmount)
        }
        if ((flags and 0x900030L) != 0L) {
            advanceAmountInput.visibility = advanceVisibility
            advanceAmountLabel.visibility = advanceVisibility
        }
        if ((flags and 0x880030L) != 0L) {
            TextViewBindingAdapter.setText(counterProvisionAmountInput, counterProvisionAmount)
        }
        if ((flags and 0x840030L) != 0L) {
            counterProvisionAmountInput.visibility = counterProvisionVisibility
            counterProvisionAmountLabel.visibility = counterProvisionVisibility
        }
        if ((flags and 0x820030L) != 0L) {
            TextViewBindingAdapter.setText(postpaymentAmountInput, postpaymentAmount)
        }
        if ((flags and 0x810030L) != 0L) {
            postpaymentAmountInput.visibility = postpaymentVisibility
            postpaymentAmountLabel.visibility = postpaymentVisibility
        }
        if ((flags and 0x808030L) != 0L) {
            TextViewBindingAdapter.setText(prepaymentAmountInput, prepaymentAmount)
        }
        if ((flags and 0x804030L) != 0L) {
            prepaymentAmountInput.visibility = prepaymentVisibility
            prepaymentAmountLabel.visibility = prepaymentVisibility
        }
        if ((flags and 0x801030L) != 0L) {
            dropdownInput.isEnabled = dropdownEnabled
        }
        if ((flags and 0x802030L) != 0L) {
            TextViewBindingAdapter.setText(dropdownInput, dropdownText)
        }
        // Content and progress always get opposite visibilities, so exactly one of them shows.
        if ((flags and 0x800028L) != 0L) {
            contentScroll.visibility = contentVisibility
            progressBar.visibility = progressVisibility
        }
        if ((flags and 0x800230L) != 0L) {
            extraPaymentsList.visibility = extraPaymentsVisibility
            extraPaymentsTitle.visibility = extraPaymentsVisibility
        }
        if ((flags and 0x800022L) != 0L) {
            // A null list is passed through as-is to the adapter.
            DataBindingAdapters.bindRecyclerItems(extraPaymentsList, extraPayments, null, null, false, null, null)
        }
        if ((flags and 0x800130L) != 0L) {
            paymentMethodsList.visibility = paymentMethodsVisibility
            paymentMethodsTitle.visibility = paymentMethodsVisibility
        }
        if ((flags and 0x800021L) != 0L) {
            DataBindingAdapters.bindRecyclerItems(paymentMethodsList, paymentMethods, null, null, false, null, null)
        }
        if ((flags and 0x800430L) != 0L) {
            additionalPaymentsList.visibility = additionalPaymentsVisibility
            additionalPaymentsTitle.visibility = additionalPaymentsVisibility
        }
        if ((flags and 0x800024L) != 0L) {
            DataBindingAdapters.bindRecyclerItems(additionalPaymentsList, additionalPayments, null, null, false, null, null)
        }
        if ((flags and 0x800830L) != 0L) {
            // Spinner items are bound only when the list is non-null, so a null list leaves the
            // dropdown's items unchanged.
            dropdownItems?.let { DataBindingAdapters.bindSpinnerItems<String>(null, null, dropdownLayout, it) }
        }
        if ((flags and 0x8000b0L) != 0L) {
            TextViewBindingAdapter.setText(totalAmountText, totalAmount)
        }
        if ((flags and 0x800070L) != 0L) {
            TextViewBindingAdapter.setText(paidAmountText, paidAmount)
        }
    }

    /**
     * Local id 1, the cashPaymentMethods LiveData. Only the whole-object notification marks bit
     * 0x2, and any other field id returns false without scheduling a pass.
     */
    fun onChangeVmExtraPayments(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
                return true
            }
        }
        return false
    }

    // Maps a changed view data property id to its dirty flag bit.
    fun onChangeVmViewData(fieldId: Int): Boolean {
        // For example, id 460 maps to 0x2000, and the next pass re-reads and applies only
        // taxSystem (masks 0x802030). Ids not listed return false, so no rebind is requested.
        val flag = when (fieldId) {
            0 -> 0x10L
            538 -> 0x40L
            531 -> 0x80L
            101 -> 0x100L
            95 -> 0x200L
            303 -> 0x400L
            516 -> 0x800L
            517 -> 0x1000L
            460 -> 0x2000L
            344 -> 0x4000L
            343 -> 0x8000L
            341 -> 0x10000L
            340 -> 0x20000L
            129 -> 0x40000L
            128 -> 0x80000L
            19 -> 0x100000L
            18 -> 0x200000L
            314 -> 0x400000L
            else -> return false
        }
        // OR rather than assignment keeps bits already pending from other sources.
        synchronized(this) {
            dirtyFlags = dirtyFlags or flag
            return true
        }
    }

    /**
     * Local id 2, the otherPaymentMethods LiveData. It sets bit 0x4 only for the whole-object
     * notification.
     */
    fun onChangeVmAdditionalPayments(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4L
                return true
            }
        }
        return false
    }

    /**
     * True while any bit is set, including the all-ones value the field holds before init
     * finishes.
     */
    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Local id 3, the loading observable. Bit 0x8 drives the progress and content visibilities.
     */
    fun onChangeVmIsLoading(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 8L
                return true
            }
        }
        return false
    }

    /**
     * Assigns rather than ORs. Earlier bits can be dropped because every apply mask already
     * contains 0x800000.
     */
    final override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x800000L
        }
        requestRebind()
    }

    /**
     * Dispatches by the local id used in updateRegistration or updateLiveDataRegistration. Local
     * id 0 is handled inline and sets bit 0x1 for the cashless list. Unknown ids return false.
     */
    public final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                var changed = false
                if (fieldId == BR._all) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1L
                        changed = true
                    }
                }
                changed
            }
            1 -> onChangeVmExtraPayments(fieldId)
            2 -> onChangeVmAdditionalPayments(fieldId)
            3 -> onChangeVmIsLoading(fieldId)
            4 -> onChangeVmViewData(fieldId)
            else -> false
        }
    }

    /**
     * 563 is the only id accepted here, and it stores vm. Bit 0x20 makes the next pass re-register
     * every observer and re-read every value. A non-null argument of another type throws
     * ClassCastException. Other ids return false.
     */
    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (563 == variableId) {
            vm = variable as RetailPaymentV2ViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            notifyPropertyChanged(563)
            super.requestRebind()
            return true
        }
        return false
    }

    /**
     * Bound to payButton in executeBindings. Its value is refreshed to the current vm on every
     * vm-changing pass.
     */
    open class OnClickListenerImpl : View.OnClickListener {
        @JvmField
        var value: RetailPaymentV2ViewModel? = null

        final override fun onClick(view: View) {
            value!!.onPayStart()
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.tvSelectPaymentMethod, 26)
            put(R.id.isAdditional, 27)
            put(R.id.additionalContentLayout, 28)
        }
    }
}
