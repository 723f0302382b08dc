/*
 * Binds the retail receipt-item edit screen to a bindable ReceiptItemEditViewModel. The screen has
 * many EditText inputs, their TextInputLayout or LinearLayout wrappers, save, scan and search
 * buttons, a list, and optional toolbar and option areas. Two static inflate overloads create the
 * binding from R.layout.fragment_receipt_item_edit_retail, and the one without a component passes
 * DataBindingUtil's default component to the deprecated one. This class declares neither bind
 * overloads nor a setViewModel method.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageSwitcher;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice.ReceiptItemEditViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentReceiptItemEditRetailBinding extends ViewDataBinding {
  /**
   * rootLayout and contentLayout are both ConstraintLayout and the constructor takes them two
   * positions apart, so a slip between them compiles.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageSwitcher imageSwitcher;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  /**
   * Twelve EditText fields run from editTextPrice to noteEdit, and the constructor takes them as
   * consecutive parameters in the same order, so any reordering among them compiles.
   */
  @NonNull
  public final EditText editTextPrice;

  @NonNull
  public final EditText editQuantity;

  @NonNull
  public final EditText editTextDiscountOrIncreaseValue;

  @NonNull
  public final EditText taxEdit;

  @NonNull
  public final EditText totalInput;

  @NonNull
  public final EditText unitEdit;

  @NonNull
  public final EditText editTextCode;

  @NonNull
  public final EditText commentEdit;

  @NonNull
  public final EditText editTextAmount;

  @NonNull
  public final EditText volumeEdit;

  @NonNull
  public final EditText serialEdit;

  @NonNull
  public final EditText noteEdit;

  /**
   * featuresContainer, secondImageSwitcher, optionsLayout, toolbar, editTextDiscountOrIncreasePercent and textInputDiscountOrIncreasePercent are the
   * nullable views here. Each must be checked before use.
   */
  @Nullable
  public final LinearLayout featuresContainer;

  @Nullable
  public final ImageSwitcher secondImageSwitcher;

  @Nullable
  public final ConstraintLayout optionsLayout;

  @Nullable
  public final Toolbar toolbar;

  /**
   * bottomLayout sits between the nullable toolbar and editTextDiscountOrIncreasePercent but is
   * itself annotated non-null.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @Nullable
  public final EditText editTextDiscountOrIncreasePercent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ImageButton scanButton;

  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputLayout textInputPrice;

  /**
   * quantityLayout and unitLayout are LinearLayout, not TextInputLayout like taxLayout or
   * commentLayout, so TextInputLayout methods such as setError are not available on them.
   */
  @NonNull
  public final LinearLayout quantityLayout;

  @NonNull
  public final TextInputLayout textInputDiscountOrIncreaseValue;

  @NonNull
  public final TextInputLayout taxLayout;

  @NonNull
  public final TextInputLayout textInputTotalDiscountOrIncrease;

  @NonNull
  public final LinearLayout unitLayout;

  @NonNull
  public final TextInputLayout barcodeLayout;

  @NonNull
  public final TextInputLayout commentLayout;

  @NonNull
  public final TextInputLayout textInputQuantity;

  @NonNull
  public final TextInputLayout volumeLayout;

  @Nullable
  public final TextInputLayout textInputDiscountOrIncreasePercent;

  @NonNull
  public final TextInputLayout noteLayout;

  @NonNull
  public final TextInputLayout sideLayout;

  @NonNull
  public final TextInputLayout rowLayout;

  @NonNull
  public final TextInputLayout footerLayout;

  @NonNull
  public final TextInputLayout toolbarLayout;

  /**
   * editTextName is the last constructor parameter, far from nameLayout and from the other
   * EditText inputs.
   */
  @NonNull
  public final EditText editTextName;

  @Bindable
  public ReceiptItemEditViewModel mViewModel;

  /**
   * After root and component come forty-seven view parameters that mirror the field order exactly.
   * Long same-type runs (twelve EditText, then ten consecutive TextInputLayout from barcodeLayout
   * to toolbarLayout, plus the three Buttons and the two ImageButtons) mean a misplaced argument
   * often still compiles.
   */
  public FragmentReceiptItemEditRetailBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, ImageSwitcher imageSwitcher,
      ConstraintLayout contentLayout, TextView titleText, Button firstButton, Button secondButton,
      Button thirdButton, EditText editTextPrice, EditText editQuantity, EditText editTextDiscountOrIncreaseValue,
      EditText taxEdit, EditText totalInput, EditText unitEdit, EditText editTextCode,
      EditText commentEdit, EditText editTextAmount, EditText volumeEdit, EditText serialEdit,
      EditText noteEdit, LinearLayout featuresContainer, ImageSwitcher secondImageSwitcher,
      ConstraintLayout optionsLayout, Toolbar toolbar, LinearLayout bottomLayout,
      EditText editTextDiscountOrIncreasePercent, RecyclerView recyclerView, Button saveButton, ImageButton scanButton,
      ImageButton searchButton, TextInputLayout nameLayout, TextInputLayout textInputPrice,
      LinearLayout quantityLayout, TextInputLayout textInputDiscountOrIncreaseValue, TextInputLayout taxLayout,
      TextInputLayout textInputTotalDiscountOrIncrease, LinearLayout unitLayout, TextInputLayout barcodeLayout,
      TextInputLayout commentLayout, TextInputLayout textInputQuantity, TextInputLayout volumeLayout,
      TextInputLayout textInputDiscountOrIncreasePercent, TextInputLayout noteLayout, TextInputLayout sideLayout,
      TextInputLayout rowLayout, TextInputLayout footerLayout, TextInputLayout toolbarLayout,
      EditText editTextName) {
    // One observable slot is reserved in the base class.
    super(_bindingComponent, _root, 1);
    this.rootLayout = rootLayout;
    this.imageSwitcher = imageSwitcher;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.editTextPrice = editTextPrice;
    this.editQuantity = editQuantity;
    this.editTextDiscountOrIncreaseValue = editTextDiscountOrIncreaseValue;
    this.taxEdit = taxEdit;
    this.totalInput = totalInput;
    this.unitEdit = unitEdit;
    this.editTextCode = editTextCode;
    this.commentEdit = commentEdit;
    this.editTextAmount = editTextAmount;
    this.volumeEdit = volumeEdit;
    this.serialEdit = serialEdit;
    this.noteEdit = noteEdit;
    this.featuresContainer = featuresContainer;
    this.secondImageSwitcher = secondImageSwitcher;
    this.optionsLayout = optionsLayout;
    this.toolbar = toolbar;
    this.bottomLayout = bottomLayout;
    this.editTextDiscountOrIncreasePercent = editTextDiscountOrIncreasePercent;
    this.recyclerView = recyclerView;
    this.saveButton = saveButton;
    this.scanButton = scanButton;
    this.searchButton = searchButton;
    this.nameLayout = nameLayout;
    this.textInputPrice = textInputPrice;
    this.quantityLayout = quantityLayout;
    this.textInputDiscountOrIncreaseValue = textInputDiscountOrIncreaseValue;
    this.taxLayout = taxLayout;
    this.textInputTotalDiscountOrIncrease = textInputTotalDiscountOrIncrease;
    this.unitLayout = unitLayout;
    this.barcodeLayout = barcodeLayout;
    this.commentLayout = commentLayout;
    this.textInputQuantity = textInputQuantity;
    this.volumeLayout = volumeLayout;
    this.textInputDiscountOrIncreasePercent = textInputDiscountOrIncreasePercent;
    this.noteLayout = noteLayout;
    this.sideLayout = sideLayout;
    this.rowLayout = rowLayout;
    this.footerLayout = footerLayout;
    this.toolbarLayout = toolbarLayout;
    this.editTextName = editTextName;
  }

  /**
   * With attachToRoot false, the parent only lends layout parameters and the view is returned
   * unattached.
   */
  @NonNull
  public static FragmentReceiptItemEditRetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiptItemEditRetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chosen here decides which XML the binding is built from, and it must be the
    // layout whose views match the constructor above.
    return ViewDataBinding.<FragmentReceiptItemEditRetailBinding>inflateInternal(inflater, R.layout.fragment_receipt_item_edit_retail, root, attachToRoot, component);
  }
}
