/*
 * Defines the binding type for the print-link dialog layout, with no views, variables or observed
 * fields of its own. The inflate overloads create R.layout.dialog_print_link either under a parent
 * or standalone. bind wraps a view that already exists. Overloads without a component fall back to
 * the default component from DataBindingUtil. The concrete class supplies performNoOp.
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

public abstract class DialogPrintLinkBinding extends ViewDataBinding {
  public static final int VIEW_MODEL_ID = 0;

  public DialogPrintLinkBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

  public abstract void performNoOp();

  @NonNull
  public static DialogPrintLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrintLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPrintLinkBinding>inflateInternal(inflater, R.layout.dialog_print_link, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPrintLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrintLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogPrintLinkBinding>inflateInternal(inflater, R.layout.dialog_print_link, null, false, component);
  }

  /**
   * The view passed in must be the root of dialog_print_link for the binding to be created.
   */
  public static DialogPrintLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPrintLinkBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPrintLinkBinding)bind(component, view, R.layout.dialog_print_link);
  }
}
