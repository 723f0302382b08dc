/*
 * Base binding for a payment return row: it holds four text views and the
 * OrderPaymentReturnItemViewModel they show, and tells the superclass it observes no fields, so
 * model changes reach the views only through a rebind.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.dialog.returnDelivery.choose.OrderPaymentReturnItemViewModel;

public abstract class ItemLayoutOrderPaymentReturnItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView completedLabel;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView paymentMethod;

  @NonNull
  public final TextView paymentTotal;

  @Bindable
  public OrderPaymentReturnItemViewModel mViewModel;

  /**
   * The views arrive already found and cast by the caller, in this parameter order, and are stored
   * as final non-null fields.
   */
  public ItemLayoutOrderPaymentReturnItemBinding(Object _bindingComponent, View _root,
      TextView completedLabel, TextView dateTime, TextView paymentMethod,
      TextView paymentTotal) {
    super(_bindingComponent, _root, 0);
    this.completedLabel = completedLabel;
    this.dateTime = dateTime;
    this.paymentMethod = paymentMethod;
    this.paymentTotal = paymentTotal;
  }
}
