/*
 * Declares the card-number screen's bound views (cancel, confirm and scan buttons and the card
 * number input) along with the DataMatrixViewModel they bind to. FragmentDatamatrixBindingImpl
 * fills these fields and drives them.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_datamatrix.DataMatrixViewModel;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentDatamatrixBinding extends ViewDataBinding {
  public static final int RESERVED;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextInputEditText cardNumberInput;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageButton scanButton;

  @Bindable
  public DataMatrixViewModel mViewModel;

  static {
    RESERVED = 0;
  }

  public FragmentDatamatrixBinding(Object _bindingComponent, View _root,
      Button cancelButton, TextInputEditText cardNumberInput, Button confirmButton,
      ImageButton scanButton) {
    // Reserves one observable slot; the subclass uses slot 0 for the view model's card number
    // data.
    super(_bindingComponent, _root, 1);
    this.cancelButton = cancelButton;
    this.cardNumberInput = cardNumberInput;
    this.confirmButton = confirmButton;
    this.scanButton = scanButton;
  }
}
