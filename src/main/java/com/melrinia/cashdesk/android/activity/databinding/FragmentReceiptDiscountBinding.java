/*
 * Binds the receipt discount screen to a bindable ReceiptDiscountViewModel. The screen has
 * buttons, discount inputs, an expandable header with its content, a loyalty list and a score-card
 * field. Static inflate overloads build the binding from R.layout.fragment_receipt_discount, and
 * bind overloads attach it to a view that is already inflated. The overloads without a component
 * argument fill in DataBindingUtil's default component and forward to the deprecated ones that
 * take it.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_discount.ReceiptDiscountViewModel;
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_discount.input_view.DiscountInputView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentReceiptDiscountBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonLoyaltyCards;

  @NonNull
  public final Button buttonApply;

  @NonNull
  public final DiscountInputView discountInput;

  @NonNull
  public final EditText inputDiscount;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView textEmptyLoyalty;

  /**
   * This is the only nullable view here, so code touching it must check for null, while every
   * other view field is annotated non-null.
   */
  @Nullable
  public final Toolbar toolbar;

  @NonNull
  public final ImageSwitcher rightArrow;

  @NonNull
  public final ConstraintLayout layoutExpandableHeader;

  @NonNull
  public final ConstraintLayout layoutExpandableContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textDiscount;

  @NonNull
  public final TextInputLayout layoutScoreCard;

  /**
   * Declared only; this class never assigns it.
   */
  @Bindable
  public ReceiptDiscountViewModel mViewModel;

  /**
   * The two buttons, and then the two ConstraintLayouts, are adjacent arguments of the same type.
   * Swapping either pair compiles but wires the wrong view.
   */
  public FragmentReceiptDiscountBinding(Object _bindingComponent, View _root,
      Button buttonLoyaltyCards, Button buttonApply,
      DiscountInputView discountInput, EditText inputDiscount, ImageView iconImage, TextView textEmptyLoyalty,
      Toolbar toolbar, ImageSwitcher rightArrow, ConstraintLayout layoutExpandableHeader,
      ConstraintLayout layoutExpandableContent, RecyclerView recyclerView, TextView textDiscount,
      TextInputLayout layoutScoreCard) {
    // Two observable slots are reserved in the base class.
    super(_bindingComponent, _root, 2);
    this.buttonLoyaltyCards = buttonLoyaltyCards;
    this.buttonApply = buttonApply;
    this.discountInput = discountInput;
    this.inputDiscount = inputDiscount;
    this.iconImage = iconImage;
    this.textEmptyLoyalty = textEmptyLoyalty;
    this.toolbar = toolbar;
    this.rightArrow = rightArrow;
    this.layoutExpandableHeader = layoutExpandableHeader;
    this.layoutExpandableContent = layoutExpandableContent;
    this.recyclerView = recyclerView;
    this.textDiscount = textDiscount;
    this.layoutScoreCard = layoutScoreCard;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is
   * returned unattached, as LayoutInflater does.
   */
  @NonNull
  public static FragmentReceiptDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiptDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReceiptDiscountBinding>inflateInternal(inflater, R.layout.fragment_receipt_discount, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until it
   * is added to one.
   */
  @NonNull
  public static FragmentReceiptDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiptDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentReceiptDiscountBinding>inflateInternal(inflater, R.layout.fragment_receipt_discount, null, false, component);
  }

  /**
   * Meant for a view already inflated from the discount layout, wrapped with the default
   * component.
   */
  public static FragmentReceiptDiscountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReceiptDiscountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to FragmentReceiptDiscountBinding holds only when the view was inflated from
    // R.layout.fragment_receipt_discount.
    return (FragmentReceiptDiscountBinding)bind(component, view, R.layout.fragment_receipt_discount);
  }
}
