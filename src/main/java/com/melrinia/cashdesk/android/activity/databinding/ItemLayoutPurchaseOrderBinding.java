/*
 * Wraps a purchase order row with its container and four text views for number, sum, creation and
 * state, plus an mModel variable readable through getModel. Construction takes one of two paths:
 * inflate builds the tree via inflateInternal with item_layout_purchase_order, or bind adopts an
 * inflated tree. Component-less overloads pass DataBindingUtil.getDefaultComponent().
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
 * Binding base for layout item_layout_purchase_order; ItemLayoutPurchaseOrderBindingImpl fills in the views and binds the variables.
 */
public abstract class ItemLayoutPurchaseOrderBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout itemLayout;

  @NonNull
  public final android.widget.TextView number;

  @NonNull
  public final android.widget.TextView sum;

  @NonNull
  public final android.widget.TextView create;

  @NonNull
  public final android.widget.TextView state;

  /**
   * Written by a subclass, which also raises the property change so bound text refreshes. Read
   * from outside only through getModel below.
   */
  @Bindable
  protected com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.PurchaseOrderItemModel mModel;

  protected ItemLayoutPurchaseOrderBinding(Object _bindingComponent, View _root, androidx.constraintlayout.widget.ConstraintLayout itemLayout, android.widget.TextView number, android.widget.TextView sum, android.widget.TextView create, android.widget.TextView state) {
    // The trailing 0 is the observable local field count, so no observable value is tracked by
    // this binding itself.
    super(_bindingComponent, _root, 0);
    this.itemLayout = itemLayout;
    this.number = number;
    this.sum = sum;
    this.create = create;
    this.state = state;
  }

  @Nullable
  public com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.PurchaseOrderItemModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemLayoutPurchaseOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false with a real parent gives correct layout params without adding the row.
    // true adds it to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutPurchaseOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutPurchaseOrderBinding>inflateInternal(inflater, R.layout.item_layout_purchase_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLayoutPurchaseOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutPurchaseOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: with a null parent, the layout_* attributes on the root element are not
    // applied.
    return ViewDataBinding.<ItemLayoutPurchaseOrderBinding>inflateInternal(inflater, R.layout.item_layout_purchase_order, null, false, component);
  }

  public static ItemLayoutPurchaseOrderBinding bind(@NonNull View view) {
    // The overload below casts to this type, so view must have been inflated from
    // item_layout_purchase_order.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayoutPurchaseOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLayoutPurchaseOrderBinding)bind(component, view, R.layout.item_layout_purchase_order);
  }
}
