/*
 * Declares the views of an editable purchase order item row: delete and edit buttons, a quantity
 * input, title and subtitle texts, the row's constraint layout and a text input layout. It also
 * holds the bindable PurchaseOrderItemItemModel that a concrete subclass reads.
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

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.purchase_order.item_model.PurchaseOrderItemItemModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ItemLayoutPurchaseOrderItemBinding extends ViewDataBinding {

    @NonNull
    public final Button deleteButton;

    @NonNull
    public final Button editButton;

    @NonNull
    public final EditText quantityInput;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final TextInputLayout inputLayout;

    @Bindable
    public PurchaseOrderItemItemModel mModel;

    /**
     * Unlike the sibling bindings, this takes the root first and the binding component last; the
     * two Buttons and the two TextViews share types, so swapping them still compiles but wires up
     * the wrong views.
     */
    public ItemLayoutPurchaseOrderItemBinding(View _root, Button deleteButton, Button editButton, EditText quantityInput, TextView title, TextView subtitle, ConstraintLayout itemLayout, TextInputLayout inputLayout, Object _bindingComponent) {
        super(_bindingComponent, _root, 1);
        this.deleteButton = deleteButton;
        this.editButton = editButton;
        this.quantityInput = quantityInput;
        this.title = title;
        this.subtitle = subtitle;
        this.itemLayout = itemLayout;
        this.inputLayout = inputLayout;
    }

    /**
     * Returns the stored model, which is null until one has been set.
     */
    @Nullable
    public PurchaseOrderItemItemModel getModel() {
        return mModel;
    }
}
