/*
 * Base binding for a button parameter row: it holds the Button and the ParamStringModel bound to
 * it, and tells the superclass it observes no fields.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.params.ParamStringModel;

public abstract class ItemLayoutParamButtonBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @Bindable
  public ParamStringModel mParamButton;

  public ItemLayoutParamButtonBinding(Object _bindingComponent, View _root, Button button) {
    super(_bindingComponent, _root, 0);
    this.button = button;
  }
}
