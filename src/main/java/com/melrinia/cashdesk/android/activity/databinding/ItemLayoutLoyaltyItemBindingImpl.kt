/*
 * Binds one applied loyalty program row to a LoyaltyItemViewModel. The title is the loyalty's
 * name, and the value text is chosen by type: a gift label, a percent discount, a sum discount
 * with the ruble sign, or a points balance. Clicking the icon deletes the model's card.
 * setVariable accepts only variable id 245 and marks 0x1, invalidateAll marks 0x2, and
 * executeBindings rebuilds everything when either bit is set.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.LoyaltyItemViewModel
import com.melrinia.cashdesk.android.core.documents.receipt.DiscountType
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyV2Type
import com.melrinia.cashdesk.android.utils.NumberFormat
import java.math.BigDecimal
import java.text.DecimalFormat

class ItemLayoutLoyaltyItemBindingImpl private constructor(
    view: View,
    _bindingComponent: DataBindingComponent?,
    bindings: Array<Any?>
) : ItemLayoutLoyaltyItemBinding(
    _bindingComponent,
    view,
    bindings[3] as ImageView?,
    bindings[1] as TextView?,
    bindings[2] as TextView?
) {

    constructor(view: View, _bindingComponent: DataBindingComponent?) : this(
        view,
        _bindingComponent,
        ViewDataBinding.mapBindings(_bindingComponent, view, 4, null, null)
    )

    @JvmField
    var dirtyFlags:Long = -1

    /**
     * The icon listener passes the model's own card to delete; model is assigned in
     * executeBindings before the listener is attached.
     */
    class OnClickListenerImpl:View.OnClickListener{

        lateinit var model :LoyaltyItemViewModel

        override fun onClick(v: View) {
            model.delete(model.card)
        }
    }

    /**
     * Cached icon listener, reused and re-pointed whenever a new view model is bound.
     */
    @JvmField
    var clickListener: OnClickListenerImpl?=null

    /**
     * Clears the tags on the icon, root, title and value views, then registers the root and
     * schedules the first bind.
     */
    init {
        this.iconImage.tag = null

        val mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.tag = null
        this.titleText.tag = null
        this.valueText.tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * Any variable id other than 245 is refused with false and leaves the flags unchanged.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            245 -> {
                mViewModel = variable as LoyaltyItemViewModel?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                notifyPropertyChanged(245)
                super.requestRebind()
            }
            else -> variableSet = false
        }
            return variableSet
    }

    /**
     * No observable is registered, so property changes inside the view model never schedule a
     * rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    public override fun executeBindings() {
        var viewModelLoyaltyName: String? = null
        var viewModelLoyaltyToString: String? = null
        var viewModelOnClick: OnClickListenerImpl? = null

        val dirtyFlags: Long = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }
        val viewModel = mViewModel


        // With a null view model, both texts stay null and the icon's click handler is cleared
        // below.
        if ((dirtyFlags and 0x3L) != 0L && viewModel != null) {
            // read viewModel.loyalty.name
            viewModelLoyaltyName = viewModel.loyalty.name.toString()

            val context = root.context
            val loyalty = viewModel.loyalty
            // GIFT is checked before the discount type, so a gift program shows the gift label
            // even if its config carries a discount.
            if (loyalty.type == LoyaltyV2Type.GIFT) {
                viewModelLoyaltyToString = context.getString(R.string.gift)
            } else if (loyalty.config.discountType == DiscountType.PERCENT) {
                val discountTitle = context.getString(R.string.discount)
                val viewModelLoyaltyConfigDiscountValue = loyalty.config.discountValue
                // Example: 12.345 is rounded half-up to 12.35 and formatted with "#,##0.00", using
                // the separators from NumberFormat.getFormatSymbols(), giving "<discount> 12.35%".
                // A null value gives "<discount> %".
                viewModelLoyaltyToString = discountTitle + " " +
                    (if (viewModelLoyaltyConfigDiscountValue == null) ""
                    else DecimalFormat("#,##0.00", NumberFormat.getFormatSymbols())
                        .format(viewModelLoyaltyConfigDiscountValue.setScale(2, BigDecimal.ROUND_HALF_UP))) + "%"
            } else if (loyalty.config.discountType == DiscountType.SUM) {
                val discountTitle = context.getString(R.string.discount)
                val viewModelLoyaltyConfigDiscountValue = loyalty.config.discountValue
                // The sum case follows the same formatting as the percent case but ends with a
                // space and the ruble sign; for example, 1500 gives "1,500.00 ₽" with those
                // separators.
                viewModelLoyaltyToString = discountTitle + " " +
                    (if (viewModelLoyaltyConfigDiscountValue == null) ""
                    else DecimalFormat("#,##0.00", NumberFormat.getFormatSymbols())
                        .format(viewModelLoyaltyConfigDiscountValue.setScale(2, BigDecimal.ROUND_HALF_UP))) + " \u20bd"
            } else {
                // Any other type is shown as points. Without a score card the value text is empty;
                // a null balance is shown as "0" and the available write-off amount follows.
                val availableScores = viewModel.scoreCardLoyalty
                if (availableScores != null) {
                    val pointsTitle = context.getString(R.string.points)
                    // read viewModel.scoreCardLoyalty.balance
                    val viewModelCardToLoyaltyScore = availableScores.balance
                    viewModelLoyaltyToString = pointsTitle + " " + (viewModelCardToLoyaltyScore ?: "0") + "; " +
                        context.getString(R.string.points_available) + " " +
                        availableScores.availableScoresWriteOff + " "
                } else {
                    viewModelLoyaltyToString = ""
                }
            }

            // The listener is created only once and is then only re-pointed at the current view
            // model.
            viewModelOnClick = clickListener
            if (clickListener == null) {
                clickListener = OnClickListenerImpl()
                viewModelOnClick = clickListener
            }
            viewModelOnClick!!.model = viewModel
        }
        // The title, value and click handler are all refreshed together on either dirty bit.
        if ((dirtyFlags and 0x3L) != 0L) {
            this.iconImage.setOnClickListener(viewModelOnClick);

            TextViewBindingAdapter.setText(this.titleText,viewModelLoyaltyName);
            TextViewBindingAdapter.setText(this.valueText,viewModelLoyaltyToString);
        }
    }
}
