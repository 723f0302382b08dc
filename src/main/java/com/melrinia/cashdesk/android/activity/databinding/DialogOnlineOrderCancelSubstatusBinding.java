/*
 * Abstract binding for the online-order cancel sub-status dialog. It exposes a title view, a
 * RecyclerView and a cancel button, plus a bindable CancelOrderSubStatusViewModel slot that
 * subclasses set through setViewModel.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.substatuses.CancelOrderSubStatusViewModel;

public abstract class DialogOnlineOrderCancelSubstatusBinding extends ViewDataBinding {

    public static final int DEFAULT_STATE;

    /**
     * Stays null until a subclass's setViewModel stores a model here.
     */
    @Bindable
    public CancelOrderSubStatusViewModel mViewModel;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Button cancelButton;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * The title, list and button are passed in the same order as the fields they fill, after the
     * component and the root view.
     */
    public DialogOnlineOrderCancelSubstatusBinding(Object _bindingComponent, View _root,
                                                   TextView titleView,RecyclerView recyclerView,
                                                   Button cancelButton) {
        // Reserves two observable-field slots, indexed 0 and 1, so a subclass can watch two
        // objects at once.
        super(_bindingComponent, _root, 2);
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.cancelButton = cancelButton;
    }

    public abstract void setViewModel(@Nullable CancelOrderSubStatusViewModel viewModel);
}
