/*
 * Base binding for an order box row: it holds the row's image view and the OrderBoxItemModel bound
 * to it, and tells the superclass it observes zero fields.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.model.OrderBoxItemModel;

public abstract class ItemLayoutOrderBoxBinding extends ViewDataBinding {
  @NonNull
  public final ImageView boxDrawable;

  /**
   * No setter is shown here, so whatever writes this field must also trigger a rebind itself.
   */
  @Bindable
  public OrderBoxItemModel mOrderBoxItem;

  public ItemLayoutOrderBoxBinding(Object _bindingComponent, View _root,
      ImageView boxDrawable) {
    super(_bindingComponent, _root, 0);
    this.boxDrawable = boxDrawable;
  }
}
