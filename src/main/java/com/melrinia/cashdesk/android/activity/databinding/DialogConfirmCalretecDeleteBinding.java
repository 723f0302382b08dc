/*
 * Holds the views and the view model field that the concrete binding reads when it wires click
 * listeners.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.delete.ConfirmCalretecDeleteViewModel;

/**
 * Base binding for the dialog that confirms deleting calretec. Both views are final and
 * assigned once; only the view model changes afterwards.
 */
public abstract class DialogConfirmCalretecDeleteBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView messageView;

  /**
   * Written by the subclass's setViewModel just before it notifies observers of this property.
   */
  @Bindable
  public ConfirmCalretecDeleteViewModel mViewModel;

  public DialogConfirmCalretecDeleteBinding(View root, Button actionButton,
      TextView messageView, Object bindingComponent) {
    // Zero observable fields are registered here, which is why the subclass's onFieldChange has
    // nothing to do.
    super(bindingComponent, root, 0);
    this.actionButton = actionButton;
    this.messageView = messageView;
  }

  /**
   * Null is allowed; after the next bind both views are left without click handlers.
   */
  public abstract void setViewModel(@Nullable ConfirmCalretecDeleteViewModel viewModel);
}
