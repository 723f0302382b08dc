/*
 * Abstract binding for R.layout.dialog_delete_user, holding a button, a text view and a
 * DeleteUserViewModel. The static inflate and bind methods create or attach an instance for that
 * layout. The shorter overloads pass DataBindingUtil's default component to the deprecated
 * overloads that take a component explicitly.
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

import com.melrinia.cashdesk.android.dialog.delete.DeleteUserViewModel;

public abstract class DialogDeleteUserBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    // views
    @NonNull
    public final Button button;
    @NonNull
    public final TextView textView;
    // businessObjects
    @Bindable
    public DeleteUserViewModel mViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public DialogDeleteUserBinding(View root, Button button, TextView textView, Object bindingComponent) {
        // The local field count is 0, so this binding watches no observable fields.
        super(bindingComponent, root, 0);
        this.button = button;
        this.textView = textView;
    }

    public abstract void setViewModel(@Nullable DeleteUserViewModel viewModel);

    @NonNull
    public static DialogDeleteUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component and otherwise passes the parent and attach flag
        // through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogDeleteUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed layout id into the given parent and returns the
        // binding created for it.
        return ViewDataBinding.<DialogDeleteUserBinding>inflateInternal(inflater, R.layout.dialog_delete_user, root, attachToRoot, component);
    }

    @NonNull
    public static DialogDeleteUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogDeleteUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the root view to
        // a hierarchy itself.
        return ViewDataBinding.<DialogDeleteUserBinding>inflateInternal(inflater, R.layout.dialog_delete_user, null, false, component);
    }

    public static DialogDeleteUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogDeleteUserBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view, expected to come from dialog_delete_user, and casts the
        // result to this type.
        return (DialogDeleteUserBinding)bind(component, view, R.layout.dialog_delete_user);
    }

    @Nullable
    public DeleteUserViewModel getViewModel() {
        return mViewModel;
    }
}
