package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice.ReceiptItemEditViewModel;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the retail receipt item editing screen's views. No view model setter is declared here,
 * although mViewModel is bindable.
 */
public abstract class FragmentReceiptItemEditRetailBinding extends ViewDataBinding {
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

  @NonNull
  public final EditText priceEdit;

  @NonNull
  public final EditText quantityEdit;

  @NonNull
  public final EditText discountEdit;

  @NonNull
  public final EditText taxEdit;

  @NonNull
  public final EditText totalEdit;

  @NonNull
  public final EditText unitEdit;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final EditText commentEdit;

  @NonNull
  public final EditText weightEdit;

  @NonNull
  public final EditText volumeEdit;

  @NonNull
  public final EditText serialEdit;

  @NonNull
  public final EditText noteEdit;

  /**
   * extraLayout, secondImageSwitcher, optionsLayout, toolbar, extraEdit and serialLayout are the
   * nullable views here. Each must be checked before use.
   */
  @Nullable
  public final LinearLayout extraLayout;

  @Nullable
  public final ImageSwitcher secondImageSwitcher;

  @Nullable
  public final ConstraintLayout optionsLayout;

  @Nullable
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout bottomLayout;

  @Nullable
  public final EditText extraEdit;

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
  public final TextInputLayout priceLayout;

  /**
   * This field is a LinearLayout, not a TextInputLayout like most layout fields here. Casting it
   * to TextInputLayout fails at runtime.
   */
  @NonNull
  public final LinearLayout quantityLayout;

  @NonNull
  public final TextInputLayout discountLayout;

  @NonNull
  public final TextInputLayout taxLayout;

  @NonNull
  public final TextInputLayout totalLayout;

  /**
   * This is also a LinearLayout, so TextInputLayout methods are not available on it.
   */
  @NonNull
  public final LinearLayout unitLayout;

  @NonNull
  public final TextInputLayout codeLayout;

  @NonNull
  public final TextInputLayout commentLayout;

  @NonNull
  public final TextInputLayout weightLayout;

  @NonNull
  public final TextInputLayout volumeLayout;

  /**
   * It may be null even though serialEdit is declared non-null. Check it on its own.
   */
  @Nullable
  public final TextInputLayout serialLayout;

  @NonNull
  public final TextInputLayout noteLayout;

  @NonNull
  public final TextInputLayout sideLayout;

  @NonNull
  public final TextInputLayout rowLayout;

  @NonNull
  public final TextInputLayout footerLayout;

  @NonNull
  public final TextInputLayout headerLayout;

  @NonNull
  public final EditText descriptionEdit;

  @Bindable
  public ReceiptItemEditViewModel mViewModel;

  /**
   * Dozens of views are passed by position, including long runs of EditText and TextInputLayout
   * arguments. An argument shifted within such a run compiles but binds every later view of that
   * type to the wrong field.
   */
  public FragmentReceiptItemEditRetailBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, ImageSwitcher imageSwitcher,
      ConstraintLayout contentLayout, TextView titleText, Button firstButton, Button secondButton,
      Button thirdButton, EditText priceEdit, EditText quantityEdit, EditText discountEdit,
      EditText taxEdit, EditText totalEdit, EditText unitEdit, EditText codeEdit,
      EditText commentEdit, EditText weightEdit, EditText volumeEdit, EditText serialEdit,
      EditText noteEdit, LinearLayout extraLayout, ImageSwitcher secondImageSwitcher,
      ConstraintLayout optionsLayout, Toolbar toolbar, LinearLayout bottomLayout,
      EditText extraEdit, RecyclerView recyclerView, Button saveButton, ImageButton scanButton,
      ImageButton searchButton, TextInputLayout nameLayout, TextInputLayout priceLayout,
      LinearLayout quantityLayout, TextInputLayout discountLayout, TextInputLayout taxLayout,
      TextInputLayout totalLayout, LinearLayout unitLayout, TextInputLayout codeLayout,
      TextInputLayout commentLayout, TextInputLayout weightLayout, TextInputLayout volumeLayout,
      TextInputLayout serialLayout, TextInputLayout noteLayout, TextInputLayout sideLayout,
      TextInputLayout rowLayout, TextInputLayout footerLayout, TextInputLayout headerLayout,
      EditText descriptionEdit) {
    // One observable-field slot.
    super(_bindingComponent, _root, 1);
    this.rootLayout = rootLayout;
    this.imageSwitcher = imageSwitcher;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.priceEdit = priceEdit;
    this.quantityEdit = quantityEdit;
    this.discountEdit = discountEdit;
    this.taxEdit = taxEdit;
    this.totalEdit = totalEdit;
    this.unitEdit = unitEdit;
    this.codeEdit = codeEdit;
    this.commentEdit = commentEdit;
    this.weightEdit = weightEdit;
    this.volumeEdit = volumeEdit;
    this.serialEdit = serialEdit;
    this.noteEdit = noteEdit;
    this.extraLayout = extraLayout;
    this.secondImageSwitcher = secondImageSwitcher;
    this.optionsLayout = optionsLayout;
    this.toolbar = toolbar;
    this.bottomLayout = bottomLayout;
    this.extraEdit = extraEdit;
    this.recyclerView = recyclerView;
    this.saveButton = saveButton;
    this.scanButton = scanButton;
    this.searchButton = searchButton;
    this.nameLayout = nameLayout;
    this.priceLayout = priceLayout;
    this.quantityLayout = quantityLayout;
    this.discountLayout = discountLayout;
    this.taxLayout = taxLayout;
    this.totalLayout = totalLayout;
    this.unitLayout = unitLayout;
    this.codeLayout = codeLayout;
    this.commentLayout = commentLayout;
    this.weightLayout = weightLayout;
    this.volumeLayout = volumeLayout;
    this.serialLayout = serialLayout;
    this.noteLayout = noteLayout;
    this.sideLayout = sideLayout;
    this.rowLayout = rowLayout;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.descriptionEdit = descriptionEdit;
  }
}
