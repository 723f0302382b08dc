/*
 * Binds a retail payment screen's views to a RetailPaymentViewModel and its viewData in both
 * directions, and checks the entered payments when confirm is tapped. Property changes on viewData
 * and contentFrameVisible arrive through onFieldChange, which ORs one bit per property into
 * dirtyFlags. setViewModel and invalidateAll set bits of their own, and executeBindings later
 * takes and clears those bits under the lock and touches only the views whose mask matches. In the
 * other direction, text watchers installed on the first full pass copy each edited field back into
 * viewData. The confirm listener fills the view model's payment maps, runs a chain of checks that
 * each post an errorMessage and hide the progress bar on failure, and posts confirmData only when
 * all of them pass; the cancel listener posts cancelData.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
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
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.generated.callback.OnClickListener
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail.RetailPaymentViewModel
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail.cash_input.CashInputView
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.enums.PaymentTypeEnum
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.utils.UiUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.math.BigDecimal
import kotlin.math.floor

/**
 * The os array comes from mapBindings with 38 slots, and every index cast here must match the slot
 * that mapBindings and viewIndexById give that view. The superclass receives the views it exposes
 * as named fields. Swapping two indices either fails with ClassCastException or binds the wrong
 * view.
 */
class FragmentPaymentRetailBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : FragmentPaymentRetailBinding(
    component, view,
    os[35] as LinearLayout, os[34] as ImageSwitcher, os[15] as ConstraintLayout,
    os[25] as TextInputLayout, os[16] as TextView, os[27] as Button,
    os[6] as Button, os[29] as CashInputView, os[3] as TextView,
    os[5] as TextInputEditText, os[33] as LinearLayout, os[32] as LinearLayout,
    os[28] as ProgressBar, os[13] as TextInputLayout, os[7] as TextInputLayout,
    os[4] as TextInputLayout, os[11] as TextInputLayout, os[9] as TextInputLayout,
    os[23] as TextInputLayout, os[21] as TextInputLayout, os[19] as TextInputLayout,
    os[1] as TextView, os[2] as TextView
), OnClickListener.Listener {

    /**
     * Entry point for a root view: mapBindings walks the hierarchy, fills 38 slots, puts the ids
     * listed in viewIndexById at their mapped slots and hands the array to the private
     * constructor.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 38, null, viewIndexById)
    )

    /**
     * These are cached across passes, so executeBindings keeps one instance per button and only
     * swaps its viewModel reference when a new view model is set.
     */
    var confirmClickListener: OnClickListenerImpl? = null
    var cancelClickListener: OnClickListenerImpl1? = null

    /**
     * Each InverseBindingListener below is the write-back half of two-way binding: on a text
     * change it reads its view's text and stores it in the matching viewData property. With no
     * view model or no viewData the edit is dropped. They are attached in executeBindings only on
     * a pass where bit 0x80000000 is set.
     */
    val cashBackChangeListener = object : InverseBindingListener {
        override fun onChange() {
            val callbackArg_0 = TextViewBindingAdapter.getTextString(cashBackText)
            mViewModel?.viewData?.change = callbackArg_0
        }
    }

    /**
     * This listener only assigns cash. Unlike the sno, other, comment, toPay and amountDue
     * listeners it sends no notification, so any rebind for cash depends on viewData itself.
     */
    val cashChangeListener = object : InverseBindingListener {
        override fun onChange() {
            val callbackArg_0 = TextViewBindingAdapter.getTextString(cashEditText)
            mViewModel?.viewData?.cash = callbackArg_0
        }
    }

    /**
     * prepayEditText and secondPrepayEditText both write viewData.prepay, and executeBindings sets
     * both from that one value, so an edit in either shows in the other after the next pass that
     * covers prepay.
     */
    val prepayChangeListener = object : InverseBindingListener {
        override fun onChange() {
            val callbackArg_0 = TextViewBindingAdapter.getTextString(prepayEditText)
            mViewModel?.viewData?.prepay = callbackArg_0
        }
    }

    /**
     * Shares viewData.postPay with secondPostpayChangeListener, in the same way as the two prepay
     * listeners.
     */
    val postpayChangeListener = object : InverseBindingListener {
        override fun onChange() {
            val callbackArg_0 = TextViewBindingAdapter.getTextString(postpayEditText)
            mViewModel?.viewData?.postPay = callbackArg_0
        }
    }

    val snoChangeListener = object : InverseBindingListener {
        override fun onChange() {
            val callbackArg_0 = TextViewBindingAdapter.getTextString(snoEditText)
            val viewData = mViewModel?.viewData
            if (viewData != null) {
                viewData.sno = callbackArg_0
                // 459 is the id that onChangeViewData turns into bit 0x200000, which makes
                // executeBindings re-read sno and set snoEditText. Example: choosing a tax system
                // sets sno here, and the notification runs onFieldChange(0, viewData, 459).
                // dirtyFlags gains 0x200000, and the next pass clears the 0x80200005 gate while
                // every other field's gate stays closed.
                viewData.notifyPropertyChanged(459)
            }
        }
    }

    val secondPrepayChangeListener = object : InverseBindingListener {
        override fun onChange() {
            val callbackArg_0 = TextViewBindingAdapter.getTextString(secondPrepayEditText)
            mViewModel?.viewData?.prepay = callbackArg_0
        }
    }

    val secondPostpayChangeListener = object : InverseBindingListener {
        override fun onChange() {
            val callbackArg_0 = TextViewBindingAdapter.getTextString(secondPostpayEditText)
            mViewModel?.viewData?.postPay = callbackArg_0
        }
    }

    val otherChangeListener = object : InverseBindingListener {
        override fun onChange() {
            val callbackArg_0 = TextViewBindingAdapter.getTextString(otherEditText)
            val viewData = mViewModel?.viewData
            if (viewData != null) {
                viewData.otherPay = callbackArg_0
                // 301 maps to bit 0x2000000, the otherPay bit. The listener then calls
                // viewData.updateChange(), which no other listener here does.
                viewData.notifyPropertyChanged(301)
                viewData.updateChange()
            }
        }
    }

    val commentChangeListener = object : InverseBindingListener {
        override fun onChange() {
            val callbackArg_0 = TextViewBindingAdapter.getTextString(commentEditText)
            val viewData = mViewModel?.viewData
            if (viewData != null) {
                viewData.comment = callbackArg_0
                // 15 maps to bit 0x8000000, which gates the comment read and commentEditText.
                viewData.notifyPropertyChanged(15)
            }
        }
    }

    val cardChangeListener = object : InverseBindingListener {
        override fun onChange() {
            val callbackArg_0 = TextViewBindingAdapter.getTextString(cardEditText)
            // This listener only assigns card, with no notification, like the cash listener.
            mViewModel?.viewData?.card = callbackArg_0
        }
    }

    val toPayLabelChangeListener = object : InverseBindingListener {
        override fun onChange() {
            val callbackArg_0 = TextViewBindingAdapter.getTextString(toPayText)
            val viewData = mViewModel?.viewData
            if (viewData != null) {
                viewData.toPayLabel = callbackArg_0
                // 522 maps to bit 0x8, which drives toPayText. toPayText is a TextView, so this
                // watcher also fires when the binding itself sets the text, and the value is then
                // written back unchanged.
                viewData.notifyPropertyChanged(522)
            }
        }
    }

    val amountDueChangeListener = object : InverseBindingListener {
        override fun onChange() {
            val callbackArg_0 = TextViewBindingAdapter.getTextString(amountDueText)
            val viewData = mViewModel?.viewData
            if (viewData != null) {
                viewData.amountDue = callbackArg_0
                // amountDueText is refreshed on the next pass only when bit 0x10 is set, through
                // the 0x80000015 gate.
                viewData.notifyPropertyChanged(BR.amountDue)
            }
        }
    }

    /**
     * Pending-change bits. 0x80000000 means rebind everything, 0x4 a new view model, 0x2 a
     * contentFrameVisible change and 0x1 a whole-viewData change. Each bit from 0x8 through
     * 0x40000000 stands for one viewData property, as mapped in onChangeViewData. The field is
     * read and written only inside synchronized(this). It starts at -1, with all bits set, until
     * init's invalidateAll replaces it with 0x80000000.
     */
    var dirtyFlags: Long = -1L

    /**
     * Views that have no slot in the superclass constructor are cast here from the same os array,
     * and their indices follow the same rule.
     */
    val prepayEditText: TextInputEditText = os[10] as TextInputEditText
    val postpayEditText: TextInputEditText = os[12] as TextInputEditText
    val snoEditText: TextInputEditText = os[14] as TextInputEditText
    val arrowImageView: ImageView = os[17] as ImageView
    val arrowImageView2: ImageView = os[18] as ImageView
    val secondPrepayEditText: TextInputEditText = os[20] as TextInputEditText
    val secondPostpayEditText: TextInputEditText = os[22] as TextInputEditText
    val otherEditText: TextInputEditText = os[24] as TextInputEditText
    val commentEditText: TextInputEditText = os[26] as TextInputEditText
    val contentFrame: FrameLayout = os[30] as FrameLayout
    val cardEditText: TextInputEditText = os[8] as TextInputEditText
    /**
     * Assigned in init once the tags are cleared. Header clicks go to _internalCallbackOnClick
     * with source id 1.
     */
    val buttonClickCallback: OnClickListener?

    init {
        // Each bound view's tag is reset to null after mapBindings has used it to locate the view.
        // setRootTag then ties the root view to this binding.
        additionalHeaderLayout.setTag(null)
        commentInputLayout.setTag(null)
        additionalTitleText.setTag(null)
        confirmButton.setTag(null)
        cancelButton.setTag(null)
        cashInputView.setTag(null)
        cashBackText.setTag(null)
        cashEditText.setTag(null)
        (os[0] as NestedScrollView).setTag(null)
        prepayEditText.setTag(null)
        postpayEditText.setTag(null)
        snoEditText.setTag(null)
        arrowImageView.setTag(null)
        arrowImageView2.setTag(null)
        secondPrepayEditText.setTag(null)
        secondPostpayEditText.setTag(null)
        otherEditText.setTag(null)
        commentEditText.setTag(null)
        contentFrame.setTag(null)
        cardEditText.setTag(null)
        progressBar.setTag(null)
        snoInputLayout.setTag(null)
        cardInputLayout.setTag(null)
        cashInputLayout.setTag(null)
        postpayInputLayout.setTag(null)
        prepayInputLayout.setTag(null)
        otherInputLayout.setTag(null)
        secondPostpayInputLayout.setTag(null)
        secondPrepayInputLayout.setTag(null)
        toPayText.setTag(null)
        amountDueText.setTag(null)
        setRootTag(view)
        // listeners
        buttonClickCallback = OnClickListener(this, 1)
        // Schedules the first full pass, which also installs the header click callback and every
        // text watcher.
        invalidateAll()
    }

    /**
     * Only one click callback exists (id 1, on the header), so sourceId is not checked. Without a
     * view model the toggle is skipped.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackView: View?) {
        if (mViewModel != null) {
            BaseViewModel.toggleContent(root.context, additionalImageSwitcher, additionalContentLayout)
        }
    }

    /**
     * Returns true while any bit is pending. The check runs under the same lock that
     * executeBindings uses to take and clear the bits.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. Every mask in executeBindings includes 0x80000000, so
            // that bit alone already opens every gate and any other pending bits add nothing.
            dirtyFlags = 0x80000000L
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings: 0 for viewData and
     * 1 for contentFrameVisible. Returning true asks for a rebind, and false ignores the change.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeViewData(fieldId)
            1 -> onChangeContentFrameVisible(fieldId)
            else -> false
        }
    }

    /**
     * Turns a viewData property id into its dirty bit; unknown ids return false and schedule
     * nothing. A newly shown property needs a case here, a bit that no other case uses and a
     * matching gate in executeBindings, or its edits never reach the screen. Id 0 marks every
     * viewData-derived view, because each of their masks includes 0x1.
     */
    private fun onChangeViewData(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
            522 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                return true
            }
            531 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                return true
            }
            96 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x20L
                }
                return true
            }
            92 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x40L
                }
                return true
            }
            91 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x80L
                }
                return true
            }
            93 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x100L
                }
                return true
            }
            88 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x200L
                }
                return true
            }
            73 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x400L
                }
                return true
            }
            74 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x800L
                }
                return true
            }
            85 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1000L
                }
                return true
            }
            84 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2000L
                }
                return true
            }
            86 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4000L
                }
                return true
            }
            83 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8000L
                }
                return true
            }
            345 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10000L
                }
                return true
            }
            346 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x20000L
                }
                return true
            }
            342 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x40000L
                }
                return true
            }
            340 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x80000L
                }
                return true
            }
            515 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x100000L
                }
                return true
            }
            459 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x200000L
                }
                return true
            }
            347 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x400000L
                }
                return true
            }
            341 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x800000L
                }
                return true
            }
            302 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1000000L
                }
                return true
            }
            301 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2000000L
                }
                return true
            }
            16 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4000000L
                }
                return true
            }
            15 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8000000L
                }
                return true
            }
            71 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10000000L
                }
                return true
            }
            365 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x20000000L
                }
                return true
            }
            94 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x40000000L
                }
                return true
            }
        }
        return false
    }

    fun onChangeContentFrameVisible(fieldId: Int): Boolean {
        // Only this whole-object id counts; any other field id returns false and leaves dirtyFlags
        // alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x4 is part of every view-model and viewData gate, so a new model refreshes button
     * styling, click listeners and all viewData fields. requestRebind schedules that pass.
     */
    override fun setViewModel(viewModel: RetailPaymentViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false and leaves state unchanged. A
     * value of another type throws ClassCastException at the cast.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            BR.viewModel ->
                setViewModel(value as RetailPaymentViewModel?)
            else -> variableSet = false
        }
        return variableSet
    }

    /**
     * Runs one pass. It takes and clears dirtyFlags under the lock, reads only the model values
     * whose bits are set, and then writes only the matching views. Bits set while the pass runs
     * stay in dirtyFlags for the next pass. When viewModel or viewData is null the locals keep
     * their defaults of null, false and 0, and the views receive those values; a visibility of 0
     * is View.VISIBLE.
     */
    public override fun executeBindings() {
        var flags = 0L
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        val viewModel = this.mViewModel
        var confirmListener: OnClickListenerImpl? = null
        var cancelListener: OnClickListenerImpl1? = null
        var cancelBackground: Drawable? = null
        var accentColor = 0
        var confirmTextColor: ColorStateList? = null
        var confirmBackground: Drawable? = null
        var otherVisibility = 0
        var cardEnabled = false
        var card: String? = null
        var snoList: List<String>? = null
        var comment: String? = null
        var cardEditable = false
        var postpayVisibility = 0
        var cashEnabled = false
        var sno: String? = null
        var commentVisibility = 0
        var toPayLabel: String? = null
        var prepay: String? = null
        var amountDue: String? = null
        var cash: String? = null
        var cashInputVisibility = 0
        var confirmText: String? = null
        var otherPay: String? = null
        var cancelVisibility = 0
        var progressVisibility = 0
        var confirmVisibility = 0
        var cashVisibility = 0
        var postPay: String? = null
        var change: String? = null
        var cardVisibility = 0
        var cancelEnabled = false
        var prepayVisibility = 0
        var secondPrepayVisibility = 0
        var cashEditable = false
        var secondPostpayVisibility = 0
        var contentFrameVisibility = 0

        // Checks whether any of the low 32 bits are pending. This read phase only fills locals and
        // touches no views.
        if ((flags and 0xffffffffL) != 0L) {
            // Runs on a full rebind or a new view model. Without a view model receiptType stays
            // null, and that null is what the UiUtils calls below receive.
            if ((flags and 0x80000004L) != 0L) {
                var receiptType: ReceiptType? = null
                if (viewModel != null) {
                    // Reusing the cached listener keeps the same object on the button; only its
                    // viewModel reference changes.
                    confirmListener = confirmClickListener ?: OnClickListenerImpl()
                    confirmClickListener = confirmListener
                    confirmListener.viewModel = viewModel
                    cancelListener = cancelClickListener ?: OnClickListenerImpl1()
                    cancelClickListener = cancelListener
                    cancelListener.viewModel = viewModel
                    receiptType = viewModel.receiptType
                }
                val context = root.context
                cancelBackground = UiUtils.getButtonFrameDrawable(receiptType, context)
                accentColor = UiUtils.getAccentColor(receiptType, root.context)
                confirmBackground = UiUtils.getButtonSelectorDrawable(receiptType, root.context)
                confirmTextColor = UiUtils.getButtonTextColorStateList(receiptType, root.context)
            }
            // Skipped when 0x2 is the only pending bit, because contentFrameVisible does not
            // depend on viewData.
            if ((flags and 0xfffffffdL) != 0L) {
                val viewData = viewModel?.viewData
                // Registers viewData under local id 0 so that its notifications reach
                // onFieldChange. Registering another object, or null, under the same id replaces
                // the earlier registration.
                updateRegistration(0, viewData)
                // Each gate here is 0x80000000 | 0x4 | 0x1 plus the property's own bit. In this
                // case the property bit is 0x1000000, which onChangeViewData sets for id 302.
                if ((flags and 0x81000005L) != 0L && viewData != null) {
                    otherVisibility = viewData.otherVisibility
                }
                if ((flags and 0x80001005L) != 0L && viewData != null) {
                    cardEnabled = viewData.cardEnabled
                }
                if ((flags and 0x80008005L) != 0L && viewData != null) {
                    // 0x8000 is the bit that id 83 sets.
                    card = viewData.card
                }
                if ((flags and 0x80100005L) != 0L && viewData != null) {
                    snoList = viewData.taxSystems
                }
                if ((flags and 0x88000005L) != 0L && viewData != null) {
                    comment = viewData.comment
                }
                if ((flags and 0x80004005L) != 0L) {
                    if (viewData != null) {
                        cardEditable = viewData.cardEditable
                    }
                    flags = flags or if (cardEditable) 0x200000000L else 0x100000000L
                }
                if ((flags and 0x80040005L) != 0L && viewData != null) {
                    postpayVisibility = viewData.postPayVisibility
                }
                if ((flags and 0x80000045L) != 0L && viewData != null) {
                    cashEnabled = viewData.cashEnabled
                }
                if ((flags and 0x80200005L) != 0L && viewData != null) {
                    sno = viewData.sno
                }
                if ((flags and 0x84000005L) != 0L && viewData != null) {
                    commentVisibility = viewData.commentVisibility
                }
                // Here the property bit is 0x8, which comes from id 522, giving 0x80000000 | 0x8 |
                // 0x4 | 0x1.
                if ((flags and 0x8000000dL) != 0L && viewData != null) {
                    toPayLabel = viewData.toPayLabel
                }
                if ((flags and 0x80020005L) != 0L && viewData != null) {
                    prepay = viewData.prepay
                }
                if ((flags and 0x80000015L) != 0L && viewData != null) {
                    amountDue = viewData.amountDue
                }
                if ((flags and 0x80000205L) != 0L && viewData != null) {
                    cash = viewData.cash
                }
                // 0x40000000 comes from id 94.
                if ((flags and 0xc0000005L) != 0L && viewData != null) {
                    cashInputVisibility = viewData.cashInputVisibility
                }
                if ((flags and 0x90000005L) != 0L && viewData != null) {
                    confirmText = viewData.payButtonText
                }
                if ((flags and 0x82000005L) != 0L && viewData != null) {
                    otherPay = viewData.otherPay
                }
                if ((flags and 0x80000805L) != 0L && viewData != null) {
                    cancelVisibility = viewData.cancelVisibility
                }
                if ((flags and 0xa0000005L) != 0L) {
                    // One viewData bit, 0x20000000 from id 365, drives two views. A missing
                    // viewData counts as not in progress, so the confirm button shows and the bar
                    // is hidden.
                    val progressVisible = viewData?.progressVisible ?: false
                    flags = if (progressVisible) {
                        flags or 0x800000000L or 0x8000000000L
                    } else {
                        flags or 0x400000000L or 0x4000000000L
                    }
                    // the progress bar replaces the confirm button
                    progressVisibility = if (progressVisible) View.VISIBLE else View.GONE
                    confirmVisibility = if (progressVisible) View.GONE else View.VISIBLE
                }
                if ((flags and 0x80000085L) != 0L && viewData != null) {
                    cashVisibility = viewData.cashVisibility
                }
                if ((flags and 0x80080005L) != 0L && viewData != null) {
                    postPay = viewData.postPay
                }
                if ((flags and 0x80000025L) != 0L && viewData != null) {
                    change = viewData.change
                }
                if ((flags and 0x80002005L) != 0L && viewData != null) {
                    cardVisibility = viewData.cardVisibility
                }
                if ((flags and 0x80000405L) != 0L && viewData != null) {
                    cancelEnabled = viewData.cancelEnabled
                }
                if ((flags and 0x80010005L) != 0L && viewData != null) {
                    prepayVisibility = viewData.prepayVisibility
                }
                if ((flags and 0x80400005L) != 0L && viewData != null) {
                    secondPrepayVisibility = viewData.secondPrepayVisibility
                }
                if ((flags and 0x80000105L) != 0L) {
                    if (viewData != null) {
                        cashEditable = viewData.cashEditable
                    }
                    flags = flags or if (cashEditable) 0x20000000000L else 0x10000000000L
                }
                if ((flags and 0x80800005L) != 0L && viewData != null) {
                    secondPostpayVisibility = viewData.secondPostpayVisibility
                }
            }
            // Runs on a full rebind, a new view model or a contentFrameVisible change (bit 0x2).
            // Without a view model the frame counts as not visible and is set to GONE.
            if ((flags and 0x80000006L) != 0L) {
                val contentFrameVisible = viewModel?.contentFrameVisible
                // Registers slot 1, so later changes arrive as onFieldChange(1, ...) and are
                // handled by onChangeContentFrameVisible.
                updateRegistration(1, contentFrameVisible)
                val visible = contentFrameVisible?.get() ?: false
                flags = flags or if (visible) 0x2000000000L else 0x1000000000L
                contentFrameVisibility = if (visible) View.VISIBLE else View.GONE
            }
        }
        // 0x80000000 is only set on the first binding
        if ((flags and 0x80000000L) != 0L) {
            // The header click callback and the watchers are set here once and stay attached
            // across later passes.
            additionalHeaderLayout.setOnClickListener(buttonClickCallback)
            TextViewBindingAdapter.setTextWatcher(cashBackText, null, null, null, cashBackChangeListener)
            TextViewBindingAdapter.setTextWatcher(cashEditText, null, null, null, cashChangeListener)
            TextViewBindingAdapter.setTextWatcher(prepayEditText, null, null, null, prepayChangeListener)
            TextViewBindingAdapter.setTextWatcher(postpayEditText, null, null, null, postpayChangeListener)
            TextViewBindingAdapter.setTextWatcher(snoEditText, null, null, null, snoChangeListener)
            TextViewBindingAdapter.setTextWatcher(secondPrepayEditText, null, null, null, secondPrepayChangeListener)
            TextViewBindingAdapter.setTextWatcher(secondPostpayEditText, null, null, null, secondPostpayChangeListener)
            TextViewBindingAdapter.setTextWatcher(otherEditText, null, null, null, otherChangeListener)
            TextViewBindingAdapter.setTextWatcher(commentEditText, null, null, null, commentChangeListener)
            TextViewBindingAdapter.setTextWatcher(cardEditText, null, null, null, cardChangeListener)
            TextViewBindingAdapter.setTextWatcher(toPayText, null, null, null, toPayLabelChangeListener)
            TextViewBindingAdapter.setTextWatcher(amountDueText, null, null, null, amountDueChangeListener)
        }
        // From here on each write repeats the gate of the read that filled its local, so a view is
        // touched only in a pass where its value was just read.
        if ((flags and 0x84000005L) != 0L) {
            commentInputLayout.visibility = commentVisibility
        }
        if ((flags and 0x80000004L) != 0L) {
            // All styling depends only on receiptType. The title, the cancel button text and both
            // arrow tints share accentColor.
            additionalTitleText.setTextColor(accentColor)
            ViewBindingAdapter.setBackground(confirmButton, confirmBackground)
            confirmButton.setTextColor(confirmTextColor)
            // The confirm click goes through bindClickWithDebounce, while cancel uses a plain
            // setOnClickListener.
            DataBindingAdapters.bindClickWithDebounce(confirmListener, confirmButton)
            ViewBindingAdapter.setBackground(cancelButton, cancelBackground)
            cancelButton.setOnClickListener(cancelListener)
            cancelButton.setTextColor(accentColor)
            DataBindingAdapters.bindTint(arrowImageView, accentColor)
            DataBindingAdapters.bindTint(arrowImageView2, accentColor)
        }
        if ((flags and 0x90000005L) != 0L) {
            TextViewBindingAdapter.setText(confirmButton, confirmText)
        }
        if ((flags and 0xa0000005L) != 0L) {
            // The two visibilities are always opposite, so exactly one of the confirm button and
            // the progress bar is shown.
            confirmButton.visibility = confirmVisibility
            progressBar.visibility = progressVisibility
        }
        if ((flags and 0x80000405L) != 0L) {
            cancelButton.isEnabled = cancelEnabled
        }
        if ((flags and 0x80000805L) != 0L) {
            cancelButton.visibility = cancelVisibility
        }
        if ((flags and 0xc0000005L) != 0L) {
            // The gate matches the id-94 bit read above.
            cashInputView.visibility = cashInputVisibility
        }
        if ((flags and 0x80000025L) != 0L) {
            TextViewBindingAdapter.setText(cashBackText, change)
        }
        if ((flags and 0x80000105L) != 0L) {
            // A non-editable cash field still shows its value, but it can take neither focus nor a
            // long press.
            cashEditText.isFocusable = cashEditable
            cashEditText.isLongClickable = cashEditable
        }
        if ((flags and 0x80000205L) != 0L) {
            // The binding adapters' setText leaves a view alone when its text already matches.
            // That ends the loop in which a watcher writes the same value back and triggers
            // another pass.
            TextViewBindingAdapter.setText(cashEditText, cash)
        }
        if ((flags and 0x80020005L) != 0L) {
            // Both prepay fields mirror the single prepay value, and both postpay fields below
            // work the same way.
            TextViewBindingAdapter.setText(prepayEditText, prepay)
            TextViewBindingAdapter.setText(secondPrepayEditText, prepay)
        }
        if ((flags and 0x80080005L) != 0L) {
            TextViewBindingAdapter.setText(postpayEditText, postPay)
            TextViewBindingAdapter.setText(secondPostpayEditText, postPay)
        }
        if ((flags and 0x80200005L) != 0L) {
            TextViewBindingAdapter.setText(snoEditText, sno)
        }
        if ((flags and 0x82000005L) != 0L) {
            TextViewBindingAdapter.setText(otherEditText, otherPay)
        }
        if ((flags and 0x88000005L) != 0L) {
            TextViewBindingAdapter.setText(commentEditText, comment)
        }
        if ((flags and 0x80000006L) != 0L) {
            // contentFrame is shown only when contentFrameVisible holds true.
            contentFrame.visibility = contentFrameVisibility
        }
        if ((flags and 0x80004005L) != 0L) {
            cardEditText.isFocusable = cardEditable
            cardEditText.isLongClickable = cardEditable
        }
        if ((flags and 0x80008005L) != 0L) {
            TextViewBindingAdapter.setText(cardEditText, card)
        }
        if ((flags and 0x80100005L) != 0L) {
            // When taxSystems is null the call is skipped, so snoInputLayout keeps its previous
            // list.
            snoList?.let { DataBindingAdapters.bindSpinnerItems<String>(null, null, snoInputLayout, it) }
        }
        if ((flags and 0x80001005L) != 0L) {
            cardInputLayout.isEnabled = cardEnabled
        }
        if ((flags and 0x80002005L) != 0L) {
            cardInputLayout.visibility = cardVisibility
        }
        if ((flags and 0x80000045L) != 0L) {
            // The enabled state is set on the outer TextInputLayout, not on its edit text.
            cashInputLayout.isEnabled = cashEnabled
        }
        if ((flags and 0x80000085L) != 0L) {
            cashInputLayout.visibility = cashVisibility
        }
        if ((flags and 0x80040005L) != 0L) {
            postpayInputLayout.visibility = postpayVisibility
        }
        if ((flags and 0x80010005L) != 0L) {
            prepayInputLayout.visibility = prepayVisibility
        }
        if ((flags and 0x81000005L) != 0L) {
            otherInputLayout.visibility = otherVisibility
        }
        if ((flags and 0x80800005L) != 0L) {
            secondPostpayInputLayout.visibility = secondPostpayVisibility
        }
        if ((flags and 0x80400005L) != 0L) {
            secondPrepayInputLayout.visibility = secondPrepayVisibility
        }
        if ((flags and 0x8000000dL) != 0L) {
            TextViewBindingAdapter.setText(toPayText, toPayLabel)
        }
        if ((flags and 0x80000015L) != 0L) {
            // The confirm listener parses this same amountDue value to get the amount it requires.
            TextViewBindingAdapter.setText(amountDueText, amountDue)
        }
    }

    /**
     * Handles confirm. viewModel must be set before a click; executeBindings sets it before
     * attaching the listener, and a null value throws. The handler shows the progress bar at once
     * and hides it again on every rejection. Only the success path leaves the bar visible while
     * confirmData is posted.
     */
    class OnClickListenerImpl : View.OnClickListener {
        var viewModel: RetailPaymentViewModel? = null

        override fun onClick(view: View) {
            val viewModel = this.viewModel!!
            val viewData = viewModel.viewData
            viewData.setProgressVisible(true)
            val context = viewModel.context

            // A closed receipt is rejected before anything else, and a null or empty sno is
            // checked next.
            if (viewModel.receiptContainer().status == ReceiptStatus.CLOSED) {
                viewModel.errorMessage.postValue(Event(context.getString(R.string.receipt_already_printed)))
                viewData.setProgressVisible(false)
            } else {

            if (viewData.sno.isNullOrEmpty()) {
                viewModel.errorMessage.postValue(Event(context.getString(R.string.choose_sno)))
                viewData.setProgressVisible(false)
            } else {

            // With rounding down the amount due loses its fraction. For example "123.45" becomes
            // 123.45, floor gives 123.0, and findTotalToPay is 123.0, so a totalToPay() of 123
            // passes the later check. Without rounding down the full 123.45 is required.
            val findTotalToPay = if (viewModel.isRoundDown()) {
                BigDecimal(floor(MathUtils.parseOrZero(viewData.amountDue).toDouble()).toString())
            } else {
                MathUtils.parseOrZero(viewData.amountDue)
            }
            // Both maps are cleared on each click so that sums from an earlier attempt do not
            // carry over. paymentsByName is a LinkedHashMap, so names keep the order they were
            // added in.
            if (viewModel.paymentsByName == null) {
                viewModel.paymentsByName = LinkedHashMap()
            }
            val paymentsByName = viewModel.paymentsByName!!
            paymentsByName.clear()
            val paymentsByType = viewModel.paymentsByType
            paymentsByType.clear()
            // With fixed fields only strictly positive sums are recorded, in the order cash, card,
            // prepay, postpay, other, keyed both by PaymentType and by its description. Example:
            // cash "500" with card "0" gives a single entry, CASH to 500.
            if (!viewModel.dynamicFieldsEnabled) {
                val cashSum = MathUtils.parseOrZero(viewData.cash)
                val cardSum = MathUtils.parseOrZero(viewData.card)
                val prepaySum = MathUtils.parseOrZero(viewData.prepay)
                val postPaySum = MathUtils.parseOrZero(viewData.postPay)
                val otherSum = MathUtils.parseOrZero(viewData.otherPay)
                if (cashSum > BigDecimal.ZERO) {
                    paymentsByType[PaymentType.CASH] = cashSum
                    paymentsByName[PaymentType.CASH.description] = cashSum
                }
                if (cardSum > BigDecimal.ZERO) {
                    paymentsByType[PaymentType.CARD] = cardSum
                    paymentsByName[PaymentType.CARD.description] = cardSum
                }
                if (prepaySum > BigDecimal.ZERO) {
                    paymentsByType[PaymentType.PREPAY] = prepaySum
                    paymentsByName[PaymentType.PREPAY.description] = prepaySum
                }
                if (postPaySum > BigDecimal.ZERO) {
                    paymentsByType[PaymentType.POSTPAY] = postPaySum
                    paymentsByName[PaymentType.POSTPAY.description] = postPaySum
                }
                if (otherSum > BigDecimal.ZERO) {
                    paymentsByType[PaymentType.OTHER] = otherSum
                    paymentsByName[PaymentType.OTHER.description] = otherSum
                }
            } else {
                // Dynamic fields read their text straight from each field's input layout, and
                // dynamicFields must be non-null here. A field whose payment type converts to null
                // is skipped. When two fields map to the same type, paymentsByType keeps the later
                // sum while paymentsByName keeps both.
                for (field in viewModel.dynamicFields!!) {
                    val text = field.inputLayout?.editText?.text
                    val fieldSum = MathUtils.parseOrZero(text.toString(), 2)
                    if (fieldSum != BigDecimal.ZERO) {
                        val type = PaymentTypeEnum.convertToPaymentType(field.paymentType?.basePaymentType)
                        if (type != null) {
                            paymentsByName[field.name] = fieldSum
                            paymentsByType[type] = fieldSum
                        }
                    }
                }
            }
            // The checks run in order and the first failure wins: totalToPay() below the required
            // amount, then more than one payment type while CONTROL_PAYMENT_TYPES_QUANTITY is on,
            // then missing payment rights. The rights check fails only when the user holds none of
            // the five permissions.
            if (viewModel.totalToPay() < findTotalToPay) {
                viewModel.errorMessage.postValue(Event(context.getString(R.string.summ_error_small)))
                viewData.setProgressVisible(false)
            } else if (viewModel.userContext.getBooleanProperty(BoolPref.CONTROL_PAYMENT_TYPES_QUANTITY) && paymentsByType.size > 1) {
                viewModel.errorMessage.postValue(Event(context.getString(R.string.payment_types_quantity_error)))
                viewData.setProgressVisible(false)
            } else if (!viewModel.userContext.hasPermission(Permission.RECEIPTS_CARD_PAYMENT) &&
                !viewModel.userContext.hasPermission(Permission.RECEIPTS_POSTPAY_PAYMENT) &&
                !viewModel.userContext.hasPermission(Permission.RECEIPTS_PREPAY_PAYMENT) &&
                !viewModel.userContext.hasPermission(Permission.RECEIPTS_OTHER_PAYMENT) &&
                !viewModel.userContext.hasPermission(Permission.RECEIPTS_CASH_PAYMENT)
            ) {
                viewModel.errorMessage.postValue(Event(context.getString(R.string.error_no_rights)))
                viewData.setProgressVisible(false)
            } else {
                val receipt = viewModel.receiptContainer().receipt
                // Only SALE_RETURN receipts get the extra checks against the original receipt;
                // every other type goes straight to confirmData.
                if (receipt.type == ReceiptType.SALE_RETURN) {
                    // The amount to pay must not exceed the receipt total
                    if (receipt.total != null && receipt.total!! < findTotalToPay) {
                        viewModel.errorMessage.postValue(Event(context.getString(R.string.amount_of_receipt)))
                        viewData.setProgressVisible(false)
                        return
                    }
                    // Every entered payment type must be present in the original receipt
                    val payments = receipt.payments
                    // When the receipt has no recorded payments, the per-type checks are skipped.
                    // Otherwise each entered type must exist in the receipt, and its sum must not
                    // exceed the receipt's amount for that type.
                    if (payments.isNotEmpty()) {
                        for (entry in paymentsByType.entries) {
                            if (payments[entry.key] == null) {
                                viewModel.errorMessage.postValue(
                                    Event(
                                        context.getString(R.string.payment_type) + " \"" + entry.key.description + "\" " + context.getString(
                                            R.string.missing_from_the_original_receipt
                                        )
                                    )
                                )
                                viewData.setProgressVisible(false)
                                return
                            }

                            if (entry.key == PaymentType.CASH && paymentsByType.containsKey(PaymentType.CASH)) {
                                // Check cash amount (payment minus change)
                                val receivedCash = MathUtils.subtract(payments[entry.key]!!, receipt.change)
                                // Example: an original cash payment of 1000 with receipt change
                                // 200 gives 800. Entering 900 with change "50" gives 850, and
                                // because 800 < 850 the return is rejected.
                                val enteredCash = MathUtils.subtract(entry.value, MathUtils.parseOrZero(viewData.change))
                                if (receivedCash < enteredCash) {
                                    viewModel.errorMessage.postValue(Event(context.getString(R.string.cash_payment_amount)))
                                    viewData.setProgressVisible(false)
                                    return
                                }
                            }

                            if (payments[entry.key] != null && payments[entry.key]!! < entry.value) {
                                viewModel.errorMessage.postValue(
                                    Event(
                                        context.getString(R.string.payment_amount) + entry.key + context.getString(
                                            R.string.more_than_in_original_receipt
                                        )
                                    )
                                )
                                viewData.setProgressVisible(false)
                                return
                            }

                        }
                    }
                    val transactionInfo = viewModel.receiptContainer().transactionInfo
                    // Applies only to a non-refund transaction that has slips and an amount. A
                    // positive transaction amount that is below transactionPaidAmount() is
                    // rejected.
                    if (transactionInfo != null && !transactionInfo.refund && transactionInfo.slips != null && transactionInfo.amount != null) {
                        // The paid transaction amount must not be less than the card amount of the return
                        if (transactionInfo.amount!! > BigDecimal.ZERO && viewModel.transactionPaidAmount() != null) {
                            if (transactionInfo.amount!! < viewModel.transactionPaidAmount()!!) {
                                viewModel.errorMessage.postValue(Event(context.getString(R.string.card_payment_amount_greater_than_amount_of_paid_transaction)))
                                viewData.setProgressVisible(false)
                                return
                            }
                        }
                    }
                    if (transactionInfo != null && !transactionInfo.refund && transactionInfo.slips != null && transactionInfo.amount != null &&
                        transactionInfo.amount!! > BigDecimal.ZERO
                    ) {
                        // The original receipt must hold a card payment equal to the transaction amount
                        val cardPaid = receipt.payments[PaymentType.CARD]
                        // A missing card payment is also rejected, and the error message is
                        // formatted with the transaction amount.
                        if (cardPaid == null || transactionInfo.amount!! != cardPaid) {
                            viewModel.errorMessage.postValue(
                                Event(
                                    context.getString(
                                        R.string.amount_card_payment_and_paid_transaction,
                                        transactionInfo.amount
                                    )
                                )
                            )
                            viewData.setProgressVisible(false)
                            return
                        }
                    }
                }

                // Reached only when no check has returned; the progress bar stays visible.
                viewModel.confirmData.postValue(Event(Any()))
            }}}
        }
    }

    /**
     * Handles cancel. It only posts cancelData, and it throws if viewModel was never set.
     */
    class OnClickListenerImpl1 : View.OnClickListener {
        var viewModel: RetailPaymentViewModel? = null

        override fun onClick(view: View) {
            viewModel!!.cancelData.postValue(Event(Any()))
        }
    }

    companion object {
        /**
         * Tells mapBindings which os slot each listed id goes into; these ids take slots 31 to 37
         * of the 38.
         */
        val viewIndexById: SparseIntArray? = SparseIntArray().apply {
            put(R.id.textViewCashBack, 31)
            put(R.id.layout_cash_and_without_cash_buttons, 32)
            put(R.id.layout_card, 33)
            put(R.id.additionalImageSwitcher, 34)
            put(R.id.additionalContentLayout, 35)
            put(R.id.paymentLayout, 36)
            put(R.id.progress, 37)
        }
    }
}
