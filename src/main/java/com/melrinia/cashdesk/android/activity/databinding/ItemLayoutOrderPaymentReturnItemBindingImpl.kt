/*
 * Binds one payment row in the return dialog: date, method name and total. The text colour and a
 * completed label depend on whether the payment is completed. setVariable for id 245 stores the
 * view model and sets bit 0x1, and invalidateAll sets 0x2. executeBindings takes and clears the
 * bits under the lock and writes the views only when one of the two is set. A payment without a
 * method hides the method view.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.dialog.returnDelivery.choose.OrderPaymentReturnItemViewModel
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderPayment
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderPaymentMethod
import com.melrinia.cashdesk.android.utils.NumberFormat
import com.melrinia.cashdesk.android.utils.PlainUtils
import java.math.BigDecimal

class ItemLayoutOrderPaymentReturnItemBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) :
    ItemLayoutOrderPaymentReturnItemBinding(
        bindingComponent,
        root,
        bindings[4] as TextView,
        bindings[3] as TextView,
        bindings[1] as TextView,
        bindings[2] as TextView
    ) {
    /**
     * Starts with all bits set; the init block's invalidateAll then leaves 0x2, so the first pass
     * binds.
     */
    var dirtyFlags: Long = -1

    constructor(root: View, bindingComponent: DataBindingComponent?) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null))

    public override fun invalidateAll() {
        synchronized(this) {
            // Overwrites pending bits with 0x2, which is still inside the mask 3 tested in
            // executeBindings.
            dirtyFlags = 0x2
        }
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Any id other than 245 returns false and leaves dirtyFlags alone. A value of the wrong
        // type fails the cast.
        when (variableId) {
            245 -> {
                mViewModel = variable as OrderPaymentReturnItemViewModel?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1
                }
                notifyPropertyChanged(245)
                super.requestRebind()
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var flags: Long = 0
        var completedVisibility = 0
        var paymentTime: Long? = null
        var value: String? = null
        var paymentMethodText: String? = null
        var totalText: String? = null
        var methodVisibility = 0
        var colorText: Int = 0
        synchronized(this) {
            flags = dirtyFlags
            // Clearing inside the same lock means bits set by setVariable during the view writes
            // survive for the next pass.
            dirtyFlags = 0x0
        }
        val model = mViewModel
        if ((flags and 3) != 0L) {
            var methodTitle: String? = null
            var payment: OnlineOrderPayment? = null
            if (model != null) {
                // Both texts come from the same conversion. paymentMethodText is what is shown,
                // while methodTitle only decides whether the method view is hidden.
                paymentMethodText = if (model.item.paymentMethod != null) {
                    OnlineOrderPaymentMethod.convertToString(model.item.paymentMethod!!)
                } else {
                    ""
                }
                methodTitle = if (model.item.paymentMethod != null) {
                    OnlineOrderPaymentMethod.convertToString(model.item.paymentMethod!!)
                } else {
                    ""
                }
                // The method and total share this colour: darkGrayText for a completed payment,
                // colorPrimary otherwise.
                colorText = if (model.item.paymentCompleted) {
                    ContextCompat.getColor(root.context, R.color.darkGrayText)
                } else {
                    ContextCompat.getColor(root.context, R.color.colorPrimary)
                }
                payment = model.item
            }

            // A null model leaves methodTitle null, so empty is false and the method view stays
            // visible. In that case colorText stays 0.
            val empty = methodTitle?.isEmpty() ?: false
            flags = if (empty) flags or 0x8 else flags or 0x4

            var totalAmount: BigDecimal? = null
            var paymentCompletedBool = false
            if (payment != null) {
                paymentTime = payment.paymentTime
                totalAmount = payment.total
                paymentCompletedBool = payment.paymentCompleted
            }
            if ((flags and 3) != 0L) {
                flags = if (paymentCompletedBool) flags or 0x20 else flags or 0x10
            }

            methodVisibility = if (empty) View.GONE else View.VISIBLE
            value = PlainUtils.formatDateTime(paymentTime)
            totalText = NumberFormat.formatMoney(totalAmount)
            // completedVisibility starts at 0, so the completed label is shown only for a
            // completed payment. It is GONE otherwise, including when no model is set.
            if (!paymentCompletedBool) {
                completedVisibility = View.GONE
            }
        }
        // Views are written only when the snapshot held bit 0x1 or 0x2.
        if ((flags and 3) != 0L) {
            this.completedLabel.setVisibility(completedVisibility)
            TextViewBindingAdapter.setText(this.dateTime, value)
            this.paymentMethod.setTextColor(colorText)
            TextViewBindingAdapter.setText(this.paymentMethod, paymentMethodText)
            this.paymentMethod.setVisibility(methodVisibility)
            this.paymentTotal.setTextColor(colorText)
            TextViewBindingAdapter.setText(this.paymentTotal, totalText)
        }
    }

    init {
        this.completedLabel.setTag(null)
        this.dateTime.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.paymentMethod.setTag(null)
        this.paymentTotal.setTag(null)
        setRootTag(root)
        invalidateAll()
    }
}
