/*
 * Exposes the five views of item_layout_online_order_payment_item, an ImageView and four
 * TextViews, together with the OnlineOrderPaymentItemViewModel held in vmBinding. Its constructor
 * takes the root view first and the binding component last, then reorders them for the base class.
 * Instances come from inflate, through ViewDataBinding.inflateInternal, or from bind on an
 * existing view.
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
 * Binding base for layout item_layout_online_order_payment_item; ItemLayoutOnlineOrderPaymentItemBindingImpl fills in the views and binds the variables.
 */
public abstract class ItemLayoutOnlineOrderPaymentItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView nextIconBtn;

  @NonNull
  public final android.widget.TextView paymentDatetime;

  @NonNull
  public final android.widget.TextView paymentDescription;

  @NonNull
  public final android.widget.TextView paymentTotal;

  @NonNull
  public final android.widget.TextView paymentMethod;

  /**
   * No getter is declared, so subclasses and code in this package read this field directly.
   */
  @Bindable
  protected com.melrinia.cashdesk.android.activity.main.ui.orders.order.OnlineOrderPaymentItemViewModel vmBinding;

  /**
   * Parameter order differs from ViewDataBinding's, with _bindingComponent last, so a subclass
   * must pass the component after the views. The base receives the component first, then the root,
   * then a local field count of 0.
   */
  protected ItemLayoutOnlineOrderPaymentItemBinding(View _root, android.widget.ImageView nextIconBtn, android.widget.TextView paymentDatetime, android.widget.TextView paymentDescription, android.widget.TextView paymentTotal, android.widget.TextView paymentMethod, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.nextIconBtn = nextIconBtn;
    this.paymentDatetime = paymentDatetime;
    this.paymentDescription = paymentDescription;
    this.paymentTotal = paymentTotal;
    this.paymentMethod = paymentMethod;
  }

  /**
   * Uses the default component. With attachToRoot true, the layout is added to root.
   */
  @NonNull
  public static ItemLayoutOnlineOrderPaymentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutOnlineOrderPaymentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutOnlineOrderPaymentItemBinding>inflateInternal(inflater, R.layout.item_layout_online_order_payment_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLayoutOnlineOrderPaymentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutOnlineOrderPaymentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, using the supplied component.
    return ViewDataBinding.<ItemLayoutOnlineOrderPaymentItemBinding>inflateInternal(inflater, R.layout.item_layout_online_order_payment_item, null, false, component);
  }

  public static ItemLayoutOnlineOrderPaymentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind, so the view must come from this layout.
   */
  @Deprecated
  public static ItemLayoutOnlineOrderPaymentItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLayoutOnlineOrderPaymentItemBinding)bind(component, view, R.layout.item_layout_online_order_payment_item);
  }
}
