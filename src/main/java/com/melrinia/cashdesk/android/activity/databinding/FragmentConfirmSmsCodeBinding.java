/*
 * Binds the SMS code confirmation layout: a confirm button, code and repeat-code inputs, a
 * progress bar and a code layout, with a bindable ConfirmCodeViewModel set through the abstract
 * setViewModel. Callers get an instance from the static inflate or bind methods, which resolve
 * fragment_confirm_sms_code through ViewDataBinding. The shorter overloads add DataBindingUtil's
 * default component and forward to the deprecated ones.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.melrinia.cashdesk.android.activity.enter.ui.password.confirmcode.ConfirmCodeViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentConfirmSmsCodeBinding extends androidx.databinding.ViewDataBinding {
    public FragmentConfirmSmsCodeBinding(Object _bindingComponent, View _root
        , Button confirmButton
        , TextInputEditText codeInput, TextInputEditText repeatCodeInput
        , ProgressBar progressBar
        , TextInputLayout codeLayout
    ) {
        // One observable slot is reserved for the implementation.
        super(_bindingComponent, _root, 1);
        this.confirmButton = confirmButton;
        this.codeInput = codeInput;
        this.repeatCodeInput = repeatCodeInput;
        this.progressBar = progressBar;
        this.codeLayout = codeLayout;
    }

    @Bindable
    public ConfirmCodeViewModel viewModel;

    public abstract void setViewModel(@Nullable ConfirmCodeViewModel viewModel);
    public @NonNull final Button confirmButton;
    public @NonNull final TextInputEditText codeInput;
    public @NonNull final TextInputEditText repeatCodeInput;
    public @NonNull final ProgressBar progressBar;
    public @NonNull final TextInputLayout codeLayout;

    @NonNull
    public static FragmentConfirmSmsCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and attaches the result to root only when attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentConfirmSmsCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument fixes the return type, so the layout id passed here must be one whose
        // binding is this class.
        return ViewDataBinding.<FragmentConfirmSmsCodeBinding>inflateInternal(inflater, R.layout.fragment_confirm_sms_code, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentConfirmSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut that inflates with no parent, by way of the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentConfirmSmsCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and false, the returned root view is unattached and takes no layout
        // parameters from a container.
        return ViewDataBinding.<FragmentConfirmSmsCodeBinding>inflateInternal(inflater, R.layout.fragment_confirm_sms_code, null, false, component);
    }

    public static FragmentConfirmSmsCodeBinding bind(@NonNull View view) {
        // Attaches a binding to a view already inflated from this layout, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentConfirmSmsCodeBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to the base bind with this layout id and casts the result.
        return (FragmentConfirmSmsCodeBinding)bind(component, view, R.layout.fragment_confirm_sms_code);
    }
}
