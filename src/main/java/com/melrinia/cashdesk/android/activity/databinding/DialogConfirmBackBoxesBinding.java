/*
 * Abstract binding that keeps a button and a text view as final fields set once in the
 * constructor, plus a bindable ConfirmBackViewModel that a subclass stores through setViewModel.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.routesheets.list.boxes.dialog.back.ConfirmBackViewModel;

public abstract class DialogConfirmBackBoxesBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView messageView;

  @Bindable
  public ConfirmBackViewModel mViewModel;

  public DialogConfirmBackBoxesBinding(View root, Button actionButton, TextView messageView,
      Object bindingComponent) {
    // The zero is the count of observable fields this binding tracks, so no field change is ever
    // reported.
    super(bindingComponent, root, 0);
    this.actionButton = actionButton;
    this.messageView = messageView;
  }

  public abstract void setViewModel(@Nullable ConfirmBackViewModel viewModel);
}
