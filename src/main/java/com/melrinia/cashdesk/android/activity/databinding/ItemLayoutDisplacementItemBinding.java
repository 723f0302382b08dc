/*
 * Abstract row binding for an editable quantity line. It holds minus and plus buttons, a quantity
 * input inside a text input layout, title and total texts, a content layout and the bound item
 * model, and reserves one observable slot.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document.item_model.DisplacementItemItemModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ItemLayoutDisplacementItemBinding extends ViewDataBinding {
  @NonNull
  public final Button minusButton;

  @NonNull
  public final Button plusButton;

  @NonNull
  public final EditText quantityInput;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextInputLayout quantityLayout;

  @NonNull
  public final TextView totalText;

  @Bindable
  public DisplacementItemItemModel mItem;

  /**
   * Parameter order is root, minus, plus, quantity input, title, total, content layout, quantity
   * layout, then binding component. Several parameters share a type, so a subclass that passes
   * views in another order still compiles but puts the wrong view in a field.
   */
  public ItemLayoutDisplacementItemBinding(View _root, Button minusButton, Button plusButton,
      EditText quantityInput, TextView titleText, TextView totalText,
      ConstraintLayout contentLayout, TextInputLayout quantityLayout, Object _bindingComponent) {
    super(_bindingComponent, _root, 1);
    this.minusButton = minusButton;
    this.plusButton = plusButton;
    this.quantityInput = quantityInput;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.quantityLayout = quantityLayout;
    this.totalText = totalText;
  }
}
