/*
 * Base binding for a checkbox parameter row: it holds the bound ParamModel and tells the
 * superclass it observes one field, the model's data object.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.params.ParamModel;

public abstract class ItemLayoutParamBooleanBinding extends ViewDataBinding {
  @Bindable
  public ParamModel mParam;

  public ItemLayoutParamBooleanBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 1);
  }
}
