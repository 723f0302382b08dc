/*
 * Exposes the five views of an online retail order row as typed fields and holds the row's
 * bindable item model. Every inflate overload ends in ViewDataBinding.inflateInternal, which
 * builds a new view tree from item_layout_online_order_retail, while bind wraps a tree that was
 * already inflated. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(), so callers rarely pass a binding component.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.R;

/**
 * Binding base for layout item_layout_online_order_retail; ItemLayoutOnlineOrderRetailBindingImpl fills in the views and binds the variables.
 */
public abstract class ItemLayoutOnlineOrderRetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView orderOpenDate;

  @NonNull
  public final android.widget.TextView orderStatus;

  @NonNull
  public final android.widget.TextView orderTotal;

  @NonNull
  public final android.widget.TextView orderId;

  @Bindable
  protected com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail.OnlineOrderRetailItemModel itemBinding;

  protected ItemLayoutOnlineOrderRetailBinding(Object _bindingComponent, View _root, android.widget.ImageView icon, android.widget.TextView orderOpenDate, android.widget.TextView orderStatus, android.widget.TextView orderTotal, android.widget.TextView orderId) {
    // The trailing 0 is ViewDataBinding's count of observable local fields, so this binding
    // registers no listeners on observable values of its own.
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.orderOpenDate = orderOpenDate;
    this.orderStatus = orderStatus;
    this.orderTotal = orderTotal;
    this.orderId = orderId;
  }

  @NonNull
  public static ItemLayoutOnlineOrderRetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new row is added to root straight away. Passing a list's parent
    // with false lets the inflater build layout params from that parent without attaching the row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutOnlineOrderRetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutOnlineOrderRetailBinding>inflateInternal(inflater, R.layout.item_layout_online_order_retail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLayoutOnlineOrderRetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutOnlineOrderRetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the layout_* attributes on the row's root element have nothing
    // to resolve against and are not applied.
    return ViewDataBinding.<ItemLayoutOnlineOrderRetailBinding>inflateInternal(inflater, R.layout.item_layout_online_order_retail, null, false, component);
  }

  public static ItemLayoutOnlineOrderRetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayoutOnlineOrderRetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_layout_online_order_retail. The cast holds only for
    // views from that layout.
    return (ItemLayoutOnlineOrderRetailBinding)bind(component, view, R.layout.item_layout_online_order_retail);
  }
}
