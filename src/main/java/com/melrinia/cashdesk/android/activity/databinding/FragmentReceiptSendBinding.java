/*
 * Gives the receipt send screen typed access to a message input and a progress bar, with a
 * bindable ReceiptSendViewModel set through an abstract setViewModel. Static inflate overloads
 * build the binding from R.layout.fragment_receipt_send, and bind overloads wrap a view that is
 * already inflated. The overloads without a component pass DataBindingUtil's default component to
 * the deprecated ones that take it.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt.send.ReceiptSendViewModel;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentReceiptSendBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText messageEdit;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A separate field from the viewModel declared after the constructor, so writing one leaves the
   * other unchanged.
   */
  @Bindable
  public ReceiptSendViewModel mViewModel;

  public FragmentReceiptSendBinding(Object _bindingComponent, View _root,
      TextInputEditText messageEdit, ProgressBar progressBar) {
    // Two observable slots are reserved in the base class.
    super(_bindingComponent, _root, 2);
    this.messageEdit = messageEdit;
    this.progressBar = progressBar;
  }

  /**
   * The bound view model; assigning it directly triggers no rebind, use setViewModel.
   */
  @Bindable
  @Nullable
  public ReceiptSendViewModel viewModel;

  public abstract void setViewModel(@Nullable ReceiptSendViewModel viewModel);

  @NonNull
  public static FragmentReceiptSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiptSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReceiptSendBinding>inflateInternal(inflater, R.layout.fragment_receipt_send, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the view is returned unattached and without container layout
   * parameters.
   */
  @NonNull
  public static FragmentReceiptSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiptSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentReceiptSendBinding>inflateInternal(inflater, R.layout.fragment_receipt_send, null, false, component);
  }

  public static FragmentReceiptSendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a view inflated from R.layout.fragment_receipt_send.
   */
  @Deprecated
  public static FragmentReceiptSendBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentReceiptSendBinding)bind(component, view, R.layout.fragment_receipt_send);
  }
}
