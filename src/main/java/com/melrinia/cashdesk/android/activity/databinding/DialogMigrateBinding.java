package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.dialog.migrationLegacy.MigrationViewModel;

/**
 * Base type for the migration dialog. It shows a message taken from the view model.
 */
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
        // One observer slot. The implementation uses slot 0 for migrationData.
        super(_bindingComponent, _root, 1);
        this.messageView = messageView;
    }

    /**
     * The implementation must mark the model dirty and rebind.
     */
    public abstract void setViewModel(@Nullable MigrationViewModel viewModel);
}
