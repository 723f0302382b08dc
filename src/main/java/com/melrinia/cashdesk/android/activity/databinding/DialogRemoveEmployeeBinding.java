/*
 * Binds the remove-employee layout to a button, a text view and a RemoveEmployeeViewModel, and
 * provides static inflate and bind factories for R.layout.dialog_remove_employee. Overloads
 * without a component forward DataBindingUtil's default, while the component-taking ones call
 * ViewDataBinding.inflateInternal or bind directly. DialogRemoveEmployeeBindingImpl supplies
 * setViewModel, storing the model in the public viewModel field and wiring the two views' click
 * listeners from it.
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

import com.melrinia.cashdesk.android.activity.main.ui.management.employees.addEmolyee.alert.RemoveEmployeeViewModel;

public abstract class DialogRemoveEmployeeBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    @NonNull
    public final Button button;
    @NonNull
    public final TextView textView;
    /**
     * Named viewModel rather than mViewModel, and this class has no getter, so callers read the
     * field directly.
     */
    @Bindable
    public RemoveEmployeeViewModel viewModel;

    static {
        DEFAULT_ID = 0;
    }

    public DialogRemoveEmployeeBinding(View _root, Button button, TextView textView, Object _bindingComponent) {
        // Passes 0 observable local fields, which is why the implementation's onFieldChange
        // ignores every field change.
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.textView = textView;
    }

    public abstract void setViewModel(@Nullable RemoveEmployeeViewModel viewModel);

    @NonNull
    public static DialogRemoveEmployeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root. Otherwise root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRemoveEmployeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogRemoveEmployeeBinding>inflateInternal(inflater, R.layout.dialog_remove_employee, root, attachToRoot, component);
    }

    @NonNull
    public static DialogRemoveEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRemoveEmployeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false return a detached root view.
        return ViewDataBinding.<DialogRemoveEmployeeBinding>inflateInternal(inflater, R.layout.dialog_remove_employee, null, false, component);
    }

    public static DialogRemoveEmployeeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogRemoveEmployeeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of dialog_remove_employee.
        return (DialogRemoveEmployeeBinding)bind(component, view, R.layout.dialog_remove_employee);
    }
}
