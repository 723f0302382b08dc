/*
 * Abstract row binding for a purchase order line, with number, date and sum text views inside a
 * container layout, plus the bound view model that getViewModel returns.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.edo.purchase_orders.EdoPurchaseOrderItemViewModel;

public abstract class ItemLayoutEdoPurchaseOrderItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView numberTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView sumTextView;

  @Bindable
  public EdoPurchaseOrderItemViewModel mViewModel;

  public ItemLayoutEdoPurchaseOrderItemBinding(Object _bindingComponent, View _root,
      ConstraintLayout containerLayout, TextView numberTextView, TextView dateTextView, TextView sumTextView) {
    // A count of 0 local observable slots means this binding registers no observable for field
    // changes.
    super(_bindingComponent, _root, 0);
    this.containerLayout = containerLayout;
    this.numberTextView = numberTextView;
    this.dateTextView = dateTextView;
    this.sumTextView = sumTextView;
  }

  /**
   * Returns null until a view model has been stored in mViewModel.
   */
  @Nullable
  public EdoPurchaseOrderItemViewModel getViewModel() {
    return mViewModel;
  }
}
