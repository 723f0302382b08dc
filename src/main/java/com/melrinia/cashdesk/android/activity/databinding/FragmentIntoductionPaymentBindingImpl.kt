/*
 * Binds the introduction-payment form to an IntroductionPaymentViewModel and its paymentData.
 * Changes to the view model or the data set bits in dirtyFlags. executeBindings takes and clears
 * those bits under a lock, then refreshes only the views whose masks overlap them. Text typed into
 * the comment and amount fields flows back into paymentData through two inverse listeners, and
 * their notifyPropertyChanged ids come back through onChangeViewData as dirty bits. Preset buttons
 * reach addToTotal through numbered callbacks, and three cached listener objects forward spinner
 * choices and the confirm click to the most recently bound view model.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.generated.callback.OnClickListener
import com.melrinia.cashdesk.android.activity.main.ui.reports.payments.IntroductionPaymentViewData
import com.melrinia.cashdesk.android.activity.main.ui.reports.payments.IntroductionPaymentViewModel
import com.melrinia.cashdesk.android.activity.main.ui.reports.payments.enums.FootingIntroType
import com.melrinia.cashdesk.android.activity.main.ui.reports.payments.enums.FootingPayoutType
import com.melrinia.cashdesk.android.activity.main.ui.reports.payments.enums.PayCashType
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.OnItemSelectListener
import com.melrinia.cashdesk.android.utils.PlainUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The parent constructor receives slots 11, 1 and 3 of the mapped view array, and the remaining
 * bound views are read from their own slots in the fields below.
 */
open class FragmentIntoductionPaymentBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : FragmentIntoductionPaymentBinding(
    component,
    view,
    bindings[11] as TextInputLayout,
    bindings[1] as TextInputLayout,
    bindings[3] as TextView
), OnClickListener.Listener {

    /**
     * mapBindings walks the layout into an array of 18 slots, and the views listed in viewsWithIds
     * fill slots 15 to 17.
     */
    constructor(view: View, component: DataBindingComponent?) :
            this(component, view, ViewDataBinding.mapBindings(component, view, 18, null, viewsWithIds))

    /**
     * Lazily created in executeBindings and then reused, with value re-pointed at the current view
     * model on each pass that rebinds it.
     */
    var typeSelectListener: OnItemSelectListenerImpl? = null
    var itemSelectListener: OnItemSelectListenerImpl1? = null
    var confirmClickListener: OnClickListenerImpl? = null
    /**
     * Bits: 0x1 paymentData replaced, 0x2 viewModel set, 0x4 types (544), 0x8 payCashType (138),
     * 0x10 amount (530), 0x20 itemNames (206), 0x40 selectedItem (205), 0x80 comment (113), 0x100
     * full invalidate. Every read and write happens under synchronized(this). The starting value
     * is replaced by invalidateAll in init.
     */
    var dirtyFlags: Long = -1
    val sumButton: Button = bindings[10] as Button
    val amountInput: TextInputEditText = bindings[12] as TextInputEditText
    val commentInput: TextInputEditText = bindings[13] as TextInputEditText
    val moneyButton: Button = bindings[14] as Button
    val typeInput: TextInputEditText = bindings[2] as TextInputEditText
    val amountEditText: TextInputEditText = bindings[4] as TextInputEditText
    val button5: Button = bindings[5] as Button
    val button6: Button = bindings[6] as Button
    val button7: Button = bindings[7] as Button
    val button8: Button = bindings[8] as Button
    val button9: Button = bindings[9] as Button
    /**
     * One shared callback per preset button. The number is the sourceId handed back to
     * _internalCallbackOnClick.
     */
    val clickListener6: OnClickListener = OnClickListener(this, 6)
    val clickListener4: OnClickListener = OnClickListener(this, 4)
    val clickListener2: OnClickListener = OnClickListener(this, 2)
    val clickListener1: OnClickListener = OnClickListener(this, 1)
    val clickListener5: OnClickListener = OnClickListener(this, 5)
    val clickListener3: OnClickListener = OnClickListener(this, 3)
    /**
     * Runs from the TextWatcher attached to commentInput during the first full bind. It copies the
     * current text into paymentData.comment and notifies, and the edit is dropped when no view
     * model or paymentData is present.
     */
    val commentListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            // Inverse of viewModel.paymentData.comment
            val viewDataComment = TextViewBindingAdapter.getTextString(commentInput)
            // localize variables for thread safety
            // viewModel
            val viewModel = viewModel
            // viewModel != null
            val viewModelJavaLangObjectNull = viewModel != null

            if (viewModelJavaLangObjectNull) {
                // viewModel.paymentData
                val viewModelViewData = viewModel!!.paymentData
                if (viewModelViewData != null) {
                    viewModelViewData.comment = viewDataComment
                    viewModelViewData.notifyPropertyChanged(BR.comment)
                }
            }
        }
    }
    /**
     * Writes the amount field's text into paymentData.total and notifies 530, which
     * onChangeViewData turns into bit 0x10. Because 0x10 is in the 0x113 mask, the next
     * executeBindings writes the same text back into amountEditText.
     */
    val amountListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            // Inverse of viewModel.paymentData.amount
            val viewDataAmount = TextViewBindingAdapter.getTextString(amountEditText)
            // localize variables for thread safety
            // viewModel
            val viewModel = viewModel
            // viewModel != null
            val viewModelJavaLangObjectNull = viewModel != null

            if (viewModelJavaLangObjectNull) {
                // viewModel.paymentData
                val viewModelViewData = viewModel!!.paymentData
                if (viewModelViewData != null) {
                    viewModelViewData.total = viewDataAmount
                    viewModelViewData.notifyPropertyChanged(530)
                }
            }
        }
    }

    /**
     * mapBindings locates bound views through their tags, so the tags are cleared once the views
     * have been captured. setRootTag links the root view to this binding, and invalidateAll
     * schedules the first complete pass.
     */
    init {
        textInputLayout.tag = null
        (bindings[0] as NestedScrollView).tag = null
        sumButton.tag = null
        amountInput.tag = null
        commentInput.tag = null
        moneyButton.tag = null
        typeInput.tag = null
        amountEditText.tag = null
        button5.tag = null
        button6.tag = null
        button7.tag = null
        button8.tag = null
        button9.tag = null
        textInputLayout2.tag = null
        textView.tag = null
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Preset amounts: sourceId 1-5 (button5-button9) add 100, 200, 500, 1000 and 2000 to the sum, and 6
     * (sumButton) adds 5000. Clicks are dropped while no view model is set.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: android.view.View?): Unit {
        // A sourceId outside 1 to 6 matches no branch and is ignored.
        when (sourceId) {
            1 -> {
                // localize variables for thread safety
                // viewModel
                val viewModel = viewModel
                // viewModel != null
                val viewModelJavaLangObjectNull = viewModel != null

                if (viewModelJavaLangObjectNull) {
                    // viewModel.addToTotal(100)
                    viewModel!!.addToTotal(100)
                }
            }
            2 -> {
                // localize variables for thread safety
                // viewModel
                val viewModel = viewModel
                // viewModel != null
                val viewModelJavaLangObjectNull = viewModel != null

                if (viewModelJavaLangObjectNull) {
                    // viewModel.addToTotal(200)
                    viewModel!!.addToTotal(200)
                }
            }
            3 -> {
                // localize variables for thread safety
                // viewModel
                val viewModel = viewModel
                // viewModel != null
                val viewModelJavaLangObjectNull = viewModel != null

                if (viewModelJavaLangObjectNull) {
                    // viewModel.addToTotal(500)
                    viewModel!!.addToTotal(500)
                }
            }
            4 -> {
                // localize variables for thread safety
                // viewModel
                val viewModel = viewModel
                // viewModel != null
                val viewModelJavaLangObjectNull = viewModel != null

                if (viewModelJavaLangObjectNull) {
                    // viewModel.addToTotal(1000)
                    viewModel!!.addToTotal(1000)
                }
            }
            5 -> {
                // localize variables for thread safety
                // viewModel
                val viewModel = viewModel
                // viewModel != null
                val viewModelJavaLangObjectNull = viewModel != null

                if (viewModelJavaLangObjectNull) {
                    // viewModel.addToTotal(2000)
                    viewModel!!.addToTotal(2000)
                }
            }
            6 -> {
                // localize variables for thread safety
                // viewModel
                val viewModel = viewModel
                // viewModel != null
                val viewModelJavaLangObjectNull = viewModel != null

                if (viewModelJavaLangObjectNull) {
                    // viewModel.addToTotal(5000)
                    viewModel!!.addToTotal(5000)
                }
            }
        }
    }

    /**
     * Refreshes only the views whose masks overlap the pending bits. For example, if only bit 0x40
     * is pending, only amountInput receives new text.
     */
    override fun executeBindings() {
        // The bits are copied and zeroed under the lock. A change that arrives while binding is
        // running therefore sets fresh bits for the next pass instead of being wiped out at the
        // end.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        // localize variables for thread safety
        // viewModel
        val viewModel = viewModel
        // viewModel.paymentData.types
        var viewModelViewDataTypes: List<String>? = null
        // viewModel.paymentData.amount
        var viewModelViewDataAmount: String? = null
        // viewModel.paymentData.selectedItem
        var viewModelViewDataSelectedItem: String? = null
        // viewModel.paymentData.itemNames
        var viewModelViewDataItemNames: List<String>? = null
        // viewModel.paymentData.comment
        var viewModelViewDataComment: String? = null
        var viewModelTypeListener: OnItemSelectListenerImpl? = null
        // viewModel.paymentData.payCashType
        var viewModelViewDataPayCashType: String? = null
        var viewModelConfirmClick: OnClickListenerImpl? = null
        var viewModelItemListener: OnItemSelectListenerImpl1? = null

        var stringFormatStringVmViewDataPayCashType: String? = null

        // 0x1ff covers every bit from 0x1 to 0x100. When none is set, nothing is read from the
        // view model.
        if ((dirtyFlags and 0x1ffL) != 0L) {
            // 0x107 combines the types bit with viewModel set, paymentData replaced and full
            // invalidate. With no view model, viewModelTypeListener stays null and the spinner is
            // bound without a listener.
            if ((dirtyFlags and 0x107L) != 0L && viewModel != null) {
                var typeListener = this.typeSelectListener
                if (typeListener == null) {
                    typeListener = OnItemSelectListenerImpl()
                    this.typeSelectListener = typeListener
                }
                typeListener.value = viewModel
                viewModelTypeListener = typeListener
            }

            // viewModel.paymentData
            val viewModelViewData = viewModel?.paymentData
            // Registers paymentData as local field 0, so its property notifications reach
            // onFieldChange. Passing a different or null object replaces the earlier registration.
            updateRegistration(0, viewModelViewData)

            if ((dirtyFlags and 0x107L) != 0L) {
                viewModelViewDataTypes = viewModelViewData?.paymentTypes
            }
            if ((dirtyFlags and 0x113L) != 0L) {
                // Worked example: onChangeViewData(530) sets 0x10, and 0x10 and 0x113 gives 0x10,
                // so total is read here and written into amountEditText further down.
                viewModelViewDataAmount = viewModelViewData?.total
            }
            if ((dirtyFlags and 0x143L) != 0L) {
                // paymentData.note is read here and shown in amountInput.
                viewModelViewDataSelectedItem = viewModelViewData?.note
            }
            if ((dirtyFlags and 0x123L) != 0L) {
                viewModelViewDataItemNames = viewModelViewData?.footingTypes
            }

            if ((dirtyFlags and 0x10bL) != 0L) {
                viewModelViewDataPayCashType = viewModelViewData?.selectedPaymentType
                // The sum title needs the view model's context, so with no view model it stays
                // null and textView is set to null.
                if (viewModel != null) {
                    // viewModel.context
                    val viewModelContext = viewModel.context
                    // payout and entry use different sum titles
                    stringFormatStringVmViewDataPayCashType =
                        if (PayCashType.fromDescription(viewModelViewDataPayCashType!!) == PayCashType.PAY) {
                            viewModelContext.getString(R.string.sum_pay)
                        } else {
                            viewModelContext.getString(R.string.sum_introdusction)
                        }
                }
            }

            if ((dirtyFlags and 0x183L) != 0L) {
                viewModelViewDataComment = viewModelViewData?.comment
            }

            // The footing listener is rebuilt on the same bits that refresh the footing list
            // (0x123), so the list and its handler always change together.
            if ((dirtyFlags and 0x123L) != 0L && viewModel != null) {
                var itemListener = this.itemSelectListener
                if (itemListener == null) {
                    itemListener = OnItemSelectListenerImpl1()
                    this.itemSelectListener = itemListener
                }
                itemListener.value = viewModel
                viewModelItemListener = itemListener
            }

            // Only viewModel set or full invalidate (0x102) rewires the confirm button, because
            // the listener depends on the view model alone.
            if ((dirtyFlags and 0x102L) != 0L && viewModel != null) {
                var confirmClick = this.confirmClickListener
                if (confirmClick == null) {
                    confirmClick = OnClickListenerImpl()
                    this.confirmClickListener = confirmClick
                }
                confirmClick.value = viewModel
                viewModelConfirmClick = confirmClick
            }
        }
        if ((dirtyFlags and 0x100L) != 0L) {
            dirtyFlags = dirtyFlags or 0x200L
        }
        if ((dirtyFlags and 0x123L) != 0L) {
            // Fills the footing-type spinner on textInputLayout. orEmpty turns a missing list into
            // an empty one.
            DataBindingAdapters.bindSpinnerItems(null, viewModelItemListener, this.textInputLayout, viewModelViewDataItemNames.orEmpty())
        }
        // This block runs only after invalidateAll, because these listeners never change. The
        // preset callbacks and inverse listeners read viewModel when they fire, so they do not
        // need rewiring after setViewModel.
        if ((dirtyFlags and 0x100L) != 0L) {
            this.sumButton.setOnClickListener(clickListener6)
            TextViewBindingAdapter.setTextWatcher(this.commentInput, null, null, null, commentListener)
            TextViewBindingAdapter.setTextWatcher(this.amountEditText, null, null, null, amountListener)
            this.button5.setOnClickListener(clickListener1)
            this.button6.setOnClickListener(clickListener2)
            this.button7.setOnClickListener(clickListener3)
            this.button8.setOnClickListener(clickListener4)
            this.button9.setOnClickListener(clickListener5)
            // textInputLayout2 is made visible on every full invalidate and is not hidden by any
            // other path here.
            textInputLayout2.visibility = View.VISIBLE
        }
        if ((dirtyFlags and 0x143L) != 0L) {
            TextViewBindingAdapter.setText(this.amountInput, viewModelViewDataSelectedItem)
        }
        if ((dirtyFlags and 0x183L) != 0L) {
            TextViewBindingAdapter.setText(this.commentInput, viewModelViewDataComment)
        }
        if ((dirtyFlags and 0x10bL) != 0L) {
            // The same selectedPaymentType string labels moneyButton and fills typeInput, while
            // textView receives the title chosen above.
            TextViewBindingAdapter.setText(this.moneyButton, viewModelViewDataPayCashType)
            TextViewBindingAdapter.setText(this.typeInput, viewModelViewDataPayCashType)
            TextViewBindingAdapter.setText(this.textView, stringFormatStringVmViewDataPayCashType)
        }
        if ((dirtyFlags and 0x102L) != 0L) {
            // Without a view model viewModelConfirmClick is null, which clears the button's click
            // listener.
            this.moneyButton.setOnClickListener(viewModelConfirmClick)
        }
        if ((dirtyFlags and 0x113L) != 0L) {
            TextViewBindingAdapter.setText(this.amountEditText, viewModelViewDataAmount)
        }
        if ((dirtyFlags and 0x107L) != 0L) {
            // Fills the payment-type spinner on textInputLayout2 with paymentTypes, wired to the
            // type listener.
            DataBindingAdapters.bindSpinnerItems(null, viewModelTypeListener, this.textInputLayout2, viewModelViewDataTypes.orEmpty())
        }
    }

    // Listener Stub Implementations
    class OnItemSelectListenerImpl : OnItemSelectListener<Any> {
        /**
         * value must be assigned before the first selection. executeBindings does this before
         * handing the listener to the spinner, and a call before that would throw because of
         * lateinit.
         */
        lateinit var value: IntroductionPaymentViewModel

        override fun onItemSelect(type: kotlin.Any?) {
            val viewModel = value
            if (type != null) {
                // The selected item must be a String description that PayCashType.fromDescription
                // recognizes.
                val payCashType = PayCashType.fromDescription(type as String)
                val viewData = viewModel.paymentData
                // Only ordinals 0 and 1 are handled, and any other ordinal leaves paymentData
                // untouched. Both branches swap the footing list and clear note, so a footing
                // chosen for the old type does not survive the switch.
                when (payCashType.ordinal) {
                    0 -> {
                        viewData.selectedPaymentType = PayCashType.ENTRY.description
                        viewData.footingTypes = FootingIntroType.values().map { it.description }
                        // 206 sets bit 0x20 in onChangeViewData, which matches 0x123, so the
                        // footing spinner is refilled with the new descriptions.
                        viewData.notifyPropertyChanged(206)
                        viewData.note = ""
                        // 205 sets bit 0x40, which matches 0x143, so amountInput is rewritten with
                        // the now-empty note.
                        viewData.notifyPropertyChanged(205)
                        viewData.isEntry = true
                        viewData.notifyPropertyChanged(313)
                    }
                    1 -> {
                        viewData.selectedPaymentType = PayCashType.PAY.description
                        viewData.footingTypes = FootingPayoutType.values().map { it.description }
                        viewData.notifyPropertyChanged(206)
                        viewData.note = ""
                        viewData.notifyPropertyChanged(205)
                        viewData.isEntry = false
                        viewData.notifyPropertyChanged(313)
                    }
                }
            }
        }
    }

    /**
     * Handles a footing choice by storing the chosen string in note and notifying 205. That sets
     * bit 0x40, so amountInput shows the choice on the next pass. A null choice is ignored.
     */
    class OnItemSelectListenerImpl1 : OnItemSelectListener<Any> {
        lateinit var value: IntroductionPaymentViewModel

        override fun onItemSelect(type: kotlin.Any?) {
            val viewModel = value
            if (type != null) {
                val viewData = viewModel.paymentData
                viewData.note = type as String
                viewData.notifyPropertyChanged(205)
            }
        }
    }

    /**
     * Each click posts a new Event wrapping a fresh object to confirmEvent, so every click
     * produces its own event.
     */
    class OnClickListenerImpl : android.view.View.OnClickListener {
        lateinit var value: IntroductionPaymentViewModel

        override fun onClick(arg0: android.view.View) {
            value.confirmEvent.postValue(Event(Any()))
        }
    }

    /**
     * True while any dirty bit is still waiting for executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Only BR.viewModel is accepted. Any other id returns false and changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            BR.viewModel -> {
                setViewModel(variable as IntroductionPaymentViewModel?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * Bit 0x2 is part of every mask in executeBindings, so a new view model refreshes every bound
     * view and re-points the cached listeners.
     */
    override fun setViewModel(viewModel: IntroductionPaymentViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * The bits are assigned instead of ORed. This loses nothing, because 0x100 is in every mask
     * and also triggers the one-time wiring.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x100L
        }
        requestRebind()
    }

    /**
     * Only local field 0 (paymentData) is registered. Returning true makes the binding schedule a
     * rebind.
     */
    override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, localFieldInnerId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewData(localFieldObj as IntroductionPaymentViewData?, localFieldInnerId)
            }
        }
        return false
    }

    /**
     * fieldId 0 means the whole object changed. Each known property id sets one bit, and any other
     * id returns false so no rebind is scheduled.
     */
    private fun onChangeViewData(viewData: IntroductionPaymentViewData?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
            // types
            544 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
            // payCashType
            138 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                return true
            }
            // amount
            530 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                return true
            }
            // itemNames
            206 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x20L
                }
                return true
            }
            // selectedItem
            205 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x40L
                }
                return true
            }
            // comment
            113 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x80L
                }
                return true
            }
        }
        return false
    }

    /**
     * Views with ids but no expressions, located by mapBindings into slots 15 to 17.
     */
    companion object {
        @JvmField
        val viewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.textInputLayoutLogin, 15)
            put(R.id.moneyBtn, 16)
            put(R.id.comment, 17)
        }
    }
}
