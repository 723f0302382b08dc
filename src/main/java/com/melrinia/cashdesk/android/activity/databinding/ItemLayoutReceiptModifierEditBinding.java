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
 * Abstract binding for editing a receipt modifier. It has a title, a hint, a value input and
 * cancel and confirm buttons.
 */
public abstract class ItemLayoutReceiptModifierEditBinding extends ViewDataBinding {

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final TextInputEditText valueInput;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView hintText;

    @Bindable
    public ReceiptModifierEditItemModel model;

    public ItemLayoutReceiptModifierEditBinding(Object _bindingComponent, View _root, Button cancelButton, Button confirmButton, TextInputEditText valueInput, TextView titleText, TextView hintText) {
        // One observable slot is reserved for the subclass.
        super(_bindingComponent, _root, 1);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.valueInput = valueInput;
        this.titleText = titleText;
        this.hintText = hintText;
    }

}
