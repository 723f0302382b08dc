package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.dialog.returnDelivery.choose.OrderPaymentReturnItemViewModel;

/**
 * Base binding for a payment return row: four text views and an OrderPaymentReturnItemViewModel.
 */
public abstract class ItemLayoutOrderPaymentReturnItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  @NonNull
  public final TextView quaternaryText;

  @Bindable
  public OrderPaymentReturnItemViewModel mViewModel;

  public ItemLayoutOrderPaymentReturnItemBinding(Object _bindingComponent, View _root,
      TextView primaryText, TextView secondaryText, TextView tertiaryText,
      TextView quaternaryText) {
    // Reserves no observed-field slots. Only replacing mViewModel can lead to a rebind through
    // this binding.
    super(_bindingComponent, _root, 0);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.quaternaryText = quaternaryText;
  }
}
