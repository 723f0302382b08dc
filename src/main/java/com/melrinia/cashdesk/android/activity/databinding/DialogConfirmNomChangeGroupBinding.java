/*
 * Declares the button, text view and bindable ConfirmNomenclatureChangeGroupViewModel that the
 * concrete binding uses when wiring its two click listeners.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.move.dialog.ConfirmNomenclatureChangeGroupViewModel;

public abstract class DialogConfirmNomChangeGroupBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView messageView;

  /**
   * Left null until setViewModel runs; the subclass only wires listeners once it is non-null.
   */
  @Bindable
  public ConfirmNomenclatureChangeGroupViewModel mViewModel;

  public DialogConfirmNomChangeGroupBinding(View root, Button actionButton,
      TextView messageView, Object bindingComponent) {
    // No observable fields are registered, so changes inside the view model do not trigger rebinds
    // on their own.
    super(bindingComponent, root, 0);
    this.actionButton = actionButton;
    this.messageView = messageView;
  }

  public abstract void setViewModel(@Nullable ConfirmNomenclatureChangeGroupViewModel viewModel);
}
