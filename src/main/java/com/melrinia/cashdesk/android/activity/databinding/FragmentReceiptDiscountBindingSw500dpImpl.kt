/*
 * Binds a receipt-discount screen to a ReceiptDiscountViewModel. The applied-loyalty LiveData
 * drives the loyalty list, the empty-state icon and text, the total-discount text and the
 * score-card block, and the view model's viewData supplies the two discount text fields. Observers
 * and setters only OR bits into dirtyFlags under a lock. executeBindings later takes and clears
 * those bits and rereads only the values whose masks match. Text typed into the label field flows
 * back into viewData through discountInputListener, and clicks reach the view model only after
 * setVariable has stored one.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageSwitcher
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.generated.callback.OnClickListener
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_discount.ReceiptDiscountViewData
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_discount.ReceiptDiscountViewModel
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_discount.input_view.DiscountInputView
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.utils.NumberFormat
import com.google.android.material.textfield.TextInputLayout
import java.math.BigDecimal

/**
 * Takes the views that mapBindings collected into one array. Indices 0 to 10 are views whose tags
 * init clears, while 11, 14, 17 and 19 come from ids listed in sViewsWithIds, so a layout change
 * must keep both in step.
 */
class FragmentReceiptDiscountBindingSw500dpImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root_: View,
    bindings: Array<Any?>
) : FragmentReceiptDiscountBinding(
    bindingComponent, root_,
    bindings[9] as Button?, bindings[10] as Button?, bindings[19] as DiscountInputView?, bindings[2] as EditText?,
    bindings[4] as ImageView?, bindings[5] as TextView?, bindings[11] as Toolbar?, bindings[14] as ImageSwitcher?,
    bindings[1] as ConstraintLayout?, bindings[17] as ConstraintLayout?, bindings[3] as RecyclerView?,
    bindings[8] as TextView?, bindings[6] as TextInputLayout?
), OnClickListener.Listener {

    /**
     * Created on first need in executeBindings and kept across passes; only its view model
     * reference is replaced when the view model changes.
     */
    var cardsListenerImpl: OnClickListenerImpl? = null

    /**
     * Reused the same way as cardsListenerImpl, for the apply button.
     */
    var applyListenerImpl: OnClickListenerImpl1? = null

    /**
     * Runs on each text change in discountLabelInput once the first full pass has installed it. It
     * copies the field text into viewData.discountLabel, the reverse of the write executeBindings
     * makes from discountLabel into the same field. Without a view model or viewData the typed
     * text is dropped.
     */
    val discountInputListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            // Inverse of viewModel.viewData.discountLabel
            val discountLabelReceiptDiscoutViewDataJavaLangObjectNull: String = TextViewBindingAdapter.getTextString(discountLabelInput)
            val viewModel: ReceiptDiscountViewModel? = this@FragmentReceiptDiscountBindingSw500dpImpl.mViewModel
            // viewModel != null
            if (viewModel != null) {
                // viewModel.viewData != null
                val receiptDiscoutViewDataJavaLangObjectNull: ReceiptDiscountViewData? = viewModel.viewData
                if (receiptDiscoutViewDataJavaLangObjectNull != null) {
                    receiptDiscoutViewDataJavaLangObjectNull.discountLabel = discountLabelReceiptDiscoutViewDataJavaLangObjectNull
                }
            }
        }
    }

    /**
     * Pending-work bits: 0x1 applied loyalty changed, 0x2 viewData as a whole changed, 0x4 view
     * model replaced, 0x8 and 0x10 single viewData fields changed, 0x20 full refresh from
     * invalidateAll. It starts as all ones, but the invalidateAll call in init replaces that with
     * 0x20. Every read and write of it below happens inside synchronized(this).
     */
    var dirtyFlags: Long = -1L

    /**
     * Label edit field taken from index 7; both the one-way write of discountLabel and
     * discountInputListener act on it.
     */
    val discountLabelInput: EditText

    /**
     * Click callback for layoutExpandableHeader; its clicks arrive in _internalCallbackOnClick.
     */
    val listener: OnClickListener

    /**
     * Asks mapBindings for 23 slots under the given root, using sViewsWithIds to place the views
     * that have ids but no binding tags, then hands the array to the private constructor.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) :
            this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 23, null, sViewsWithIds))

    /**
     * Clears the tag on each bound view and on the root before setRootTag stores this binding on
     * the root, then schedules the first full pass.
     */
    init {
        buttonLoyaltyCards.setTag(null)
        buttonApply.setTag(null)
        inputDiscount.setTag(null)
        iconImage.setTag(null)
        textEmptyLoyalty.setTag(null)
        layoutExpandableHeader.setTag(null)
        recyclerView.setTag(null)
        (bindings[0] as FrameLayout).setTag(null)
        discountLabelInput = bindings[7] as EditText
        discountLabelInput.setTag(null)
        textDiscount.setTag(null)
        layoutScoreCard.setTag(null)
        setRootTag(root_)
        // Callback id 1 is the only one here, so _internalCallbackOnClick ignores viewId.
        listener = OnClickListener(this, 1)
        invalidateAll()
    }

    // View.OnClickListener
    override fun _internalCallbackOnClick(viewId: Int, view: View) {
        // localize variables for thread safety
        val viewModel: ReceiptDiscountViewModel? = this.mViewModel
        // viewModel != null
        if (viewModel != null) {
            val context: Context = root.context
            BaseViewModel.toggleContent(context, rightArrow, layoutExpandableContent)
        }
    }

    /**
     * Copies dirtyFlags and clears it inside one lock, so bits set during the pass are kept for a
     * later pass. Each block runs only when its mask meets the copy. For example, a new view model
     * (0x4) meets 0x25, 0x3e, 0x36, 0x2e and 0x24, so everything except the one-time 0x20 setup
     * runs again. A loyalty change (0x1) meets only 0x25.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel: ReceiptDiscountViewModel? = this.mViewModel
        var buildValueReceiptDiscountViewModelJavaLangStringJavaLangObjectNull: String? = null
        var iconImageViewVISIBLEViewDataObservableJavaLangStringJavaLangObjectNull = 0
        var currentViewDataDiscountLabelViewDataObservableReceiptDiscountViewDataJavaLangObjectNull: String? = null
        var currentViewDataDiscountValueViewDataObservableReceiptDiscountViewDataJavaLangObjectNull: String? = null
        var cardsListener: OnClickListenerImpl? = null
        var applyListener: OnClickListenerImpl1? = null
        var buildLoyaltyItemsViewDataObservableJavaLangObjectNull: List<ItemViewModel>? = null
        var viewModelApplyCardsItemVisibilityVISIBLEReceiptDiscountViewModelJavaLangObjectNull = 0
        // 0x3f covers all six bits, so an empty copy skips every read below.
        if (dirtyFlags and 0x3fL != 0L) {
            if (dirtyFlags and 0x25L != 0L) {
                // read viewModel.appliedLoyalty
                val viewModelAppliedLoyalty = viewModel?.appliedLoyalty
                // Observes appliedLoyalty as slot 0, so its updates come back through
                // onFieldChange with localFieldId 0 and set 0x1. Passing null when there is no
                // view model drops the earlier observation.
                updateLiveDataRegistration(0, viewModelAppliedLoyalty)
                val ViewModelAppliedLoyaltyValueJavaLangObjectNull: AppliedLoyalty? = viewModelAppliedLoyalty?.value
                val totalDiscount: BigDecimal? = ViewModelAppliedLoyaltyValueJavaLangObjectNull?.totalDiscount
                val scoreCardLoyaltyMap = ViewModelAppliedLoyaltyValueJavaLangObjectNull?.scoreCardLoyaltyMap
                // With no viewModel the item list stays null, textDiscount gets null text, and
                // iconImage, textEmptyLoyalty and layoutScoreCard get visibility 0, which is View.VISIBLE.
                if (viewModel != null) {
                    // read viewModel.getLoyaltyItems(appliedLoyalty, recyclerView)
                    buildLoyaltyItemsViewDataObservableJavaLangObjectNull = viewModel.getLoyaltyItems(ViewModelAppliedLoyaltyValueJavaLangObjectNull, recyclerView)
                    // read viewModel.appliedLoyalty.loyalties
                    val loyalties = ViewModelAppliedLoyaltyValueJavaLangObjectNull?.loyalties
                    // visible only while no loyalty is applied
                    iconImageViewVISIBLEViewDataObservableJavaLangStringJavaLangObjectNull =
                        if (loyalties == null || loyalties.isEmpty()) View.VISIBLE else View.GONE
                }
                if (viewModel != null) {
                    // A missing applied loyalty or total is shown as a formatted zero rather than
                    // as empty text.
                    buildValueReceiptDiscountViewModelJavaLangStringJavaLangObjectNull = NumberFormat.format(totalDiscount ?: BigDecimal.ZERO)
                    // layoutScoreCard appears only when at least one score card is present; a null map
                    // counts as empty.
                    viewModelApplyCardsItemVisibilityVISIBLEReceiptDiscountViewModelJavaLangObjectNull =
                        if (scoreCardLoyaltyMap != null && !scoreCardLoyaltyMap.isEmpty()) View.VISIBLE else View.GONE
                }
            }
            if (dirtyFlags and 0x3eL != 0L) {
                // read viewModel.viewData
                val currentViewData: ReceiptDiscountViewData? = viewModel?.viewData
                // Observes viewData as slot 1; its callbacks go to onChangeViewDataObservable.
                updateRegistration(1, currentViewData)
                // 0x36 includes 0x10, the bit that field id 242 sets. The label is therefore
                // reread for that field change, a new viewData, a new view model or a full
                // refresh.
                if (dirtyFlags and 0x36L != 0L && currentViewData != null) {
                    // read currentViewData.discountLabel
                    currentViewDataDiscountLabelViewDataObservableReceiptDiscountViewDataJavaLangObjectNull = currentViewData.discountLabel
                }
                // 0x2e includes 0x8 from field id 163, so the value is reread for that field
                // change or for the broader causes.
                if (dirtyFlags and 0x2eL != 0L && currentViewData != null) {
                    // read currentViewData.discountValue
                    currentViewDataDiscountValueViewDataObservableReceiptDiscountViewDataJavaLangObjectNull = currentViewData.discountValue
                }
            }
            // With no view model both listeners stay null, and the block below then passes null to
            // the buttons, which detaches any earlier click handlers.
            if (dirtyFlags and 0x24L != 0L && viewModel != null) {
                cardsListener = cardsListenerImpl
                if (cardsListener == null) {
                    cardsListener = OnClickListenerImpl()
                    cardsListenerImpl = cardsListener
                }
                cardsListener.value = viewModel
                applyListener = applyListenerImpl
                if (applyListener == null) {
                    applyListener = OnClickListenerImpl1()
                    applyListenerImpl = applyListener
                }
                applyListener.value = viewModel
            }
        }
        if (dirtyFlags and 0x24L != 0L) {
            buttonLoyaltyCards.setOnClickListener(cardsListener)
            buttonApply.setOnClickListener(applyListener)
        }
        if (dirtyFlags and 0x2eL != 0L) {
            TextViewBindingAdapter.setText(inputDiscount, currentViewDataDiscountValueViewDataObservableReceiptDiscountViewDataJavaLangObjectNull)
        }
        // iconImage and textEmptyLoyalty share one visibility value.
        if (dirtyFlags and 0x25L != 0L) {
            iconImage.setVisibility(iconImageViewVISIBLEViewDataObservableJavaLangStringJavaLangObjectNull)
            textEmptyLoyalty.setVisibility(iconImageViewVISIBLEViewDataObservableJavaLangStringJavaLangObjectNull)
            DataBindingAdapters.bindRecyclerItems(recyclerView, buildLoyaltyItemsViewDataObservableJavaLangObjectNull, null, null, false, null, null)
            TextViewBindingAdapter.setText(textDiscount, buildValueReceiptDiscountViewModelJavaLangStringJavaLangObjectNull)
            layoutScoreCard.setVisibility(viewModelApplyCardsItemVisibilityVISIBLEReceiptDiscountViewModelJavaLangObjectNull)
        }
        // Only invalidateAll sets 0x20, so the header toggle and the inverse text watcher are
        // attached once rather than on every update.
        if (dirtyFlags and 0x20L != 0L) {
            layoutExpandableHeader.setOnClickListener(listener)
            TextViewBindingAdapter.setTextWatcher(discountLabelInput, null, null, null, discountInputListener)
        }
        if (dirtyFlags and 0x36L != 0L) {
            // This write, together with discountInputListener reading the field back, keeps the
            // field and viewData.discountLabel in step.
            TextViewBindingAdapter.setText(discountLabelInput, currentViewDataDiscountLabelViewDataObservableReceiptDiscountViewDataJavaLangObjectNull)
        }
    }

    /**
     * Handles callbacks from the viewData registration. BR._all marks the whole object (0x2),
     * field 242 sets the label bit 0x10 and field 163 sets the value bit 0x8. Any other field
     * returns false, so no rebind is requested.
     */
    fun onChangeViewDataObservable(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        } else if (fieldId == 242) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        } else if (fieldId == 163) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * Returns true until executeBindings has taken every pending bit.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    /**
     * Replaces all pending bits with 0x20, which every mask in executeBindings includes. The next
     * pass therefore recomputes every value and also runs the one-time setup block.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20L
        }
        requestRebind()
    }

    /**
     * Routes observer callbacks by registration slot: slot 0 is appliedLoyalty, where only BR._all
     * counts, and slot 1 is viewData. An unknown slot returns false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                // viewModel.appliedLoyalty changed
                if (fieldId == BR._all) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> return onChangeViewDataObservable(fieldId)
        }
        return false
    }

    /**
     * Accepts only BR.viewModel; a value of another type makes the cast throw. The view model is
     * stored, 0x4 is set and a rebind is requested. Any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.viewModel == variableId) {
            mViewModel = variable as ReceiptDiscountViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            notifyPropertyChanged(563)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    // Listener Stub Implementations
    class OnClickListenerImpl : View.OnClickListener {
        var value: ReceiptDiscountViewModel? = null

        /**
         * value is assigned in executeBindings before this listener is attached, and it is
         * attached only while a view model exists.
         */
        override fun onClick(view: View) {
            value!!.onLoyaltyCardsClick(view)
        }
    }

    class OnClickListenerImpl1 : View.OnClickListener {
        var value: ReceiptDiscountViewModel? = null

        /**
         * Paired with its view model the same way as the cards listener.
         */
        override fun onClick(view: View) {
            value!!.onApplyClick(view)
        }
    }

    companion object {
        /**
         * Maps ids of views without binding tags to slots 11 to 22 of the binding array, after the
         * tagged slots 0 to 10.
         */
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.fragmentToolbar, 11)
            sViewsWithIds.put(R.id.discount_types, 12)
            sViewsWithIds.put(R.id.text_title_expandable, 13)
            sViewsWithIds.put(R.id.imageSwitcher, 14)
            sViewsWithIds.put(R.id.image_switcher_more, 15)
            sViewsWithIds.put(R.id.image_switcher_less, 16)
            sViewsWithIds.put(R.id.layoutExpandableContent, 17)
            sViewsWithIds.put(R.id.text_input_discount_percentage, 18)
            sViewsWithIds.put(R.id.discount_input, 19)
            sViewsWithIds.put(R.id.text_group_name, 20)
            sViewsWithIds.put(R.id.layout_add_and_save_buttons, 21)
            sViewsWithIds.put(R.id.text_discount, 22)
        }
    }
}
