/*
 * Holds the single action button of the dialog_payment_verification_notification layout and a
 * bindable PaymentVerificationNotificationViewModel. Static inflate and bind helpers create or
 * attach the binding. The overloads without a component fill it in from
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which call
 * ViewDataBinding directly.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.dialog.paymentVerificationNotification.PaymentVerificationNotificationViewModel;

public abstract class DialogPaymentVerificationNotificationBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @Bindable
    public PaymentVerificationNotificationViewModel mViewModel;

    public DialogPaymentVerificationNotificationBinding(View _root, Button actionButton,
      Object _bindingComponent) {
        // The 0 means this binding watches no observed fields.
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
    }

    public abstract void setViewModel(@Nullable PaymentVerificationNotificationViewModel viewModel);

    @NonNull
    public static DialogPaymentVerificationNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; root and attachToRoot pass through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPaymentVerificationNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.dialog_payment_verification_notification through
        // ViewDataBinding.inflateInternal, typed to this class.
        return ViewDataBinding.<DialogPaymentVerificationNotificationBinding>inflateInternal(inflater, R.layout.dialog_payment_verification_notification, root, attachToRoot, component);
    }

    @NonNull
    public static DialogPaymentVerificationNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPaymentVerificationNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the returned root is not added to
        // any ViewGroup.
        return ViewDataBinding.<DialogPaymentVerificationNotificationBinding>inflateInternal(inflater, R.layout.dialog_payment_verification_notification, null, false, component);
    }

    public static DialogPaymentVerificationNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPaymentVerificationNotificationBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view to this layout id; the result is cast to this class.
        return (DialogPaymentVerificationNotificationBinding)bind(component, view, R.layout.dialog_payment_verification_notification);
    }

    @Nullable
    public PaymentVerificationNotificationViewModel getViewModel() {
        return mViewModel;
    }
}
