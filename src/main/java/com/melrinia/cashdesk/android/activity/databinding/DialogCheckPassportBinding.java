/*
 * Abstract data binding for the dialog_check_passport layout, with a title, a message, a confirm
 * button and a bindable view model. All four inflate overloads end in
 * ViewDataBinding.inflateInternal with that layout id, and the short forms fill in
 * DataBindingUtil's default component. Both bind forms go through ViewDataBinding.bind and cast
 * the result. setViewModel is left to the subclass.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.dialog.checkPassportDialog.CheckPassportDialogViewModel;

public abstract class DialogCheckPassportBinding extends ViewDataBinding {

  public static final int viewModelId;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView messageText;

  @Bindable
  public CheckPassportDialogViewModel mViewModel;

  /**
   * The confirm button precedes the title in the parameter list, so callers must pass the views in
   * this order rather than field order; each view is still assigned to its own field.
   */
  public DialogCheckPassportBinding(View _root, Button confirmButton, TextView titleText,
      TextView messageText, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.confirmButton = confirmButton;
    this.messageText = messageText;
  }

  public abstract void setViewModel(@Nullable CheckPassportDialogViewModel viewModel);
  static {
    viewModelId = 0;
  }

  @Nullable
  public CheckPassportDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogCheckPassportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCheckPassportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCheckPassportBinding>inflateInternal(inflater, R.layout.dialog_check_passport, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCheckPassportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCheckPassportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place the root view.
    return ViewDataBinding.<DialogCheckPassportBinding>inflateInternal(inflater, R.layout.dialog_check_passport, null, false, component);
  }

  public static DialogCheckPassportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCheckPassportBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to create, so the cast matches only
    // views inflated from this layout.
    return (DialogCheckPassportBinding)bind(component, view, R.layout.dialog_check_passport);
  }
}
