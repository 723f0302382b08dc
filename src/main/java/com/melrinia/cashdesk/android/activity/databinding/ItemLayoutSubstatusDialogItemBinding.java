/*
 * Gives a substatus choice row access to its radio button and to the bound item view model, which
 * may be null before one is set.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import androidx.annotation.Nullable;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.dialog.chooseSubStatus.ChooseOrderSubStatusItemViewModel;

public abstract class ItemLayoutSubstatusDialogItemBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton radioButton;

    @Bindable
    public ChooseOrderSubStatusItemViewModel mViewModel;

    public ItemLayoutSubstatusDialogItemBinding(Object _bindingComponent, View _root,
            RadioButton radioButton) {
        // One observable local field slot is reserved here, where most sibling row bindings
        // reserve 0.
        super(_bindingComponent, _root, 1);
        this.radioButton = radioButton;
    }

    /**
     * Returns the field as stored, so the result is null until a view model has been assigned.
     */
    @Nullable
    public ChooseOrderSubStatusItemViewModel getViewModel() {
        return mViewModel;
    }
}
