/*
 * Declares the binding for the dialog_sync_refs layout: the three views its expressions write, the
 * view model slot and static factories. Factories without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads, which hand the dialog_sync_refs
 * layout id to ViewDataBinding's inflateInternal or bind. setViewModel is left to
 * DialogSyncRefsBindingImpl.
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

public abstract class DialogSyncRefsBinding extends ViewDataBinding {
    public static final int NONE;

    static {
        NONE = 0;
    }

    public DialogSyncRefsBinding(Object _bindingComponent, View _root
        , com.google.android.material.progressindicator.LinearProgressIndicator progressIndicator
        , android.widget.TextView valueText
        , android.widget.TextView textView
        ) {
        // The 1 gives one observable local field, slot 0, which the implementation uses for the
        // view model's data object.
        super(_bindingComponent, _root, 1);
        this.progressIndicator = progressIndicator;
        this.valueText = valueText;
        this.textView = textView;
    }
    /**
     * The implementation in DialogSyncRefsBindingImpl stores the model, sets a dirty bit and asks
     * for a rebind; writing mViewModel directly does neither, so no view updates.
     */
    public abstract void setViewModel(@Nullable com.melrinia.cashdesk.android.dialog.refs.SyncRefsViewModel viewModel);
    @NonNull
    public final com.google.android.material.progressindicator.LinearProgressIndicator progressIndicator;
    @NonNull
    public final android.widget.TextView valueText;
    @NonNull
    public final android.widget.TextView textView;
    @Bindable
    public com.melrinia.cashdesk.android.dialog.refs.SyncRefsViewModel mViewModel;

    @NonNull
    public static DialogSyncRefsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; the default component is fetched on each call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSyncRefsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogSyncRefsBinding>inflateInternal(inflater, R.layout.dialog_sync_refs, root, attachToRoot, component);
    }

    @NonNull
    public static DialogSyncRefsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSyncRefsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached tree whose root gets no layout
        // params from a parent.
        return ViewDataBinding.<DialogSyncRefsBinding>inflateInternal(inflater, R.layout.dialog_sync_refs, null, false, component);
    }

    public static DialogSyncRefsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSyncRefsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from dialog_sync_refs.
        return (DialogSyncRefsBinding)bind(component, view, R.layout.dialog_sync_refs);
    }

    @Nullable
    public com.melrinia.cashdesk.android.dialog.refs.SyncRefsViewModel getViewModel() {
        // Null until a view model is assigned.
        return mViewModel;
    }
}
