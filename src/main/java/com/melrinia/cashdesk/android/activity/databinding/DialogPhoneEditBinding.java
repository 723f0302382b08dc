/*
 * Holds the title text, phone EditText, message text and action button of the dialog_phone_edit
 * layout, together with a bindable PhoneEditViewModel. Static inflate and bind helpers create or
 * attach the binding. The overloads without a component fill it in from
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that call
 * ViewDataBinding.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.dialog.phoneEditDialog.PhoneEditViewModel;

public abstract class DialogPhoneEditBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final Button actionButton;

    @Bindable
    public PhoneEditViewModel mViewModel;

    public DialogPhoneEditBinding(Object _bindingComponent, View _root,
      TextView titleView, EditText phoneInput, TextView messageView, Button actionButton) {
        // The 1 reserves one observed-field slot in ViewDataBinding; the four views are passed in
        // already resolved.
        super(_bindingComponent, _root, 1);
        this.titleView = titleView;
        this.phoneInput = phoneInput;
        this.messageView = messageView;
        this.actionButton = actionButton;
    }

    public abstract void setViewModel(@Nullable PhoneEditViewModel viewModel);

    @NonNull
    public static DialogPhoneEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; root and attachToRoot pass through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPhoneEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.dialog_phone_edit through ViewDataBinding.inflateInternal, typed to
        // this class.
        return ViewDataBinding.<DialogPhoneEditBinding>inflateInternal(inflater, R.layout.dialog_phone_edit, root, attachToRoot, component);
    }

    @NonNull
    public static DialogPhoneEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPhoneEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and attachToRoot false, so the new root stays detached.
        return ViewDataBinding.<DialogPhoneEditBinding>inflateInternal(inflater, R.layout.dialog_phone_edit, null, false, component);
    }

    public static DialogPhoneEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPhoneEditBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view to the dialog_phone_edit layout id and casts the result to this
        // class.
        return (DialogPhoneEditBinding)bind(component, view, R.layout.dialog_phone_edit);
    }

    @Nullable
    public PhoneEditViewModel getViewModel() {
        return mViewModel;
    }
}
