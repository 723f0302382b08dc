/*
 * Abstract binding that exposes a button and a text view as final fields and keeps a bindable
 * ConfirmRefundViewModel that a subclass stores through setViewModel.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.orders.order.refund.ConfirmRefundViewModel;

public abstract class DialogConfirmRefundBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView messageView;

  @Bindable
  public ConfirmRefundViewModel mViewModel;

  public DialogConfirmRefundBinding(View root, Button actionButton, TextView messageView,
      Object bindingComponent) {
    // The zero asks the data binding base class to track no observable fields.
    super(bindingComponent, root, 0);
    this.actionButton = actionButton;
    this.messageView = messageView;
  }

  public abstract void setViewModel(@Nullable ConfirmRefundViewModel viewModel);
}
