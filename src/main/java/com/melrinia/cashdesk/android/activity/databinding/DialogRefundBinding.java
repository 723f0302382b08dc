/*
 * Holds typed references to the button and four text views of the refund dialog's layout, together
 * with the RefundViewModel bound to them. The inflate overloads build the layout and return its
 * binding, while bind wraps a view already inflated from that layout. The overloads without a
 * component pass DataBindingUtil's default one. After inflating, a caller hands in the view model
 * through setViewModel.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.R;

/**
 * Binding base for layout dialog_refund; DialogRefundBindingImpl fills in the views and binds the variables.
 */
public abstract class DialogRefundBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button button;

  @NonNull
  public final android.widget.TextView dateTextView;

  @NonNull
  public final android.widget.TextView methodTextView;

  @NonNull
  public final android.widget.TextView titleTextView;

  @NonNull
  public final android.widget.TextView actionView;

  /**
   * Null until a view model is set; getViewModel simply returns whatever is held here.
   */
  @Bindable
  protected com.melrinia.cashdesk.android.activity.main.ui.orders.order.refund.RefundViewModel mViewModel;

  protected DialogRefundBinding(View _root, android.widget.Button button, android.widget.TextView dateTextView, android.widget.TextView methodTextView, android.widget.TextView titleTextView, android.widget.TextView actionView, Object _bindingComponent) {
    // The 0 tells ViewDataBinding that this layout watches no observable fields of its own, unlike
    // the about screen's 3.
    super(_bindingComponent, _root, 0);
    this.button = button;
    this.dateTextView = dateTextView;
    this.methodTextView = methodTextView;
    this.titleTextView = titleTextView;
    this.actionView = actionView;
  }

  public abstract void setViewModel(@Nullable com.melrinia.cashdesk.android.activity.main.ui.orders.order.refund.RefundViewModel viewModel);

  @Nullable
  public com.melrinia.cashdesk.android.activity.main.ui.orders.order.refund.RefundViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<DialogRefundBinding>inflateInternal(inflater, R.layout.dialog_refund, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null root and false inflates a detached view with no parent layout parameters.
    return ViewDataBinding.<DialogRefundBinding>inflateInternal(inflater, R.layout.dialog_refund, null, false, component);
  }

  public static DialogRefundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRefundBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view inflated from dialog_refund; the cast relies on the layout id
    // matching this class.
    return (DialogRefundBinding)bind(component, view, R.layout.dialog_refund);
  }
}
