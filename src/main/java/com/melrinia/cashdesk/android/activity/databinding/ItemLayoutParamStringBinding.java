/*
 * Holds the single image button of a string parameter row and the ParamStringModel that a concrete
 * subclass binds to it.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.params.ParamStringModel;

public abstract class ItemLayoutParamStringBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton button;

    @Bindable
    public ParamStringModel model;

    public ItemLayoutParamStringBinding(Object _bindingComponent, View _root, ImageButton button) {
        // One observable-field slot is reserved for change tracking.
        super(_bindingComponent, _root, 1);
        this.button = button;
    }

}
