/*
 * Holds a dialog's action button and message text, together with a bindable OpenShiftViewModel;
 * DialogOpenShiftBindingImpl extends it and wires both views to the model's events.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.openShift.OpenShiftViewModel;

public abstract class DialogOpenShiftBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView messageView;

    @Bindable
    public OpenShiftViewModel mViewModel;

    public DialogOpenShiftBinding(View _root, Button actionButton, TextView messageView,
      Object _bindingComponent) {
        // The 0 means no observed fields, which is why the Impl's onFieldChange has nothing to
        // handle.
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.messageView = messageView;
    }

    public abstract void setViewModel(@Nullable OpenShiftViewModel viewModel);
}
