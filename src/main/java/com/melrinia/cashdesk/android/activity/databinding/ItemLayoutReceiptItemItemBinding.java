/*
 * Exposes the fourteen views of a single receipt line: thirteen text views for name, code, agent
 * details, calculation method, payment subject, price, quantity, discount, total and VAT, and one
 * ConstraintLayout named modifiersLayout. It also holds the ReceiptItemItemModel variable. inflate
 * builds the tree from item_layout_receipt_item_item via inflateInternal, and bind adopts an
 * existing tree. Overloads without a component fall back to DataBindingUtil.getDefaultComponent().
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
 * Binding base for layout item_layout_receipt_item_item; ItemLayoutReceiptItemItemBindingImpl fills in the views and binds the variables.
 */
public abstract class ItemLayoutReceiptItemItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView calculationMethodTextView;

  @NonNull
  public final android.widget.TextView codeTextView;

  @NonNull
  public final android.widget.TextView agentTextView;

  @NonNull
  public final android.widget.TextView agentTypeTextView;

  @NonNull
  public final android.widget.TextView nameTextView;

  /**
   * The only field that is not a TextView. Every other view in this class is a TextView.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout modifiersLayout;

  @NonNull
  public final android.widget.TextView paymentSubjectTextView;

  @NonNull
  public final android.widget.TextView priceTextView;

  @NonNull
  public final android.widget.TextView quantityTextView;

  /**
   * Discount and VAT each have a separate title view and value view, so the label and the figure
   * can be changed independently.
   */
  @NonNull
  public final android.widget.TextView totalDiscountTitle;

  @NonNull
  public final android.widget.TextView totalDiscountTextView;

  @NonNull
  public final android.widget.TextView totalAmountTextView;

  @NonNull
  public final android.widget.TextView vatTitleTextView;

  @NonNull
  public final android.widget.TextView vatTextView;

  @Bindable
  protected com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt.ReceiptItemItemModel receiptItemItemModel;

  protected ItemLayoutReceiptItemItemBinding(Object _bindingComponent, View _root, android.widget.TextView calculationMethodTextView, android.widget.TextView codeTextView, android.widget.TextView agentTextView, android.widget.TextView agentTypeTextView, android.widget.TextView nameTextView, androidx.constraintlayout.widget.ConstraintLayout modifiersLayout, android.widget.TextView paymentSubjectTextView, android.widget.TextView priceTextView, android.widget.TextView quantityTextView, android.widget.TextView totalDiscountTitle, android.widget.TextView totalDiscountTextView, android.widget.TextView totalAmountTextView, android.widget.TextView vatTitleTextView, android.widget.TextView vatTextView) {
    // The fourteen view arguments are positional and all but modifiersLayout share the TextView
    // type. Swapping two of them would still compile but would wire the wrong views to the wrong
    // fields. The trailing 0 says no observable local fields are tracked.
    super(_bindingComponent, _root, 0);
    this.calculationMethodTextView = calculationMethodTextView;
    this.codeTextView = codeTextView;
    this.agentTextView = agentTextView;
    this.agentTypeTextView = agentTypeTextView;
    this.nameTextView = nameTextView;
    this.modifiersLayout = modifiersLayout;
    this.paymentSubjectTextView = paymentSubjectTextView;
    this.priceTextView = priceTextView;
    this.quantityTextView = quantityTextView;
    this.totalDiscountTitle = totalDiscountTitle;
    this.totalDiscountTextView = totalDiscountTextView;
    this.totalAmountTextView = totalAmountTextView;
    this.vatTitleTextView = vatTitleTextView;
    this.vatTextView = vatTextView;
  }

  @NonNull
  public static ItemLayoutReceiptItemItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false with a real parent is the usual choice for list rows. The parent supplies
    // layout params but does not receive the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutReceiptItemItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutReceiptItemItemBinding>inflateInternal(inflater, R.layout.item_layout_receipt_item_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLayoutReceiptItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutReceiptItemItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the layout_* attributes on the root element are not applied.
    return ViewDataBinding.<ItemLayoutReceiptItemItemBinding>inflateInternal(inflater, R.layout.item_layout_receipt_item_item, null, false, component);
  }

  public static ItemLayoutReceiptItemItemBinding bind(@NonNull View view) {
    // The view must come from item_layout_receipt_item_item, because the overload below casts the
    // lookup result to this class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayoutReceiptItemItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLayoutReceiptItemItemBinding)bind(component, view, R.layout.item_layout_receipt_item_item);
  }
}
