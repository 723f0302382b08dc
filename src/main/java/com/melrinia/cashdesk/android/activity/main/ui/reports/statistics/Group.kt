/*
 * Models one node of a nested group tree: its level, child groups, a selection flag mirrored to an
 * optional CheckBox, and quantity and sum totals for sales, purchases and their refunds, all
 * starting at zero.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics

import android.widget.CheckBox
import java.math.BigDecimal
import kotlin.jvm.Transient

data class Group(
    val id: Long? = null,
    val name: String? = null,
    val level: Int = 0,
    var isChecked: Boolean = false,
    val subItems: MutableList<Group> = mutableListOf(),
    @Transient var checkBox: CheckBox? = null,
    var sellQuantity: BigDecimal = BigDecimal.ZERO,
    var sellSum: BigDecimal = BigDecimal.ZERO,
    var sellRefundQuantity: BigDecimal = BigDecimal.ZERO,
    var sellRefundSum: BigDecimal = BigDecimal.ZERO,
    var purchaseQuantity: BigDecimal = BigDecimal.ZERO,
    var purchaseSum: BigDecimal = BigDecimal.ZERO,
    var purchaseRefundQuantity: BigDecimal = BigDecimal.ZERO,
    var purchaseRefundSum: BigDecimal = BigDecimal.ZERO,
) {

    /**
     * Sets the flag first, then touches the bound CheckBox only when its state differs; with no
     * box bound, only the flag changes.
     */
    fun setCheckStatus(checked: Boolean) {
        isChecked = checked
        checkBox?.let {
            if (it.isChecked != isChecked) {
                it.isChecked = isChecked
            }
        }
    }

}
