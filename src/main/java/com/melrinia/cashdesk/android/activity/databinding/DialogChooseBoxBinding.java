/*
 * Abstract data binding for a dialog with an autocomplete box input, a label and a confirm button.
 * It also holds a view model, stored by the subclass and read back by getViewModel.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.choose_box.ChooseBoxViewModel;

public abstract class DialogChooseBoxBinding extends ViewDataBinding {

  public static final int viewModelId;

  @NonNull
  public final AutoCompleteTextView boxInput;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final Button confirmButton;

  @Bindable
  public ChooseBoxViewModel mViewModel;

  public DialogChooseBoxBinding(Object _bindingComponent, View _root,
      AutoCompleteTextView boxInput, TextView labelText, Button confirmButton) {
    // No observable local field slots are reserved.
    super(_bindingComponent, _root, 0);
    this.boxInput = boxInput;
    this.labelText = labelText;
    this.confirmButton = confirmButton;
  }

  public abstract void setViewModel(@Nullable ChooseBoxViewModel viewModel);
  static {
    viewModelId = 0;
  }

  @Nullable
  public ChooseBoxViewModel getViewModel() {
    return mViewModel;
  }
}
