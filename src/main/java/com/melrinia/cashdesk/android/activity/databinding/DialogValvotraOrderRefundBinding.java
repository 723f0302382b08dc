package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.refund.ValvotraOrderRefundViewModel;

/**
 * Views and view model of the Valvotra order refund dialog, with amount and note inputs.
 */
public abstract class DialogValvotraOrderRefundBinding extends ViewDataBinding {

    @NonNull
    public final EditText amountInput;

    @NonNull
    public final EditText noteInput;

    @Bindable
    public ValvotraOrderRefundViewModel mViewModel;

    public DialogValvotraOrderRefundBinding(Object _bindingComponent, View _root,
      EditText amountInput, EditText noteInput) {
        // The 1 lets this binding watch one observable field of its view model.
        super(_bindingComponent, _root, 1);
        this.amountInput = amountInput;
        this.noteInput = noteInput;
    }

    public abstract void setViewModel(@Nullable ValvotraOrderRefundViewModel viewModel);
}
