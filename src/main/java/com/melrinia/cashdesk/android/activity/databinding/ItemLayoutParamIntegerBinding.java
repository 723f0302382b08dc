/*
 * Base binding for an integer parameter row: it holds the TextInputLayout and the bound
 * ParamModel, and tells the superclass it observes one field, the model's data object.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.params.ParamModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ItemLayoutParamIntegerBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout inputLayout;

  @Bindable
  public ParamModel mParam;

  public ItemLayoutParamIntegerBinding(Object _bindingComponent, View _root,
      TextInputLayout inputLayout) {
    super(_bindingComponent, _root, 1);
    this.inputLayout = inputLayout;
  }
}
