/*
 * Abstract data binding that holds only a bindable view model, stored by a subclass's setViewModel
 * and read back by getViewModel; no view fields are exposed.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.aging_warning_dialog.AgingWarningDialogViewModel;

public abstract class DialogAgingWarningBinding extends ViewDataBinding {

  public static final int viewModelId;

  @Bindable
  public AgingWarningDialogViewModel mViewModel;

  public DialogAgingWarningBinding(Object _bindingComponent, View _root) {
    // No observable local field slots are reserved for this layout.
    super(_bindingComponent, _root, 0);
  }

  public abstract void setViewModel(@Nullable AgingWarningDialogViewModel viewModel);
  static {
    viewModelId = 0;
  }

  @Nullable
  public AgingWarningDialogViewModel getViewModel() {
    return mViewModel;
  }
}
