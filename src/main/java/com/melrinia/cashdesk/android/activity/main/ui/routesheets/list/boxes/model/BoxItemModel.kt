/*
 * List-row model for one box order in a route sheet's box list, drawn with item_layout_box. The
 * row reads its scan state from the BoxOrder, calls onExpand with its context, switcher and view,
 * and keeps its expansion state in viewData.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.model

import android.content.Context
import android.view.View
import android.widget.ImageSwitcher
import androidx.lifecycle.MutableLiveData
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.route_sheets.BoxOrder
import com.melrinia.cashdesk.android.models.ItemViewModel

class BoxItemModel(
		val boxOrder: BoxOrder,
		val onExpand: (Context, ImageSwitcher, View) -> Unit
) : ItemViewModel {

	val scannedNumbers = MutableLiveData<List<String>>()

	/** The other boxes that also hold one of this box's orders, as the row finds them. */
	val boxOther = MutableLiveData<List<String>>()

	override val layoutId: Int get() = R.layout.item_layout_box
	override val label: Int get() = 0

	val viewData = BoxModelViewData()

	/**
	 * True when the order's scanned entries include this box's own number: boxNumber B1 with
	 * scanned holding B1 and B2 gives true, and with only B2 gives false.
	 */
	val isScanned: Boolean
		get() = this.boxOrder.scanned.contains(this.boxOrder.boxNumber)

	/**
	 * Equality rests on boxOrder and onExpand only, and hashCode mixes the same two fields; the
	 * LiveData fields and viewData are left out of both.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is BoxItemModel) return false

		if (boxOrder != other.boxOrder) return false
		if (onExpand != other.onExpand) return false

		return true
	}

	override fun hashCode(): Int {
		var result = boxOrder.hashCode()
		result = 31 * result + onExpand.hashCode()
		return result
	}

	override fun toString(): String {
		return "BoxItemModel(boxOrder=$boxOrder, onExpand=$onExpand)"
	}

}
