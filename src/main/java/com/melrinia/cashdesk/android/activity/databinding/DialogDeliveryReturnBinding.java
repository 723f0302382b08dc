package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.dialog.returnDelivery.ReturnDeliveryViewModel;

/**
 * This is the base binding for the delivery-return dialog. It holds three text views and one
 * button.
 */
public abstract class DialogDeliveryReturnBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    // views
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final Button button;
    // businessObjects
    @Bindable
    public ReturnDeliveryViewModel mViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The button comes first in the parameters, ahead of the three text views, which differs from
     * the field order. Callers must follow the parameter order.
     */
    public DialogDeliveryReturnBinding(View root, Button button,
                                       TextView textView1, TextView textView2, TextView textView3,
                                       Object bindingComponent) {
        // One observable field is tracked, so a change in it can trigger a rebind without a new
        // view model.
        super(bindingComponent, root, 1);
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.button = button;
    }

    public abstract void setViewModel(@Nullable ReturnDeliveryViewModel viewModel);
}
