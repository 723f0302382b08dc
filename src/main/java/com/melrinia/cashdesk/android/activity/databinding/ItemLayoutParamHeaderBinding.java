/*
 * Base binding for a parameter header row: it holds the header TextView and the bound ParamModel,
 * and observes no fields, so the header updates only when the model is set again.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.params.ParamModel;

public abstract class ItemLayoutParamHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  @Bindable
  public ParamModel mParam;

  public ItemLayoutParamHeaderBinding(Object _bindingComponent, View _root,
      TextView headerText) {
    super(_bindingComponent, _root, 0);
    this.headerText = headerText;
  }
}
