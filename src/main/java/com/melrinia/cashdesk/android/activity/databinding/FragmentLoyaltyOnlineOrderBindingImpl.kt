/*
 * Binds the loyalty section of an online order screen to a LoyaltyOnlineOrderViewModel, with the
 * view model's appliedLoyalty LiveData as the only observed input. A dirty bit mask records
 * whether that value changed, whether the view model was replaced or whether everything must
 * refresh. executeBindings takes the mask under a lock and recomputes every displayed value from
 * the current AppliedLoyalty in one pass. Those values are the discount text and visibility, the
 * card items, the title visibility, the score write-off text and the scores layout visibility. Two
 * reusable click listeners open the card scan screen and the save dialog.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.LoyaltyOnlineOrderFragmentDirections
import com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.LoyaltyOnlineOrderViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyV2
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyV2Type
import com.melrinia.cashdesk.android.core.loyalty.ScoreCardLoyalty
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.utils.NumberFormat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.math.BigDecimal

/**
 * Dirty bits: 0x1 appliedLoyalty value changed, 0x2 view model replaced, 0x4 full invalidate.
 */
class FragmentLoyaltyOnlineOrderBindingImpl : FragmentLoyaltyOnlineOrderBinding {

    /**
     * Both listeners are built once and reused; each rebind only points them at the current view
     * model.
     */
    var scanListener: OnClickListenerImpl? = null
    var saveListener: OnClickListenerImpl1? = null
    var mDirtyFlags: Long = -1
    val scoresInput: TextInputEditText

