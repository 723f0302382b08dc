package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.dialog.checkPassportDialog.InterdictionOfAlcComDialogViewModel;

/**
 * This is the base binding for the alcohol-interdiction dialog. Its only view is the button.
 */
public abstract class DialogInterdictionOfAlcComBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    // views
    @NonNull
    public final Button button;
    // businessObjects
    @Bindable
    public InterdictionOfAlcComDialogViewModel mViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public DialogInterdictionOfAlcComBinding(Object bindingComponent, View root,
                                             Button button) {
        // A count of 0 means no observable fields are tracked, so only setViewModel leads to a
        // rebind.
        super(bindingComponent, root, 0);
        this.button = button;
    }

    public abstract void setViewModel(@Nullable InterdictionOfAlcComDialogViewModel viewModel);
}
