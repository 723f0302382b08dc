/*
 * Abstract binding for the offline-refuse dialog. It exposes a confirm button and a message view
 * plus a bindable OfflineRefuseViewModel slot, which is filled through the abstract setViewModel.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_refuse.OfflineRefuseViewModel;

public abstract class DialogOfflineRefuseBinding extends ViewDataBinding {

    public static final int DEFAULT_STATE;

    /**
     * Public and marked Bindable, and it stays null until a setViewModel implementation stores a
     * model here.
     */
    @Bindable
    public OfflineRefuseViewModel mViewModel;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final TextView messageView;

    static {
        DEFAULT_STATE = 0;
    }

    public DialogOfflineRefuseBinding(View _root, Button confirmButton,TextView messageView, Object _bindingComponent) {
        // Reserves no observable-field slots, and the button is passed before the message view.
        super(_bindingComponent, _root, 0);
        this.confirmButton = confirmButton;
        this.messageView = messageView;
    }

    public abstract void setViewModel(@Nullable OfflineRefuseViewModel viewModel);
}
