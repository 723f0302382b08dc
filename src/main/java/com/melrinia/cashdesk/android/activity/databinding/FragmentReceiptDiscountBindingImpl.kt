/*
 * Binds the receipt discount screen's views to a ReceiptDiscountViewModel. The view model's
 * receipt type drives button and icon styling. Its applied-loyalty LiveData fills the loyalty
 * list, the empty-state views and the total-discount text, and its view data feeds two text fields
 * in both directions. Changes arrive as bits in mDirtyFlags: setVariable sets 4, the LiveData sets
 * 1, the view data sets 2, 8 or 0x10, and invalidateAll sets 0x20. executeBindings later takes and
 * clears those bits and refreshes only the views whose masks they hit, while typed edits flow back
 * through the two InverseBindingListener fields.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageSwitcher
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.generated.callback.OnClickListener
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_discount.ReceiptDiscountViewData
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_discount.ReceiptDiscountViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_discount.input_view.DiscountInputView
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyV2
import com.melrinia.cashdesk.android.core.loyalty.ScoreCardLoyalty
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.utils.NumberFormat
import com.melrinia.cashdesk.android.utils.UiUtils
import com.google.android.material.textfield.TextInputLayout
import java.math.BigDecimal

/**
 * Takes the tagged views out of the bindings array by fixed index; index 7 is read in init and
 * index 0 is the root ScrollView, so the array layout must match these indexes.
 */
