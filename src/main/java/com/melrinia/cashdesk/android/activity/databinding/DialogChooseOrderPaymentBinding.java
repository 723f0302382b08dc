package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.dialog.returnDelivery.choose.ChooseOnlineOrderPaymentViewModel;

/**
 * Data binding for the order payment choice dialog, holding the payment list and title.
 */
public abstract class DialogChooseOrderPaymentBinding extends ViewDataBinding {

  public static final int viewModelId;

  @NonNull
  public final RecyclerView paymentList;

  @NonNull
  public final TextView titleText;

  @Bindable
  public ChooseOnlineOrderPaymentViewModel mViewModel;

  public DialogChooseOrderPaymentBinding(Object _bindingComponent, View _root,
      RecyclerView paymentList, TextView titleText) {
    // 1 reserves one observable local field slot for a subclass to register a model object.
    super(_bindingComponent, _root, 1);
    this.paymentList = paymentList;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable ChooseOnlineOrderPaymentViewModel viewModel);
  static {
    viewModelId = 0;
  }

  @Nullable
  public ChooseOnlineOrderPaymentViewModel getViewModel() {
    return mViewModel;
  }
}
