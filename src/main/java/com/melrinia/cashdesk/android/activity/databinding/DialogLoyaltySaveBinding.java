/*
 * Abstract binding for the loyalty-save dialog. It exposes the save button and the title text view
 * plus a bindable LoyaltySaveViewModel slot, which the implementation fills through setViewModel
 * before scheduling a rebind.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.save.LoyaltySaveViewModel;

public abstract class DialogLoyaltySaveBinding extends ViewDataBinding {

    public static final int DEFAULT_STATE;

    @Bindable
    public LoyaltySaveViewModel mViewModel;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final TextView titleView;

    static {
        DEFAULT_STATE = 0;
    }

    public DialogLoyaltySaveBinding(View _root, Button saveButton,TextView titleView, Object _bindingComponent) {
        // Passes zero observable-field slots, so no watched object is registered for this layout.
        super(_bindingComponent, _root, 0);
        this.saveButton = saveButton;
        this.titleView = titleView;
    }

    public abstract void setViewModel(@Nullable LoyaltySaveViewModel viewModel);
}
