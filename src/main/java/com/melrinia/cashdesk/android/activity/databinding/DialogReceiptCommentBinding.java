package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_comment.ReceiptCommentViewModel;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binds the receipt comment dialog's input field and text view to its view model.
 */
public abstract class DialogReceiptCommentBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    @NonNull
    public final TextInputEditText inputField;
    @NonNull
    public final TextView textView;
    @Bindable
    public ReceiptCommentViewModel mViewModel;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * inputField must come before textView. The caller's argument order has to match.
     */
    public DialogReceiptCommentBinding(Object _bindingComponent, View _root, TextInputEditText inputField, TextView textView) {
        // Tracks one observable field slot.
        super(_bindingComponent, _root, 1);
        this.inputField = inputField;
        this.textView = textView;
    }

    public abstract void setViewModel(@Nullable ReceiptCommentViewModel viewModel);

    @Nullable
    public ReceiptCommentViewModel getViewModel() {
        return mViewModel;
    }
}
