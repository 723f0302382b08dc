package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.dialog.checkPassportDialog.CheckPassportDialogViewModel;

/**
 * Data binding for the passport check dialog, holding its title, message and confirm button.
 */
public abstract class DialogCheckPassportBinding extends ViewDataBinding {

  public static final int viewModelId;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView messageText;

  @Bindable
  public CheckPassportDialogViewModel mViewModel;

  /**
   * The parameters take confirmButton before titleText, while the fields list titleText first.
   * Callers must follow the parameter order.
   */
  public DialogCheckPassportBinding(View _root, Button confirmButton, TextView titleText,
      TextView messageText, Object _bindingComponent) {
    // 0 means no observable local fields are tracked.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.confirmButton = confirmButton;
    this.messageText = messageText;
  }

  public abstract void setViewModel(@Nullable CheckPassportDialogViewModel viewModel);
  static {
    viewModelId = 0;
  }

  @Nullable
  public CheckPassportDialogViewModel getViewModel() {
    return mViewModel;
  }
}
