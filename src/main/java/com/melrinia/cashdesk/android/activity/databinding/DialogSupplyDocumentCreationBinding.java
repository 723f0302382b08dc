/*
 * Exposes the seven views of the supply document creation dialog: a create button, a cancel text,
 * sender and receiver name fields, document date and number fields and a trade-object input
 * layout. It also holds the SupplyDocumentCreationViewModel in the public viewModel field. The
 * constructor takes the views in an order different from the field declarations and assigns each
 * by name. setViewModel is left to a subclass, and there is no getter.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.creation.SupplyDocumentCreationViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class DialogSupplyDocumentCreationBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    @NonNull
    public final Button buttonCreate;
    @NonNull
    public final EditText editSenderName;
    @NonNull
    public final EditText editReceiverName;
    @NonNull
    public final TextInputEditText editDocumentDate;
    @NonNull
    public final TextInputEditText editDocumentNumber;
    @NonNull
    public final TextInputLayout layoutTradeObject;
    @NonNull
    public final TextView textCancel;
    @Bindable
    public SupplyDocumentCreationViewModel viewModel;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * editSenderName and editReceiverName, and editDocumentDate and editDocumentNumber, share types and are interleaved.
     * Swapping same-typed arguments compiles but wires the wrong view.
     */
    public DialogSupplyDocumentCreationBinding(Object _bindingComponent, View _root, TextView textCancel, Button buttonCreate, EditText editSenderName, TextInputEditText editDocumentDate, TextInputEditText editDocumentNumber, EditText editReceiverName, TextInputLayout layoutTradeObject) {
        // Reserves one observable local field slot. Because Button extends TextView, buttonCreate
        // would also compile in the textCancel position.
        super(_bindingComponent, _root, 1);
        this.textCancel = textCancel;
        this.buttonCreate = buttonCreate;
        this.editSenderName = editSenderName;
        this.editDocumentDate = editDocumentDate;
        this.editDocumentNumber = editDocumentNumber;
        this.editReceiverName = editReceiverName;
        this.layoutTradeObject = layoutTradeObject;
    }

    public abstract void setViewModel(@Nullable SupplyDocumentCreationViewModel viewModel);
}
