/*
 * Holds direct references to the six views of the purchase-invoice creation dialog and the view
 * model bound to it. The constructor stores the views it is handed and passes the root view and
 * binding component to ViewDataBinding. setViewModel is abstract, so a subclass decides how a new
 * model is stored and applied, while getViewModel only reads the mViewModel field.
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

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.creation.PurchaseInvoiceCreationViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class DialogPurchaseInvoiceCreationBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    @NonNull
    public final Button button;
    @NonNull
    public final EditText editText;
    @NonNull
    public final TextInputEditText inputField1;
    @NonNull
    public final TextInputEditText inputField2;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final TextView textView;
    @Bindable
    public PurchaseInvoiceCreationViewModel mViewModel;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * inputField1 and inputField2 share a type, so swapping their arguments compiles but wires the
     * wrong view. Because Button extends TextView, a Button in the textView position also
     * compiles.
     */
    public DialogPurchaseInvoiceCreationBinding(Object _bindingComponent, View _root, TextView textView, Button button, TextInputEditText inputField1, TextInputEditText inputField2, EditText editText, TextInputLayout inputLayout) {
        // The last argument is ViewDataBinding's count of observable local fields, so this binding
        // reserves one slot for watching an observable.
        super(_bindingComponent, _root, 1);
        this.textView = textView;
        this.button = button;
        this.inputField1 = inputField1;
        this.inputField2 = inputField2;
        this.editText = editText;
        this.inputLayout = inputLayout;
    }

    public abstract void setViewModel(@Nullable PurchaseInvoiceCreationViewModel viewModel);

    @Nullable
    public PurchaseInvoiceCreationViewModel getViewModel() {
        // Returns the mViewModel field as it stands, which is null until something assigns it.
        return mViewModel;
    }
}
