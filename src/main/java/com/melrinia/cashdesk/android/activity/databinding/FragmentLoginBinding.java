/*
 * Abstract data-binding holder for the login layout. The constructor stores two edit fields, the
 * button, progress bar, action text, three TextInputLayouts and the remember checkbox, and a
 * subclass implements setViewModel. The static inflate and bind factories turn
 * R.layout.fragment_login into a binding; each short form fills in DataBindingUtil's default
 * component and delegates to the matching long form.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentLoginBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText loginEdit, passwordEdit;

    @NonNull
    public final Button loginButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextInputLayout loginLayout, passwordLayout, serverLayout;

    @NonNull
    public final AppCompatCheckBox rememberCheckBox;

    public static final int viewModelBindingId = 0;

    @Bindable
    public LoginViewModel mViewModel;

    /**
     * Arguments arrive in an order unlike the field declarations (loginButton second, passwordEdit
     * third, checkbox last), so a caller must match this signature position by position.
     */
    public FragmentLoginBinding(Object _bindingComponent, View _root,
            TextInputEditText loginEdit, Button loginButton,
            TextInputEditText passwordEdit, ProgressBar progressBar, TextView actionText,
            TextInputLayout loginLayout, TextInputLayout passwordLayout,
            TextInputLayout serverLayout, AppCompatCheckBox rememberCheckBox) {
        // One observable-field slot is reserved; FragmentLoginBindingImpl registers loginData in
        // slot 0.
        super(_bindingComponent, _root, 1);
        this.loginEdit = loginEdit;
        this.loginButton = loginButton;
        this.passwordEdit = passwordEdit;
        this.progressBar = progressBar;
        this.actionText = actionText;
        this.loginLayout = loginLayout;
        this.passwordLayout = passwordLayout;
        this.serverLayout = serverLayout;
        this.rememberCheckBox = rememberCheckBox;
    }

    /**
     * Sets the viewModel.
     *
     * @param viewModel the viewModel
     */
    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    @Nullable
    public LoginViewModel getViewModel() {
        // Returns the stored model, which is null before setViewModel runs.
        return mViewModel;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's root and attach choice and only supplies the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_login into root's context and returns the binding
        // created for that layout; with attachToRoot true the view is also added to root.
        return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // No-root form: it delegates with the default component and ends in the null-root,
        // detached inflation below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and false, no layout params come from a parent and the inflated view is
        // left detached.
        return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
    }

    public static FragmentLoginBinding bind(@NonNull View view) {
        // Binds an already inflated view, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding that ViewDataBinding.bind builds for fragment_login, so the view must
        // come from that layout.
        return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
    }
}
