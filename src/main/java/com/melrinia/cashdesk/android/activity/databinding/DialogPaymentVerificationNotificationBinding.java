package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.dialog.paymentVerificationNotification.PaymentVerificationNotificationViewModel;

/**
 * View and view model of the payment verification notification dialog. Only the action button is
 * exposed.
 */
public abstract class DialogPaymentVerificationNotificationBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @Bindable
    public PaymentVerificationNotificationViewModel mViewModel;

    public DialogPaymentVerificationNotificationBinding(View _root, Button actionButton,
      Object _bindingComponent) {
        // The 0 means no observable fields are watched, so only a new view model triggers a
        // rebind.
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
    }

    public abstract void setViewModel(@Nullable PaymentVerificationNotificationViewModel viewModel);
}
