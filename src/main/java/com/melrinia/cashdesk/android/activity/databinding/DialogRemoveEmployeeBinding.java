package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.management.employees.addEmolyee.alert.RemoveEmployeeViewModel;

/**
 * Binds the remove-employee dialog's button and text view to its view model.
 */
public abstract class DialogRemoveEmployeeBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    @NonNull
    public final Button button;
    @NonNull
    public final TextView textView;
    @Bindable
    public RemoveEmployeeViewModel viewModel;

    static {
        DEFAULT_ID = 0;
    }

    public DialogRemoveEmployeeBinding(View _root, Button button, TextView textView, Object _bindingComponent) {
        // Zero observable field slots, which matches the implementation's onFieldChange always
        // returning false.
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.textView = textView;
    }

    public abstract void setViewModel(@Nullable RemoveEmployeeViewModel viewModel);
}
