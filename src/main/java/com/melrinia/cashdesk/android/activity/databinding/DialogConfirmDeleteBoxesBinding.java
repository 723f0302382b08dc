/*
 * Abstract binding for a layout with a button and a text view. Both are captured once by the
 * constructor, while the bindable ConfirmDeleteViewModel can be replaced through setViewModel.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.dialog.delete.ConfirmDeleteViewModel;

public abstract class DialogConfirmDeleteBoxesBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView messageView;

  @Bindable
  public ConfirmDeleteViewModel mViewModel;

  public DialogConfirmDeleteBoxesBinding(View root, Button actionButton, TextView messageView,
      Object bindingComponent) {
    // Passes zero as the number of observable fields to watch.
    super(bindingComponent, root, 0);
    this.actionButton = actionButton;
    this.messageView = messageView;
  }

  /**
   * A subclass stores the argument in mViewModel and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ConfirmDeleteViewModel viewModel);
}
