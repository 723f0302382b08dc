/*
 * Holds a dialog's action button, message text and progress bar, together with the bindable
 * ConfirmOnlineOrderViewModel. DialogOnlineOrderConfirmBindingImpl extends it, implements
 * setViewModel and drives these three views from the model.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.dialog.ConfirmOnlineOrderViewModel;

public abstract class DialogOnlineOrderConfirmBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final ProgressBar progressBar;

    @Bindable
    public ConfirmOnlineOrderViewModel mViewModel;

    public DialogOnlineOrderConfirmBinding(Object _bindingComponent, View _root,
      Button actionButton, TextView messageView, ProgressBar progressBar) {
        // The 1 passed to ViewDataBinding reserves one observed-field slot, which
        // DialogOnlineOrderConfirmBindingImpl fills with the view model's loading flag.
        super(_bindingComponent, _root, 1);
        this.actionButton = actionButton;
        this.messageView = messageView;
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(@Nullable ConfirmOnlineOrderViewModel viewModel);
}
