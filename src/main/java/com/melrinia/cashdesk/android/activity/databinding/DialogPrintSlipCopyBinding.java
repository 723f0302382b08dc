/*
 * Defines the binding type for the slip-copy dialog layout. It declares no views or variables of
 * its own, and passes zero observable slots to the superclass. The inflate overloads create
 * R.layout.dialog_print_slip_copy under an optional parent. The bind overloads wrap an existing
 * root view. Overloads without a component use DataBindingUtil's default component, and the
 * concrete class implements performNoOp.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogPrintSlipCopyBinding extends ViewDataBinding {
  public static final int VIEW_MODEL_ID = 0;

  public DialogPrintSlipCopyBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

  public abstract void performNoOp();

  @NonNull
  public static DialogPrintSlipCopyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrintSlipCopyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPrintSlipCopyBinding>inflateInternal(inflater, R.layout.dialog_print_slip_copy, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPrintSlipCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrintSlipCopyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogPrintSlipCopyBinding>inflateInternal(inflater, R.layout.dialog_print_slip_copy, null, false, component);
  }

  /**
   * The given view must be the root of dialog_print_slip_copy for this lookup to work.
   */
  public static DialogPrintSlipCopyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPrintSlipCopyBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPrintSlipCopyBinding)bind(component, view, R.layout.dialog_print_slip_copy);
  }
}
