/*
 * Binds the item_layout_online_order layout and exposes its twelve views as final fields, among
 * them a RecyclerView, boxesRecyclerView, and a plain View, orderColorView. No bindable variable
 * is declared, so data reaches these views only through code that writes to them directly or
 * through a subclass. Instances come from inflate, which passes the layout id to
 * ViewDataBinding.inflateInternal, or from bind on a view already inflated from this layout.
 * Omitted components default to DataBindingUtil.getDefaultComponent().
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
 * Binding base for layout item_layout_online_order; ItemLayoutOnlineOrderBindingImpl fills in the views and binds the variables.
 */
public abstract class ItemLayoutOnlineOrderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView addressTextView;

  @NonNull
  public final android.widget.TextView addressTitleTextView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView boxesRecyclerView;

  @NonNull
  public final android.widget.TextView clientTextView;

  @NonNull
  public final android.widget.ImageView statusImageView;

  @NonNull
  public final android.widget.TextView deliveryDateTextView;

  @NonNull
  public final android.widget.ImageView routeSheetImageView;

  @NonNull
  public final android.widget.TextView boxesTitleTextView;

  @NonNull
  public final android.widget.TextView orderTitleTextView;

  /**
   * Typed as View rather than TextView or ImageView, so only generic View methods are available
   * without a cast.
   */
  @NonNull
  public final android.view.View orderColorView;

  @NonNull
  public final android.widget.TextView statusTextView;

  @NonNull
  public final android.widget.TextView callTextView;

  /**
   * Requests one local observer slot. The twelve views are assigned in parameter order, and eight
   * of them are TextViews, so passing them out of order compiles but mislabels the fields.
   */
  protected ItemLayoutOnlineOrderBinding(Object _bindingComponent, View _root, android.widget.TextView addressTextView, android.widget.TextView addressTitleTextView, androidx.recyclerview.widget.RecyclerView boxesRecyclerView, android.widget.TextView clientTextView, android.widget.ImageView statusImageView, android.widget.TextView deliveryDateTextView, android.widget.ImageView routeSheetImageView, android.widget.TextView boxesTitleTextView, android.widget.TextView orderTitleTextView, android.view.View orderColorView, android.widget.TextView statusTextView, android.widget.TextView callTextView) {
    super(_bindingComponent, _root, 1);
    this.addressTextView = addressTextView;
    this.addressTitleTextView = addressTitleTextView;
    this.boxesRecyclerView = boxesRecyclerView;
    this.clientTextView = clientTextView;
    this.statusImageView = statusImageView;
    this.deliveryDateTextView = deliveryDateTextView;
    this.routeSheetImageView = routeSheetImageView;
    this.boxesTitleTextView = boxesTitleTextView;
    this.orderTitleTextView = orderTitleTextView;
    this.orderColorView = orderColorView;
    this.statusTextView = statusTextView;
    this.callTextView = callTextView;
  }

  /**
   * When attachToRoot is true, the inflated view is added to root. Otherwise root only lends
   * layout parameters.
   */
  @NonNull
  public static ItemLayoutOnlineOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutOnlineOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutOnlineOrderBinding>inflateInternal(inflater, R.layout.item_layout_online_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLayoutOnlineOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutOnlineOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutOnlineOrderBinding>inflateInternal(inflater, R.layout.item_layout_online_order, null, false, component);
  }

  public static ItemLayoutOnlineOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must already hold item_layout_online_order, because the returned binding is cast to
   * this type.
   */
  @Deprecated
  public static ItemLayoutOnlineOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLayoutOnlineOrderBinding)bind(component, view, R.layout.item_layout_online_order);
  }
}
