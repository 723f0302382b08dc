/*
 * Abstract row binding that holds the bound box order item and registers no observable fields, so
 * changes inside the item are not tracked.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.orders.list.BoxOrderItemModel;

public abstract class ItemLayoutBoxOrderBinding extends ViewDataBinding {
  @Bindable
  public BoxOrderItemModel mItem;

  public ItemLayoutBoxOrderBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
