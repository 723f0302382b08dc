/*
 * Holds the two buttons, three radio buttons and radio group of the dialog for choosing why an
 * item is deleted, plus its ReasonDeleteItemViewModel. Construction takes every view as a final
 * reference. How a model is applied is left to the subclass that implements setViewModel, and
 * getViewModel returns the stored mViewModel or null.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.dialog.ReasonDeleteItemViewModel;

public abstract class DialogReasonDeleteBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    @NonNull
    public final Button button1;
    @NonNull
    public final Button button2;
    @NonNull
    public final RadioButton radioButton1;
    @NonNull
    public final RadioButton radioButton2;
    @NonNull
    public final RadioButton radioButton3;
    @NonNull
    public final RadioGroup radioGroup;
    @Bindable
    public ReasonDeleteItemViewModel mViewModel;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * button1 and button2, and the three radio buttons, are same-typed pairs and triples, so their
     * argument positions alone decide which view each field holds.
     */
    public DialogReasonDeleteBinding(Object _bindingComponent, View _root, Button button1, Button button2, RadioButton radioButton1, RadioButton radioButton2, RadioButton radioButton3, RadioGroup radioGroup) {
        super(_bindingComponent, _root, 1);
        this.button1 = button1;
        this.button2 = button2;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
        this.radioGroup = radioGroup;
    }

    public abstract void setViewModel(@Nullable ReasonDeleteItemViewModel viewModel);

    @Nullable
    public ReasonDeleteItemViewModel getViewModel() {
        return mViewModel;
    }
}