class FragmentReceiptDiscountBindingImpl private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any>
) : FragmentReceiptDiscountBinding(
        bindingComponent,
        root,
        bindings[9] as Button,
        bindings[10] as Button,
        bindings[18] as DiscountInputView,
        bindings[2] as EditText,
        bindings[4] as ImageView,
        bindings[5] as TextView,
        null,
        bindings[13] as ImageSwitcher,
        bindings[1] as ConstraintLayout,
        bindings[16] as ConstraintLayout,
        bindings[3] as RecyclerView,
        bindings[8] as TextView,
        bindings[6] as TextInputLayout
), OnClickListener.Listener {

    /**
     * Maps 22 views under root into the array the private constructor indexes, using sViewsWithIds
     * to place the views that have IDs but no tags.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
            bindingComponent,
            root,
            ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sViewsWithIds)
    )

    /**
     * Created on first need in executeBindings and reused across rebinds; only its viewModel
     * reference is swapped.
     */
    @JvmField
    var onLoyaltyCardsClickListener: OnClickListenerImpl? = null

    @JvmField
    var onApplyClickListener: OnClickListenerImpl1? = null

    // Two-way binding: discount value field -> view data
    @JvmField
    val discountValueAttrChanged = InverseBindingListener {
        // Copies the field's current text into the view data; nothing is stored while the view
        // model or its view data is null.
        val textString = TextViewBindingAdapter.getTextString(inputDiscount)
        val viewModel = mViewModel
        if (viewModel != null) {
            val viewData = viewModel.viewData
            if (viewData != null) {
                viewData.discountValue = textString
            }
        }
    }

    // Two-way binding: discount label field -> view data
    @JvmField
    val discountLabelAttrChanged = InverseBindingListener {
        // Same write-back as discountValueAttrChanged, from discountLabelInput into discountLabel.
        val textString = TextViewBindingAdapter.getTextString(discountLabelInput)
        val viewModel = mViewModel
        if (viewModel != null) {
            val viewData = viewModel.viewData
            if (viewData != null) {
                viewData.discountLabel = textString
            }
        }
    }

    /**
     * Pending-change bits, read and written only under synchronized(this); they start with every
     * bit set, and init narrows them to 0x20 through invalidateAll.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val discountLabelInput: EditText

    /**
     * Click callback with id 1, routed back to _internalCallbackOnClick and attached to the
     * expandable header during a full rebind.
     */
    @JvmField
    val mCallback2: OnClickListener

    /**
     * Clears the tags of the mapped views, registers this binding on root, creates the header
     * callback and then schedules the first full bind.
     */
    init {
        buttonLoyaltyCards.tag = null
        buttonApply.tag = null
        inputDiscount.tag = null
        iconImage.tag = null
        textEmptyLoyalty.tag = null
        layoutExpandableHeader.tag = null
        recyclerView.tag = null
        (bindings[0] as ScrollView).tag = null
        discountLabelInput = bindings[7] as EditText
        discountLabelInput.tag = null
        textDiscount.tag = null
        layoutScoreCard.tag = null
        setRootTag(root)
        mCallback2 = OnClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Ignores sourceId because mCallback2 is the only callback. Toggles the expandable content
     * together with rightArrow, and does nothing before a view model is set.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        val viewModel: ReceiptDiscountViewModel? = this.mViewModel
        if (viewModel != null) {
            val context: Context = root.context
            BaseViewModel.toggleContent(context, this.rightArrow, this.layoutExpandableContent)
        }
    }

    public override fun executeBindings() {
        // Snapshots and clears the bits under the lock, so changes that arrive during this pass
        // set fresh bits for the next pass instead of being lost.
        val dirtyFlags: Long = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0L
            flags
        }
        val viewModel: ReceiptDiscountViewModel? = this.mViewModel
        var loyaltyCardsListener: OnClickListenerImpl? = null
        var applyListener: OnClickListenerImpl1? = null
        var buttonFrameDrawable: Drawable? = null
        var buttonSelectorDrawable: Drawable? = null
        var buttonTextColorStateList: ColorStateList? = null
        // Defaults of 0 equal View.VISIBLE, so with no view model the icon, the empty-state text
        // and the score-card layout all end up visible.
        var loyaltyVisibility = 0
        var totalDiscountText: String? = null
        var discountLabel: String? = null
        var discountValue: String? = null
        var loyaltyItems: List<ItemViewModel>? = null
        var accentColor = 0
        var scoreCardVisibility = 0
        // Views are only computed for in this block and are touched afterwards. Bit 1 is applied
        // loyalty, 2 is view data replaced, 4 is the view model, 8 and 0x10 are view data fields,
        // and 0x20 is a full rebind.
        if ((dirtyFlags and 0x3fL) != 0L) {
            // Mask 0x24 means the view model changed or a full rebind. Styling depends only on
            // receiptType, which stays null without a view model and is still passed to UiUtils.
            if ((dirtyFlags and 0x24L) != 0L) {
                var receiptType: ReceiptType? = null
                if (viewModel != null) {
                    receiptType = viewModel.receiptType
                    var loyaltyCardsField = this.onLoyaltyCardsClickListener
                    if (loyaltyCardsField == null) {
                        loyaltyCardsField = OnClickListenerImpl()
                        this.onLoyaltyCardsClickListener = loyaltyCardsField
                    }
                    // Repointing the reused listener keeps clicks going to the current view model;
                    // with a null view model the buttons receive a null listener instead.
                    loyaltyCardsField.viewModel = viewModel
                    loyaltyCardsListener = loyaltyCardsField
                    var applyField = this.onApplyClickListener
                    if (applyField == null) {
                        applyField = OnClickListenerImpl1()
                        this.onApplyClickListener = applyField
                    }
                    applyField.viewModel = viewModel
                    applyListener = applyField
                }
                val context: Context = root.context
                buttonFrameDrawable = UiUtils.getButtonFrameDrawable(receiptType, context)
                buttonSelectorDrawable = UiUtils.getButtonSelectorDrawable(receiptType, root.context)
                buttonTextColorStateList = UiUtils.getButtonTextColorStateList(receiptType, root.context)
                accentColor = UiUtils.getAccentColor(receiptType, root.context)
            }
            if ((dirtyFlags and 0x25L) != 0L) {
                val appliedLoyaltyData: LiveData<AppliedLoyalty>? = viewModel?.appliedLoyalty
                // Observes the LiveData under local id 0, so its updates reach onFieldChange and
                // set bit 1.
                this.updateLiveDataRegistration(0, appliedLoyaltyData)
                val appliedLoyalty: AppliedLoyalty? = appliedLoyaltyData?.value
                val totalDiscount: BigDecimal? = appliedLoyalty?.totalDiscount
                val scoreCardLoyaltyMap: Map<String, ScoreCardLoyalty>? = appliedLoyalty?.scoreCardLoyaltyMap
                if (viewModel != null) {
                    loyaltyItems = viewModel.getLoyaltyItems(appliedLoyalty, recyclerView)
                    val loyalties: Map<String, LoyaltyV2>? = appliedLoyalty?.loyalties
                    // The loyalty test is inverted relative to the score card. A null or empty map
                    // makes the icon and empty-state text VISIBLE, while a map with one entry
                    // makes them GONE.
                    loyaltyVisibility = if (loyalties != null && !loyalties.isEmpty()) View.GONE else View.VISIBLE
                }
                if (viewModel != null) {
                    // A missing total is shown as a formatted zero rather than left blank.
                    totalDiscountText = NumberFormat.format(totalDiscount ?: BigDecimal.ZERO)
                    scoreCardVisibility = if (scoreCardLoyaltyMap != null && !scoreCardLoyaltyMap.isEmpty()) View.VISIBLE else View.GONE
                }
            }
            if ((dirtyFlags and 0x3eL) != 0L) {
                val viewData: ReceiptDiscountViewData? = viewModel?.viewData
                // Registers the view data under local id 1, so its property changes reach
                // onChangeViewModelViewData.
                this.updateRegistration(1, viewData)
                // Each field is read only when its own bit or a broader one is set. For example,
                // typing in the label fires field 242, which sets 0x10; that matches 0x36 but not
                // 0x2e, so only discountLabel is read and inputDiscount is not re-set.
                discountLabel = if ((dirtyFlags and 0x36L) != 0L && viewData != null) viewData.discountLabel else null
                discountValue = if ((dirtyFlags and 0x2eL) != 0L && viewData != null) viewData.discountValue else null
            }
        }
        if ((dirtyFlags and 0x24L) != 0L) {
            ViewBindingAdapter.setBackground(this.buttonLoyaltyCards, buttonFrameDrawable)
            this.buttonLoyaltyCards.setOnClickListener(loyaltyCardsListener)
            this.buttonLoyaltyCards.setTextColor(accentColor)
            ViewBindingAdapter.setBackground(this.buttonApply, buttonSelectorDrawable)
            this.buttonApply.setOnClickListener(applyListener)
            this.buttonApply.setTextColor(buttonTextColorStateList)
            DataBindingAdapters.bindTint(this.iconImage, accentColor)
        }
        if ((dirtyFlags and 0x2eL) != 0L) {
            TextViewBindingAdapter.setText(this.inputDiscount, discountValue)
        }
        // Bit 0x20 is set only by invalidateAll, so the text watchers and the header click are
        // attached at the first bind and after full invalidations, not on every change.
        if ((dirtyFlags and 0x20L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.inputDiscount, null, null, null, this.discountValueAttrChanged)
            this.layoutExpandableHeader.setOnClickListener(this.mCallback2)
            TextViewBindingAdapter.setTextWatcher(this.discountLabelInput, null, null, null, this.discountLabelAttrChanged)
        }
        if ((dirtyFlags and 0x25L) != 0L) {
            this.iconImage.visibility = loyaltyVisibility
            this.textEmptyLoyalty.visibility = loyaltyVisibility
            DataBindingAdapters.bindRecyclerItems(this.recyclerView, loyaltyItems, null, null, false, null, null)
            TextViewBindingAdapter.setText(this.textDiscount, totalDiscountText)
            this.layoutScoreCard.visibility = scoreCardVisibility
        }
        if ((dirtyFlags and 0x36L) != 0L) {
            TextViewBindingAdapter.setText(this.discountLabelInput, discountLabel)
        }
    }

    /**
     * Whole-object changes set bit 2. Field 163 sets 8, which feeds the discount value through
     * mask 0x2e, and field 242 sets 0x10, which feeds the label through mask 0x36. Any other field
     * is ignored and returns false.
     */
    fun onChangeViewModelViewData(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 2L
            }
            return true
        }
        if (fieldId == 163) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 8L
            }
            return true
        }
        if (fieldId == 242) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    /**
     * True while any change bit is still waiting for executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Replaces rather than adds to the flags; every mask tested in executeBindings includes 0x20,
     * so this bit alone rebinds everything.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x20L
        }
        this.requestRebind()
    }

    /**
     * Local id 0 is the applied-loyalty LiveData and 1 is the view data, matching the
     * registrations in executeBindings. Returning true signals that a rebind is needed.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == BR._all) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 1L
                    }
                    return true
                }
                return false
            }
            1 -> return this.onChangeViewModelViewData(fieldId)
        }
        return false
    }

    /**
     * Accepts only variable id 563 and stores it as the view model; any other id returns false.
     * Bit 4 refreshes styling, listeners, loyalty data and both text fields on the next pass.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (563 != variableId) {
            return false
        }
        this.mViewModel = variable as ReceiptDiscountViewModel?
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 4L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
        return true
    }

    companion object {
        /**
         * Views with IDs but no binding expressions, mapped to array slots 11 through 21. Slots
         * 13, 16 and 18 are passed to the superclass; the rest are only located.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.discount_types, 11)
            sViewsWithIds.put(R.id.text_title_expandable, 12)
            sViewsWithIds.put(R.id.imageSwitcher, 13)
            sViewsWithIds.put(R.id.image_switcher_more, 14)
            sViewsWithIds.put(R.id.image_switcher_less, 15)
            sViewsWithIds.put(R.id.layoutExpandableContent, 16)
            sViewsWithIds.put(R.id.text_input_discount_percentage, 17)
            sViewsWithIds.put(R.id.discount_input, 18)
            sViewsWithIds.put(R.id.text_group_name, 19)
            sViewsWithIds.put(R.id.layout_add_and_save_buttons, 20)
            sViewsWithIds.put(R.id.text_discount, 21)
        }
    }

    /**
     * Forwards clicks on the loyalty cards button; executeBindings sets viewModel before it
     * attaches this listener.
     */
    class OnClickListenerImpl : View.OnClickListener {
        @JvmField
        var viewModel: ReceiptDiscountViewModel? = null

        override fun onClick(arg0: View) {
            this.viewModel!!.onLoyaltyCardsClick(arg0)
        }
    }

    /**
     * Same pattern for the apply button, calling onApplyClick.
     */
    class OnClickListenerImpl1 : View.OnClickListener {
        @JvmField
        var viewModel: ReceiptDiscountViewModel? = null

        override fun onClick(arg0: View) {
            this.viewModel!!.onApplyClick(arg0)
        }
    }
}
