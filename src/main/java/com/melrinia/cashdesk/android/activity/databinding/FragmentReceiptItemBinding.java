/*
 * Holds the views of a receipt item editor and exposes the bindable ReceiptItemViewModel through
 * getViewModel. The views are name, price, quantity, discount, tax, unit, code and comment inputs
 * with their layouts, plus a delete button, a total text and icons. The concrete subclass supplies
 * setViewModel, and this class only stores the views passed to its constructor.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.receiptitem.ReceiptItemViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentReceiptItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageSwitcher imageSwitcher;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final TextInputEditText nameEdit;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputEditText priceEdit;

  @NonNull
  public final TextInputLayout priceLayout;

  @NonNull
  public final TextInputEditText quantityEdit;

  @NonNull
  public final TextInputLayout quantityLayout;

  @NonNull
  public final TextInputEditText discountEdit;

  @NonNull
  public final TextInputLayout discountLayout;

  /**
   * Here the layout is declared before its edit field, the reverse of the name, price, quantity
   * and discount pairs above; unit below follows the same reversed order.
   */
  @NonNull
  public final TextInputLayout taxLayout;

  @NonNull
  public final TextInputEditText taxEdit;

  @NonNull
  public final TextInputLayout unitLayout;

  @NonNull
  public final TextInputEditText unitEdit;

  /**
   * codeLayout has no matching TextInputEditText field.
   */
  @NonNull
  public final TextInputLayout codeLayout;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final ImageView removeIcon;

  @NonNull
  public final TextInputEditText commentEdit;

  @NonNull
  public final TextInputLayout commentLayout;

  @Bindable
  public ReceiptItemViewModel mViewModel;

  /**
   * Twenty-two views follow the root, mostly alternating TextInputEditText and TextInputLayout.
   * Swapping two edits or two layouts between pairs compiles, as does swapping iconImage with
   * removeIcon or contentLayout with detailsLayout, so each argument must be matched to its
   * parameter name.
   */
  public FragmentReceiptItemBinding(Object _bindingComponent, View _root,
      ImageView iconImage, ConstraintLayout contentLayout, ImageSwitcher imageSwitcher,
      ConstraintLayout detailsLayout, TextInputEditText nameEdit, TextInputLayout nameLayout,
      TextInputEditText priceEdit, TextInputLayout priceLayout, TextInputEditText quantityEdit,
      TextInputLayout quantityLayout, TextInputEditText discountEdit,
      TextInputLayout discountLayout, TextInputLayout taxLayout, TextInputEditText taxEdit,
      TextInputLayout unitLayout, TextInputEditText unitEdit, TextInputLayout codeLayout,
      Button deleteButton, TextView totalText, ImageView removeIcon, TextInputEditText commentEdit,
      TextInputLayout commentLayout) {
    // One observable slot is reserved in the base class.
    super(_bindingComponent, _root, 1);
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.imageSwitcher = imageSwitcher;
    this.detailsLayout = detailsLayout;
    this.nameEdit = nameEdit;
    this.nameLayout = nameLayout;
    this.priceEdit = priceEdit;
    this.priceLayout = priceLayout;
    this.quantityEdit = quantityEdit;
    this.quantityLayout = quantityLayout;
    this.discountEdit = discountEdit;
    this.discountLayout = discountLayout;
    this.taxLayout = taxLayout;
    this.taxEdit = taxEdit;
    this.unitLayout = unitLayout;
    this.unitEdit = unitEdit;
    this.codeLayout = codeLayout;
    this.deleteButton = deleteButton;
    this.totalText = totalText;
    this.removeIcon = removeIcon;
    this.commentEdit = commentEdit;
    this.commentLayout = commentLayout;
  }

  public abstract void setViewModel(@Nullable ReceiptItemViewModel viewModel);

  /**
   * Reads mViewModel directly and returns null until a model has been stored there.
   */
  @Nullable
  public ReceiptItemViewModel getViewModel() {
    return mViewModel;
  }
}
