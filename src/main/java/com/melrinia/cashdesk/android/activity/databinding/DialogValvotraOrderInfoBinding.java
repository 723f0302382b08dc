/*
 * Creates and attaches bindings for the dialog_valvotra_order_info layout, which keep only a
 * bindable ValvotraOrderInfoViewModel. The overloads without a component take
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind with the layout id.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.info.ValvotraOrderInfoViewModel;

/**
 * View model binding for the Valvotra order info dialog. No views are exposed as fields.
 */
public abstract class DialogValvotraOrderInfoBinding extends ViewDataBinding {

    @Bindable
    public ValvotraOrderInfoViewModel mViewModel;

    public DialogValvotraOrderInfoBinding(Object _bindingComponent, View _root) {
        // Only the root is passed, and the 1 reserves one observed-field slot in ViewDataBinding.
        super(_bindingComponent, _root, 1);
    }

    public abstract void setViewModel(@Nullable ValvotraOrderInfoViewModel viewModel);

  @NonNull
  public static DialogValvotraOrderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogValvotraOrderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_valvotra_order_info and returns it typed to this class.
    return ViewDataBinding.<DialogValvotraOrderInfoBinding>inflateInternal(inflater, R.layout.dialog_valvotra_order_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogValvotraOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogValvotraOrderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the result is not attached anywhere.
    return ViewDataBinding.<DialogValvotraOrderInfoBinding>inflateInternal(inflater, R.layout.dialog_valvotra_order_info, null, false, component);
  }

  public static DialogValvotraOrderInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogValvotraOrderInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view to this layout id and casts the result to this class.
    return (DialogValvotraOrderInfoBinding)bind(component, view, R.layout.dialog_valvotra_order_info);
  }
}
