/*
 * Exposes the comment field and text view of the purchase-order comment dialog together with its
 * bound view model. The views are fixed at construction and never reassigned. The model lives in
 * mViewModel, where a subclass's setViewModel may write it, and getViewModel returns null while
 * nothing has been assigned.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.dialogs.comment.PurchaseOrderCommentViewModel;
import com.google.android.material.textfield.TextInputEditText;

public abstract class DialogPurchaseOrderCommentBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    @NonNull
    public final TextInputEditText inputField;
    @NonNull
    public final TextView textView;
    @Bindable
    public PurchaseOrderCommentViewModel mViewModel;

    static {
        DEFAULT_ID = 0;
    }

    public DialogPurchaseOrderCommentBinding(Object _bindingComponent, View _root, TextInputEditText inputField, TextView textView) {
        // Reserves one observable local field slot in ViewDataBinding.
        super(_bindingComponent, _root, 1);
        this.inputField = inputField;
        this.textView = textView;
    }

    public abstract void setViewModel(@Nullable PurchaseOrderCommentViewModel viewModel);

    @Nullable
    public PurchaseOrderCommentViewModel getViewModel() {
        return mViewModel;
    }
}
