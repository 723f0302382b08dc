package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.info.ValvotraOrderInfoViewModel;

/**
 * View model binding for the Valvotra order info dialog. No views are exposed as fields.
 */
public abstract class DialogValvotraOrderInfoBinding extends ViewDataBinding {

    @Bindable
    public ValvotraOrderInfoViewModel mViewModel;

    public DialogValvotraOrderInfoBinding(Object _bindingComponent, View _root) {
        // The 1 reserves one observable-field slot.
        super(_bindingComponent, _root, 1);
    }

    public abstract void setViewModel(@Nullable ValvotraOrderInfoViewModel viewModel);
}
