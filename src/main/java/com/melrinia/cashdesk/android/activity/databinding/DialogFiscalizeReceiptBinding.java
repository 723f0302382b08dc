package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.dialog.fiscalizeReceiptDialog.FiscalizeReceiptViewModel;

/**
 * This is the base binding for the fiscalize-receipt dialog. A subclass supplies setViewModel and
 * the bind logic.
 */
public abstract class DialogFiscalizeReceiptBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    // views
    @NonNull
    public final TextView textView;
    @NonNull
    public final Button button;

    // businessObjects
    @Bindable
    public FiscalizeReceiptViewModel mViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The button comes before the text view here, the reverse of the field order, and
     * bindingComponent comes last.
     */
    public DialogFiscalizeReceiptBinding(View root, Button button, TextView textView, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.textView = textView;
        this.button = button;
    }

    public abstract void setViewModel(@Nullable FiscalizeReceiptViewModel viewModel);
}
