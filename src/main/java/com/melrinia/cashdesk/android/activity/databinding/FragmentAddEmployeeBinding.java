/*
 * Declares the binding for the add-employee layout: a name input, submit button, four text input
 * layouts and a recycler view list, plus the bindable view model and static factories. Overloads
 * without a component use DataBindingUtil's default component and delegate to the deprecated ones,
 * which pass the fragment_add_employee layout id to ViewDataBinding's inflateInternal or bind.
 * setViewModel is abstract, so the subclass decides how a new model is stored and whether a rebind
 * follows; getViewModel returns the stored field.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAddEmployeeBinding extends ViewDataBinding {
    public static final int NONE;

    static {
        NONE = 0;
    }

    public FragmentAddEmployeeBinding(Object _bindingComponent, View _root
        , com.google.android.material.textfield.TextInputEditText nameInput
        , android.widget.Button submitButton
        , com.google.android.material.textfield.TextInputLayout nameLayout
        , com.google.android.material.textfield.TextInputLayout emailLayout
        , com.google.android.material.textfield.TextInputLayout phoneLayout
        , com.google.android.material.textfield.TextInputLayout addressLayout
        , androidx.recyclerview.widget.RecyclerView list
        ) {
        // Two observable local fields, slots 0 and 1, are reserved in ViewDataBinding.
        super(_bindingComponent, _root, 2);
        // nameInput is the only edit text held; the email, phone and address layouts come without
        // their inner edit texts.
        this.nameInput = nameInput;
        this.submitButton = submitButton;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.addressLayout = addressLayout;
        this.list = list;
    }
    /**
     * Declared here so callers holding only this abstract type can set the model.
     */
    public abstract void setViewModel(@Nullable com.melrinia.cashdesk.android.activity.main.ui.management.employees.addEmolyee.AddEmployeeViewModel viewModel);
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText nameInput;
    @NonNull
    public final android.widget.Button submitButton;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout nameLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout emailLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout phoneLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout addressLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    /**
     * Public and not final; getViewModel returns whatever was last written, through setViewModel
     * or directly.
     */
    @Bindable
    public com.melrinia.cashdesk.android.activity.main.ui.management.employees.addEmolyee.AddEmployeeViewModel mViewModel;

    @NonNull
    public static FragmentAddEmployeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; the default component is fetched on each call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAddEmployeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAddEmployeeBinding>inflateInternal(inflater, R.layout.fragment_add_employee, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAddEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAddEmployeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false return a detached tree.
        return ViewDataBinding.<FragmentAddEmployeeBinding>inflateInternal(inflater, R.layout.fragment_add_employee, null, false, component);
    }

    public static FragmentAddEmployeeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAddEmployeeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from fragment_add_employee.
        return (FragmentAddEmployeeBinding)bind(component, view, R.layout.fragment_add_employee);
    }

    @Nullable
    public com.melrinia.cashdesk.android.activity.main.ui.management.employees.addEmolyee.AddEmployeeViewModel getViewModel() {
        // Null until a model is assigned.
        return mViewModel;
    }
}
