/*
 * Abstract binding for R.layout.dialog_fiscalize_receipt, holding a text view, a button and a
 * FiscalizeReceiptViewModel. Static factories inflate that layout or bind an existing view. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads.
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

import com.melrinia.cashdesk.android.dialog.fiscalizeReceiptDialog.FiscalizeReceiptViewModel;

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
     * The constructor takes the button before the text view, the reverse of the field order, and
     * the binding component last.
     */
    public DialogFiscalizeReceiptBinding(View root, Button button, TextView textView, Object bindingComponent) {
        // No local field slots: this binding observes no observable fields.
        super(bindingComponent, root, 0);
        this.textView = textView;
        this.button = button;
    }

    public abstract void setViewModel(@Nullable FiscalizeReceiptViewModel viewModel);

    @NonNull
    public static DialogFiscalizeReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogFiscalizeReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the fixed fiscalize-receipt layout, attaching it to root only when attachToRoot
        // is true.
        return ViewDataBinding.<DialogFiscalizeReceiptBinding>inflateInternal(inflater, R.layout.dialog_fiscalize_receipt, root, attachToRoot, component);
    }

    @NonNull
    public static DialogFiscalizeReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogFiscalizeReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, leaving the root detached.
        return ViewDataBinding.<DialogFiscalizeReceiptBinding>inflateInternal(inflater, R.layout.dialog_fiscalize_receipt, null, false, component);
    }

    public static DialogFiscalizeReceiptBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogFiscalizeReceiptBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding produced for this layout id.
        return (DialogFiscalizeReceiptBinding)bind(component, view, R.layout.dialog_fiscalize_receipt);
    }

    @Nullable
    public FiscalizeReceiptViewModel getViewModel() {
        return mViewModel;
    }
}
