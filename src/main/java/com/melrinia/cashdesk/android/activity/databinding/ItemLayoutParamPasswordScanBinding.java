/*
 * Declares the views and the bindable model for a password parameter row with a scan button: a
 * concrete subclass supplies the button, the input layout and the ParamPasswordModel that its
 * bindings read.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.params.ParamPasswordModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ItemLayoutParamPasswordScanBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton scanButton;

    @NonNull
    public final TextInputLayout inputLayout;

    @Bindable
    public ParamPasswordModel mModel;

    public ItemLayoutParamPasswordScanBinding(Object _bindingComponent, View _root, ImageButton button, TextInputLayout inputLayout) {
        // The count of 1 reserves one observable-field slot for the subclass's change tracking.
        super(_bindingComponent, _root, 1);
        this.scanButton = button;
        this.inputLayout = inputLayout;
    }

    @Nullable
    public ParamPasswordModel getModel() {
        return mModel;
    }
}
