/*
 * List-row model for one order inside a box, drawn with item_layout_order_box and carrying the
 * order id, its BoxStatus and its subtitle lines.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.model

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.enums.BoxStatus
import com.melrinia.cashdesk.android.models.ItemViewModel

class OrderBoxItemModel(
		val orderId: String,
		val status: BoxStatus,
		val subTitle: List<String>
) : ItemViewModel {

	override val layoutId: Int get() = R.layout.item_layout_order_box
	override val label: Int get() = 0

	/**
	 * Equal only when orderId, status and subTitle all match; subTitle compares element by
	 * element, so two lists with the same lines in the same order count as equal, and hashCode
	 * mixes the same three fields.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is OrderBoxItemModel) return false

		if (orderId != other.orderId) return false
		if (status != other.status) return false
		if (subTitle != other.subTitle) return false

		return true
	}

	override fun hashCode(): Int {
		var result = orderId.hashCode()
		result = 31 * result + status.hashCode()
		result = 31 * result + subTitle.hashCode()
		return result
	}

	override fun toString(): String {
		return "OrderBoxItemModel(orderId=$orderId, status=$status, subTitle=$subTitle)"
	}

}
