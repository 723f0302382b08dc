/*
 * Abstract binding for the new-password screen, holding five child views and a bindable
 * NewPasswordViewModel. Every factory method routes to ViewDataBinding. The inflate overloads
 * without a component pass DataBindingUtil's default component to their deprecated twins, which
 * call inflateInternal with fragment_new_password. bind does the same for a view that already
 * exists. Unlike its sibling bindings, it keeps the variable in a field named viewModel and has no
 * getter.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.enter.ui.password.newpassword.NewPasswordViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentNewPasswordBinding extends ViewDataBinding {

    // Fields
    public static final int flagDefault = 0;

    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextInputEditText passwordInput;
    @NonNull
    public final TextInputEditText confirmPasswordInput;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextInputLayout passwordLayout;

    // Variables
    @Bindable
    public NewPasswordViewModel viewModel;

    // Constructors
    public FragmentNewPasswordBinding(Object _bindingComponent, View _root, Button submitButton, TextInputEditText passwordInput,
            TextInputEditText confirmPasswordInput, ProgressBar progressBar, TextInputLayout passwordLayout) {
        // Local field count 1, so ViewDataBinding reserves a single observer slot.
        super(_bindingComponent, _root, 1);

        this.submitButton = submitButton;
        this.passwordInput = passwordInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.progressBar = progressBar;
        this.passwordLayout = passwordLayout;
    }

    // Methods
    public abstract void setViewModel(@Nullable NewPasswordViewModel viewModel);

    @NonNull
    public static FragmentNewPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form, so the inflate logic lives in one place.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNewPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The generic type argument fixes the return type. The layout id decides which binding
        // class the data binding library actually builds.
        return ViewDataBinding.<FragmentNewPasswordBinding>inflateInternal(inflater, R.layout.fragment_new_password, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Same default-component delegation as above, for the form with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNewPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflating with a null parent and no attach yields a standalone root. As is standard for
        // LayoutInflater, layout params that a parent would supply are not applied.
        return ViewDataBinding.<FragmentNewPasswordBinding>inflateInternal(inflater, R.layout.fragment_new_password, null, false, component);
    }

    public static FragmentNewPasswordBinding bind(@NonNull View view) {
        // Uses the default component, as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNewPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the general binding returned by ViewDataBinding.bind to this type.
        return (FragmentNewPasswordBinding)bind(component, view, R.layout.fragment_new_password);
    }
}
