/*
 * Holds the name and sum text views of a receipt payment row and the ReceiptPaymentItemModel that
 * ItemLayoutReceiptPaymentItemBindingImpl writes into them.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt.ReceiptPaymentItemModel;

public abstract class ItemLayoutReceiptPaymentItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView sumText;

    @Bindable
    public ReceiptPaymentItemModel model;

    public ItemLayoutReceiptPaymentItemBinding(Object _bindingComponent, View _root, TextView nameText, TextView sumText) {
        // No observable-field slot is reserved, which matches the implementation reporting no
        // field changes.
        super(_bindingComponent, _root, 0);
        this.nameText = nameText;
        this.sumText = sumText;
    }

}
