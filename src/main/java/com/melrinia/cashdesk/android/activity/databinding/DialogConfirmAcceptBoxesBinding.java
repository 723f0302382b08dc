/*
 * Abstract data binding for a dialog with a title text and a confirm button, plus bindable view
 * model fields that the subclass's setViewModel fills.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.dialog.confirm.ConfirmAcceptViewModel;

public abstract class DialogConfirmAcceptBoxesBinding extends ViewDataBinding {

  public static final int viewModelId;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button confirmButton;

  @Bindable
  public ConfirmAcceptViewModel viewModel;

  @Bindable
  public ConfirmAcceptViewModel mViewModel;

  /**
   * The confirm button comes before the title in the parameters; the root leads and the component
   * trails, and no observable local fields are reserved.
   */
  public DialogConfirmAcceptBoxesBinding(View _root, Button confirmButton, TextView titleText,
      Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.confirmButton = confirmButton;
  }

  public abstract void setViewModel(@Nullable ConfirmAcceptViewModel viewModel);
  static {
    viewModelId = 0;
  }

}
