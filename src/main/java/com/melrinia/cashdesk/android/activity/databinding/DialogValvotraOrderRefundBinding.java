/*
 * Creates and attaches bindings for the dialog_valvotra_order_refund layout, each keeping the
 * amount and note inputs and a bindable ValvotraOrderRefundViewModel. Overloads without a
 * component supply DataBindingUtil.getDefaultComponent() and forward to the deprecated variants.
 * Those call ViewDataBinding.inflateInternal or bind with R.layout.dialog_valvotra_order_refund.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.refund.ValvotraOrderRefundViewModel;

/**
 * Views and view model of the Valvotra order refund dialog, with amount and note inputs.
 */
public abstract class DialogValvotraOrderRefundBinding extends ViewDataBinding {

    @NonNull
    public final EditText amountInput;

    @NonNull
    public final EditText noteInput;

    @Bindable
    public ValvotraOrderRefundViewModel mViewModel;

    public DialogValvotraOrderRefundBinding(Object _bindingComponent, View _root,
      EditText amountInput, EditText noteInput) {
        // The 1 reserves one observed-field slot in ViewDataBinding; both EditText views arrive
        // already resolved.
        super(_bindingComponent, _root, 1);
        this.amountInput = amountInput;
        this.noteInput = noteInput;
    }

    public abstract void setViewModel(@Nullable ValvotraOrderRefundViewModel viewModel);

  @NonNull
  public static DialogValvotraOrderRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogValvotraOrderRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the refund layout through ViewDataBinding.inflateInternal and returns it typed to
    // this class.
    return ViewDataBinding.<DialogValvotraOrderRefundBinding>inflateInternal(inflater, R.layout.dialog_valvotra_order_refund, root, attachToRoot, component);
  }

  @NonNull
  public static DialogValvotraOrderRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogValvotraOrderRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the inflated root stays detached.
    return ViewDataBinding.<DialogValvotraOrderRefundBinding>inflateInternal(inflater, R.layout.dialog_valvotra_order_refund, null, false, component);
  }

  public static DialogValvotraOrderRefundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogValvotraOrderRefundBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view to the refund layout id and casts the result to this class.
    return (DialogValvotraOrderRefundBinding)bind(component, view, R.layout.dialog_valvotra_order_refund);
  }
}
