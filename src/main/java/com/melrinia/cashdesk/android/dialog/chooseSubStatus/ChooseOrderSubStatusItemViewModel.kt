/*
 * List item view model wrapping one order sub-status entity with an optional click callback and a
 * mutable selected flag; it is rendered with the sub-status dialog item layout and label 0.
 */
package com.melrinia.cashdesk.android.dialog.chooseSubStatus

import androidx.databinding.BaseObservable
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.db.entity.OnlineOrderSubStatusEntity
import com.melrinia.cashdesk.android.models.ItemViewModel

class ChooseOrderSubStatusItemViewModel(
  item: OnlineOrderSubStatusEntity,
  click: ((ChooseOrderSubStatusItemViewModel) -> Unit)?
) : BaseObservable(), ItemViewModel {

  override val layoutId: Int = R.layout.item_layout_substatus_dialog_item
  val item: OnlineOrderSubStatusEntity
  val click: ((ChooseOrderSubStatusItemViewModel) -> Unit)?
  override val label: Int = 0
  var selected = false

  init {
    this.item = item
    this.click = click
  }

  /**
   * Equality and the hash use only item and click, so toggling selected leaves them unchanged;
   * lambdas compare by reference, so two wrappers match only when they share one callback
   * instance.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChooseOrderSubStatusItemViewModel) return false
    if (item != other.item) return false
    if (click != other.click) return false

    return true
  }

  override fun hashCode(): Int {
    var result = item.hashCode()
    result = 31 * result + (click?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "ChooseOrderSubStatusItemViewModel(item=$item, click=$click)"
  }


}
