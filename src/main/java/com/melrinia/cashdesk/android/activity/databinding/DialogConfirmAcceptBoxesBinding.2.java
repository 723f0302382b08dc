package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.dialog.confirm.ConfirmAcceptViewModel;

/**
 * Base binding for the accept-boxes confirm dialog. Both views are final and set once here; only
 * the view model changes later.
 */
public abstract class DialogConfirmAcceptBoxesBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView titleText;

  @Bindable
  public ConfirmAcceptViewModel mViewModel;

  public DialogConfirmAcceptBoxesBinding(View root, Button confirmButton, TextView titleText,
      Object bindingComponent) {
    // Zero means no observable fields are tracked.
    super(bindingComponent, root, 0);
    this.confirmButton = confirmButton;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable ConfirmAcceptViewModel viewModel);
}
