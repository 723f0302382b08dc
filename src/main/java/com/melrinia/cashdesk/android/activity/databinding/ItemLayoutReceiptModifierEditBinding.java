/*
 * Holds the views and the bindable ReceiptModifierEditItemModel for a receipt modifier edit row; a
 * concrete subclass supplies and binds them.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice.ReceiptModifierEditItemModel;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Abstract binding for editing a receipt modifier. It has the modifier's name, a quantity input,
 * plus and minus buttons and the modifier's total.
 */
public abstract class ItemLayoutReceiptModifierEditBinding extends ViewDataBinding {

    @NonNull
    public final Button plusButton;

    @NonNull
    public final Button minusButton;

    @NonNull
    public final TextInputEditText quantityInput;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView totalSumText;

    /**
     * This field is public and has no getter here, so code reads the model through the field
     * directly.
     */
    @Bindable
    public ReceiptModifierEditItemModel model;

    public ItemLayoutReceiptModifierEditBinding(Object _bindingComponent, View _root, Button plusButton, Button minusButton, TextInputEditText quantityInput, TextView nameText, TextView totalSumText) {
        // One observable-field slot is reserved; the five views are stored in the order given, and
        // because the two buttons share a type, swapping them would still compile.
        super(_bindingComponent, _root, 1);
        this.plusButton = plusButton;
        this.minusButton = minusButton;
        this.quantityInput = quantityInput;
        this.nameText = nameText;
        this.totalSumText = totalSumText;
    }

}
