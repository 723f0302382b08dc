/*
 * Holds four dialog views, an action button, a message text, a progress bar and a title text,
 * together with a bindable TakeToWorkOnlineOrderViewModel. Subclasses implement setViewModel, and
 * getViewModel reads back whatever is stored.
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

import com.melrinia.cashdesk.android.activity.main.ui.orders.takeToWork.TakeToWorkOnlineOrderViewModel;

public abstract class DialogOnlineOrderTakeToWorkBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView titleView;

    @Bindable
    public TakeToWorkOnlineOrderViewModel mViewModel;

    public DialogOnlineOrderTakeToWorkBinding(Object _bindingComponent, View _root,
      Button actionButton, TextView messageView, ProgressBar progressBar, TextView titleView) {
        // The 1 reserves one observed-field slot in ViewDataBinding; each view is passed in
        // already resolved.
        super(_bindingComponent, _root, 1);
        this.actionButton = actionButton;
        this.messageView = messageView;
        this.progressBar = progressBar;
        this.titleView = titleView;
    }

    public abstract void setViewModel(@Nullable TakeToWorkOnlineOrderViewModel viewModel);

    /**
     * Returns the mViewModel field as it stands, which is null until a model has been stored.
     */
    @Nullable
    public TakeToWorkOnlineOrderViewModel getViewModel() {
        return mViewModel;
    }
}
