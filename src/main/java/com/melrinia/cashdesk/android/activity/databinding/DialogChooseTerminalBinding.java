package com.melrinia.cashdesk.android.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.dialog.chooseTerminal.ChooseTerminalListDialogViewModel;

/**
 * Data binding for the terminal choice dialog.
 */
public abstract class DialogChooseTerminalBinding extends ViewDataBinding {

  public static final int viewModelId;

  @NonNull
  public final RecyclerView terminalList;

  @Bindable
  public ChooseTerminalListDialogViewModel mViewModel;

  /**
   * Takes _root first and the binding component last; callers must follow this order.
   */
  public DialogChooseTerminalBinding(View _root, RecyclerView terminalList,
      Object _bindingComponent) {
    // 1 reserves one observable local field slot for a subclass.
    super(_bindingComponent, _root, 1);
    this.terminalList = terminalList;
  }

  public abstract void setViewModel(@Nullable ChooseTerminalListDialogViewModel viewModel);
  static {
    viewModelId = 0;
  }

  @Nullable
  public ChooseTerminalListDialogViewModel getViewModel() {
    return mViewModel;
  }
}
