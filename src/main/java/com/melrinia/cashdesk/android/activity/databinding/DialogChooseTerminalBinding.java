/*
 * Abstract data binding for the dialog_choose_terminal layout, whose only view field is the
 * terminal RecyclerView, plus a bindable view model. Every static inflate and bind overload
 * funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
 * DataBindingUtil's default component is filled in where none is passed. setViewModel is
 * implemented by the subclass.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.dialog.chooseTerminal.ChooseTerminalListDialogViewModel;

public abstract class DialogChooseTerminalBinding extends ViewDataBinding {

  public static final int viewModelId;

  @NonNull
  public final RecyclerView terminalList;

  @Bindable
  public ChooseTerminalListDialogViewModel mViewModel;

  /**
   * The root leads and the component trails here; they are reordered for ViewDataBinding, and one
   * observable local field slot is reserved.
   */
  public DialogChooseTerminalBinding(View _root, RecyclerView terminalList,
      Object _bindingComponent) {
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

  @NonNull
  public static DialogChooseTerminalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChooseTerminalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChooseTerminalBinding>inflateInternal(inflater, R.layout.dialog_choose_terminal, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChooseTerminalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChooseTerminalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller decides where the root goes.
    return ViewDataBinding.<DialogChooseTerminalBinding>inflateInternal(inflater, R.layout.dialog_choose_terminal, null, false, component);
  }

  public static DialogChooseTerminalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChooseTerminalBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an already inflated view; the cast matches only when view came from
    // dialog_choose_terminal, since the layout id picks the binding class.
    return (DialogChooseTerminalBinding)bind(component, view, R.layout.dialog_choose_terminal);
  }
}
