/*
 * Abstract data binding for the dialog_choose_order_payment layout: a titled RecyclerView of
 * payments with a bindable view model. The inflate and bind overloads all resolve to
 * ViewDataBinding's inflateInternal or bind with this layout id, and the overloads without a
 * component pass DataBindingUtil's default. setViewModel is left abstract for the concrete
 * subclass.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.dialog.returnDelivery.choose.ChooseOnlineOrderPaymentViewModel;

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
    // Reserves one observable local field slot for the subclass to register and watch.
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

  @NonNull
  public static DialogChooseOrderPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChooseOrderPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChooseOrderPaymentBinding>inflateInternal(inflater, R.layout.dialog_choose_order_payment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChooseOrderPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChooseOrderPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is inflated without a parent and left unattached for the caller to add.
    return ViewDataBinding.<DialogChooseOrderPaymentBinding>inflateInternal(inflater, R.layout.dialog_choose_order_payment, null, false, component);
  }

  public static DialogChooseOrderPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChooseOrderPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; because the layout id selects the binding class, the cast
    // matches only a view from dialog_choose_order_payment.
    return (DialogChooseOrderPaymentBinding)bind(component, view, R.layout.dialog_choose_order_payment);
  }
}
