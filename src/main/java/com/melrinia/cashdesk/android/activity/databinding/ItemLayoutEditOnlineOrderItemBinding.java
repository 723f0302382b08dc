/*
 * Gives typed access to the views of the item_layout_edit_online_order_item layout. The views are
 * barcode and mark icons plus text views for the barcode, description, discount and quantity. No
 * layout variable is declared here, so whatever these views show has to be set on the fields
 * directly. The static inflate overloads create a fresh item view and the bind overloads wrap an
 * existing one. Both go through ViewDataBinding, which builds the concrete subclass and fills in
 * the final view fields through the constructor.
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
 * Binding base for layout item_layout_edit_online_order_item; ItemLayoutEditOnlineOrderItemBindingImpl fills in the views and binds the variables.
 */
public abstract class ItemLayoutEditOnlineOrderItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView barcodeIconImageView;

  @NonNull
  public final android.widget.TextView barcodeTextView;

  @NonNull
  public final android.widget.TextView descriptionTextView;

  @NonNull
  public final android.widget.ImageView markIconImageView;

  @NonNull
  public final android.widget.TextView discountTextView;

  @NonNull
  public final android.widget.TextView quantityTextView;

  protected ItemLayoutEditOnlineOrderItemBinding(Object _bindingComponent, View _root, android.widget.ImageView barcodeIconImageView, android.widget.TextView barcodeTextView, android.widget.TextView descriptionTextView, android.widget.ImageView markIconImageView, android.widget.TextView discountTextView, android.widget.TextView quantityTextView) {
    // A local field count of 0: the base class observes no values for this layout, so nothing
    // updates these views on its own.
    super(_bindingComponent, _root, 0);
    this.barcodeIconImageView = barcodeIconImageView;
    this.barcodeTextView = barcodeTextView;
    this.descriptionTextView = descriptionTextView;
    this.markIconImageView = markIconImageView;
    this.discountTextView = discountTextView;
    this.quantityTextView = quantityTextView;
  }

  @NonNull
  public static ItemLayoutEditOnlineOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutEditOnlineOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutEditOnlineOrderItemBinding>inflateInternal(inflater, R.layout.item_layout_edit_online_order_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLayoutEditOnlineOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutEditOnlineOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutEditOnlineOrderItemBinding>inflateInternal(inflater, R.layout.item_layout_edit_online_order_item, null, false, component);
  }

  public static ItemLayoutEditOnlineOrderItemBinding bind(@NonNull View view) {
    // Expects a view inflated from item_layout_edit_online_order_item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayoutEditOnlineOrderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a binding typed only by the layout id, so the cast narrows it to this
    // class.
    return (ItemLayoutEditOnlineOrderItemBinding)bind(component, view, R.layout.item_layout_edit_online_order_item);
  }
}
