/*
 * Declares the abstract binding type for the purchase-invoice comment dialog. It exposes an input
 * field and a message text, and holds a bindable PurchaseInvoiceCommentViewModel. A subclass
 * supplies setViewModel to attach the model.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.comment.PurchaseInvoiceCommentViewModel;
import com.google.android.material.textfield.TextInputEditText;

public abstract class DialogPurchaseInvoiceCommentBinding extends ViewDataBinding {
    public static final int VIEW_MODEL_ID = 0;
    @Bindable
    public PurchaseInvoiceCommentViewModel mViewModel;
    @NonNull
    public final TextInputEditText inputField;
    @NonNull
    public final TextView messageText;

    public DialogPurchaseInvoiceCommentBinding(Object _bindingComponent, View _root
        , TextInputEditText inputField
        , TextView messageText
    ) {
        // One observable slot is reserved here, so the implementation can watch a single LiveData
        // or observable field from the view model.
        super(_bindingComponent, _root, 1);
        this.inputField = inputField;
        this.messageText = messageText;
    }
    public abstract void setViewModel(@Nullable PurchaseInvoiceCommentViewModel viewModel);
}
