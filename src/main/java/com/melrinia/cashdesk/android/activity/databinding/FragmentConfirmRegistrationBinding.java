/*
 * Binds the registration confirmation layout: a code input, a logo, a confirm button, description,
 * error, login and resend texts and a progress bar, with a bindable RegistrationConfirmViewModel.
 * The static inflate and bind factories create instances or attach them to existing views. The
 * overloads without a component fetch DataBindingUtil's default component and delegate to the
 * deprecated overloads, which pass the layout id to ViewDataBinding.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.melrinia.cashdesk.android.activity.enter.ui.registration.confirm.RegistrationConfirmViewModel;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentConfirmRegistrationBinding extends androidx.databinding.ViewDataBinding {
    public FragmentConfirmRegistrationBinding(Object _bindingComponent, View _root
        , TextInputEditText codeInput
        , ImageView logoImage
        , Button confirmButton
        , TextView descriptionText
        , ProgressBar progressBar
        , TextView errorText
        , TextView loginText
        , TextView resendText
    ) {
        // One local field slot is reserved for an observable that the implementation registers.
        super(_bindingComponent, _root, 1);
        this.codeInput = codeInput;
        this.logoImage = logoImage;
        this.confirmButton = confirmButton;
        this.descriptionText = descriptionText;
        this.progressBar = progressBar;
        this.errorText = errorText;
        this.loginText = loginText;
        this.resendText = resendText;
    }

    @Bindable
    public RegistrationConfirmViewModel viewModel;

    public abstract void setViewModel(@Nullable RegistrationConfirmViewModel viewModel);
    public @NonNull final TextInputEditText codeInput;
    public @NonNull final ImageView logoImage;
    public @NonNull final Button confirmButton;
    public @NonNull final TextView descriptionText;
    public @NonNull final ProgressBar progressBar;
    public @NonNull final TextView errorText;
    public @NonNull final TextView loginText;
    public @NonNull final TextView resendText;

    @NonNull
    public static FragmentConfirmRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; when attachToRoot is true the inflated layout is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentConfirmRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout id and returns its binding, typed by the type
        // argument; a root passed with attachToRoot false still supplies layout parameters.
        return ViewDataBinding.<FragmentConfirmRegistrationBinding>inflateInternal(inflater, R.layout.fragment_confirm_registration, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentConfirmRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentConfirmRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with false yields a view with no parent and no layout parameters from a
        // container, so the caller must add it somewhere.
        return ViewDataBinding.<FragmentConfirmRegistrationBinding>inflateInternal(inflater, R.layout.fragment_confirm_registration, null, false, component);
    }

    /**
     * For a view already inflated from fragment_confirm_registration, using the default component.
     */
    public static FragmentConfirmRegistrationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentConfirmRegistrationBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for this layout id against the view and casts the result to this
        // type.
        return (FragmentConfirmRegistrationBinding)bind(component, view, R.layout.fragment_confirm_registration);
    }
}
