/*
 * Abstract binding for the migration dialog that exposes its message view and a bindable
 * MigrationViewModel. Static factories either inflate the dialog_migrate layout or bind a view
 * that is already inflated. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.dialog_migrate. getViewModel returns
 * whatever setViewModel last stored.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.dialog.migrationLegacy.MigrationViewModel;

public abstract class DialogMigrateBinding extends ViewDataBinding {

    public static final int DEFAULT_STATE;

    @Bindable
    public MigrationViewModel mViewModel;

    @NonNull
    public final TextView messageView;

    static {
        DEFAULT_STATE = 0;
    }

    public DialogMigrateBinding(Object _bindingComponent, View _root, TextView messageView) {
        // Reserves one observable slot, which the implementation uses to watch the view model's
        // migration data.
        super(_bindingComponent, _root, 1);
        this.messageView = messageView;
    }

    public abstract void setViewModel(@Nullable MigrationViewModel viewModel);

    @NonNull
    public static DialogMigrateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogMigrateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogMigrateBinding>inflateInternal(inflater, R.layout.dialog_migrate, root, attachToRoot, component);
    }

    @NonNull
    public static DialogMigrateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogMigrateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a container itself.
        return ViewDataBinding.<DialogMigrateBinding>inflateInternal(inflater, R.layout.dialog_migrate, null, false, component);
    }

    public static DialogMigrateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogMigrateBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id passed here tells the framework which layout the given view is expected to
        // come from.
        return (DialogMigrateBinding)bind(component, view, R.layout.dialog_migrate);
    }

    @Nullable
    public MigrationViewModel getViewModel() {
        // Returns null until setViewModel is first called, or after it has been called with null.
        return mViewModel;
    }
}
