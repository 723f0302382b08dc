/*
 * Abstract binding for the offline cancelled-order error dialog. It exposes the OK button and a
 * bindable OfflineCancelledOrderErrorViewModel slot that subclasses set through setViewModel.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_cancelled_order_error_dialog.OfflineCancelledOrderErrorViewModel;

public abstract class DialogOfflineCancelledOrderErrorBinding extends ViewDataBinding {

    public static final int DEFAULT_STATE;

    /**
     * Holds the model that setViewModel stores, and it is null before that call or after a call
     * with null.
     */
    @Bindable
    public OfflineCancelledOrderErrorViewModel mViewModel;

    @NonNull
    public final Button okButton;

    static {
        DEFAULT_STATE = 0;
    }

    public DialogOfflineCancelledOrderErrorBinding(View _root, Button okButton, Object _bindingComponent) {
        // Reserves no observable-field slots for this layout.
        super(_bindingComponent, _root, 0);
        this.okButton = okButton;
    }

    public abstract void setViewModel(@Nullable OfflineCancelledOrderErrorViewModel viewModel);
}
