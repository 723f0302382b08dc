/*
 * Base data binding for a receipt position row: it holds the nested modifier list and its relative
 * layout, nine text views for shipper, requisites, features, position number, name, quantity,
 * price and VAT, and a bindable receipt item model. Bindings come from inflating item_receipt_item
 * or from wrapping a view inflated from it. The overloads without a component forward
 * DataBindingUtil's default component to the deprecated ones, and every path ends in
 * ViewDataBinding helpers keyed by the layout id.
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
 * Binding base for layout item_receipt_item; ItemReceiptItemBindingImpl fills in the views and binds the variables.
 */
public abstract class ItemReceiptItemBinding extends ViewDataBinding {
  /**
   * Nested list for the position's modifiers, typed as the project's UntouchableRecyclerView
   * rather than a plain RecyclerView, so callers get that subclass without a cast.
   */
  @NonNull
  public final com.melrinia.cashdesk.android.activity.enter.ui.components.UntouchableRecyclerView recyclerViewModifiers;

  @NonNull
  public final android.widget.RelativeLayout layoutModifiers;

  @NonNull
  public final android.widget.TextView textViewShipper;

  /**
   * Two separate text views are held for editing and adding requisites, so each can be set up on
   * its own.
   */
  @NonNull
  public final android.widget.TextView textViewEditRequisites;

  @NonNull
  public final android.widget.TextView textViewAddRequisites;

  @NonNull
  public final android.widget.TextView textViewFeatures;

  @NonNull
  public final android.widget.TextView textViewPositionNumber;

  @NonNull
  public final android.widget.TextView textViewName;

  @NonNull
  public final android.widget.TextView textViewQuantity;

  @NonNull
  public final android.widget.TextView textViewPrice;

  @NonNull
  public final android.widget.TextView textViewVat;

  /**
   * Receipt item model for this row; it holds null until a model is assigned.
   */
  @Bindable
  protected com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptItemModel model;

  protected ItemReceiptItemBinding(Object _bindingComponent, View _root, com.melrinia.cashdesk.android.activity.enter.ui.components.UntouchableRecyclerView recyclerViewModifiers, android.widget.RelativeLayout layoutModifiers, android.widget.TextView textViewShipper, android.widget.TextView textViewEditRequisites, android.widget.TextView textViewAddRequisites, android.widget.TextView textViewFeatures, android.widget.TextView textViewPositionNumber, android.widget.TextView textViewName, android.widget.TextView textViewQuantity, android.widget.TextView textViewPrice, android.widget.TextView textViewVat) {
    // Zero observable local fields are tracked by the base class, so no observer slots are
    // reserved for this layout.
    super(_bindingComponent, _root, 0);
    this.recyclerViewModifiers = recyclerViewModifiers;
    this.layoutModifiers = layoutModifiers;
    this.textViewShipper = textViewShipper;
    this.textViewEditRequisites = textViewEditRequisites;
    this.textViewAddRequisites = textViewAddRequisites;
    this.textViewFeatures = textViewFeatures;
    this.textViewPositionNumber = textViewPositionNumber;
    this.textViewName = textViewName;
    this.textViewQuantity = textViewQuantity;
    this.textViewPrice = textViewPrice;
    this.textViewVat = textViewVat;
  }

  @NonNull
  public static ItemReceiptItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot false leaves adding the row to root to the caller,
    // while root still shapes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReceiptItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_receipt_item through DataBindingUtil and returns the binding
    // typed as this class.
    return ViewDataBinding.<ItemReceiptItemBinding>inflateInternal(inflater, R.layout.item_receipt_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReceiptItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReceiptItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent to supply layout parameters.
    return ViewDataBinding.<ItemReceiptItemBinding>inflateInternal(inflater, R.layout.item_receipt_item, null, false, component);
  }

  public static ItemReceiptItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReceiptItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding by item_receipt_item, so the cast fits only a view
    // inflated from that layout.
    return (ItemReceiptItemBinding)bind(component, view, R.layout.item_receipt_item);
  }
}
