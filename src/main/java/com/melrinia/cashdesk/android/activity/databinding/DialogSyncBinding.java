/*
 * Binds the sync dialog layout to its single text view and a SyncViewModel stored in mViewModel,
 * which getViewModel reads back. Static factories build it: inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.dialog_sync, and bind overloads cast
 * ViewDataBinding.bind for the same layout. Overloads without a component argument forward
 * DataBindingUtil's default component. setViewModel is abstract and left to a subclass.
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

import com.melrinia.cashdesk.android.dialog.sync.SyncViewModel;

public abstract class DialogSyncBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    @NonNull
    public final TextView textView;
    @Bindable
    public SyncViewModel mViewModel;

    static {
        DEFAULT_ID = 0;
    }

    public DialogSyncBinding(Object _bindingComponent, View _root, TextView textView) {
        // Reserves one observable local field slot.
        super(_bindingComponent, _root, 1);
        this.textView = textView;
    }

    public abstract void setViewModel(@Nullable SyncViewModel viewModel);

    @Nullable
    public SyncViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogSyncBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root. When it is false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSyncBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogSyncBinding>inflateInternal(inflater, R.layout.dialog_sync, root, attachToRoot, component);
    }

    @NonNull
    public static DialogSyncBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSyncBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false return a detached root view with no parent layout
        // parameters.
        return ViewDataBinding.<DialogSyncBinding>inflateInternal(inflater, R.layout.dialog_sync, null, false, component);
    }

    public static DialogSyncBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSyncBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of dialog_sync.
        return (DialogSyncBinding)bind(component, view, R.layout.dialog_sync);
    }
}
