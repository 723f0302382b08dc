/*
 * Gives the purchase-invoice filter dialog typed access to its button, two text fields and the
 * bound filter view model. The constructor stores the views and hands the root and binding
 * component to ViewDataBinding. A subclass must supply setViewModel, and getViewModel reads back
 * mViewModel.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.filter.PurchaseInvoicesFilterViewModel;
import com.google.android.material.textfield.TextInputEditText;

public abstract class DialogPurchaseInvoicesFilterBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    @NonNull
    public final Button button;
    @NonNull
    public final TextInputEditText inputField1;
    @NonNull
    public final TextInputEditText inputField2;
    @Bindable
    public PurchaseInvoicesFilterViewModel mViewModel;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * Unlike most bindings here, the root view comes first and the binding component last.
     * inputField1 and inputField2 share a type, so their argument order alone decides which field
     * gets which view.
     */
    public DialogPurchaseInvoicesFilterBinding(View _root, Button button, TextInputEditText inputField1, TextInputEditText inputField2, Object _bindingComponent) {
        super(_bindingComponent, _root, 1);
        this.button = button;
        this.inputField1 = inputField1;
        this.inputField2 = inputField2;
    }

    public abstract void setViewModel(@Nullable PurchaseInvoicesFilterViewModel viewModel);

    @Nullable
    public PurchaseInvoicesFilterViewModel getViewModel() {
        return mViewModel;
    }
}
