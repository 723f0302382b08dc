/*
 * Abstract binding for the mark-action dialog. It exposes a title view, a message view and a
 * confirm button, plus a bindable MarkActionViewModel slot that subclasses set through
 * setViewModel.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.scan.mark.markaction.MarkActionViewModel;

public abstract class DialogMarkActionBinding extends ViewDataBinding {

    public static final int DEFAULT_STATE;

    @Bindable
    public MarkActionViewModel mViewModel;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final Button confirmButton;

    static {
        DEFAULT_STATE = 0;
    }

    public DialogMarkActionBinding(View _root, Button confirmButton, TextView titleView, TextView messageView,
                                   Object _bindingComponent) {
        // Reserves one observable-field slot. The constructor takes the button before the two text
        // views, unlike the order in which the fields are declared.
        super(_bindingComponent, _root, 1);
        this.titleView = titleView;
        this.messageView = messageView;
        this.confirmButton = confirmButton;
    }

    public abstract void setViewModel(@Nullable MarkActionViewModel viewModel);
}
