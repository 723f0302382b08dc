/*
 * Holds a dialog's action button, message text and progress bar, together with a bindable
 * RestoreOnlineOrderViewModel. Subclasses implement setViewModel to store the model and refresh
 * these views.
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

import com.melrinia.cashdesk.android.activity.main.ui.orders.restore.RestoreOnlineOrderViewModel;

public abstract class DialogOnlineOrderRestoreBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final ProgressBar progressBar;

    @Bindable
    public RestoreOnlineOrderViewModel mViewModel;

    public DialogOnlineOrderRestoreBinding(Object _bindingComponent, View _root,
      Button actionButton, TextView messageView, ProgressBar progressBar) {
        // The 1 reserves one observed-field slot in ViewDataBinding; the three views are passed in
        // already resolved.
        super(_bindingComponent, _root, 1);
        this.actionButton = actionButton;
        this.messageView = messageView;
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(@Nullable RestoreOnlineOrderViewModel viewModel);
}
