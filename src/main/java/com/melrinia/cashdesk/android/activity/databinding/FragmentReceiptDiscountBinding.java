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

/**
 * Holds the receipt discount screen's views. No view model setter is declared here, unlike the
 * other screens.
 */
public abstract class FragmentReceiptDiscountBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final DiscountInputView discountInput;

  @NonNull
  public final EditText valueEdit;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  /**
   * This is the only view here that may be null, so check it before use.
   */
  @Nullable
  public final Toolbar toolbar;

  @NonNull
  public final ImageSwitcher imageSwitcher;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextInputLayout inputLayout;

  @Bindable
  public ReceiptDiscountViewModel mViewModel;

  /**
   * Confirm and cancel buttons, and then the two ConstraintLayouts, are adjacent arguments of the
   * same type. Swapping either pair compiles but wires the wrong view.
   */
  public FragmentReceiptDiscountBinding(Object _bindingComponent, View _root,
      Button confirmButton, Button cancelButton,
      DiscountInputView discountInput, EditText valueEdit, ImageView iconImage, TextView titleText,
      Toolbar toolbar, ImageSwitcher imageSwitcher, ConstraintLayout contentLayout,
      ConstraintLayout footerLayout, RecyclerView recyclerView, TextView messageText,
      TextInputLayout inputLayout) {
    // Two observable-field slots.
    super(_bindingComponent, _root, 2);
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.discountInput = discountInput;
    this.valueEdit = valueEdit;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.imageSwitcher = imageSwitcher;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.recyclerView = recyclerView;
    this.messageText = messageText;
    this.inputLayout = inputLayout;
  }

  @NonNull
  public static FragmentReceiptDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiptDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReceiptDiscountBinding>inflateInternal(inflater, R.layout.fragment_receipt_discount, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReceiptDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiptDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentReceiptDiscountBinding>inflateInternal(inflater, R.layout.fragment_receipt_discount, null, false, component);
  }

  public static FragmentReceiptDiscountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReceiptDiscountBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentReceiptDiscountBinding)bind(component, view, R.layout.fragment_receipt_discount);
  }
}
