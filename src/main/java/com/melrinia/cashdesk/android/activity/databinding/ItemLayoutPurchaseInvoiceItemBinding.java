/*
 * Declares the views of an editable purchase invoice item row: delete and edit buttons, a quantity
 * input, the row's constraint layout, a title and a text input layout. It also holds the bindable
 * PurchaseInvoiceItemModel that a concrete subclass reads.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.item.PurchaseInvoiceItemModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ItemLayoutPurchaseInvoiceItemBinding extends ViewDataBinding {

    @NonNull
    public final Button deleteButton;

    @NonNull
    public final Button editButton;

    @NonNull
    public final EditText quantityInput;

    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextInputLayout inputLayout;

    @Bindable
    public PurchaseInvoiceItemModel mModel;

    /**
     * The views are stored in the order the subclass passes them, without checks, and one
     * observable-field slot is reserved.
     */
    public ItemLayoutPurchaseInvoiceItemBinding(Object _bindingComponent, View _root, Button deleteButton, Button editButton, EditText quantityInput, ConstraintLayout itemLayout, TextView title, TextInputLayout inputLayout) {
        super(_bindingComponent, _root, 1);
        this.deleteButton = deleteButton;
        this.editButton = editButton;
        this.quantityInput = quantityInput;
        this.itemLayout = itemLayout;
        this.title = title;
        this.inputLayout = inputLayout;
    }

    /**
     * Returns the model stored on this binding; it is null while none has been set.
     */
    @Nullable
    public PurchaseInvoiceItemModel getModel() {
        return mModel;
    }
}
