/*
 * Gives typed access to a receipt modifier row, five text views for supplier, name, quantity,
 * price and VAT, and carries a ReceiptModifierItemModel in the field item. New rows are built
 * through inflate, which calls inflateInternal with item_layout_receipt_modifier. bind wraps an
 * existing row, and the default binding component is used whenever none is passed.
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
 * Binding base for layout item_layout_receipt_modifier; ItemLayoutReceiptModifierBindingImpl fills in the views and binds the variables.
 */
public abstract class ItemLayoutReceiptModifierBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView supplierText;

  @NonNull
  public final android.widget.TextView nameText;

  @NonNull
  public final android.widget.TextView quantityText;

  @NonNull
  public final android.widget.TextView priceText;

  @NonNull
  public final android.widget.TextView vatText;

  @Bindable
  protected com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt.ReceiptModifierItemModel item;

  protected ItemLayoutReceiptModifierBinding(Object _bindingComponent, View _root, android.widget.TextView supplierText, android.widget.TextView nameText, android.widget.TextView quantityText, android.widget.TextView priceText, android.widget.TextView vatText) {
    // 0 observable local fields: no observable value is watched by this binding directly.
    super(_bindingComponent, _root, 0);
    this.supplierText = supplierText;
    this.nameText = nameText;
    this.quantityText = quantityText;
    this.priceText = priceText;
    this.vatText = vatText;
  }

  @NonNull
  public static ItemLayoutReceiptModifierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supply the list parent with attachToRoot false to get matching layout params while leaving
    // the row detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutReceiptModifierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutReceiptModifierBinding>inflateInternal(inflater, R.layout.item_layout_receipt_modifier, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLayoutReceiptModifierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutReceiptModifierBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation, so the layout_* attributes on the root element have no parent to apply
    // to.
    return ViewDataBinding.<ItemLayoutReceiptModifierBinding>inflateInternal(inflater, R.layout.item_layout_receipt_modifier, null, false, component);
  }

  public static ItemLayoutReceiptModifierBinding bind(@NonNull View view) {
    // view must originate from item_layout_receipt_modifier, otherwise the cast in the overload
    // below throws ClassCastException.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayoutReceiptModifierBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLayoutReceiptModifierBinding)bind(component, view, R.layout.item_layout_receipt_modifier);
  }
}
