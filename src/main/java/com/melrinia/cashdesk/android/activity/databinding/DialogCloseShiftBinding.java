/*
 * Abstract data binding for a close-shift dialog with a close button, a cancel label and a shift
 * summary text. The subclass's setViewModel fills the bindable viewModel field.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.closeShift.CloseShiftViewModel;

public abstract class DialogCloseShiftBinding extends ViewDataBinding {

  public static final int viewModelId;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView cancelLabel;

  @NonNull
  public final TextView shiftSummaryText;

  /**
   * No getter is declared; subclasses read this field directly.
   */
  @Bindable
  public CloseShiftViewModel viewModel;

  public DialogCloseShiftBinding(View _root, Button closeButton, TextView cancelLabel,
      TextView shiftSummaryText, Object _bindingComponent) {
    // Reserves one observable local field slot, which the concrete binding uses for the view
    // model's dialog data.
    super(_bindingComponent, _root, 1);
    this.closeButton = closeButton;
    this.cancelLabel = cancelLabel;
    this.shiftSummaryText = shiftSummaryText;
  }

  public abstract void setViewModel(@Nullable CloseShiftViewModel viewModel);
  static {
    viewModelId = 0;
  }

}
