/*
 * Abstract binding for the late-delivery dialog, holding an OK button and the bindable
 * LateDeliveryViewModel, with setViewModel implemented by a subclass.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.orders.order.late_delivery_dialog.LateDeliveryViewModel;

public abstract class DialogLateDeliveryBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    // views
    @NonNull
    public final Button btnOk;
    // businessObjects
    @Bindable
    public LateDeliveryViewModel mViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public DialogLateDeliveryBinding(View root, Button btnOk, Object bindingComponent) {
        // The root comes first and the component last in the arguments; the local field count is
        // 0, so no observable fields are watched.
        super(bindingComponent, root, 0);
        this.btnOk = btnOk;
    }

    public abstract void setViewModel(@Nullable LateDeliveryViewModel viewModel);
}
