/*
 * Abstract data binding for the dialog_choose_order_substatus layout: a title, a RecyclerView of
 * substatuses and a confirm button, plus a bindable view model. Creation goes through the static
 * inflate and bind overloads. Each of them reaches ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id, using DataBindingUtil's default component when none is
 * given. The subclass supplies setViewModel.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.dialog.chooseSubStatus.ChooseOrderSubStatusViewModel;

public abstract class DialogChooseOrderSubstatusBinding extends ViewDataBinding {

  public static final int viewModelId;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView substatusList;

  @NonNull
  public final Button confirmButton;

  /**
   * Holds the model last passed to setViewModel; getViewModel returns null before that.
   */
  @Bindable
  public ChooseOrderSubStatusViewModel mViewModel;

  public DialogChooseOrderSubstatusBinding(Object _bindingComponent, View _root,
      TextView titleText, RecyclerView substatusList, Button confirmButton) {
    // Reserves one observable local field slot for the concrete subclass.
    super(_bindingComponent, _root, 1);
    this.titleText = titleText;
    this.substatusList = substatusList;
    this.confirmButton = confirmButton;
  }

  public abstract void setViewModel(@Nullable ChooseOrderSubStatusViewModel viewModel);
  static {
    viewModelId = 0;
  }

  @Nullable
  public ChooseOrderSubStatusViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogChooseOrderSubstatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChooseOrderSubstatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout id with the given parent and attach flag, then returns the binding
    // created for its root.
    return ViewDataBinding.<DialogChooseOrderSubstatusBinding>inflateInternal(inflater, R.layout.dialog_choose_order_substatus, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChooseOrderSubstatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChooseOrderSubstatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and leaves the root unattached.
    return ViewDataBinding.<DialogChooseOrderSubstatusBinding>inflateInternal(inflater, R.layout.dialog_choose_order_substatus, null, false, component);
  }

  public static DialogChooseOrderSubstatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChooseOrderSubstatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view was inflated from this layout, because the layout id
    // decides which binding class is created.
    return (DialogChooseOrderSubstatusBinding)bind(component, view, R.layout.dialog_choose_order_substatus);
  }
}