    /**
     * mapBindings gathers the layout's 11 views; titleSectionTextView is found by id at index 10,
     * which this binding does not keep.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds)
    )

    /**
     * Array indices map to parent fields: 4 scan button, 8 and 9 discount title and value, 2
     * scores icon, 3 cards title, 1 cards list, 5 save button, 6 scores layout. Index 0 is the
     * root and 7 is the scores input.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(
        bindingComponent,
        root,
        bindings[4] as Button,
        bindings[8] as TextView,
        bindings[9] as TextView,
        bindings[2] as ImageView,
        bindings[3] as TextView,
        bindings[1] as RecyclerView,
        bindings[5] as Button,
        bindings[6] as TextInputLayout
    ) {
        mDirtyFlags = -1
        // Clears the tags that mapBindings used to locate views.
        this.scanButton.setTag(null)
        this.discountTitle.setTag(null)
        this.discountValue.setTag(null)
        this.scoresIcon.setTag(null)
        this.cardsTitle.setTag(null)
        this.cardsList.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.scoresInput = bindings[7] as TextInputEditText
        this.scoresInput.setTag(null)
        this.saveButton.setTag(null)
        this.scoresLayout.setTag(null)
        setRootTag(root)
        // Queues the first full bind.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x4 is inside both masks that executeBindings tests, so every view is refreshed.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.viewModel == variableId) {
            setViewModel(variable as LoyaltyOnlineOrderViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: LoyaltyOnlineOrderViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            // 0x2 is inside both masks, so a new view model rebuilds every value and re-points
            // both listeners.
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Only slot 0, the appliedLoyalty LiveData registered in executeBindings, is observed; any
        // other slot reports no change.
        if (localFieldId != 0) {
            return false
        }
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Reads and zeroes the mask together, so updates made during binding schedule another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = this.viewModel
        var cardsTitleVisibility = 0
        var scoresLayoutVisibility = 0
        var saveListenerValue: OnClickListenerImpl1? = null
        var discountText: String? = null
        var scanListenerValue: OnClickListenerImpl? = null
        var viewModelLoyaltyItems: List<ItemViewModel>? = null
        var textAvailableScoresWriteOff: String? = null
        var discountVisibility = 0
        // 0x7 covers every bit, so any change recomputes everything derived from appliedLoyalty.
        if (0L != dirtyFlags and 0x7L) {
            val viewModelAppliedLoyalty = viewModel?.appliedLoyalty
            // Registering slot 0 on each pass follows the current view model's LiveData and drops
            // the previous one.
            updateLiveDataRegistration(0, viewModelAppliedLoyalty)
            val viewModelAppliedLoyaltyValue: AppliedLoyalty? = viewModelAppliedLoyalty?.value
            var viewModelAppliedLoyaltyGetScoreCardLoyaltyMap: Map<String, ScoreCardLoyalty>? = null
            var discount: BigDecimal? = null
            if (viewModelAppliedLoyaltyValue != null) {
                viewModelAppliedLoyaltyGetScoreCardLoyaltyMap = viewModelAppliedLoyaltyValue.scoreCardLoyaltyMap
                discount = viewModelAppliedLoyaltyValue.totalDiscount
            }
            if (viewModel != null) {
                // The view model builds the card items from the applied loyalty, with cardsList
                // passed along.
                viewModelLoyaltyItems = viewModel.getLoyaltyItems(viewModelAppliedLoyaltyValue, cardsList)
                // key of the scoring loyalty, the last one wins
                var LOY_KEY_SCORES: String = ""
                val viewModelAppliedLoyaltyGetLoyalties: Map<String, LoyaltyV2>? = viewModelAppliedLoyaltyValue?.loyalties
                if (viewModelAppliedLoyaltyGetLoyalties != null) {
                    for (entry in viewModelAppliedLoyaltyGetLoyalties.entries) {
                        if (entry.value.type === LoyaltyV2Type.SCORING) {
                            LOY_KEY_SCORES = entry.key
                        }
                    }
                }
                // If the applied loyalty, the map entry for the key or its availableScoresWriteOff
                // is null, the scores input is set to empty text; otherwise the value's toString
                // is shown.
                textAvailableScoresWriteOff = viewModelAppliedLoyaltyValue?.scoreCardLoyaltyMap
                    ?.get(LOY_KEY_SCORES)
                    ?.availableScoresWriteOff
                    ?.toString() ?: ""
                // The cards title and the scores icon share this value: visible when there is no
                // applied loyalty or it has no loyalties, gone otherwise.
                cardsTitleVisibility =
                    if (viewModelAppliedLoyaltyGetLoyalties.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
            if (viewModel != null) {
                // Shown only when the score card map has at least one entry.
                scoresLayoutVisibility =
                    if (!viewModelAppliedLoyaltyGetScoreCardLoyaltyMap.isNullOrEmpty()) View.VISIBLE else View.GONE
                // compareTo ignores scale, so 0.00 counts as zero: a null or 0.00 discount hides
                // the title and the value, while 12.50 shows both.
                discountVisibility =
                    if (discount != null && discount.compareTo(BigDecimal.ZERO) != 0) View.VISIBLE else View.GONE
                // The text is set even while the discount views are hidden.
                discountText = NumberFormat.formatMoney(discount)
            }
            // 0x6 means a replaced view model or a full invalidate; an appliedLoyalty change alone
            // leaves the listeners as they are.
            if (0L != dirtyFlags and 0x6L && viewModel != null) {
                scanListenerValue = scanListener
                if (scanListenerValue == null) {
                    scanListenerValue = OnClickListenerImpl()
                    scanListener = scanListenerValue
                }
                scanListenerValue.value = viewModel
                saveListenerValue = saveListener
                if (saveListenerValue == null) {
                    saveListenerValue = OnClickListenerImpl1()
                    saveListener = saveListenerValue
                }
                saveListenerValue.value = viewModel
            }
        }
        // With no view model both locals are null, so both buttons' click listeners are cleared.
        if (0L != dirtyFlags and 0x6L) {
            scanButton.setOnClickListener(scanListenerValue)
            saveButton.setOnClickListener(saveListenerValue)
        }
        if (0L != dirtyFlags and 0x7L) {
            discountTitle.visibility = discountVisibility
            discountValue.visibility = discountVisibility
            TextViewBindingAdapter.setText(discountValue, discountText)
            scoresIcon.visibility = cardsTitleVisibility
            cardsTitle.visibility = cardsTitleVisibility
            // No item listener is passed for the card rows.
            DataBindingAdapters.bindRecyclerItems(
                cardsList,
                viewModelLoyaltyItems,
                null,
                null,
                false,
                null,
                null
            )
            TextViewBindingAdapter.setText(scoresInput, textAvailableScoresWriteOff)
            scoresLayout.visibility = scoresLayoutVisibility
        }
    }

    class OnClickListenerImpl : View.OnClickListener {
        var value: LoyaltyOnlineOrderViewModel? = null

        override fun onClick(view: View) {
            // Throws if clicked before a view model was assigned; the listener is attached only
            // while one is bound.
            val viewModel = value!!
            // Without an applied loyalty the scan screen gets an empty card array; otherwise it
            // gets the applied cards, along with the online order's id.
            val cards = viewModel.container.appliedLoyalty?.cards ?: emptyList()
            val controller = view.findNavController()
            val container: OnlineOrderContainer = viewModel.container
            controller.navigate(
                LoyaltyOnlineOrderFragmentDirections.ActionLoyaltyOnlineOrderFragmentToScanLoyaltyFragment(
                    container.onlineOrder.id,
                    cards.toTypedArray()
                )
            )
        }
    }

    class OnClickListenerImpl1 : View.OnClickListener {
        var value: LoyaltyOnlineOrderViewModel? = null

        override fun onClick(view: View) {
            // The view model is only checked for presence; the click navigates to the save dialog
            // destination.
            value!!
            view.findNavController().navigate(
                ActionOnlyNavDirections(R.id.action_loyaltyOnlineOrderFragment_to_saveLoyaltyDialog)
            )
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.titleSectionTextView, 10)
        }
    }

}
