/*
 * Base binding for a password parameter row: it holds the TextInputLayout and the bound
 * ParamModel, and tells the superclass it observes one field.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.params.ParamModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ItemLayoutParamPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout inputLayout;

  @Bindable
  public ParamModel mParam;

  public ItemLayoutParamPasswordBinding(Object _bindingComponent, View _root,
      TextInputLayout inputLayout) {
    super(_bindingComponent, _root, 1);
    this.inputLayout = inputLayout;
  }
}
