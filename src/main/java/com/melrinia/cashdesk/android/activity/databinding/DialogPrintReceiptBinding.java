/*
 * Declares the abstract binding type for the print-receipt dialog. It exposes a message text and a
 * confirm button, and holds a bindable PrintReceiptViewModel. The superclass is given zero
 * observable slots, so this type itself registers no LiveData. The static inflate overloads create
 * R.layout.dialog_print_receipt, and bind wraps an already inflated root. Overloads without a
 * component use DataBindingUtil's default. setViewModel is left abstract, and getViewModel returns
 * whatever was last stored in mViewModel.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.dialog.printReceiptDialog.PrintReceiptViewModel;

public abstract class DialogPrintReceiptBinding extends ViewDataBinding {
    public static final int VIEW_MODEL_ID = 0;
    @Bindable
    public PrintReceiptViewModel mViewModel;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final Button confirmButton;

    /**
     * This constructor takes the root first and the binding component last, unlike the other
     * bindings here. A subclass must pass its arguments in this order.
     */
    public DialogPrintReceiptBinding(View _root
        , Button confirmButton
        , TextView messageText
        , Object _bindingComponent
    ) {
        super(_bindingComponent, _root, 0);
        this.messageText = messageText;
        this.confirmButton = confirmButton;
    }
    public abstract void setViewModel(@Nullable PrintReceiptViewModel viewModel);

    @NonNull
    public static DialogPrintReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPrintReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogPrintReceiptBinding>inflateInternal(inflater, R.layout.dialog_print_receipt, root, attachToRoot, component);
    }

    @NonNull
    public static DialogPrintReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPrintReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogPrintReceiptBinding>inflateInternal(inflater, R.layout.dialog_print_receipt, null, false, component);
    }

    /**
     * The view must be the root of a dialog_print_receipt layout for the binding to be found.
     */
    public static DialogPrintReceiptBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPrintReceiptBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogPrintReceiptBinding)bind(component, view, R.layout.dialog_print_receipt);
    }

    @Nullable
    public PrintReceiptViewModel getViewModel() {
        return mViewModel;
    }
}
