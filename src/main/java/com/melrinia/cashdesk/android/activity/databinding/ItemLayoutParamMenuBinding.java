/*
 * Base binding for a menu parameter row: it holds the TextInputLayout and the bound
 * ParamMenuModel, and tells the superclass it observes one field.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.params.ParamMenuModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ItemLayoutParamMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout inputLayout;

  @Bindable
  public ParamMenuModel mParamMenu;

  public ItemLayoutParamMenuBinding(Object _bindingComponent, View _root,
      TextInputLayout inputLayout) {
    super(_bindingComponent, _root, 1);
    this.inputLayout = inputLayout;
  }
}
