package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the refs sync dialog binding. It exposes the linear progress indicator and two text
 * views.
 */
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
        // One observable slot, which the implementation uses to watch the view model's data.
        super(_bindingComponent, _root, 1);
        this.progressIndicator = progressIndicator;
        this.valueText = valueText;
        this.textView = textView;
    }
    public abstract void setViewModel(@Nullable com.melrinia.cashdesk.android.dialog.refs.SyncRefsViewModel viewModel);
    @NonNull
    public final com.google.android.material.progressindicator.LinearProgressIndicator progressIndicator;
    @NonNull
    public final android.widget.TextView valueText;
    @NonNull
    public final android.widget.TextView textView;
    /**
     * Set through setViewModel, which notifies property 563 and requests a rebind.
     */
    @Bindable
    public com.melrinia.cashdesk.android.dialog.refs.SyncRefsViewModel mViewModel;
}
