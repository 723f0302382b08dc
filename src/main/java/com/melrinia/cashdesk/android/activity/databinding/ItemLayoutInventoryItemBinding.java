/*
 * Abstract row binding for an inventory quantity line. It holds minus and plus buttons, a quantity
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

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory.item_model.InventoryItemItemModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ItemLayoutInventoryItemBinding extends ViewDataBinding {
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
  public final TextView totalText;

  @NonNull
  public final TextInputLayout quantityLayout;

  @Bindable
  public InventoryItemItemModel mItem;

  /**
   * Parameters come as root, minus, plus, quantity input, title, total, content layout, quantity
   * layout, then binding component. Same-typed views mean a wrong order would still compile, so a
   * subclass must keep this order.
   */
  public ItemLayoutInventoryItemBinding(View _root, Button minusButton, Button plusButton,
      EditText quantityInput, TextView titleText, TextView totalText,
      ConstraintLayout contentLayout, TextInputLayout quantityLayout, Object _bindingComponent) {
    super(_bindingComponent, _root, 1);
    this.minusButton = minusButton;
    this.plusButton = plusButton;
    this.quantityInput = quantityInput;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.totalText = totalText;
    this.quantityLayout = quantityLayout;
  }
}
