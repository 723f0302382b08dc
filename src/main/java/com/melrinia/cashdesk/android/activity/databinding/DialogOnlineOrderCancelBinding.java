/*
 * Abstract binding for the online-order cancel dialog. It exposes the cancel button, a reason
 * label, a reason input, a progress bar and a status text. It also holds a bindable
 * CancelOnlineOrderViewModel slot that subclasses set through setViewModel.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.CancelOnlineOrderViewModel;

public abstract class DialogOnlineOrderCancelBinding extends ViewDataBinding {

    public static final int DEFAULT_STATE;

    /**
     * Stays null until a subclass's setViewModel stores a model here.
     */
    @Bindable
    public CancelOnlineOrderViewModel mViewModel;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final TextView reasonLabel;

    @NonNull
    public final EditText reasonInput;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView statusText;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * Parameters arrive in the same order as the fields they fill, after the component and the
     * root view.
     */
    public DialogOnlineOrderCancelBinding(Object _bindingComponent, View _root, Button cancelButton,
                                          TextView reasonLabel,EditText reasonInput,ProgressBar progressBar,TextView statusText) {
        // Reserves one observable-field slot, where a subclass can register an object to watch for
        // changes.
        super(_bindingComponent, _root, 1);
        this.cancelButton = cancelButton;
        this.reasonLabel = reasonLabel;
        this.reasonInput = reasonInput;
        this.progressBar = progressBar;
        this.statusText = statusText;
    }

    public abstract void setViewModel(@Nullable CancelOnlineOrderViewModel viewModel);
}
