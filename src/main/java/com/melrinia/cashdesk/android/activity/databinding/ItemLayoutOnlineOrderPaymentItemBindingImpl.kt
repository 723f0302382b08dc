/*
 * Binds one online-order payment row. Each pass reads the item view model once and writes the
 * method title, date, description, total, text colours and the arrow's visibility. setVariable
 * sets bit 0x1 and invalidateAll sets bit 0x2, both under a lock, and both request a rebind.
 * executeBindings takes and clears these bits and does its work only when one of them is present.
 * The arrow's visibility comes from a chain of checks, and each check is read only when the one
 * before it passed.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.OnlineOrderPaymentItemViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderPayment
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderPaymentMethod
import com.melrinia.cashdesk.android.utils.NumberFormat
import com.melrinia.cashdesk.android.utils.PlainUtils

/**
 * The secondary constructor supplies bindings from mapBindings with six slots. Slot 0 is the root
 * ConstraintLayout, and slots 1 to 5 are the row views handed to the base class.
 */
class ItemLayoutOnlineOrderPaymentItemBindingImpl private constructor(root: View, bindingComponent: DataBindingComponent?, bindings: Array<Any?>) :
    ItemLayoutOnlineOrderPaymentItemBinding(
        root,
        bindings[2] as ImageView,
        bindings[5] as TextView,
        bindings[1] as TextView,
        bindings[4] as TextView,
        bindings[3] as TextView,
        bindingComponent
    ) {

    /**
     * Starts with all bits set. The init block then replaces this value with 0x2 through
     * invalidateAll, so the first pass binds.
     */
    var dirtyFlags: Long = -1

    constructor(root: View, bindingComponent: DataBindingComponent?) :
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null))

    init {
        // Clears the tags the views carried from the layout once mapBindings has located them.
        this.paymentDatetime.setTag(null)
        this.paymentDescription.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.nextIconBtn.setTag(null)
        this.paymentMethod.setTag(null)
        this.paymentTotal.setTag(null)
        setRootTag(root)

        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a full invalidation replaces any pending bits with 0x2.
            // That value still falls inside the 0x3 mask that executeBindings checks.
            dirtyFlags = 0x2
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0.toLong()
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only variable id 245 is accepted; any other id returns false and leaves the binding
        // untouched. A value of another type fails the cast with ClassCastException.
        if (245 == variableId) {
            vmBinding = variable as OnlineOrderPaymentItemViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1
            }
            notifyPropertyChanged(245)
            super.requestRebind()
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var flags: Long = 0
        var descrTxt: String? = null
        var textColor: Int = 0
        var paymentTitle: String? = null
        var paymentSub: String? = null
        var totalTxt: String? = null
        var refundAvailable = false
        var visibility: Int = 0
        synchronized(this) {
            flags = dirtyFlags
            // Takes the snapshot and clears it under the lock, so a setVariable that arrives while
            // the views are being written sets its bit again and gets its own pass.
            dirtyFlags = 0x0.toLong()
        }
        val vm = vmBinding

        if ((flags and 0x3L) != 0L) {
            var methodTitle: String? = null
            var payment: OnlineOrderPayment? = null
            if (vm != null) {
                // paymentTitle and methodTitle get the same text. A null payment method gives an
                // empty string, and that empty string later hides the method view.
                paymentTitle = if (vm.item.paymentMethod != null) {
                    OnlineOrderPaymentMethod.convertToString(vm.item.paymentMethod!!)
                } else {
                    ""
                }
                methodTitle = if (vm.item.paymentMethod != null) {
                    OnlineOrderPaymentMethod.convertToString(vm.item.paymentMethod!!)
                } else {
                    ""
                }

                val context = root.context
                // The colour is black only when there are no unloaded receipts and the payment is
                // neither a refund nor fully refunded. If any one of these holds, both the
                // description and the total turn gray.
                textColor = if (!vm.hasUnloadedReceipts && !vm.refund && !vm.allSumRefunded) {
                    ContextCompat.getColor(context, R.color.black)
                } else {
                    ContextCompat.getColor(context, R.color.gray)
                }

                payment = vm.item
                // A refund or fully refunded payment gets the refund suffix; with no calculation
                // method the text is only the suffix. A plain payment with no calculation method
                // shows null text.
                descrTxt = if (!vm.refund && !vm.allSumRefunded) {
                    payment.calculationMethod?.description
                } else {
                    (payment.calculationMethod?.description ?: "") + " (Возврат)"
                }
                refundAvailable = vm.lastPayment
            }

            flags = if (refundAvailable) {
                flags.or(0x80L)
            } else {
                flags.or(0x40L)
            }

            // methodTitle stays null when vm is null, so empty is false and the method view stays
            // visible with null text. The 8 and 0 below are View.GONE and View.VISIBLE.
            val empty = methodTitle?.isEmpty() ?: false
            if ((flags and 0x3L) != 0L) {
                flags = if (empty) {
                    flags.or(0x200L)
                } else {
                    flags.or(0x100L)
                }
            }
            visibility = if (empty) {8} else {0}

            totalTxt = NumberFormat.formatMoney(payment?.total)
            paymentSub = PlainUtils.formatDateTime(payment?.paymentTime)
        }

        // the arrow is shown only for a refundable payment that is not refunded
        // and has no unloaded receipts
        var notRefunded = if ((flags and 0x80L) != 0L) !(vm?.refund ?: false) else false
        if ((flags and 0x3L) != 0L) {
            if (!refundAvailable) {
                notRefunded = false
            }
            flags = if (notRefunded) flags.or(0x8L) else flags.or(0x4L)
        } else {
            notRefunded = false
        }

        var noUnloadedReceipts = if ((flags and 0x8L) != 0L) !(vm?.hasUnloadedReceipts ?: false) else false
        if ((flags and 0x3L) != 0L) {
            if (!notRefunded) {
                noUnloadedReceipts = false
            }
            flags = if (noUnloadedReceipts) flags.or(0x20L) else flags.or(0x10L)
        } else {
            noUnloadedReceipts = false
        }

        // This is the last link of the chain: the arrow also needs allSumRefunded to be false.
        // Example: lastPayment true, refund false, hasUnloadedReceipts false and allSumRefunded
        // true give false.
        var refundShowImage = if ((flags and 0x20L) != 0L) !(vm?.allSumRefunded ?: false) else false
        if ((flags and 0x3L) == 0L || !noUnloadedReceipts) {
            refundShowImage = false
        }

        if ((flags and 0x3L) != 0L) {
            // Views are written only on passes whose snapshot held bit 0x1 or 0x2; any other pass
            // leaves the row as it was.
            TextViewBindingAdapter.setText(this.paymentDatetime, paymentSub)
            this.paymentDescription.setTextColor(textColor)
            TextViewBindingAdapter.setText(this.paymentDescription, descrTxt)
            DataBindingAdapters.bindVisibility(this.nextIconBtn, refundShowImage)
            TextViewBindingAdapter.setText(this.paymentMethod, paymentTitle)
            this.paymentMethod.setVisibility(visibility)
            this.paymentTotal.setTextColor(textColor)
            TextViewBindingAdapter.setText(this.paymentTotal, totalTxt)
        }
    }
}
