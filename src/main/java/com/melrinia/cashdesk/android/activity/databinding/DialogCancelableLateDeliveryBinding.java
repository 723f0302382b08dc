/*
 * Abstract data binding for a dialog with a confirm button and message text. Its view model is
 * stored by the subclass's setViewModel and read by getViewModel.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.orders.order.cancelable_late_delivery_dialog.CancelableLateDeliveryViewModel;

public abstract class DialogCancelableLateDeliveryBinding extends ViewDataBinding {

  public static final int viewModelId;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView messageText;

  @Bindable
  public CancelableLateDeliveryViewModel mViewModel;

  /**
   * The root comes first and the component last here; they are reordered for the ViewDataBinding
   * constructor, which receives zero observable fields.
   */
  public DialogCancelableLateDeliveryBinding(View _root, Button confirmButton, TextView messageText,
      Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.confirmButton = confirmButton;
    this.messageText = messageText;
  }

  public abstract void setViewModel(@Nullable CancelableLateDeliveryViewModel viewModel);
  static {
    viewModelId = 0;
  }

  @Nullable
  public CancelableLateDeliveryViewModel getViewModel() {
    return mViewModel;
  }
}
