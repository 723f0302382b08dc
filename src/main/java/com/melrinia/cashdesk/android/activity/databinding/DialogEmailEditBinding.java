/*
 * Abstract binding for R.layout.dialog_email_edit, holding a cancel text view, an edit field, an
 * error text view, a button and an EmailEditDialogViewModel. Static inflate and bind factories
 * build instances from that layout or from an existing view. Each short overload supplies
 * DataBindingUtil's default component to its deprecated counterpart.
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

import com.melrinia.cashdesk.android.dialog.emailEditDialog.EmailEditDialogViewModel;

public abstract class DialogEmailEditBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    // views
    @NonNull
    public final TextView textCancel;
    @NonNull
    public final EditText editText;
    @NonNull
    public final TextView textError;
    @NonNull
    public final Button button;
    // businessObjects
    @Bindable
    public EmailEditDialogViewModel mViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public DialogEmailEditBinding(Object bindingComponent, View root,
                                  TextView textCancel,
                                  EditText editText, TextView textError, Button button) {
        // The local field count of 1 allows one observable field to be watched.
        super(bindingComponent, root, 1);
        this.textCancel = textCancel;
        this.editText = editText;
        this.textError = textError;
        this.button = button;
    }

    public abstract void setViewModel(@Nullable EmailEditDialogViewModel viewModel);

    @NonNull
    public static DialogEmailEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default binding component and passes the other arguments through.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogEmailEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the fixed email-edit layout; attachToRoot with a non-null root adds the view to
        // that parent.
        return ViewDataBinding.<DialogEmailEditBinding>inflateInternal(inflater, R.layout.dialog_email_edit, root, attachToRoot, component);
    }

    @NonNull
    public static DialogEmailEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogEmailEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the root view stays detached until the caller places it.
        return ViewDataBinding.<DialogEmailEditBinding>inflateInternal(inflater, R.layout.dialog_email_edit, null, false, component);
    }

    public static DialogEmailEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogEmailEditBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found or created for the view; a view from a different layout gives a
        // different binding type and the cast fails.
        return (DialogEmailEditBinding)bind(component, view, R.layout.dialog_email_edit);
    }

    @Nullable
    public EmailEditDialogViewModel getViewModel() {
        // Returns null until a model has been stored.
        return mViewModel;
    }
}
