/*
 * Abstract row binding for a composite good: a title text view, a recycler view for its components
 * and the bound item model, with one observable slot reserved.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.main.ui.calretec.analog.CompositeGoodItemModel;

public abstract class ItemLayoutCompositeGoodBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView componentsList;

  @NonNull
  public final TextView titleText;

  @Bindable
  public CompositeGoodItemModel mItem;

  /**
   * Takes the title view before the components list, the reverse of field order; the binding
   * component comes last.
   */
  public ItemLayoutCompositeGoodBinding(View _root, TextView titleText,
      RecyclerView componentsList, Object _bindingComponent) {
    super(_bindingComponent, _root, 1);
    this.componentsList = componentsList;
    this.titleText = titleText;
  }
}
