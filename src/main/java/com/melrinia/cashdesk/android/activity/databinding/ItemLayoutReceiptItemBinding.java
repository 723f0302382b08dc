/*
 * Holds the views of a receipt list row, an image, a ConstraintLayout and four text views for
 * number, status, total and type, along with the ReceiptItemModel variable. Rows are created
 * through inflate, which reaches inflateInternal with item_layout_receipt_item, or taken over
 * through bind when the view exists already. The default binding component fills in whenever none
 * is passed.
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
 * Binding base for layout item_layout_receipt_item; ItemLayoutReceiptItemBindingImpl fills in the views and binds the variables.
 */
public abstract class ItemLayoutReceiptItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageView;

  /**
   * Kept alongside the text views as a direct reference to the receipt container, so it can be
   * reached without a lookup.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout receiptLayout;

  @NonNull
  public final android.widget.TextView receiptNumberTextView;

  @NonNull
  public final android.widget.TextView statusTextView;

  @NonNull
  public final android.widget.TextView totalTextView;

  @NonNull
  public final android.widget.TextView typeTextView;

  @Bindable
  protected com.melrinia.cashdesk.android.activity.main.ui.receipts.ReceiptItemModel receiptItemModel;

  protected ItemLayoutReceiptItemBinding(Object _bindingComponent, View _root, android.widget.ImageView imageView, androidx.constraintlayout.widget.ConstraintLayout receiptLayout, android.widget.TextView receiptNumberTextView, android.widget.TextView statusTextView, android.widget.TextView totalTextView, android.widget.TextView typeTextView) {
    // Local field count 0: the binding observes no observable fields on its own account.
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.receiptLayout = receiptLayout;
    this.receiptNumberTextView = receiptNumberTextView;
    this.statusTextView = statusTextView;
    this.totalTextView = totalTextView;
    this.typeTextView = typeTextView;
  }

  @NonNull
  public static ItemLayoutReceiptItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When a parent is supplied, attachToRoot false keeps the row detached while still taking
    // layout params from that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutReceiptItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutReceiptItemBinding>inflateInternal(inflater, R.layout.item_layout_receipt_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLayoutReceiptItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutReceiptItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent, so the row is returned unattached and the layout_* attributes on its root are
    // not honoured.
    return ViewDataBinding.<ItemLayoutReceiptItemBinding>inflateInternal(inflater, R.layout.item_layout_receipt_item, null, false, component);
  }

  public static ItemLayoutReceiptItemBinding bind(@NonNull View view) {
    // Accepts only views inflated from item_layout_receipt_item, because the result is cast to
    // this binding type below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayoutReceiptItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLayoutReceiptItemBinding)bind(component, view, R.layout.item_layout_receipt_item);
  }
}
